/*
 * Finishes the owning AddresslistActivity when its back view is clicked, closing that screen.
 */
package com.dramefen.mainmenu.addresslist;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final AddresslistActivity owner;
	
	BackClickListener(AddresslistActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		owner.finish();
	}
}
