/*
 * Opens the material screen when the menu header is clicked, gated by UserManager.ensureLoggedIn,
 * so nothing starts unless it returns true.
 */
package com.dramefen.main;

import android.content.Intent;
import android.view.View;

import com.dramefen.mainmenu.material.MaterialActivity;

final class MenuMaterialClickListener implements View.OnClickListener {

	final MainMenuHolder menu;

	MenuMaterialClickListener(MainMenuHolder menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		if (UserManager.ensureLoggedIn(menu.context)) {
			Intent i = new Intent(menu.context, MaterialActivity.class);
			menu.context.startActivity(i);
		}
	}

}
