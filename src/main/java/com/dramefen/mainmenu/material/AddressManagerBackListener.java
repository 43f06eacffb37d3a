/*
 * Closes the address manager activity when its back control is clicked, sending no result back.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class AddressManagerBackListener implements View.OnClickListener {

    final AddressManagerActivity activity;

    AddressManagerBackListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
