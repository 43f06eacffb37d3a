/*
 * Caches the four child views of one address row, found once by id from the row view, so a row can
 * be refilled without repeating findViewById lookups.
 */
package com.dramefen.mainmenu.material;

import android.view.View;
import android.widget.TextView;

import com.dramefen.main.R;

final class AddressViewHolder {
	public TextView addressInfo;
	public TextView userInfo;
	public View reviseButton;
	public View deleteButton;

	public AddressViewHolder(View view) {
		this.addressInfo = (TextView) view.findViewById(R.id.address_info);
		this.userInfo = (TextView) view.findViewById(R.id.user_info);
		this.reviseButton = view.findViewById(R.id.revise);
		this.deleteButton = view.findViewById(R.id.delete);
	}
}
