/*
 * Click listener bound to one AssistActivity; onClick ignores the clicked view and always acts on
 * the activity stored at construction.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class AssistClickListener implements View.OnClickListener {
    final AssistActivity activity;

    AssistClickListener(AssistActivity activity) {
        this.activity = activity;
    }

    /**
     * Forwards the click to AssistActivity through showCleanCacheDialog.
     */
    @Override
    public final void onClick(View v) {
        AssistActivity.showCleanCacheDialog(activity);
    }
}
