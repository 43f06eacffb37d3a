/*
 * Opens the detail screen for the purchase of the clicked list row. It uses the adapter's context
 * and passes 0 as the last argument.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

import com.dramefen.common.Navigator;

final class PurchaseItemListener implements View.OnClickListener {

	private final PurchaseItem item;

	final PurchaseListAdapter adapter;

	PurchaseItemListener(PurchaseListAdapter adapter, PurchaseItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openPurchaseDetail(adapter.context, item.purchaseId, 0);
	}
}
