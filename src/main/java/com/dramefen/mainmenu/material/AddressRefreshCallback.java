/*
 * When the user changes, reloads the address manager's adapter from UserManager's materials map
 * and asks the list to redraw.
 */
package com.dramefen.mainmenu.material;

import com.dramefen.main.UserChangeListener;
import com.dramefen.main.UserManager;

final class AddressRefreshCallback implements UserChangeListener {

    final AddressManagerActivity activity;

    AddressRefreshCallback(AddressManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserChanged() {
        activity.adapter.setAddresses(UserManager.getMaterials());
        activity.adapter.notifyDataSetChanged();
    }
}
