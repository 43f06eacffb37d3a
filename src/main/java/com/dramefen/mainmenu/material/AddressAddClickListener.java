/*
 * Opens the address editor from the manager activity's context with a null address, where the edit
 * listener passes an existing bean.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

import com.dramefen.common.Navigator;

final class AddressAddClickListener implements View.OnClickListener {

    final AddressManagerActivity activity;

    AddressAddClickListener(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Navigator.openAddressEdit(activity.context, null);
    }
}
