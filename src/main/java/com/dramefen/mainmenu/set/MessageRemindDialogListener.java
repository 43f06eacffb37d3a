/*
 * Confirmation dialog listener for turning message reminders off: the left button stores false
 * under the message remind key and shows the switch as off, while the right button leaves both
 * unchanged.
 */
package com.dramefen.mainmenu.set;

import com.dramefen.common.PreferenceUtils;
import com.dramefen.main.R;
import com.dramefen.ui.DialogButtonListener;

final class MessageRemindDialogListener implements DialogButtonListener {
    final MessageRemindActivity activity;

    MessageRemindDialogListener(MessageRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLeftClick() {
        // Same key MessageRemindSwitchListener reads, so the next tap on that switch turns
        // reminders back on directly.
        PreferenceUtils.putBoolean(
                this.activity.context, "SHAREDPREFERENCE_KEY_MESSAGEREMIND", false
        );
        this.activity.messageRemindText.setBackgroundResource(
                R.drawable.common_switch_off
        );
    }

    @Override
    public final void onRightClick() {
    }
}
