/*
 * One listener is created per related purchase row and holds that row's id; a tap opens that
 * purchase's detail screen with the callback activity's context.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

import com.dramefen.common.Navigator;

/**
 * Opens the detail screen of the related purchase whose id was captured when its row was built.
 */
final class RelatedPurchaseClickListener implements View.OnClickListener {

	final PurchaseDataCallback callback;
	private final int purchaseId;

	RelatedPurchaseClickListener(PurchaseDataCallback callback, int purchaseId) {
		this.callback = callback;
		this.purchaseId = purchaseId;
	}

	@Override
	public final void onClick(View v) {
		// The third argument is 0 for every related purchase.
		Navigator.openPurchaseDetail(callback.activity.context, purchaseId, 0);
	}

}
