/*
 * Closes the owning BagActivity by calling finish() when its back view is clicked.
 */
package com.dramefen.mainmenu.bag;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final BagActivity owner;
	
	BackClickListener(BagActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		owner.finish();
	}
}
