package com.dramefen.grouppurchase.evaluate;

/**
 * Any a() call reloads as a refresh, which skips the loading overlay.
 */
final class RefreshListener implements com.handmark.pulltorefresh.library.c {

	final EvaluateActivity activity;

	RefreshListener(EvaluateActivity act) {
		activity = act;
	}

	@Override
	public final void a() {
		activity.loadData(true);
	}
}
