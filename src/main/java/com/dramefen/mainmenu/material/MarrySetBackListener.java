/*
 * Finishes the match-setting activity on click without sending any request.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class MarrySetBackListener implements View.OnClickListener {

    final MarrySetActivity activity;

    MarrySetBackListener(MarrySetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
