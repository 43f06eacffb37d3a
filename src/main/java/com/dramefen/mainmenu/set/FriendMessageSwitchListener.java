package com.dramefen.mainmenu.set;

import android.view.View;

import com.dramefen.common.PreferenceUtils;
import com.dramefen.main.R;

final class FriendMessageSwitchListener implements View.OnClickListener {
    final MessageRemindActivity activity;

    FriendMessageSwitchListener(MessageRemindActivity activity) {
        this.activity = activity;
    }

    /**
     * When on, turning off goes through showFriendMessageDialog; the off state is written by
     * FriendMessageDialogListener. When off, it turns on at once.
     */
    @Override
    public final void onClick(View v) {
        if (PreferenceUtils.getBoolean(
                this.activity.context, "SHAREDPREFERENCE_KEY_FRIENDMESSAGE")
                ) {
            MessageRemindActivity.showFriendMessageDialog(this.activity);
        } else {
            PreferenceUtils.putBoolean(
                    this.activity.context, "SHAREDPREFERENCE_KEY_FRIENDMESSAGE", true
            );
            this.activity.friendMessageText.setBackgroundResource(
                    R.drawable.common_switch_on
            );
        }
    }
}
