package com.dramefen.ui;

import android.view.View;

final class RefreshOnClickListener implements View.OnClickListener {
	final PagedListAdapter adapter;

	RefreshOnClickListener(PagedListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onClick(View view) {
		// A tap while a page is in flight is ignored, so no page is requested twice.
		if (adapter.loadingMore)
			return;
		if (adapter.footerView != null)
			adapter.footerView.showLoading();
		// loadingMore is set before the request so the scroll listener does not start a second
		// load.
		adapter.loadingMore = true;
		adapter.loadPage(false, adapter.pageIndex + 1);
	}

}
