/*
 * Shows a two-choice dialog for picking the avatar source, labeled for album on the left and
 * camera on the right. The dialog is created on first click and cached on the activity.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

import com.dramefen.ui.CommonDialog;

final class AvatarPickClickListener implements View.OnClickListener {

    final MaterialActivity activity;

    AvatarPickClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Creating it only once keeps one dialog and one listener per activity, so repeated taps
        // reuse it instead of building new ones.
        if (activity.avatarSourceDialog == null) {
            activity.avatarSourceDialog = new CommonDialog(activity);
            activity.avatarSourceDialog.setTitle("设置头像");
            activity.avatarSourceDialog.setLeftText("相册");
            activity.avatarSourceDialog.setRightText("拍照");
            activity.avatarSourceDialog.setListener(new AvatarSourceSelectListener(this));
        }
        activity.avatarSourceDialog.show();
    }
}
