/*
 * Click handler for the title bar's head view: it toggles the main activity's static sliding menu
 * and does nothing while that menu is null.
 */
package com.dramefen.recommend;

import android.view.View;

import com.dramefen.main.MainActivity;

final class HeadClickListener implements View.OnClickListener {

	HeadClickListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	final RecommendFragment fragment;

	@Override
	public final void onClick(View v) {
		if (MainActivity.slidingMenu != null) {
			MainActivity.slidingMenu.toggle();
		}
	}
}
