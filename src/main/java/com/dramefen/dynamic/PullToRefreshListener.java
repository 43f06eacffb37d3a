package com.dramefen.dynamic;

import com.handmark.pulltorefresh.library.c;

/**
 * 下拉刷新监听器
 * 
 * 
 */
final class PullToRefreshListener implements c {

	PullToRefreshListener(DynamicFragment owner) {
		this.owner = owner;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void a() {
		DynamicFragment.startLoading(owner, true);
	}

	final DynamicFragment owner;
}
