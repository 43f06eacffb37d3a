/*
 * Second step of login: fetches the profile for the user id set by the first step, loads it into
 * UserManager and saves auto-login credentials in preferences. On success it closes the login
 * activity and refreshes user state; on failure it resets the user id to 0, the value other code
 * treats as logged out.
 */
package com.dramefen.main;

import android.widget.Toast;

import com.dramefen.net.JsonCallback;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.common.ApiRequests;
import com.dramefen.common.PreferenceUtils;
import com.dramefen.common.RsaEncryptor;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginUserInfoCallback implements JsonCallback {

	final LoginRequestCallback parent;

	private final String password;

	LoginUserInfoCallback(LoginRequestCallback parent, String password) {
		this.parent = parent;
		this.password = password;
	}

	@Override
	public HttpRequestBase createRequest() {
		return ApiRequests.getUserInfoRequest(UserManager.userId);
	}

	@Override
	public void onParse(JSONObject jsonObject) throws JSONException {
		// Profile and credentials are saved only when the response has a non-null user object;
		// otherwise nothing is stored.
		if (!jsonObject.isNull("user")) {
			UserManager.loadUserInfo(jsonObject);
			AutoLoginInfo autoLoginInfo = new AutoLoginInfo();
			autoLoginInfo.account = UserManager.getEmail();
			// only the RSA-encrypted password is stored, never the plain text
			autoLoginInfo.password = RsaEncryptor.encrypt(password);
			PreferenceUtils.putObject(parent.parent.activity.context, "SHAREDPREFERENCE_KEY_AUTOLOGININFO", autoLoginInfo);
		}
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		parent.parent.activity.finish();
		UserManager.refreshAll();
	}

	@Override
	public void onError(String message) {
		LoadingDialog.dismissLoading();
		Toast.makeText(parent.parent.activity.context, message, Toast.LENGTH_SHORT).show();
		UserManager.userId = 0;
	}

}
