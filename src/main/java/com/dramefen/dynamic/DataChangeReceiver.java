/*
 * Reacts to app-wide data change events on behalf of the owning DynamicFragment: login and logout
 * reload its adapter, and avatar change or logout update its header icon.
 */
package com.dramefen.dynamic;

import android.content.Intent;

import com.dramefen.common.BitmapUtils;
import com.dramefen.common.ImageLoader;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;

final class DataChangeReceiver implements DataChangeListener {
	DataChangeReceiver(DynamicFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onDataChanged(DataChangeType dataChangeType, Intent data) {
		// Event types without a case here are ignored.
		switch (dataChangeType) {
		// 登录成功，刷新生活圈
		case DATACHANGETYPE_LOGINSUC:
			// The adapter is null-checked; when it is null no reload happens.
			if (owner.adapter != null) {
				owner.adapter.reload();
			}
			break;
		// 头像变化，刷新

		case DATACHANGETYPE_USER_HEAD_CHANGE:
			// With no avatar bitmap, the current head icon is left unchanged.
			if (UserManager.getAvatar() != null) {
				ImageLoader.showBitmap(owner.headIcon, BitmapUtils.cropToRoundedSquare(UserManager.getAvatar()));
			}
			break;
		// 登出，恢复默认头像并刷新生活圈
		case DATACHANGETYPE_USER_LOGINOUT:
			// Logout always resets the icon to the default image, whether or not an adapter exists
			// to reload.
			owner.headIcon.setImageResource(R.drawable.default_head_icon);

			if (owner.adapter != null) {
				owner.adapter.reload();
			}
			break;

		}

	}

	final DynamicFragment owner;
}
