/*
 * Starts an update check on click: unless a new version is already downloading, it shows the
 * shared loading dialog and submits a request whose callback later closes it.
 */
package com.dramefen.mainmenu.set;

import android.view.View;
import android.widget.Toast;

import com.dramefen.net.HttpHelper;

final class CheckUpdateClickListener implements View.OnClickListener {
    final VersionInfoActivity activity;

    CheckUpdateClickListener(VersionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Static flag on UpdateDialog; while it is true, a toast is shown and no second check is
        // sent.
        if (UpdateDialog.downloading) {
            Toast.makeText(activity.context, "正在下载新版本", Toast.LENGTH_SHORT).show();
        } else {
            LoadingDialog.showLoading(activity.context);
            HttpHelper.submitJsonRequest(new CheckUpdateRequestCallback(this));
        }
    }
}
