/*
 * Opens the burse screen from the menu, but only when UserManager.ensureLoggedIn returns true for
 * the menu's context; otherwise nothing is started here.
 */
package com.dramefen.main;

import android.content.Intent;
import android.view.View;

import com.dramefen.mainmenu.burse.BurseActivity;

final class MenuBurseClickListener implements View.OnClickListener {

	final MainMenuHolder menu;

	MenuBurseClickListener(MainMenuHolder menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (UserManager.ensureLoggedIn(menu.context)) {
			// 到钱袋
			Intent i = new Intent(menu.context, BurseActivity.class);
			menu.context.startActivity(i);
		}
	}

}
