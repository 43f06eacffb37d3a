/*
 * Holds one coupon as parsed by CouponListAdapter: a type code and an expired flag.
 */
package com.dramefen.mainmenu.coupon;

public final class CouponItem {
	
	public int type;
	public boolean expired;
	
}
