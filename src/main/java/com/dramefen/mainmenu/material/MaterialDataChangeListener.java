/*
 * Keeps the material screen in step with profile edits: each change type refreshes only its
 * matching widget from UserManager, and any other type is ignored. The Intent argument is never
 * read.
 */
package com.dramefen.mainmenu.material;

import android.content.Intent;

import com.dramefen.common.BitmapUtils;
import com.dramefen.common.ImageLoader;
import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;
import com.dramefen.main.UserManager;

final class MaterialDataChangeListener implements DataChangeListener {

    final MaterialActivity activity;

    MaterialDataChangeListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDataChanged(DataChangeType type, Intent data) {
        switch (type) {
            case DATACHANGETYPE_USER_HEAD_CHANGE:
                // The avatar is cropped to a rounded square before ImageLoader shows it in the
                // head icon.
                ImageLoader.showBitmap(activity.headIcon, BitmapUtils.cropToRoundedSquare(UserManager.getAvatar()));
                break;
            case DATACHANGETYPE_USER_NICKNAME_CHANGE:
                activity.nicknameText.setText(UserManager.getNickname());
                break;
            case DATACHANGETYPE_USER_SIGNNAME_CHANGE:
                activity.signNameText.setText(UserManager.getSignature());
                break;
            case DATACHANGETYPE_USER_GENDER_CHANGE:
                // Gender and match changes call activity methods instead of setting text here.
                activity.updateSexText();
                break;
            case DATACHANGETYPE_USER_MATCH_CHANGE:
                activity.updateMarrySetText();
                break;
        }
    }
}
