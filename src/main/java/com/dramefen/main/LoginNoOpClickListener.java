/*
 * Click listener with an empty handler; clicks on the attached view produce no action.
 */
package com.dramefen.main;

import android.view.View;

final class LoginNoOpClickListener implements View.OnClickListener {

	final LoginActivity activity;

	LoginNoOpClickListener(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
