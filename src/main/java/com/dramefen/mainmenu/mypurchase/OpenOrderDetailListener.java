/*
 * Opens the order detail screen when a purchase row is tapped, passing the item's id under the
 * PURORDER_ID_KEY extra. The activity is started from the adapter's context rather than from the
 * clicked view's.
 */
package com.dramefen.mainmenu.mypurchase;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dramefen.grouppurchase.order.OrderDetailActivity;

final class OpenOrderDetailListener implements View.OnClickListener {
	
	OpenOrderDetailListener(MyPurchaseListAdapter adapter, PurchaseItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	final MyPurchaseListAdapter adapter;
	private final PurchaseItem item;
	
	@Override
	public final void onClick(View v) {
		Context context = this.adapter.context;
		int id = this.item.id;
		Intent intent = new Intent(context, OrderDetailActivity.class);
		intent.putExtra("PURORDER_ID_KEY", id);
		context.startActivity(intent);
	}
	
}
