/*
 * Retry handler for the loading view: it reruns the first-load path, so the loading indicator
 * shows again.
 */
package com.dramefen.recommend;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {

	RefreshClickListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	final RecommendFragment fragment;

	@Override
	public final void onClick(View v) {
		fragment.loadData(false);
	}
}
