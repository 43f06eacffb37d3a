/*
 * Serializable tag with an id and a display name.
 */
package com.dramefen.dynamic;

import java.io.Serializable;

public final class DiscoverTag implements Serializable {

	public int id;
	public String name;
}
