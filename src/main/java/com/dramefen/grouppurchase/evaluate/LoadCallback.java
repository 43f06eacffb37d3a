/*
 * Fetches the first page of reviews and applies the result to EvaluateActivity. execute does the
 * request and the parse, and pageData carries the parsed result to onSuccess. The refresh flag
 * chooses between ending pull-to-refresh and driving the loading overlay.
 */
package com.dramefen.grouppurchase.evaluate;

import android.view.View;

import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.PageData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class LoadCallback implements BackgroundTask {

	private final boolean refresh;

	private PageData pageData;

	final EvaluateActivity activity;

	/**
	 * refresh is true only from RefreshListener.
	 */
	LoadCallback(EvaluateActivity act, boolean refresh) {
		activity = act;
		this.refresh = refresh;
	}

	@Override
	public final void execute() throws IOException, JSONException {
		// Always requests offset 1, so both a first load and a pull-to-refresh fetch the first
		// page again.
		JSONObject json = HttpHelper.requestJson(activity.adapter.createRequest(1));
		pageData = Comment.parseComments(json);
	}

	@Override
	public final void onSuccess() {
		activity.adapter.onDataLoaded(pageData);
		if (refresh) {
			// Only the refresh path calls notifyDataSetChanged here and ends the pull indicator.
			// The first-load path instead stops the overlay and reveals the list that onCreate
			// hid.
			activity.adapter.notifyDataSetChanged();
			activity.refreshListView.onRefreshComplete();
		} else {
			activity.loadingHelper.stopLoading();
			activity.refreshListView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onFailure() {
		// The adapter is not touched on failure, so a failed refresh keeps the list already shown,
		// while a failed first load switches the overlay to its retry state.
		if (refresh) {
			activity.refreshListView.onRefreshComplete();
		} else {
			activity.loadingHelper.showRetry();
		}
	}
}
