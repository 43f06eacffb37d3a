package com.dramefen.mainmenu.set;

import android.view.View;

final class BrowseSetFinishListener implements View.OnClickListener {
    final BrowseSetActivity activity;

    BrowseSetFinishListener(BrowseSetActivity paramBrowseSetActivity) {
        activity = paramBrowseSetActivity;
    }

    /**
     * Back button handler: finishes BrowseSetActivity.
     */
    @Override
    public final void onClick(View paramView) {
        activity.finish();
    }
}
