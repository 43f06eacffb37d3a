package com.dramefen.ui;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	RetryClickListener(PagedRowGridAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// The footer view is clickable in its failed state. A click requests the page after
		// currentPage again; a tap while a page is in flight is ignored.
		if (owner.loading)
			return;
		if (owner.footerView != null) {
			owner.footerView.showLoading();
		}

		owner.loading = true;
		owner.loadPage(false, owner.currentPage + 1);
	}

	final PagedRowGridAdapter owner;
}
