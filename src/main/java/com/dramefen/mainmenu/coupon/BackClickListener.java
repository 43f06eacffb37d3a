/*
 * Closes the coupon list screen when its back control is clicked, by calling finish on
 * CouponActivity.
 */
package com.dramefen.mainmenu.coupon;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	final CouponActivity activity;
	
	BackClickListener(CouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
