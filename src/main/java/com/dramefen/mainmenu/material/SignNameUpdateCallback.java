/*
 * Server request that changes only the signature, started by SetSignNameSaveListener.
 * createRequest passes the signature as the sixth argument and null for the rest. onParse stores
 * any message from the reply, and onError shows that message instead of its own argument. On
 * success the callback dismisses the loading dialog, saves the signature in UserManager and closes
 * the editing screen.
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

final class SignNameUpdateCallback implements JsonCallback {
	final SetSignNameSaveListener parent;
	private String errorMessage;
	private final String signName;

	SignNameUpdateCallback(SetSignNameSaveListener parent, String signName) {
		this.parent = parent;
		this.signName = signName;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.setUserInfoRequest(null, null, null, null,  null, signName, null);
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
		// isNull covers both a missing key and a JSON null, leaving errorMessage null in either
		// case.
		if (!jsonObject.isNull("message")) {
			errorMessage = jsonObject.getString("message");
		}
	}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		Toast.makeText(parent.activity.context, "签名修改成功",
				Toast.LENGTH_SHORT).show();
		UserManager.setSignature(signName);
		parent.activity.finish();

	}

}
