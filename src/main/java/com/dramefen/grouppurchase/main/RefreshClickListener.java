/*
 * Click handler that reruns GroupPurchaseDetailActivity.loadPurchase() for the detail screen.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	final GroupPurchaseDetailActivity activity;

	RefreshClickListener(GroupPurchaseDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadPurchase();
	}

}
