/*
 * Submits the appraisal when the dialog's confirm button is tapped. An empty comment is refused
 * with a toast asking for one. Otherwise a loading dialog shows and the request goes out with the
 * comment exactly as typed, whitespace included.
 */
package com.dramefen.mainmenu.mypurchase;

import android.view.View;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class AppraiseSubmitListener implements View.OnClickListener {
	
	AppraiseSubmitListener(AppraiseDialog dialog) {
		this.dialog = dialog;
	}
	
	final AppraiseDialog dialog;
	
	@Override
	public final void onClick(View v) {
		String comment = this.dialog.commentEdit.getText().toString();
		if (comment.length() > 0) {
			LoadingDialog.showLoading(this.dialog.context);
			HttpHelper.submitJsonRequest(new AppraiseCallback(this, comment));
		} else {
			Toast.makeText(this.dialog.getContext(), "请输入评价理由", Toast.LENGTH_SHORT).show();
		}
	}
	
}
