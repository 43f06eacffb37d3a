package com.dramefen.ui;

import android.view.View;

import com.dramefen.net.HttpHelper;

final class MultiColumnLoadClickListener implements View.OnClickListener {
	MultiColumnLoadClickListener(MultiColumnPagedAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		// A tap while a page is in flight is ignored, so no page is requested twice.
		if (owner.loading)
			return;
		if (owner.footerView != null) {
			owner.footerView.showLoading();
		}
		// Set before submitting, so the scroll listener does not start a second request for the
		// same page.
		owner.loading = true;
		final int page = owner.currentPage + 1;
		HttpHelper.submitJsonRequest(new MultiColumnPageCallback(owner, page));
	}

	final MultiColumnPagedAdapter owner;
}
