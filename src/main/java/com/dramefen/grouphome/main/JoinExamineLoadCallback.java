/*
 * Loads the first page of join requests in a background task. execute builds the page-1 request
 * from the adapter, fetches the JSON and parses it into requestPage; onSuccess then passes that
 * page to the adapter. What happens next depends on isRefresh: a refresh ends the pull indicator,
 * while a first load stops the loading view.
 */
package com.dramefen.grouphome.main;

import android.view.View;

import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.PageData;

import java.io.IOException;

import org.json.JSONException;

final class JoinExamineLoadCallback implements BackgroundTask{

	/**
	 * Written by execute and read by onSuccess.
	 */
	private PageData requestPage;
	final JoinExamineActivity activity;
	
	private final boolean isRefresh;
	
	JoinExamineLoadCallback(JoinExamineActivity a,boolean isRefresh){
		this.activity=a;
		this.isRefresh = isRefresh;
	}
	@Override
	public void execute() throws IOException, JSONException {
		// Always page 1, so both the first load and a refresh start the list from its beginning.
		requestPage = JoinRequest.parseJoinRequests(HttpHelper.requestJson(activity.adapter.createRequest(1)));
	}

	@Override
	public void onSuccess() {
		activity.adapter.onDataLoaded(requestPage);
		if(isRefresh){
			// A refresh redraws the list and stops the pull indicator. A first load instead
			// reveals the list that onCreate hid.
			activity.adapter.notifyDataSetChanged();
			activity.refreshListView.onRefreshComplete();
		}else{
			activity.loadingHelper.stopLoading();
			activity.refreshListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onFailure() {
		// A failed refresh only stops the indicator and keeps the old rows; a failed first load
		// shows the retry view.
		if(isRefresh){
			activity.refreshListView.onRefreshComplete();
		}else{
			activity.loadingHelper.showRetry();
		}
	}
}
