/*
 * Loads page 1 of the full tag list for TagmatchListActivity. execute runs the request, parses it
 * and ticks the tags the user already has; onSuccess or onFailure then update the UI. The refresh
 * flag chooses between the pull-to-refresh path and the full loading-view path.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;

import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.PageData;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class TagmatchLoadCallback implements BackgroundTask {
	
	final TagmatchListActivity activity;
	
	private final boolean refresh;
	private PageData result;

	TagmatchLoadCallback(TagmatchListActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}
	
	@Override
	public final void execute() throws IOException, JSONException {
		// Only the first page is requested, and onSuccess replaces the adapter's data with it.
		HttpRequestBase request = activity.adapter.createRequest(1);
		JSONObject json = HttpHelper.requestJson(request);
		result = CheckableTag.parseCheckableTagList(json);
		
		// 匹配用户标签
		ArrayList<CheckableTag> list = result.items;
		// Uses the same id matching as CheckableTagAdapter.parsePage: a tag is checked if any
		// entry of userTags has its id.
		for (CheckableTag cTag : list) {
			ArrayList<TagItem> userTags = activity.userTags;
			if (userTags != null) {
				for (TagItem tag : userTags) {
					if (cTag.id == tag.id) {
						cTag.checked = true;
						break;
					}
				}
			}
		}
	}

	@Override
	public final void onSuccess() {
		activity.adapter.setData(result);
		if (refresh) {
			activity.adapter.notifyDataSetChanged();
			// end the pull-to-refresh state
			activity.pullListView.onRefreshComplete();
		} else {
			activity.loadingHelper.stopLoading();
			activity.pullListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onFailure() {
		// A failed pull-to-refresh only ends the spinner and keeps the old rows, while a failed
		// first load shows the retry view.
		if (refresh) {
			activity.pullListView.onRefreshComplete();
		} else {
			activity.loadingHelper.showRetry();
		}
	}
}
