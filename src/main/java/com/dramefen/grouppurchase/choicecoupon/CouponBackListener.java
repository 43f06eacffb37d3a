/*
 * Closes the coupon picker when the back view is tapped, by finishing the activity it holds.
 */
package com.dramefen.grouppurchase.choicecoupon;

import android.view.View;

final class CouponBackListener implements View.OnClickListener {
	final ChoiceCouponActivity activity;

	CouponBackListener(ChoiceCouponActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
