package com.dramefen.mainmenu.set;

import android.view.View;

import com.dramefen.common.PreferenceUtils;
import com.dramefen.main.R;

final class FriendMessageSwitchListener implements View.OnClickListener {
    final MessageRemindActivity activity;

    FriendMessageSwitchListener(MessageRemindActivity paramMessageRemindActivity) {
        this.activity = paramMessageRemindActivity;
    }

    /**
     * When on, turning off goes through access$300; the off state is written by
     * FriendMessageDialogListener. When off, it turns on at once.
     */
    @Override
    public final void onClick(View paramView) {
        if (PreferenceUtils.getBoolean2(
                this.activity.context, "SHAREDPREFERENCE_KEY_FRIENDMESSAGE")
                ) {
            MessageRemindActivity.access$300(this.activity);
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
