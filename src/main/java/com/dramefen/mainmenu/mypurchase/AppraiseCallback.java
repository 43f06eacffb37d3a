/*
 * Sends an appraisal for the purchase shown in the appraisal dialog and handles the reply. The
 * request takes the purchase id and the current star rating from the dialog, plus the comment
 * captured at submit time. On success it closes both dialogs, shows a toast and notifies the
 * dialog's callback if one is set. On failure the appraisal dialog stays open and the error text
 * is shown.
 */
package com.dramefen.mainmenu.mypurchase;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class AppraiseCallback implements JsonCallback {
	
	AppraiseCallback(AppraiseSubmitListener listener, String comment) {
		this.listener = listener;
		this.comment = comment;
	}
	
	private final String comment;
	
	final AppraiseSubmitListener listener;
	
	@Override
	public final void onParse(JSONObject json) {}
	
	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		this.listener.dialog.dismiss();
		Toast.makeText(this.listener.dialog.getContext(), "评价成功", Toast.LENGTH_SHORT).show();
		if (this.listener.dialog.callback != null) {
			this.listener.dialog.callback.onAppraised();
		}
	}
	
	@Override
	public final void onError(String msg) {
		LoadingDialog.dismissLoading();
		Toast.makeText(this.listener.dialog.context, msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.setPurchaseUsedRequest(this.listener.dialog.purchaseId,
			this.listener.dialog.ratingLayout.getRating(), this.comment);
	}
	
}
