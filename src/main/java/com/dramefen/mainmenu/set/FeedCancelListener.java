package com.dramefen.mainmenu.set;

import android.view.View;

final class FeedCancelListener implements View.OnClickListener {
    final FeedActivity activity;

    FeedCancelListener(FeedActivity paramFeedActivity) {
        activity = paramFeedActivity;
    }

    /**
     * Cancel button: closes FeedActivity without sending anything.
     */
    @Override
    public final void onClick(View paramView) {
        activity.finish();
    }
}
