/*
 * Keeps the title bar avatar in step with user events from DataChangeDispatcher: a head change
 * redraws the avatar as a rounded square, a logout restores the default icon, and every other type
 * is ignored. RecommendFragment registers it in onCreateView and unregisters it in onDestroyView.
 */
package com.dramefen.recommend;

import android.content.Intent;

import com.dramefen.common.BitmapUtils;
import com.dramefen.common.ImageLoader;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.R;
import com.dramefen.main.UserManager;

final class RecommendDataChangeListener implements DataChangeListener {

	RecommendDataChangeListener(RecommendFragment fragment) {
		this.fragment = fragment;
	}

	final RecommendFragment fragment;

	@Override
	public final void onDataChanged(DataChangeType type, Intent arg) {
		switch (type) {
		case DATACHANGETYPE_USER_HEAD_CHANGE:
			// With no avatar, the icon already shown is left unchanged.
			if (UserManager.getAvatar() != null) {
				ImageLoader.showBitmap(fragment.headIcon, BitmapUtils
						.cropToRoundedSquare(UserManager.getAvatar()));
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
