/*
 * Refund button handler that creates the refund dialog once, keeps it on the activity, and shows
 * it for this order's id.
 */
package com.dramefen.grouppurchase.order;

import android.view.View;

import com.dramefen.grouppurchase.main.RefundDialog;

final class RefundClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	
	RefundClickListener(OrderDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		if(activity.refundDialog == null)
			activity.refundDialog = new RefundDialog(activity.context);
		activity.refundDialog.showFor(activity.orderId);
	}
}
