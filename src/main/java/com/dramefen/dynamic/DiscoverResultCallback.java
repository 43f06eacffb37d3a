/*
 * Background task that loads discover results through the activity's getDiscoverResult. On success
 * it restores the search view and starts DiscoverResultActivity with the result and gender as
 * extras; on failure it offers a reload.
 */
package com.dramefen.dynamic;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import org.json.JSONException;

import com.dramefen.net.BackgroundTask;
import com.dramefen.ui.PageData;

final class DiscoverResultCallback implements BackgroundTask {
	
	final DiscoverRequestCallback callback;
	
	DiscoverResultCallback(DiscoverRequestCallback callback) {
		this.callback = callback;
	}
	
	private PageData result;

	@Override
	public void execute() throws IOException, JSONException {
		result = callback.activity.getDiscoverResult();
	}

	@Override
	public void onSuccess() {
		callback.activity.showSearch();
		Context context = callback.activity.context;
		Intent intent = new Intent(context, DiscoverResultActivity.class);
		intent.putExtra("DISCOVER_RESULT_KEY", result);
		// Gender is read when the task succeeds, so a change made while it ran is the value that
		// gets sent.
		intent.putExtra("DISCOVER_TYPE_KEY", callback.activity.gender);
		context.startActivity(intent);
	}

	@Override
	public void onFailure() {
		callback.activity.showLoadAgain();
	}
}
