/*
 * Retry button handler: restarts the full load with the loading view, not the pull-to-refresh
 * spinner.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;

final class UserTagmatchRetryListener implements View.OnClickListener {
	
	final UserTagmatchActivity activity;
	
	UserTagmatchRetryListener(UserTagmatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadTags(false);
	}
}
