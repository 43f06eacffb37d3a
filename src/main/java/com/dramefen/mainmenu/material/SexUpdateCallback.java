/*
 * Server request that changes only the gender. createRequest reads selectedSex from the activity
 * at the moment the request is built and sends it as text, with all other fields null. onError
 * prefers a message stored by onParse over its own argument. onSuccess dismisses the loading
 * dialog, updates the gender in UserManager and closes the screen.
 */
package com.dramefen.mainmenu.material;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class SexUpdateCallback implements JsonCallback {

	final SetSexSaveListener parent;

	private String errorMessage;

	SexUpdateCallback(SetSexSaveListener parent) {
		this.parent = parent;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.setUserInfoRequest(null, String.valueOf(parent.activity.selectedSex), null, null, null, null, null);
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

		// isNull is true for a missing key or a JSON null, and either leaves errorMessage null.
		if (!jsonObject.isNull("message")) {
			errorMessage = jsonObject.getString("message");
		}

	}

	@Override
	public final void onSuccess(JSONObject jsonObject) {
		LoadingDialog.dismissLoading();
		Toast.makeText(parent.activity.context, "性别修改成功",
				Toast.LENGTH_SHORT).show();
		// The gender is first set from the checked button and then set again to selectedSex, so
		// UserManager ends with selectedSex; for the man button both calls give 1.
		if (parent.activity.sexGroup.getCheckedRadioButtonId() == R.id.sex_man_radio) {
			UserManager.setGender(1);
		} else {
			UserManager.setGender(2);
		}
		UserManager.setGender(parent.activity.selectedSex);
		parent.activity.finish();

	}

}
