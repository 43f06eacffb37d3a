/*
 * Loads the first page of the group-purchase list. execute fetches it and stores the parsed
 * PageData, then onSuccess or onFailure updates the fragment, each depending on whether the load
 * was a pull refresh.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

import com.dramefen.net.BackgroundTask;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.PageData;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

final class LoadCallback implements BackgroundTask {
	
	final GroupPurchaseFragment fragment;
	private final boolean refresh;
	private PageData purchaseList;
	
	LoadCallback(GroupPurchaseFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public final void execute() throws IOException, JSONException {
		// Always requests page 1, so both first loads and refreshes restart the list from its
		// first page.
		JSONObject json = HttpHelper.requestJson(fragment.adapter
				.createRequest(1));
		purchaseList = PurchaseItem.parseList(json);
	}

	@Override
	public final void onSuccess() {
		fragment.adapter.onDataLoaded(purchaseList);
		// A refresh must close the pull indicator. A first load instead stops the loading view and
		// reveals the list.
		if (refresh) {
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.onRefreshComplete();
		} else {
			fragment.loadingView.stopLoading();
			fragment.listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onFailure() {
		if (refresh) {
			fragment.listView.onRefreshComplete();
		} else {
			fragment.loadingView.showRetry();
		}
	}

}
