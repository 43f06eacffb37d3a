/*
 * Closes the register screen, given at construction, without sending or saving anything.
 */
package com.dramefen.main;

import android.view.View;

final class RegisterBackListener implements View.OnClickListener {
	final RegisterActivity registerActivity;

	RegisterBackListener(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public final void onClick(View view) {
		registerActivity.finish();
	}
}
