/*
 * Second step of the register chain: after RegisterCallback succeeds, it logs in with the same
 * email and password and stores the returned user id in UserManager. On success it hands off to
 * FetchUserInfoCallback. onParse runs before onSuccess or onError and fills the error and message
 * fields that those two methods then show as toasts.
 */
package com.dramefen.main;

import android.widget.Toast;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;
import com.dramefen.net.JsonCallback;
import com.dramefen.common.ApiRequests;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class AutoLoginCallback implements JsonCallback {
	private final String email;
	private final String password;
	/**
	 * Package-visible so FetchUserInfoCallback can reach the register activity's context through
	 * registerCallback.submitListener.
	 */
	final RegisterCallback registerCallback;
	AutoLoginCallback(RegisterCallback registerCallback, String email, String password) {
		this.registerCallback = registerCallback;
		this.email = email;
		this.password = password;
	}
	
	public final HttpRequestBase createRequest() {
		return ApiRequests.loginRequest(email, password);
	}

	private String error;
	private String message;
	@Override
	public final void onParse(JSONObject json) throws JSONException {
		// getInt throws JSONException when user_id is missing, so the error and message lines
		// below are then never reached.
		UserManager.userId = json.getInt("user_id");
				
		if(!json.isNull("error")) {
			error = json.getString("error");
		}
		
		if(!json.isNull("message")) {
			message = json.getString("message");
		}
	}

	@Override
	public final void onError(String error) {
		LoadingDialog.dismissLoading();
		// A server error parsed in onParse is shown in place of the error string passed in, which
		// the parameter of the same name would otherwise shadow.
		if(this.error != null) {
			Toast.makeText(registerCallback.submitListener.registerActivity.context, this.error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(registerCallback.submitListener.registerActivity.context, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		if(message != null) {
			Toast.makeText(registerCallback.submitListener.registerActivity.context, message, Toast.LENGTH_SHORT).show();
		}
		HttpHelper.submitJsonRequest(new FetchUserInfoCallback(this, password));
	}
}
