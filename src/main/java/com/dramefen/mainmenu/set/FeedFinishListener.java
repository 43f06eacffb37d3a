package com.dramefen.mainmenu.set;

import android.view.View;

final class FeedFinishListener implements View.OnClickListener {
    final FeedActivity activity;

    FeedFinishListener(FeedActivity paramFeedActivity) {
        activity = paramFeedActivity;
    }

    /**
     * Back button handler: finishes FeedActivity without submitting.
     */
    @Override
    public final void onClick(View paramView) {
        activity.finish();
    }
}
