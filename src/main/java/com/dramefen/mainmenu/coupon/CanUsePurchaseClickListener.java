/*
 * Opens the purchase detail screen from a CanUsePurchaseAdapter row, using the adapter's context
 * and fixed zero arguments whichever row was tapped.
 */
package com.dramefen.mainmenu.coupon;

import android.view.View;

import com.dramefen.common.Navigator;

final class CanUsePurchaseClickListener implements View.OnClickListener {
	
	final CanUsePurchaseAdapter adapter;
	
	CanUsePurchaseClickListener(CanUsePurchaseAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		Navigator.openPurchaseDetail(adapter.context, 0, 0);
	}
}
