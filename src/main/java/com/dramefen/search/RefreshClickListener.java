/*
 * Click handler that makes the search activity's result adapter reload; SearchActivity installs it
 * as the loading view's retry listener.
 */
package com.dramefen.search;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	final SearchActivity activity;

	RefreshClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.resultAdapter.reload();
	}

}
