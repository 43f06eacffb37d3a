/*
 * Starts the registration activity from the login screen's context without finishing the login
 * screen.
 */
package com.dramefen.main;

import android.content.Intent;
import android.view.View;

final class RegisterClickListener implements View.OnClickListener {

	final LoginActivity activity;

	RegisterClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		Intent i = new Intent(activity.context, RegisterActivity.class);
		activity.context.startActivity(i);
	}
}
