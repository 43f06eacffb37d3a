/*
 * Back button listener that finishes the BurseActivity it was built with, whichever view was
 * clicked.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

/**
 * Back button handler for BurseActivity; finishing it returns to the previous screen.
 */
final class BurseBackClickListener implements View.OnClickListener {
	final BurseActivity owner;
	
	BurseBackClickListener(BurseActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		owner.finish();
	}
}
