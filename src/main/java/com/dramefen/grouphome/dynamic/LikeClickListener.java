/*
 * Click handler for the like control that requires a signed-in user, then shows a loading dialog
 * and submits a LikeCallback request.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;
import android.widget.Toast;

import com.dramefen.main.UserManager;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;

final class LikeClickListener implements View.OnClickListener {

    LikeClickListener(LeaveWordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A userId of 0 counts as not signed in; only a toast is shown and no request is sent.
        if (UserManager.userId == 0) {
            Toast.makeText(this.activity.context, "要先登录才能点赞", Toast.LENGTH_SHORT).show();
        } else {
            LoadingDialog.showLoading(this.activity.context);
            HttpHelper.submitJsonRequest(new LikeCallback(this));
        }
    }

    final LeaveWordDetailActivity activity;
}
