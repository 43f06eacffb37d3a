/*
 * Confirmation dialog listener for turning friend message reminders off: the left button stores
 * false under the friend message key and shows the switch as off, while the right button leaves
 * both unchanged.
 */
package com.dramefen.mainmenu.set;

import com.dramefen.common.PreferenceUtils;
import com.dramefen.main.R;
import com.dramefen.ui.DialogButtonListener;

/**
 * 关闭好友消息提醒的对话框监听
 */
final class FriendMessageDialogListener implements DialogButtonListener {
    final MessageRemindActivity activity;

    FriendMessageDialogListener(MessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftClick() {
        // Same key FriendMessageSwitchListener reads, so the next tap on that switch turns
        // reminders back on directly, without a dialog.
        PreferenceUtils.putBoolean(
                this.activity.context, "SHAREDPREFERENCE_KEY_FRIENDMESSAGE", false
        );
        this.activity.friendMessageText.setBackgroundResource(
                R.drawable.common_switch_off
        );
    }

    @Override
    public final void onRightClick() {
    }
}
