/*
 * Pull-to-refresh handler that reloads the screen through loadData(true), so the full-screen
 * loading view is skipped and the pull indicator is ended instead.
 */
package com.dramefen.recommend;

final class PullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {

	PullRefreshListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	final RecommendFragment fragment;

	@Override
	public final void onRefresh() {
		fragment.loadData(true);
	}
}
