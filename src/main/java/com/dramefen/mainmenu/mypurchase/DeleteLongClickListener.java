/*
 * A long press on a purchase row asks for confirmation before deleting, but only when the item is
 * deletable. The confirmation dialog is built once per adapter and reused, and its listener is
 * replaced each time so that confirm targets the pressed item.
 */
package com.dramefen.mainmenu.mypurchase;

import android.view.View;

import com.dramefen.ui.CommonDialog;

final class DeleteLongClickListener implements View.OnLongClickListener {
	
	DeleteLongClickListener(MyPurchaseListAdapter adapter, PurchaseItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	final MyPurchaseListAdapter adapter;
	private final PurchaseItem item;
	
	@Override
	public final boolean	onLongClick(View v) {
		if (this.item.ableDel) {
			if (this.adapter.dialog == null) {
				this.adapter.dialog = new CommonDialog(this.adapter.context);
				this.adapter.dialog.setTitle("温馨提示");
				this.adapter.dialog.setContent("确定删除该团购卷？");
				this.adapter.dialog.setLeftText("确认");
				this.adapter.dialog.setRightText("取消");
			}
			adapter.dialog.setListener(new DeleteConfirmCallback(adapter, item));
			adapter.dialog.show();
		}
		// Returns true even when no dialog is shown, so the long press is always consumed.
		return true;
	}
	
}
