/*
 * First step of the register chain: sends the nickname, password and email, and on success shows
 * the server message and starts AutoLoginCallback with the same email and password. onParse runs
 * before onSuccess or onError and fills the fields they read.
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

final class RegisterCallback implements JsonCallback {
	private final String nickname;
	private final String password;
	private final String email;
	/**
	 * Package-visible so the later callbacks reach the activity through it.
	 */
	final RegisterSubmitListener submitListener;
	
	RegisterCallback(RegisterSubmitListener submitListener, String nickname, String password, String email) {
		this.submitListener = submitListener;
		this.nickname = nickname;
		this.password = password;
		this.email = email;
	}
	
	public final HttpRequestBase createRequest() {
		return ApiRequests.registerRequest(nickname, password, email);
	}
	
	private int userId;
	private String error;
	private String message;
	
	@Override
	public final void onParse(JSONObject json) throws JSONException {
		// Each key here is optional, so a response with only some of them still parses without
		// throwing.
		if(!json.isNull("user_id")) {
			userId = json.getInt("user_id");
		}
				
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
		// A parsed server error is shown in place of the error passed in.
		if(this.error != null) {
			Toast.makeText(submitListener.registerActivity.context, this.error, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(submitListener.registerActivity.context, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		if(message != null) {
			Toast.makeText(submitListener.registerActivity.context, message, Toast.LENGTH_SHORT).show();
		}
		// The loading dialog stays up here, and a later step in the chain dismisses it.
		HttpHelper.submitJsonRequest(new AutoLoginCallback(this, email, password));
	}
}
