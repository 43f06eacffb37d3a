/*
 * Holds its DiscoverActivity for its whole life and forwards each tap to it, without reading the
 * clicked view.
 */
package com.dramefen.dynamic;

import android.view.View;

/**
 * Any click opens the gender popup through DiscoverActivity.showGenderPopupWindow.
 */
final class GenderPopupClickListener implements View.OnClickListener {
	
	final DiscoverActivity activity;
	
	GenderPopupClickListener(DiscoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.showGenderPopupWindow();
	}
}
