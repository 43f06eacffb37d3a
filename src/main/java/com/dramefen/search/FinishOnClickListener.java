/*
 * Click handler that closes the SearchActivity it was given by calling finish(); SearchActivity
 * attaches it to the back view.
 */
package com.dramefen.search;

import android.view.View;

final class FinishOnClickListener implements View.OnClickListener {
	final SearchActivity activity;

	FinishOnClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		this.activity.finish();
	}

}
