/*
 * Account and encrypted password saved to preferences for auto login.
 */
package com.dramefen.main;

import java.io.Serializable;

public final class AutoLoginInfo implements Serializable{
	public String account;
	public String password;
}
