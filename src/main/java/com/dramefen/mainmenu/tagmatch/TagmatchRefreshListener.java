package com.dramefen.mainmenu.tagmatch;

final class TagmatchRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
	
	final TagmatchListActivity activity;
	
	TagmatchRefreshListener(TagmatchListActivity activity) {
		this.activity = activity;
	}

	// called when the list is pulled to refresh
	@Override
	public final void onRefresh() {
		// Manual reload, so the list stays visible while the request runs.
		activity.loadTags(true);
	}
}
