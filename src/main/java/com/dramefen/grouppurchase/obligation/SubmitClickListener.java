/*
 * On a submit tap, shows the loading dialog and starts the order request. SubmitRequestCallback
 * builds that request and dismisses the dialog on success or error.
 */
package com.dramefen.grouppurchase.obligation;

import android.view.View;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class SubmitClickListener implements View.OnClickListener {
	final ObligationActivity activity;

	SubmitClickListener(ObligationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		LoadingDialog.showLoading(activity.context);
		HttpHelper.submitJsonRequest(new SubmitRequestCallback(this));
	}

}
