/*
 * Checks and submits the signature. An empty field only shows a toast asking for one; otherwise a
 * loading dialog opens and HttpHelper receives a SignNameUpdateCallback carrying the typed text.
 */
package com.dramefen.mainmenu.material;

import android.view.View;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class SetSignNameSaveListener implements View.OnClickListener {
	final SetSignNameActivity activity;

	SetSignNameSaveListener(SetSignNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		String signName = this.activity.signNameEdit.getText().toString();
		if (signName.length() > 0) {
			LoadingDialog.showLoading(activity.context);
			HttpHelper.submitJsonRequest(new SignNameUpdateCallback(this, signName));
		} else {
			Toast.makeText(activity.context, "请输入新的签名", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
