/*
 * Click handler on the purchase item that opens the purchase detail for the loaded order's
 * purchaseId, so orderDetail must already be set.
 */
package com.dramefen.grouppurchase.order;

import android.view.View;

import com.dramefen.common.Navigator;

final class ItemClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	
	ItemClickListener(OrderDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		Navigator.openPurchaseDetail(activity.context, activity.orderDetail.purchaseId, 0);
	}
}
