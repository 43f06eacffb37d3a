/*
 * Click listener that finishes the BlackListActivity it was built with, whichever view was
 * clicked.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class BlackListFinishListener implements View.OnClickListener {
    final BlackListActivity activity;

    BlackListFinishListener(BlackListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
