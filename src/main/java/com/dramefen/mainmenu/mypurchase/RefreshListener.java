/*
 * Retry handler for the loading view; a click reloads the purchase list without calling setMode,
 * so it picks no filter itself.
 */
package com.dramefen.mainmenu.mypurchase;

import android.view.View;

final class RefreshListener implements View.OnClickListener {

	private final MyPurchaseActivity activity;

	RefreshListener(MyPurchaseActivity myPurchaseActivity) {
		this.activity = myPurchaseActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.purchaseAdapter.reload();
	}
}
