/*
 * Click listener constructed with a BindPhoneActivity; it can be attached to any view of that
 * screen.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class BindPhoneClickListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneClickListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicking does nothing, and the activity reference is never read.
     */
    @Override
    public final void onClick(View v) {
    }
}
