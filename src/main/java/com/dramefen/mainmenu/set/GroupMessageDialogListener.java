/*
 * Handles the group-message confirmation dialog. Confirming stores false under the group-message
 * preference key and paints the row's switch off, while cancelling leaves the stored value and the
 * switch as they were.
 */
package com.dramefen.mainmenu.set;

import com.dramefen.common.PreferenceUtils;
import com.dramefen.main.R;
import com.dramefen.ui.DialogButtonListener;

final class GroupMessageDialogListener implements DialogButtonListener{

	final MessageRemindActivity activity;
	GroupMessageDialogListener(MessageRemindActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onLeftClick() {
		
		PreferenceUtils.putBoolean(activity.context, "SHAREDPREFERENCE_KEY_GROUPMESSAGE", false);
		activity.groupMessageText.setBackgroundResource(R.drawable.common_switch_off);
	}
	
	@Override
	public final void onRightClick() {
	}
}
