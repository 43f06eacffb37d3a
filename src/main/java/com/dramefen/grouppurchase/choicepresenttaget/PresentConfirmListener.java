/*
 * Handles the confirm dialog for presenting to one chosen user. The left (确认) button dismisses the
 * dialog, shows the loading dialog and submits a PresentRequestCallback for that user. The right
 * button runs no code here.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.DialogButtonListener;

final class PresentConfirmListener implements DialogButtonListener {
	final TargetSearchAdapter adapter;
	
	private final TargetUserItem user;

	PresentConfirmListener(TargetSearchAdapter adapter,final  TargetUserItem user){
		this.adapter = adapter;
		this.user=user;
	}
		
	@Override
	public final void onLeftClick() {
		adapter.confirmDialog.dismiss();
		LoadingDialog.showLoading(adapter.context);
		HttpHelper.submitJsonRequest(new PresentRequestCallback(this,user));
	}

	@Override
	public final void onRightClick() {
	
	}


}
