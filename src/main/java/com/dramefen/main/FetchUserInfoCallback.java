/*
 * Last step of the register chain: fetches the profile for the user id that AutoLoginCallback
 * stored, loads it into UserManager and saves auto-login info. It then closes the register screen
 * and broadcasts register success. The password arrives as plain text and is encrypted only when
 * it is written to preferences.
 */
package com.dramefen.main;

import android.content.Intent;
import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;
import com.dramefen.common.ApiRequests;
import com.dramefen.common.PreferenceUtils;
import com.dramefen.common.RsaEncryptor;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class FetchUserInfoCallback implements JsonCallback {
	
	private final String password;
	final AutoLoginCallback autoLoginCallback;
	FetchUserInfoCallback(AutoLoginCallback autoLoginCallback, String password) {
		this.autoLoginCallback = autoLoginCallback;
		this.password = password;
	}
	
	@Override
	public final HttpRequestBase createRequest() {
		// Relies on AutoLoginCallback.onParse having set UserManager.userId before this request is
		// built.
		return ApiRequests.getUserInfoRequest(UserManager.userId);
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		// Without a user object nothing is loaded into UserManager and no auto-login info is
		// saved.
		if(!json.isNull("user")) {
			UserManager.loadUserInfo(json);
			
			// load successfully, save the account information for auto login
			AutoLoginInfo autoLoginInfo = new AutoLoginInfo();
			// The account is the email just read back by loadUserInfo, not the text typed into the
			// form.
			autoLoginInfo.account = UserManager.getEmail();
			// only the RSA-encrypted password is stored, never the plain text
			autoLoginInfo.password = RsaEncryptor.encrypt(password);
			PreferenceUtils.putObject(autoLoginCallback.registerCallback.submitListener.registerActivity.context, "SHAREDPREFERENCE_KEY_AUTOLOGININFO", autoLoginInfo);
		}
	}
	
	@Override
	public final void onError(String error) {
		LoadingDialog.dismissLoading();
		Toast.makeText(autoLoginCallback.registerCallback.submitListener.registerActivity.context, error, Toast.LENGTH_SHORT).show();
		// Resets to logged-out, because the login step had already set a non-zero id.
		UserManager.userId = 0;
	}

	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		
		autoLoginCallback.registerCallback.submitListener.registerActivity.finish();

		// dispatch the register success intent
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_REGISTER_SUCCESS, new Intent());
		// refreshAll re-dispatches every profile event and starts the avatar load for the newly
		// loaded user.
		UserManager.refreshAll();
	}
}
