/*
 * Closes the game detail screen when the back view is tapped by finishing the owning activity.
 */
package com.dramefen.grouppurchase.Gamedetail;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	
	final GameDetailActivity activity;

	BackClickListener(GameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
