/*
 * Keeps GroupPurchaseFragment's shared headIcon in step with app-wide user events. A changed
 * avatar is cropped to a rounded square and shown, and a logout puts back the default head icon.
 */
package com.dramefen.grouppurchase.main;

import android.content.Intent;

import com.dramefen.common.BitmapUtils;
import com.dramefen.common.ImageLoader;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;

final class DataChangeHandler implements DataChangeListener {

	final GroupPurchaseFragment fragment;

	DataChangeHandler(GroupPurchaseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onDataChanged(DataChangeType type, Intent intent) {
		switch (type) {
		case DATACHANGETYPE_USER_HEAD_CHANGE:
			// With no avatar stored, the icon keeps whatever image it already has. All other event
			// types are ignored.
			if (UserManager.getAvatar() != null) {
				ImageLoader.showBitmap(fragment.headIcon,
						BitmapUtils.cropToRoundedSquare(UserManager.getAvatar()));
			}
			break;
		case DATACHANGETYPE_USER_LOGINOUT:
			fragment.headIcon.setImageResource(R.drawable.default_head_icon);
			break;
		default:
			break;
		}
	}

}
