package com.dramefen.grouppurchase.evaluate;

/**
 * Any onRefresh() call reloads as a refresh, which skips the loading overlay.
 */
final class RefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {

	final EvaluateActivity activity;

	RefreshListener(EvaluateActivity act) {
		activity = act;
	}

	@Override
	public final void onRefresh() {
		activity.loadData(true);
	}
}
