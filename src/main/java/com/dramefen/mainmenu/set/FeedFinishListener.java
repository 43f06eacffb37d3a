/*
 * Click listener that finishes the held FeedActivity; like FeedCancelListener, it only calls
 * finish.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class FeedFinishListener implements View.OnClickListener {
    final FeedActivity activity;

    FeedFinishListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
