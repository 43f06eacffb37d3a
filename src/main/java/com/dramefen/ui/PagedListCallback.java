/*
 * Carries one page request for a PagedRowGridAdapter from request creation to view updates. The
 * refresh flag sends failures either to the full loading view's retry state or to the footer.
 * pageIndex is stored on the owner only in onSuccess, so a failure leaves currentPage unchanged
 * and the retry click asks for the same page again.
 */
package com.dramefen.ui;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.net.JsonCallback;

/**
 * Callback for one page request of PagedRowGridAdapter. onParse stores the page, and onSuccess
 * appends it and updates the views.
 */
final class PagedListCallback implements JsonCallback {

	final PagedRowGridAdapter owner;
	private final int pageIndex;
	private final boolean refresh;
	private PageData page;
	private int newItemCount;

	PagedListCallback(PagedRowGridAdapter owner, int pageIndex, boolean refresh) {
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
		owner.loading = false;
		if (refresh) {
			if (owner.loadingView != null && owner.emptyTextEnabled) {
				owner.loadingView.showRetry();
			}
		} else if (owner.footerView != null) {
			owner.footerView.showFailed();
		}
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		page = owner.parsePage(json);

		if (page != null) {
			newItemCount = page.items.size();
		}

		// Total 40 with 30 held and 10 new gives 40 > 40 false, so the flag turns true, the footer
		// is removed and scrolling stops requesting pages.
		if (page != null && page.total > owner.items.size() + newItemCount) {
			owner.hasMore = false;
		} else {
			owner.hasMore = true;
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		owner.currentPage = pageIndex;
		owner.loading = false;

		if (newItemCount > 0) {
			owner.items.addAll(page.items);
			owner.notifyDataSetChanged();
		}

		if (owner.loadingView != null) {
			owner.loadingView.stopLoading();
		}

		if (owner.loadingView != null && owner.items.size() == 0 && owner.emptyTextEnabled) {
			owner.loadingView.showEmpty(owner.emptyText);
		}
		if (owner.hasMore)
			owner.hideFooter();
		else
			owner.showFooter();
	}
}
