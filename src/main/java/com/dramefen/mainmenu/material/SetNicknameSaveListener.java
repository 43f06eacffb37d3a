/*
 * Checks and submits the nickname. An empty field only shows a toast asking for one; otherwise a
 * loading dialog opens and HttpHelper receives a NicknameUpdateCallback carrying the typed text.
 */
package com.dramefen.mainmenu.material;

import android.view.View;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class SetNicknameSaveListener implements View.OnClickListener {
	final SetNicknameActivity activity;

	SetNicknameSaveListener(SetNicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		String nickname = this.activity.nicknameEdit.getText().toString();
		if (nickname.length() > 0) {
			LoadingDialog.showLoading(activity.context);
			HttpHelper.submitJsonRequest(new NicknameUpdateCallback(this, nickname));
		} else {
			Toast.makeText(activity.context, "请输入新的昵称", Toast.LENGTH_SHORT)
					.show();
		}

	}

}
