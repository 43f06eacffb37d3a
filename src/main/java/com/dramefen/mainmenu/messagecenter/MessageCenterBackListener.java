/*
 * Click handler for the message center back button; it finishes the activity passed to its
 * constructor, closing the screen.
 */
package com.dramefen.mainmenu.messagecenter;

import android.view.View;

final class MessageCenterBackListener implements View.OnClickListener {

	private final MessageCenterActivity activity;

	MessageCenterBackListener(MessageCenterActivity messageCenterActivity) {
		this.activity = messageCenterActivity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
