/*
 * Main menu entry that opens the user's purchases, but only when UserManager.ensureLoggedIn
 * returns true for the menu's context.
 */
package com.dramefen.main;

import android.view.View;

import com.dramefen.common.Navigator;

final class MenuMyPurchaseClickListener implements View.OnClickListener {

	final MainMenuHolder menu;

	MenuMyPurchaseClickListener(MainMenuHolder menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (UserManager.ensureLoggedIn(menu.context)) {
			Navigator.openMyPurchase(menu.context);
		}
	}

}
