/*
 * Handles a tap on any coupon row. It broadcasts a choose-coupon data change with an empty Intent,
 * so no coupon details travel with it. It then finishes the activity that the adapter's context
 * refers to.
 */
package com.dramefen.grouppurchase.choicecoupon;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;

final class CouponCloseListener implements View.OnClickListener {
	final CouponListAdapter adapter;

	CouponCloseListener(CouponListAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_CHOICECOUPON,new Intent());
		((Activity)adapter.context).finish();
	}

}
