package com.dramefen.dynamic;

import android.view.View;

/**
 * Does the same as DiscoverSearchListener: reloads the discover data.
 */
final class DiscoverReloadListener implements View.OnClickListener {

	final DiscoverActivity activity;
	
	DiscoverReloadListener(DiscoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.search();
	}
	
}
