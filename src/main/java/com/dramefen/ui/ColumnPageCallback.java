/*
 * Handles one page request for a PagedListAdapter: it builds the request through the owner, parses
 * the reply into a PageData, then appends the items and updates the empty view and footer. onParse
 * must run before onSuccess, because onSuccess uses the page and count that onParse stores. The
 * refresh flag decides whether a failure shows the full retry view or the footer's failed state.
 */
package com.dramefen.ui;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.net.JsonCallback;

final class ColumnPageCallback implements JsonCallback {
	ColumnPageCallback(PagedListAdapter owner, int pageIndex, boolean refresh) {
		this.owner = owner;
		this.pageIndex = pageIndex;
		this.refresh = refresh;
		this.newItemCount = 0;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return owner.createRequest(pageIndex);
	}

	@Override
	public final void onError(String errMsg) {
		owner.loadingMore = false;
		if (refresh) {
			if (owner.emptyView != null && owner.showEmptyTip) {
				owner.emptyView.showRetry();
			}
		} else if (owner.footerView != null) {
			owner.footerView.showFailed();
		}
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		page = owner.parseJson(json);

		if (page != null) {
			newItemCount = page.items.size();
		}

		// The flag is false while the total exceeds the held plus new items. For example, total 50
		// with 20 held and 10 new gives 50 > 30, so it is false and the footer stays for further
		// paging.
		if (page.total > owner.items.size() + newItemCount) {
			owner.hasMore = false;
		} else {
			owner.hasMore = true;
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		owner.pageIndex = pageIndex;
		owner.loadingMore = false;

		if (newItemCount > 0) {
			owner.items.addAll(page.items);
			owner.notifyDataSetChanged();
		}

		if (owner.emptyView != null) {
			owner.emptyView.stopLoading();
		}

		if (owner.items.size() == 0 && owner.showEmptyTip) {
			owner.emptyView.showEmpty(owner.emptyText);
		}
		if (owner.hasMore)
			owner.hideFooter();
		else
			owner.showFooter();
	}

	final PagedListAdapter owner;
	private final int pageIndex;
	private final boolean refresh;
	private PageData page;
	private int newItemCount;
}
