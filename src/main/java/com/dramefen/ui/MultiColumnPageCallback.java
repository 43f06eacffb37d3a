/*
 * Callback for one page request of a MultiColumnPagedAdapter: onParse turns the reply into a
 * PageData and sets the paging flag, and onSuccess appends the items and shows or hides the
 * footer. It has no refresh mode, so errors go only to the footer.
 */
package com.dramefen.ui;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.net.JsonCallback;

final class MultiColumnPageCallback implements JsonCallback {

	MultiColumnPageCallback(MultiColumnPagedAdapter owner, int pageIndex) {
		this.owner = owner;
		this.pageIndex = pageIndex;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return owner.createRequest(pageIndex);
	}

	@Override
	public final void onError(String errMsg) {
		owner.loading = false;
		if (owner.footerView != null) {
			owner.footerView.showFailed();
		}
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		page = owner.parsePage(json);
		// A null page counts as zero new items and leaves the flag true, which hides the footer
		// and stops further paging.
		int newItemCount = page != null ? page.items.size() : 0;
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

		if (page != null && page.items.size() > 0) {
			owner.items.addAll(page.items);
			owner.notifyDataSetChanged();
		}
		if (owner.hasMore)
			owner.hideFooter();
		else
			owner.showFooter();
	}

	final MultiColumnPagedAdapter owner;
	private final int pageIndex;
	private PageData page;
}
