/*
 * Finishes the welcome activity on click, which ends the startActivityForResult launch made by the
 * splash task.
 */
package com.dramefen.main;

import android.view.View;

final class WelcomeDismissClickListener implements View.OnClickListener {

	final WelcomeActivity activity;

	WelcomeDismissClickListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
