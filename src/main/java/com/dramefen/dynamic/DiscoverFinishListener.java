/*
 * Click handler that closes the DiscoverActivity passed to its constructor whenever the view is
 * clicked.
 */
package com.dramefen.dynamic;

import android.view.View;

final class DiscoverFinishListener implements View.OnClickListener {
	
	final DiscoverActivity activity;
	
	DiscoverFinishListener(DiscoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
