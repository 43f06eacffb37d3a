/*
 * Handles a tap on a purchase row's state button according to the item's status. Status 0 fetches
 * pay info, and status 2 or 104 fetches buy details; both show a loading dialog first. Status 1
 * opens the adapter's shared appraisal dialog. Ended items, and items with no count left, do
 * nothing.
 */
package com.dramefen.mainmenu.mypurchase;

import android.view.View;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class ActionClickListener implements View.OnClickListener {
	
	ActionClickListener(MyPurchaseListAdapter adapter, PurchaseItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	private final PurchaseItem item;
	final MyPurchaseListAdapter adapter;
	
	@Override
	public final void onClick(View v) {
		boolean ended;
		switch (item.status) {
		// 可去付款
		case 0:
			ended = item.ended;
			if (!ended) {
				LoadingDialog.showLoading(this.adapter.context);
				HttpHelper.submitJsonRequest(new OrderDetailCallback(this.adapter, this.item));
			}
		break;
		// 确认使用并评价
		case 1:
			// The dialog is created once per adapter and reused. The callback is replaced on every
			// tap so that it updates this row's item.
			if (adapter.appraiseDialog == null) {
				adapter.appraiseDialog = new AppraiseDialog(adapter.context);
			}
			adapter.appraiseDialog.setCallback(new AppraiseDoneCallback(this, item));
			adapter.appraiseDialog.showFor(item.id);
			final boolean ableRefund = item.ableRefund;
			final boolean ablePresent = item.ablePresent;
		break;
		// 可继续购买
		case 2:
		case 104:
			ended = item.ended;
			if (!ended && item.leftCount > 0) {
				LoadingDialog.showLoading(this.adapter.context);
				HttpHelper.submitJsonRequest(new PurchaseDetailCallback(this.adapter, this.item));
			}
		break;
		case -1:
			ended = item.ended;
		break;
		}
	}
	
}
