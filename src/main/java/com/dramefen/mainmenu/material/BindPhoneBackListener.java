/*
 * Finishes the phone-binding activity when its back control is tapped, with no result or
 * confirmation.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class BindPhoneBackListener implements View.OnClickListener {

    final BindPhoneActivity activity;

    BindPhoneBackListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
