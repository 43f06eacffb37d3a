/*
 * Opens ChoiceCouponActivity from the pending-payment page. It uses plain startActivity, so no
 * result comes back here; the page reacts to a coupon choice in DataChangeReceiver instead.
 */
package com.dramefen.grouppurchase.obligation;

import android.content.Intent;
import android.view.View;

import com.dramefen.grouppurchase.choicecoupon.ChoiceCouponActivity;

final class CouponClickListener implements View.OnClickListener {
	final ObligationActivity activity;

	CouponClickListener(ObligationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.context,
				ChoiceCouponActivity.class);
		activity.context.startActivity(intent);
	}

}
