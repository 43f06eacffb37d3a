/*
 * Loads the first page of recommendations for the commit-order screen: execute fetches it and
 * parses it into loadedData, then onSuccess stops the loading view and gives that data to the
 * adapter, while onFailure switches the loading view to retry. onSuccess reads the loadedData that
 * execute stored.
 */
package com.dramefen.grouppurchase.commitorder;

import com.dramefen.grouppurchase.main.PurchaseItem;
import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.PageData;

import java.io.IOException;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class OrderLoadCallback implements BackgroundTask {
	final CommitOrderActivity activity;

	private PageData loadedData;

	OrderLoadCallback(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void execute() throws IOException, JSONException {
		HttpRequestBase request = activity.adapter.createRequest(1);
		JSONObject json = HttpHelper.requestJson(request);
		loadedData = PurchaseItem.parseList(json);
	}

	@Override
	public final void onSuccess() {
		activity.loadLayoutController.stopLoading();
		activity.adapter.onDataLoaded(loadedData);
	}

	@Override
	public final void onFailure() {
		activity.loadLayoutController.showRetry();
	}
}
