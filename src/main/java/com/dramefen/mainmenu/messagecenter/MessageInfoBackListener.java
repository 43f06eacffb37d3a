/*
 * Back button handler for MessageInfoActivity; a click finishes that activity and returns to the
 * screen below it.
 */
package com.dramefen.mainmenu.messagecenter;

import android.view.View;

final class MessageInfoBackListener implements View.OnClickListener {

	private final MessageInfoActivity activity;

	MessageInfoBackListener(MessageInfoActivity messageInfoActivity) {
		this.activity = messageInfoActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
