/*
 * Toggles MainActivity's static sliding menu on each tap of the group purchase head view, the same
 * action the dynamic screen's head listener takes.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

import com.dramefen.main.MainActivity;

final class HeadClickListener implements View.OnClickListener {

	final GroupPurchaseFragment fragment;

	HeadClickListener(GroupPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// The sliding menu is a static field that may be null, so it is checked first.
		if (MainActivity.slidingMenu != null) {
			MainActivity.slidingMenu.toggle();
		}
	}

}
