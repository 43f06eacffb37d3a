/*
 * Finishes the login activity when the attached view is clicked.
 */
package com.dramefen.main;

import android.view.View;

final class LoginCloseClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginCloseClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
