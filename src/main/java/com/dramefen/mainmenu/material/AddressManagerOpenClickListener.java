/*
 * Starts the address manager screen from the material activity with an explicit intent that
 * carries no extras and expects no result.
 */
package com.dramefen.mainmenu.material;

import android.content.Intent;
import android.view.View;

final class AddressManagerOpenClickListener implements View.OnClickListener {

    final MaterialActivity activity;

    AddressManagerOpenClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent addressManagerIntent = new Intent(activity, AddressManagerActivity.class);
        activity.startActivity(addressManagerIntent);
    }
}
