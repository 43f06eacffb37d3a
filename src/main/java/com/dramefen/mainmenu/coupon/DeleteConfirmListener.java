/*
 * Handles the delete dialog's buttons. The left, confirming button removes the chosen coupon from
 * the adapter's list, refreshes the list and shows a toast.
 */
package com.dramefen.mainmenu.coupon;

import android.widget.Toast;

import com.dramefen.ui.DialogButtonListener;

final class DeleteConfirmListener implements DialogButtonListener {
	
	final CouponListAdapter adapter;
	private final CouponItem item;
	
	DeleteConfirmListener(CouponListAdapter adapter, CouponItem ci) {
		this.adapter = adapter;
		item = ci;
	}

	@Override
	public final void onLeftClick() {
		// CouponItem does not override equals, so this removes that exact object.
		adapter.items.remove(item);
		adapter.notifyDataSetChanged();
		Toast.makeText(adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onRightClick() {
		
	}
}
