/*
 * Click listener that finishes the held MessageRemindActivity, closing the reminder settings
 * screen on any click.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class MessageRemindFinishListener implements View.OnClickListener {
    final MessageRemindActivity activity;

    MessageRemindFinishListener(MessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
