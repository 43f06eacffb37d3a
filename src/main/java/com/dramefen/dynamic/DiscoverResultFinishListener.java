/*
 * Click handler that closes the DiscoverResultActivity passed to its constructor when the view is
 * clicked.
 */
package com.dramefen.dynamic;

import android.view.View;

final class DiscoverResultFinishListener implements View.OnClickListener {

	final DiscoverResultActivity activity;
	
	DiscoverResultFinishListener(DiscoverResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
