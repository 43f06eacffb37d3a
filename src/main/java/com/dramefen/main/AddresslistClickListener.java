/*
 * Opens AddresslistActivity from the MainMenuHolder's context on click, but only when
 * UserManager.ensureLoggedIn returns true for that same context.
 */
package com.dramefen.main;

import android.content.Intent;
import android.view.View;

import com.dramefen.mainmenu.addresslist.AddresslistActivity;

final class AddresslistClickListener implements View.OnClickListener {
	final MainMenuHolder owner;
	
	AddresslistClickListener(MainMenuHolder owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		if(UserManager.ensureLoggedIn(owner.context)){
			Intent intent = new Intent(owner.context, AddresslistActivity.class);
			owner.context.startActivity(intent);
		}
		
	}
}
