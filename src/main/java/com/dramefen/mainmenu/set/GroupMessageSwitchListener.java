package com.dramefen.mainmenu.set;

import android.view.View;

import com.dramefen.common.PreferenceUtils;
import com.dramefen.main.R;

final class GroupMessageSwitchListener implements View.OnClickListener {
    final MessageRemindActivity activity;

    GroupMessageSwitchListener(MessageRemindActivity activity) {
        this.activity = activity;
    }

    /**
     * When on, turning off goes through showGroupMessageDialog. When off, the preference is stored as true and
     * the switch shows on at once.
     */
    @Override
    public final void onClick(View v) {
        if (PreferenceUtils.getBoolean(
                this.activity.context, "SHAREDPREFERENCE_KEY_GROUPMESSAGE")
                ) {
            MessageRemindActivity.showGroupMessageDialog(this.activity);
        } else {
            PreferenceUtils.putBoolean(
                    this.activity.context, "SHAREDPREFERENCE_KEY_GROUPMESSAGE", true
            );
            this.activity.groupMessageText.setBackgroundResource(
                    R.drawable.common_switch_on
            );
        }
    }
}
