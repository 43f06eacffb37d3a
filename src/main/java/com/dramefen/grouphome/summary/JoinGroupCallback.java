/*
 * Handles the join-group request that JoinGroupClickListener sends for the group id on the shown
 * user's info. onParse records whether joining needs verification and any server message before
 * onSuccess or onError runs. onSuccess then either opens the apply dialog or shows a toast and
 * dispatches a join-success change carrying the group id. Both outcomes dismiss the loading dialog
 * the click listener showed.
 */
package com.dramefen.grouphome.summary;

import android.content.Intent;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class JoinGroupCallback implements JsonCallback {
	final JoinGroupClickListener clickListener;

	private boolean needVerify;
	private String message;
	
	JoinGroupCallback(JoinGroupClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.joinGroupRequest(
				this.clickListener.activity.memberInfo.groupId);
	}

	@Override
	public final void onError(String error) {
		LoadingDialog.dismissLoading();
		// A message parsed from the reply takes priority over the error text passed in.
		if (message != null) {
			Toast.makeText(this.clickListener.activity.context, message, Toast.LENGTH_SHORT).show();
		}
		else
		{
			Toast.makeText(this.clickListener.activity.context, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		needVerify = json.getBoolean("need_verify");
		if (!json.isNull("message")) {
			message = json.getString("message");
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		
		if (needVerify) {
			this.clickListener.activity.showApplyDialog();
		}
		else
		{
			Toast.makeText(this.clickListener.activity.context, "加入成功！发个留言认识一下大家吧！", Toast.LENGTH_SHORT).show();
			
			// The group id travels under GROUPID_KEY so receivers of the change know which group
			// was joined.
			Intent intent = new Intent();
			intent.putExtra("GROUPID_KEY", this.clickListener.activity.memberInfo.groupId);
        	DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_JOINGROUP_SUCCESS, intent);
		}
	}
	
}
