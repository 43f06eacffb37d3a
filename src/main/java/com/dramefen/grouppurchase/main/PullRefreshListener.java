package com.dramefen.grouppurchase.main;

import com.handmark.pulltorefresh.library.c;

final class PullRefreshListener implements c {
	
	final GroupPurchaseFragment fragment;
	
	PullRefreshListener(GroupPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void a() {
		// Pulling down loads as a refresh, which keeps the current rows visible.
		fragment.loadData(true);
	}

}
