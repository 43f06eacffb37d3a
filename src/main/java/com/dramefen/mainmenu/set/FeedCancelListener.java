/*
 * Cancel click listener that finishes the held FeedActivity without sending anything.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class FeedCancelListener implements View.OnClickListener {
    final FeedActivity activity;

    FeedCancelListener(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
