/*
 * Opens UserTagmatchActivity from the MainMenuHolder's context on click, but only when
 * UserManager.ensureLoggedIn returns true for that context.
 */
package com.dramefen.main;

import android.content.Intent;
import android.view.View;

import com.dramefen.mainmenu.tagmatch.UserTagmatchActivity;

final class TagmatchClickListener implements View.OnClickListener {
	final MainMenuHolder owner;
	
	TagmatchClickListener(MainMenuHolder owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		if(UserManager.ensureLoggedIn(owner.context)){
			Intent intent = new Intent(owner.context, UserTagmatchActivity.class);
			owner.context.startActivity(intent);
		}
		
	}
}
