/*
 * Retry button handler that reloads the order detail, showing the loading state and sending a new
 * request.
 */
package com.dramefen.grouppurchase.order;

import android.view.View;

final class RetryListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	
	RetryListener(OrderDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.requestOrderDetail();
	}
}
