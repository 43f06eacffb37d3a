package com.dramefen.dynamic;

import android.view.View;

/**
 * Does the same as DiscoverReloadListener: reloads the discover data.
 */
final class DiscoverRefreshListener implements View.OnClickListener {

	final DiscoverActivity activity;
	
	DiscoverRefreshListener(DiscoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.search();
	}
	
}
