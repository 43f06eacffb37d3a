package com.dramefen.mainmenu.set;

import android.view.View;

final class MessageRemindFinishListener implements View.OnClickListener {
    final MessageRemindActivity activity;

    MessageRemindFinishListener(MessageRemindActivity paramMessageRemindActivity) {
        this.activity = paramMessageRemindActivity;
    }

    /**
     * Back button handler: finishes MessageRemindActivity.
     */
    @Override
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
