package com.dramefen.mainmenu.tagmatch;

final class UserTagmatchRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
	
	final UserTagmatchActivity activity;
	
	UserTagmatchRefreshListener(UserTagmatchActivity activity) {
		this.activity = activity;
	}

	// called when the list is pulled to refresh
	@Override
	public final void onRefresh() {
		// Pull-to-refresh reload, during which the list stays on screen.
		activity.loadTags(true);
	}
}
