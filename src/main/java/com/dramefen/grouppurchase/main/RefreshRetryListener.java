/*
 * Retry handler for the list's loading view. It reloads with isRefresh false, so the loading view
 * shows again.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

final class RefreshRetryListener implements View.OnClickListener {
	
	final GroupPurchaseFragment fragment;
	
	RefreshRetryListener(GroupPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.loadData(false);
	}
	
}
