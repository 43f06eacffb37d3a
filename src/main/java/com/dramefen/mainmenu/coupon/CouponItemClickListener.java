/*
 * Opens CouponDetailActivity from the adapter's context when a coupon row is tapped; the intent
 * carries no row data.
 */
package com.dramefen.mainmenu.coupon;

import android.content.Intent;
import android.view.View;

final class CouponItemClickListener implements View.OnClickListener {
	
	final CouponListAdapter adapter;
	
	CouponItemClickListener(CouponListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(View v) {
		Intent detailIntent = new Intent(adapter.context, CouponDetailActivity.class);
		adapter.context.startActivity(detailIntent);
	}
}
