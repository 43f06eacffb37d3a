/*
 * Holds one address entry: an id, a contact name, a phone and the address text. Being Serializable
 * lets AddressEditActivity receive it as the ADDRESSBEAN_KEY intent extra. A new instance starts
 * with id -1 and empty strings until its setters are called.
 */
package com.dramefen.mainmenu.material;

import java.io.Serializable;

public final class AddressBean implements Serializable {
	private int id;
	private String name;
	private String phone;
	private String address;

	public AddressBean() {
		this.id = -1;
		this.name = "";
		this.phone = "";
		this.address = "";
	}

	public final int getId() {
		return this.id;
	}

	public final void setId(int id) {
		this.id = id;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getName() {
		return this.name;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final String getPhone() {
		return this.phone;
	}

	public final void setAddress(String address) {
		this.address = address;
	}

	public final String getAddress() {
		return this.address;
	}
}
