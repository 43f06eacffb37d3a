/*
 * Server request that changes only the nickname, started by SetNicknameSaveListener. createRequest
 * sends the nickname with every other user field null. onParse stores any message from the reply,
 * and onError shows that stored message instead of the error it is given. On success the callback
 * dismisses the loading dialog, saves the nickname in UserManager and closes the editing screen.
 */
package com.dramefen.mainmenu.material;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class NicknameUpdateCallback implements JsonCallback {
	final SetNicknameSaveListener parent;
	private String errorMessage;
	private final String nickname;

	NicknameUpdateCallback(SetNicknameSaveListener parent, String nickname) {
		this.parent = parent;
		this.nickname = nickname;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.setUserInfoRequest(nickname, null, null, null, null, null, null);
	}

	@Override
	public final void onError(String error) {
		LoadingDialog.dismissLoading();
		if (errorMessage != null) {
			Toast.makeText(parent.activity.context, errorMessage,
					Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(parent.activity.context, error, Toast.LENGTH_SHORT)
					.show();
		}

	}

	@Override
	public final void onParse(JSONObject jsonObject) throws JSONException {
		// isNull is true both for a missing key and for a JSON null, so in either case
		// errorMessage stays null.
		if (!jsonObject.isNull("message")) {
			errorMessage = jsonObject.getString("message");
		}
	}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		Toast.makeText(parent.activity.context, "昵称修改成功",
				Toast.LENGTH_SHORT).show();
		UserManager.setNickname(nickname);
		parent.activity.finish();
	}

}
