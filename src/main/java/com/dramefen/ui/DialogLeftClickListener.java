/*
 * Left-button handler for CommonDialog: it dismisses the dialog first, then calls onLeftClick on
 * the listener if one is set.
 */
package com.dramefen.ui;

import android.view.View;

final class DialogLeftClickListener implements View.OnClickListener {
	DialogLeftClickListener(CommonDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		owner.dismiss();
		if (owner.listener != null)
			owner.listener.onLeftClick();
	}

	final CommonDialog owner;
}
