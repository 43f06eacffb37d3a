/*
 * Click listener that finishes the held ImageQualityActyvity, the screen
 * BrowseSetImageQualityListener starts.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class ImageQualityFinishListener implements View.OnClickListener {
    final ImageQualityActyvity activity;

    ImageQualityFinishListener(ImageQualityActyvity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }
}
