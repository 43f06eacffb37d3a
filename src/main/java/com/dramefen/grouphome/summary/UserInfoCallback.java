/*
 * Loads a user's profile for GroupMemberInfoActivity by user id and shows it. onParse builds a
 * fresh UserInfo into the activity's memberInfo from the user object. onSuccess stops the loading
 * layout and fills head, name, gender icon, introduction and group level before revealing the info
 * and join layouts. Errors are posted to the app handler so UserInfoErrorRunnable can show retry.
 */
package com.dramefen.grouphome.summary;

import android.view.View;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.GroupPurchaseApplication;
import com.dramefen.main.R;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class UserInfoCallback implements JsonCallback {
	final GroupMemberInfoActivity activity;

	UserInfoCallback(GroupMemberInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.getUserInfoRequest(activity.userId);
	}

	@Override
	public final void onError(String error) {
		GroupPurchaseApplication.handler.post(new UserInfoErrorRunnable(this));
	}
	
	@Override
	public final void onParse(JSONObject json) throws JSONException {
		activity.memberInfo = new UserInfo();
		
		JSONObject userJson = json.getJSONObject("user");

        // These reads keep no value but still throw JSONException if the key is missing or has the
        // wrong type.
        userJson.getInt("id");
        userJson.getString("username");
        activity.memberInfo.nickname = userJson.getString("nickname");
        activity.memberInfo.logo = userJson.getString("logo");
        userJson.getString("email");
        userJson.getInt("level");
        activity.memberInfo.gender = userJson.getInt("gender");
        activity.memberInfo.introduce = userJson.getString("introduce");
        activity.memberInfo.groupId = userJson.getInt("group_id");
        activity.memberInfo.groupLevel = userJson.getInt("group_level");
	}

	@Override
	public final void onSuccess(JSONObject json) {
		activity.loadLayout.stopLoading();
		
        try
        {
            ImageDisplayer.display(this.activity.headIconView, this.activity.memberInfo.logo);
            this.activity.nicknameView.setText(activity.memberInfo.nickname);
            
            // Gender 1 and 2 pick the two icons; any other value leaves the sex icon unchanged.
            switch (activity.memberInfo.gender) {
            	case 1:
            		activity.sexView.setImageResource(R.drawable.sext_icon_boy);
            		break;
            	case 2:
            		activity.sexView.setImageResource(R.drawable.sext_icon_girl);
            		break;
            }
            
            activity.signNameView.setText(activity.memberInfo.introduce);
            activity.circleNumView.setText(String.valueOf(activity.memberInfo.groupLevel));
            
            activity.infoLayout.setVisibility(View.VISIBLE);
            activity.joinCircleLayout.setVisibility(View.VISIBLE);
        }
        catch (Exception e)
        {
            // Any failure while filling the views switches the loading layout to retry.
            activity.loadLayout.showRetry();
        }
	}
	
}
