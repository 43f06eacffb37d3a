/*
 * Handles the buttons of the delete-confirmation dialog. The left button shows a loading indicator
 * and sends the delete request for the bound message through DeleteRequestCallback. The right
 * button does nothing.
 */
package com.dramefen.grouphome.dynamic;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.DialogButtonListener;

/**
 * 确认删除操作回调
 *
 */
final class DeleteConfirmCallback implements DialogButtonListener{

	final DynamicAdapter adapter;

	private final LeaveWord dynamicItem;
	
	DeleteConfirmCallback(DynamicAdapter adapter, LeaveWord dynamicItem){
		this.adapter = adapter;
		this.dynamicItem = dynamicItem;
	}

	@Override
	public void onRightClick() {
	}

	@Override
	public void onLeftClick() {
		LoadingDialog.showLoading(adapter.context);
		
		HttpHelper.submitJsonRequest(new DeleteRequestCallback(this, dynamicItem));
	}
}
