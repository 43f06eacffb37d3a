/*
 * Submits the refund reason typed into the dialog. An empty reason only shows a prompt. Otherwise
 * a loading dialog is shown and a RefundRequest carrying the text is sent.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class SubmitRefundListener implements View.OnClickListener {
	
	final RefundDialog dialog;
	
	SubmitRefundListener(RefundDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View v) {
		String reason = dialog.refundEdit.getText().toString();
		// Only an empty string is rejected. A reason made only of spaces still counts as content
		// and is sent.
		if (reason.length() > 0) {
			LoadingDialog.showLoading(dialog.context);
			HttpHelper.submitJsonRequest(new RefundRequest(this, reason));
		} else {
			Toast.makeText(dialog.context, "请输入退款内容", Toast.LENGTH_SHORT).show();
		}
	}
}
