/*
 * Logs the user out through UserManager with the MaterialActivity's context, then finishes that
 * activity so the profile screen closes.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

import com.dramefen.main.UserManager;

final class LogoutClickListener implements View.OnClickListener {
	final MaterialActivity activity;

	LogoutClickListener(MaterialActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		UserManager.logout(activity.context);
		activity.finish();
	}
}
