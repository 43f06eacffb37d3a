/*
 * Click handler for the title bar search button: it calls Navigator.openSearch with the fragment's
 * context and null, whereas game tiles pass a game name.
 */
package com.dramefen.recommend;

import android.view.View;

import com.dramefen.common.Navigator;

final class SearchClickListener implements View.OnClickListener {

	SearchClickListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	final RecommendFragment fragment;

	@Override
	public final void onClick(View v) {
		Navigator.openSearch(fragment.context, null);
	}
}
