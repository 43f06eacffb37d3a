/*
 * Back button handler for the purchase screen; a click finishes MyPurchaseActivity.
 */
package com.dramefen.mainmenu.mypurchase;

import android.view.View;

final class MyPurchaseBackListener implements View.OnClickListener {

	private final MyPurchaseActivity activity;

	MyPurchaseBackListener(MyPurchaseActivity myPurchaseActivity) {
		this.activity = myPurchaseActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
