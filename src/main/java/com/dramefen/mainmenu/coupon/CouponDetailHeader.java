/*
 * Inflates the detail header layout once, in the constructor, and returns that same view from
 * getHeadView on every call.
 */
package com.dramefen.mainmenu.coupon;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dramefen.main.R;

public final class CouponDetailHeader {
	
	private Context context;
	private LayoutInflater inflater;
	private View headView;
	
	public CouponDetailHeader(Context context) {
		this.context = context;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent; the caller attaches it.
		headView = inflater.inflate(R.layout.coupondetail_head, null);
	}
	
	public final View getHeadView() {
		return headView;
	}
}
