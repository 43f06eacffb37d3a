/*
 * Click handler that finishes its AddressEditActivity without reading the form, so unsaved edits
 * are dropped.
 */
package com.dramefen.mainmenu.material;

import android.view.View;

final class AddressEditBackListener implements View.OnClickListener {
	final AddressEditActivity activity;

	AddressEditBackListener(AddressEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
