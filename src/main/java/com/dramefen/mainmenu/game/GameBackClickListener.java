/*
 * Click handler that holds one GameActivity and finishes it on any click, which takes that screen
 * off the back stack.
 */
package com.dramefen.mainmenu.game;

import android.view.View;

final class GameBackClickListener implements View.OnClickListener {

	final GameActivity activity;

	GameBackClickListener(GameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
