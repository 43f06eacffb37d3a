/*
 * Click handler that finishes its SetNicknameActivity without sending anything, so the stored
 * nickname stays unchanged.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class SetNicknameBackListener implements View.OnClickListener {
	final SetNicknameActivity activity;

	SetNicknameBackListener(SetNicknameActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}
