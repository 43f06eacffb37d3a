/*
 * Opens the address editor with the adapter's context for the bean that was bound to this row when
 * getView built the listener.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

import com.dramefen.common.Navigator;

final class AddressEditClickListener implements View.OnClickListener {

    private final AddressBean address;
    final AddressAdapter adapter;

    AddressEditClickListener(AddressAdapter adapter, AddressBean addressBean) {
        this.adapter = adapter;
        address = addressBean;
    }

    @Override
    public final void onClick(View v) {
        Navigator.openAddressEdit(adapter.context, address);
    }
}
