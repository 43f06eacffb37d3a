package com.dramefen.mainmenu.set;

import android.view.View;

final class ImageQualityFinishListener implements View.OnClickListener {
    final ImageQualityActyvity activity;

    ImageQualityFinishListener(ImageQualityActyvity paramImageQualityActyvity) {
        this.activity = paramImageQualityActyvity;
    }

    /**
     * Back button handler: finishes ImageQualityActyvity.
     */
    @Override
    public final void onClick(View paramView) {
        this.activity.finish();
    }
}
