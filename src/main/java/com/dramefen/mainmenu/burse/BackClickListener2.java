package com.dramefen.mainmenu.burse;

import android.view.View;

/**
 * Back handler for BurseActivity, named apart from this package's BackClickListener.
 */
final class BackClickListener2 implements View.OnClickListener {
	final BurseActivity owner;
	
	BackClickListener2(BurseActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		owner.finish();
	}
}
