/*
 * Keeps the menu header in step with user changes dispatched by DataChangeDispatcher, re-reading
 * new values from UserManager rather than from the event Intent.
 */
package com.dramefen.main;

import android.content.Intent;

import com.dramefen.common.BitmapUtils;
import com.dramefen.common.ImageLoader;

final class MenuDataChangeListener implements DataChangeListener {

	final MainMenuHolder menuView;

	MenuDataChangeListener(MainMenuHolder menuView) {
		this.menuView = menuView;
	}

	@Override
	public void onDataChanged(DataChangeType dataChangeType, Intent intent) {
		switch (dataChangeType) {
		// A null avatar leaves the current header image unchanged.
		case DATACHANGETYPE_USER_HEAD_CHANGE:
			if (UserManager.getAvatar() != null)
				ImageLoader.showBitmap(menuView.headIcon, BitmapUtils.cropToRoundedSquare(UserManager.getAvatar()));
			break;
		case DATACHANGETYPE_USER_NICKNAME_CHANGE:
			menuView.nickname.setText(UserManager.getNickname());
			break;
		case DATACHANGETYPE_USER_LEVEL_CHANGE:
			menuView.level.setText(String.valueOf(UserManager.getLevel()));
			break;
		// On logout the header returns to the default icon and empty texts.
		case DATACHANGETYPE_USER_LOGINOUT:
			menuView.headIcon.setImageResource(R.drawable.default_head_icon);
			menuView.nickname.setText("");
			menuView.level.setText("");
			break;
		default:
			break;
		}
	}

}
