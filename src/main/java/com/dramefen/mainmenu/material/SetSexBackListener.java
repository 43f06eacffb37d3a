/*
 * Click handler that finishes its SetSexActivity without sending anything, so the stored gender
 * stays unchanged.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class SetSexBackListener implements View.OnClickListener {
	final SetSexActivity activity;

	SetSexBackListener(SetSexActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}
