/*
 * Click listener that calls search on the owning DiscoverActivity each time its view is tapped;
 * the clicked view is ignored.
 */
package com.dramefen.dynamic;

import android.view.View;

/**
 * Does the same as DiscoverReloadListener: reloads the discover data.
 */
final class DiscoverSearchListener implements View.OnClickListener {

	final DiscoverActivity activity;
	
	DiscoverSearchListener(DiscoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.search();
	}
	
}
