/*
 * Turns a pull gesture into loadData(true), which skips the full-screen loading view.
 */
package com.dramefen.grouppurchase.main;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class PullRefreshListener implements OnRefreshListener {
	
	final GroupPurchaseFragment fragment;
	
	PullRefreshListener(GroupPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh() {
		fragment.loadData(true);
	}

}
