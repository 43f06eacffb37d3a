/*
 * Buyer shown under a detail feed entry: id, nickname and logo image.
 */
package com.dramefen.dynamic;

public final class DynamicBuyer {
	public int id;
	public String nickname;
	public String logo;
}
