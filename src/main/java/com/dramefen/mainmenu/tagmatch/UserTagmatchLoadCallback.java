/*
 * Loads page 1 of the user's tags. execute fetches and parses the page. onSuccess replaces the
 * adapter data and either ends pull-to-refresh or swaps the loading view for the list; onFailure
 * ends the refresh or shows the retry view.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;

import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.PageData;

import java.io.IOException;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class UserTagmatchLoadCallback implements BackgroundTask {
	
	final UserTagmatchActivity activity;
	
	private final boolean refresh;
	private PageData result;

	UserTagmatchLoadCallback(UserTagmatchActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}
	
	@Override
	public final void execute() throws IOException, JSONException {
		HttpRequestBase request = activity.adapter.createRequest(1);
		JSONObject json = HttpHelper.requestJson(request);
		// Unlike TagmatchLoadCallback, this does no checked matching, because these rows have no
		// checkbox.
		result = TagItem.parseTagList(json);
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
		if (refresh) {
			activity.pullListView.onRefreshComplete();
		} else {
			activity.loadingHelper.showRetry();
		}
	}
}
