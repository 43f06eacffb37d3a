/*
 * Retry button handler: restarts the full load, showing the loading view again instead of the
 * pull-to-refresh indicator.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;

final class TagmatchRetryListener implements View.OnClickListener {
	
	final TagmatchListActivity activity;
	
	TagmatchRetryListener(TagmatchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadTags(false);
	}
}
