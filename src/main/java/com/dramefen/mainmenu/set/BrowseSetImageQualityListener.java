package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class BrowseSetImageQualityListener implements View.OnClickListener {
    final BrowseSetActivity activity;

    BrowseSetImageQualityListener(BrowseSetActivity paramBrowseSetActivity) {
        activity = paramBrowseSetActivity;
    }

    /**
     * Opens ImageQualityActyvity on top of BrowseSetActivity, which stays open.
     */
    @Override
    public final void onClick(View paramView) {
        Intent localIntent = new Intent(activity, ImageQualityActyvity.class);
        activity.startActivity(localIntent);
    }
}
