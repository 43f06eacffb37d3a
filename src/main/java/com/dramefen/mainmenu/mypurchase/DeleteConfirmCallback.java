/*
 * Reacts to the delete confirmation dialog. The left button, labelled confirm, shows a loading
 * dialog and sends the delete request for this item. The right button, labelled cancel, does
 * nothing here.
 */
package com.dramefen.mainmenu.mypurchase;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.DialogButtonListener;

final class DeleteConfirmCallback implements DialogButtonListener {
	
	DeleteConfirmCallback(MyPurchaseListAdapter adapter, PurchaseItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	final MyPurchaseListAdapter adapter;
	private final PurchaseItem item;

	@Override
	public final void onLeftClick() {
		LoadingDialog.showLoading(this.adapter.context);
		HttpHelper.submitJsonRequest(new DeletePurchaseCallback(this, this.item));
	}

	@Override
	public final void onRightClick() {
		
	}

}
