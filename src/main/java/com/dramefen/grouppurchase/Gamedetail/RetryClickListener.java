/*
 * Restarts the game detail request when the loading view's retry control is tapped, showing the
 * loading state again.
 */
package com.dramefen.grouppurchase.Gamedetail;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final GameDetailActivity activity;

	RetryClickListener(GameDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadGameDetail();
	}

}
