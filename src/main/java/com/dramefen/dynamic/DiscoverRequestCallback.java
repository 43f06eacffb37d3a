/*
 * Fetches the current user's tags before a discover search. onParse stores the parsed tag page and
 * onSuccess reads it. With at least one tag, onSuccess submits a DiscoverResultCallback to load
 * results; with none, it restores the search view and opens the tag match list with an empty list.
 * onError offers a reload.
 */
package com.dramefen.dynamic;

import java.util.ArrayList;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.tagmatch.TagItem;
import com.dramefen.net.HttpHelper;
import com.dramefen.net.JsonCallback;
import com.dramefen.ui.PageData;
import com.dramefen.common.ApiRequests;
import com.dramefen.common.Navigator;

final class DiscoverRequestCallback implements JsonCallback {

	final DiscoverActivity activity;
	
	DiscoverRequestCallback(DiscoverActivity activity) {
		this.activity = activity;
	}
	
	private PageData result;
	
	@Override
	public HttpRequestBase createRequest() {
		return ApiRequests.getUserTagRequest(UserManager.userId, 1);
	}

	@Override
	public void onError(String msg) {
		activity.showLoadAgain();
	}

	@Override
	public void onParse(JSONObject json) throws JSONException {
		result = TagItem.parseTagList(json);
	}

	@Override
	public void onSuccess(JSONObject json) {
		// A null page or item list leaves the screen unchanged.
		if (result != null && result.items != null) {
			if (result.items.size() > 0) {
				HttpHelper.submitTask(new DiscoverResultCallback(this));
			} else {
				activity.showSearch();
				Navigator.openTagmatchList(activity.context, new ArrayList<TagItem>());
			} 
		}
	}
}
