/*
 * Opens the settings screen from the menu; unlike the burse and material entries, it is not gated
 * by a login check.
 */
package com.dramefen.main;

import android.content.Intent;
import android.view.View;

import com.dramefen.mainmenu.set.SetActivity;

final class MenuSetClickListener implements View.OnClickListener {

	final MainMenuHolder menu;

	MenuSetClickListener(MainMenuHolder menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		// 到设置
		Intent i = new Intent(menu.context, SetActivity.class);
		menu.context.startActivity(i);
	}

}
