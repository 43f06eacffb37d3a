package com.dramefen.mainmenu.material;

import android.view.View;

import com.dramefen.main.UserManager;

final class AddressEditSaveListener implements View.OnClickListener{
	final AddressEditActivity activity;

	AddressEditSaveListener(AddressEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String name = this.activity.nameEdit.getText().toString();
		String address = this.activity.addressEdit.getText().toString();
		String phone = this.activity.phoneEdit.getText().toString();

		// A new address takes the next free index as its id
		if (this.activity.address == null) {
			this.activity.address = new AddressBean();
			// Example: with three stored addresses the new one gets id 3, or the next id not in use.
			int id = UserManager.getMaterials().size();
			while (UserManager.getMaterials().containsKey(String.valueOf(id))) {
				id++;
			}
			this.activity.address.setId(id);
		}

		this.activity.address.setName(name);
		this.activity.address.setAddress(address);
		this.activity.address.setPhone(phone);

		// Handed to UserManager in both add and edit mode.
		UserManager.addMaterial(activity.address);
		
		this.activity.finish();
	}
}
