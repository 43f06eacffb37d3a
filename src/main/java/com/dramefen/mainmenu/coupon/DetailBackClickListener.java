/*
 * Finishes CouponDetailActivity when its back control is clicked.
 */
package com.dramefen.mainmenu.coupon;

import android.view.View;

final class DetailBackClickListener implements View.OnClickListener {
	
	final CouponDetailActivity activity;
	
	DetailBackClickListener(CouponDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
