package com.dramefen.mainmenu.set;

import android.view.View;

import com.dramefen.common.PreferenceUtils;
import com.dramefen.main.R;

final class MessageRemindSwitchListener implements View.OnClickListener {
    final MessageRemindActivity activity;

    MessageRemindSwitchListener(MessageRemindActivity activity) {
        this.activity = activity;
    }

    /**
     * When on, turning off goes through showMessageRemindDialog; the off state is written by
     * MessageRemindDialogListener. When off, it turns on at once.
     */
    @Override
    public final void onClick(View v) {
        if (PreferenceUtils.getBoolean(
                this.activity.context, "SHAREDPREFERENCE_KEY_MESSAGEREMIND")
                ) {
            MessageRemindActivity.showMessageRemindDialog(this.activity);
        } else {
            PreferenceUtils.putBoolean(
                    this.activity.context, "SHAREDPREFERENCE_KEY_MESSAGEREMIND", true
            );
            this.activity.messageRemindText.setBackgroundResource(
                    R.drawable.common_switch_on
            );
        }
    }
}
