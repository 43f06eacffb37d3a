/*
 * Click listener that starts the image quality screen from the held BrowseSetActivity with an
 * explicit Intent; the browse settings screen is not finished by this call.
 */
package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class BrowseSetImageQualityListener implements View.OnClickListener {
    final BrowseSetActivity activity;

    BrowseSetImageQualityListener(BrowseSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, ImageQualityActyvity.class);
        activity.startActivity(intent);
    }
}
