/*
 * Finishes the material activity when its back control is clicked, with no result or confirmation.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class MaterialBackListener implements View.OnClickListener {

    final MaterialActivity activity;

    MaterialBackListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
