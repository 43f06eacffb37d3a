/*
 * Reloads the coupon list from the loading view's retry control, keeping the filter that
 * selectFilter last set.
 */
package com.dramefen.mainmenu.coupon;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	
	final CouponActivity activity;
	
	RetryClickListener(CouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.couponAdapter.reload();
	}
}
