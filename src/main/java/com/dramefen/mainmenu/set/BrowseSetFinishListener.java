/*
 * Click listener that finishes the held BrowseSetActivity, closing that screen on any click.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class BrowseSetFinishListener implements View.OnClickListener {
    final BrowseSetActivity activity;

    BrowseSetFinishListener(BrowseSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
