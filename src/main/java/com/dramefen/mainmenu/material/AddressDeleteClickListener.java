/*
 * Deletes one address from the user's shared materials map, then points the adapter at that map
 * and redraws the list.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

import com.dramefen.main.UserManager;

final class AddressDeleteClickListener implements View.OnClickListener {

    private final AddressBean address;
    final AddressAdapter adapter;

    AddressDeleteClickListener(AddressAdapter adapter, AddressBean address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public final void onClick(View v) {
        // The key is the id as text, so removal only matches if the map is keyed by String.valueOf
        // of the id.
        UserManager.getMaterials().remove(String.valueOf(address.getId()));
        adapter.addresses = UserManager.getMaterials();
        adapter.notifyDataSetChanged();
    }
}
