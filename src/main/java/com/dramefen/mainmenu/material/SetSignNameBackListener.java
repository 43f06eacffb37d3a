/*
 * Click handler that finishes its SetSignNameActivity without sending anything, so the stored
 * signature stays unchanged.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class SetSignNameBackListener implements View.OnClickListener {
	final SetSignNameActivity activity;

	SetSignNameBackListener(SetSignNameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}
