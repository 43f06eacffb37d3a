/*
 * Toggles the main sliding menu when the head view is tapped, and does nothing while that static
 * menu is null.
 */
package com.dramefen.dynamic;

import android.view.View;

import com.dramefen.main.MainActivity;

final class HeadClickListener implements View.OnClickListener {
	HeadClickListener(DynamicFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final View v) {
		if (MainActivity.slidingMenu != null) {
			MainActivity.slidingMenu.toggle();
		}
	}

	final DynamicFragment owner;
}
