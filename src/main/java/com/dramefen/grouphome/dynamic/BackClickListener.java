/*
 * Click handler that closes the leave-word detail screen by finishing the activity it was built
 * with.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    BackClickListener(LeaveWordDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

    final LeaveWordDetailActivity activity;
}
