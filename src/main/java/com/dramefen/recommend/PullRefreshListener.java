package com.dramefen.recommend;

/**
 * Any refresh callback reloads everything as a pull refresh.
 */
final class PullRefreshListener implements com.handmark.pulltorefresh.library.c {

	PullRefreshListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	final RecommendFragment fragment;

	@Override
	public final void a() {
		fragment.loadData(true);
	}
}
