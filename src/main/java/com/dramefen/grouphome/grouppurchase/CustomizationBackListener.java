/*
 * Click handler that closes the group-purchase form screen without saving, by finishing the
 * activity it holds.
 */
package com.dramefen.grouphome.grouppurchase;

import android.view.View;

final class CustomizationBackListener implements
        View.OnClickListener {

    CustomizationBackListener(CustomizationGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    final CustomizationGroupActivity activity;
}
