/*
 * Fetches and applies one game's details for GameDetailActivity: createRequest builds the request
 * from the activity's gameId, onParse copies fields of the "game" JSON object into a new GameInfo
 * on the activity, and onSuccess shows that data in the activity's views. onError swaps the
 * loading view for its retry state. The callback keeps no state of its own; all results live on
 * the activity.
 */
package com.dramefen.grouppurchase.Gamedetail;

import android.view.View;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.ImageDisplayer;
import com.dramefen.main.R;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GameDetailCallback implements JsonCallback {
	final GameDetailActivity activity;

	GameDetailCallback(GameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.getGameInfoRequest(activity.gameId);
	}

	@Override
	public final void onError(String errorMsg) {
		activity.loadingView.showRetry();
	}

	@Override
	public final void onParse(JSONObject rootJson) throws JSONException {
		// When "game" is absent or JSON null, gameInfo is left as it was, which is null on the
		// first load.
		if (!rootJson.isNull("game")) {
			activity.gameInfo = new GameInfo();
			JSONObject jsonObject = rootJson.getJSONObject("game");
			// Each key is guarded by isNull, so a missing or null key keeps the default of 0,
			// false or null; a present key of the wrong type makes getInt, getString or getBoolean
			// throw JSONException.
			if (!jsonObject.isNull("id")) {
				activity.gameInfo.id = jsonObject.getInt("id");
			}
	       	if (!jsonObject.isNull("name")) {
	       		activity.gameInfo.name = jsonObject.getString("name");
	       	}
	       	if (!jsonObject.isNull("logo")) {
	       		activity.gameInfo.logo = jsonObject.getString("logo");
	       	}
	       	if (!jsonObject.isNull("type_id")) {
	       		activity.gameInfo.typeId = jsonObject.getInt("type_id");
	       	}
	       	if (!jsonObject.isNull("subject_pid")) {
	       		activity.gameInfo.subjectPid = jsonObject.getInt("subject_pid");
	       	}
	       	if (!jsonObject.isNull("developer")) {
	       		activity.gameInfo.developer = jsonObject.getString("developer");
	       	}
	       	if (!jsonObject.isNull("android")) {
	       		activity.gameInfo.androidSupported = jsonObject.getBoolean("android");
	       	}
	       	if (!jsonObject.isNull("ios")) {
	       		activity.gameInfo.iosSupported = jsonObject.getBoolean("ios");
	       	}
	       	if (!jsonObject.isNull("description")) {
	       		activity.gameInfo.description = jsonObject.getString("description");
	       	}
	       	if (!jsonObject.isNull("follow_cnt")) {
	       		activity.gameInfo.followCount = jsonObject.getInt("follow_cnt");
	       	}
	       	if (!jsonObject.isNull("is_follow")) {
	       		activity.gameInfo.following = jsonObject.getBoolean("is_follow");
	       	}
	       	// URLs are appended in array order to the new GameInfo's list, so page order matches
	       	// the server's array.
	       	if (!jsonObject.isNull("image_arr")) { 
	       	    JSONArray jsonArr = jsonObject.getJSONArray("image_arr");
	       	    int length = jsonArr.length();    	 
	       	    for (int i = 0; i < length; i++) {
	       	      String url = jsonArr.getString(i);
	       	      activity.gameInfo.imageUrls.add(url);
	            } 
	        }
	       	if (!jsonObject.isNull("android_url")) {
	       		activity.gameInfo.androidUrl = jsonObject.getString("android_url");
	       	}
		}
	}

	@Override
	public final void onSuccess(JSONObject rootJson) {
 		activity.loadingView.stopLoading();

 		// Views are filled only when parsing produced a GameInfo; otherwise they keep their layout
 		// contents.
 		if (activity.gameInfo != null) {
 			if(activity.gameInfo.logo!=null){
	 			ImageDisplayer.displayWithPlaceholder(activity.gameIconView,activity.gameInfo.logo,R.drawable.game_default_icon);
	 		}    
	 		if(activity.gameInfo.name!=null) {
	 			activity.gameNameView.setText(activity. gameInfo.name);
	 		}

	 		if(activity.gameInfo.description!=null){
	 			activity.descriptionView.setText(activity.gameInfo.description);
	 		}

	 		// Subject ids 1 to 10 map to fixed labels; any other value, including the default 0
	 		// for a missing subject_pid, hides the label. For example 3 selects the third label,
	 		// while 11 falls to default.
	 		switch (activity.gameInfo.subjectPid) {
	 		case 1:
	           activity.subjectView.setText("名著小说");
	           break;
	 		case 2:
	           activity.subjectView.setText("动漫王国");
	           break;
	 		case 3:
	           activity.subjectView.setText("西方魔幻");
	           break;
	 		case 4:
	           activity.subjectView.setText("体育竞技");
	           break;
	 		case 5:
	           activity.subjectView.setText("战争天地");
	           break;
	 		case 6:
	           activity.subjectView.setText("科幻穿越");
	           break;
	 		case 7:
	           activity.subjectView.setText("现代时尚");
	           break;
	 		case 8:
	           activity.subjectView.setText("东方武侠");
	           break;
	 		case 9:
	           activity.subjectView.setText("奇幻空间");
	           break;
	 		case 10:
	           activity.subjectView.setText("其他题材");
	           break;
	 		default:
	           activity.subjectView.setVisibility(View.GONE);
	           break;
			}
 		}

 		if (activity.gameInfo != null) {
 			// The adapter constructor adds one dot per URL to pageTabLayout and installs itself on
 			// the pager, so creating it is enough to show the images.
 			new ImagePagerAdapter(activity.context, activity.imageViewPager, activity.pageTabLayout, activity.gameInfo.imageUrls)
       				.notifyDataSetChanged();
 		}
 		// Runs whether or not gameInfo was parsed, ending the hidden state set in onCreate.
 		activity.infoLayout.setVisibility(View.VISIBLE);
	}
}
