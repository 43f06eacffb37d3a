package com.dramefen.dynamic;

import android.view.View;

/**
 * Any click opens the gender dialog through DiscoverActivity's static helper.
 */
final class DiscoverActionListener implements View.OnClickListener {
	
	final DiscoverActivity activity;
	
	DiscoverActionListener(DiscoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showGenderPopupWindow();
	}
}
