/*
 * Hides the bag banner and sets BagActivity.pushDismissed, so bag screens opened later also start
 * with it hidden.
 */
package com.dramefen.mainmenu.bag;

import android.view.View;

final class PushCloseClickListener implements View.OnClickListener {
	final BagActivity owner;
	
	PushCloseClickListener(BagActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		owner.pushLayout.setVisibility(View.GONE);
		BagActivity.pushDismissed=true;
	}
}
