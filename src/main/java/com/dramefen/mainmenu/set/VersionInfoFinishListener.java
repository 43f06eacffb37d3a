/*
 * Click listener that finishes the held VersionInfoActivity, closing the version info screen on
 * any click.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class VersionInfoFinishListener implements View.OnClickListener {
    final VersionInfoActivity activity;

    VersionInfoFinishListener(VersionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
