/*
 * Starts payment when the commit button is tapped. It shows the loading dialog, then submits a new
 * CheckstandOrderCallback, whose success and error paths both dismiss that dialog.
 */
package com.dramefen.grouppurchase.checkstand;

import android.view.View;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class CommitOrderClickListener implements View.OnClickListener {
	final CheckstandActivity activity;
	
	CommitOrderClickListener(CheckstandActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		LoadingDialog.showLoading(activity.context);
		HttpHelper.submitJsonRequest(new CheckstandOrderCallback(activity));
	}

}
