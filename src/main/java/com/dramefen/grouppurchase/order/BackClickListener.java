/*
 * Click handler that closes the order detail screen by finishing the activity it was given.
 */
package com.dramefen.grouppurchase.order;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	
	BackClickListener(OrderDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
