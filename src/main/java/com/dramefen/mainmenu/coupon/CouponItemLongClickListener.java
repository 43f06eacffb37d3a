/*
 * Asks for confirmation before a coupon is deleted on long press. It uses one CommonDialog per
 * adapter, which is created on first use and kept in adapter.confirmDialog.
 */
package com.dramefen.mainmenu.coupon;

import android.view.View;

import com.dramefen.ui.CommonDialog;

final class CouponItemLongClickListener implements View.OnLongClickListener {
	
	final CouponListAdapter adapter;
	private final CouponItem item;
	
	CouponItemLongClickListener(CouponListAdapter adapter, CouponItem ci) {
		this.adapter = adapter;
		item = ci;
	}
	
	@Override
	public final boolean onLongClick(View v) {
		if (adapter.confirmDialog == null) {
			adapter.confirmDialog = new CommonDialog(adapter.context);
			
			adapter.confirmDialog.setTitle("温馨提示");
	        adapter.confirmDialog.setContent("确定删除该优惠卷？");
	        adapter.confirmDialog.setLeftText("确认");
	        adapter.confirmDialog.setRightText("取消");
		}
		
		// The listener is replaced on each press so that confirming removes the item from the
		// latest press.
		adapter.confirmDialog.setListener(new DeleteConfirmListener(adapter, item));
		adapter.confirmDialog.show();
		// Returning true consumes the press, so the click listener does not also fire.
		return true;
	}
}
