/*
 * Starts DynamicFragment loading with the refresh flag set to true when the list is pulled down.
 */
package com.dramefen.dynamic;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

/**
 * 下拉刷新监听器
 * 
 * 
 */
final class PullToRefreshListener implements OnRefreshListener {

	PullToRefreshListener(DynamicFragment owner) {
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onRefresh() {
		DynamicFragment.startLoading(owner, true);
	}

	final DynamicFragment owner;
}
