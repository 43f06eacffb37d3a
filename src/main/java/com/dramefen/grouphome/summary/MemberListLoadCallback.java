/*
 * Loads one further page of members for GroupMemberListAdapter. onParse parses the reply and sets
 * the adapter's hasMore, then onSuccess records the page index, clears the loading flag, appends
 * the items and shows or hides the footer. On error a refresh shows the empty view's retry, while
 * a page append marks the footer as failed.
 */
package com.dramefen.grouphome.summary;

import com.dramefen.net.JsonCallback;
import com.dramefen.ui.PageData;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class MemberListLoadCallback implements JsonCallback {
	final GroupMemberListAdapter adapter;
	private final int page;
	private final boolean refresh;

	private PageData pageData;
	/**
	 * Stays 0 when parsing yields null, which makes onSuccess skip appending.
	 */
	private int itemCount;
	
	MemberListLoadCallback(GroupMemberListAdapter adapter,
			int page, boolean refresh) {
		this.adapter = adapter;
		this.page = page;
		this.refresh = refresh;
		itemCount = 0;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return adapter.createRequest(this.page);
	}

	@Override
	public final void onError(String error) {
		adapter.finishLoading();
		if (this.refresh) {
			if (adapter.emptyView != null && adapter.showEmptyTip) {
				adapter.emptyView.showRetry();
			}
		}
		else {
			if (adapter.footerView != null) {
				adapter.footerView.showFailed();
			}
		}
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		pageData = adapter.parseJson(json);
		if (pageData != null) {
			itemCount = pageData.items.size();
			
			// Compares the server total with items already shown plus this page plus one; e.g.
			// total 30, 10 shown and 10 new gives 30 > 21, so hasMore becomes false.
			if (pageData.total > adapter.items.size() + itemCount + 1) {
				adapter.hasMore = false;
			}
			else {
				adapter.hasMore = true;
			}
			
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		adapter.pageIndex = this.page;
		adapter.finishLoading();
		
		if (itemCount > 0) {
			adapter.items.addAll(pageData.items);
			adapter.notifyDataSetChanged();
		}
		
		if (adapter.emptyView != null) {
			adapter.emptyView.stopLoading();
		}

		if (adapter.items.size() + 1 == 0 && adapter.showEmptyTip) {
			adapter.emptyView.showEmpty(adapter.emptyText);
		}
		
		if (adapter.hasMore) {
			adapter.hideFooter();
		}
		else {
			adapter.showFooter();
		}
	}
	
}
