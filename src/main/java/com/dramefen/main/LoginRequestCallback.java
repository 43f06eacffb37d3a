/*
 * First step of login: sends the account and password, stores the returned user id in UserManager,
 * then chains a user-info request on success. Error and message strings parsed from the response
 * are kept in fields for onSuccess and onError to show later.
 */
package com.dramefen.main;

import android.widget.Toast;

import com.dramefen.net.HttpHelper;
import com.dramefen.net.JsonCallback;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.common.ApiRequests;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class LoginRequestCallback implements JsonCallback {

	final LoginClickListener parent;

	private final String account;

	private final String password;

	LoginRequestCallback(LoginClickListener parent, String account, String password) {
		this.parent = parent;
		this.account = account;
		this.password = password;
	}

	@Override
	public HttpRequestBase createRequest() {
		return ApiRequests.loginRequest(account, password);
	}

	@Override
	public void onParse(JSONObject jsonObject) throws JSONException {
		if (!jsonObject.isNull("error"))
			errorMessage = jsonObject.getString("error");
		if (!jsonObject.isNull("message"))
			message = jsonObject.getString("message");
		// getInt throws JSONException when user_id is absent, so a response carrying only an error
		// stops parsing here, after errorMessage has been captured.
		UserManager.userId = jsonObject.getInt("user_id");
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (message != null)
			Toast.makeText(parent.activity.context, message, Toast.LENGTH_SHORT).show();
		HttpHelper.submitJsonRequest(new LoginUserInfoCallback(this, password));
	}

	@Override
	public void onError(String message) {
		LoadingDialog.dismissLoading();
		// A server-supplied error text takes precedence over the message passed in.
		if (errorMessage != null)
			Toast.makeText(parent.activity.context, errorMessage, Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(parent.activity.context, message, Toast.LENGTH_SHORT).show();
	}

	private String errorMessage;

	private String message;

}
