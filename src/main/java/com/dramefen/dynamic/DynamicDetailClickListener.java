/*
 * Opens the purchase detail screen for the bound detail item's id from the adapter's context,
 * passing 0 as the last argument.
 */
package com.dramefen.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

final class DynamicDetailClickListener implements View.OnClickListener {

	final DynamicListAdapter adapter;
	private final DynamicDetailItem detailItem;
	
	DynamicDetailClickListener(DynamicListAdapter adapter, DynamicDetailItem detailItem) {
		this.adapter = adapter;
		this.detailItem = detailItem;
	}

	@Override
	public void onClick(View v) {
		Navigator.openPurchaseDetail(this.adapter.context, this.detailItem.id, 0);
	}

}
