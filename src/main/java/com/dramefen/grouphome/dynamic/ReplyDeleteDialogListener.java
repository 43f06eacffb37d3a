/*
 * Handles the delete-confirmation dialog: the left (confirm) button shows the loading dialog and
 * submits the delete request, while the right (cancel) button does nothing here.
 */
package com.dramefen.grouphome.dynamic;

import com.dramefen.net.HttpHelper;
import com.dramefen.mainmenu.set.LoadingDialog;

final class ReplyDeleteDialogListener implements com.dramefen.ui.DialogButtonListener
{
	final ReplyListAdapter adapter;
	private final ReplyMessage message;

	ReplyDeleteDialogListener(ReplyListAdapter adapter, ReplyMessage message)
	{
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public final void onRightClick()
	{
	}

	@Override
	public final void onLeftClick()
	{
		LoadingDialog.showLoading(this.adapter.context);
		HttpHelper.submitJsonRequest(new ReplyDeleteCallback(this, this.message));
	}
}
