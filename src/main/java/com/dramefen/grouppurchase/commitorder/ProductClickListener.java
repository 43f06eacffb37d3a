/*
 * Opens the detail screen for one recommended purchase by its purchaseId, using the adapter's
 * context; CanPurchaseListAdapter creates one per bound row so the id matches the row.
 */
package com.dramefen.grouppurchase.commitorder;

import android.view.View;

import com.dramefen.common.Navigator;
import com.dramefen.grouppurchase.main.PurchaseItem;

final class ProductClickListener implements View.OnClickListener {
	final CanPurchaseListAdapter adapter;
	private final PurchaseItem purchase;

	ProductClickListener(CanPurchaseListAdapter adapter, PurchaseItem purchase) {
		this.adapter = adapter;
		this.purchase = purchase;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openPurchaseDetail(adapter.context, purchase.purchaseId, 0);
	}
}
