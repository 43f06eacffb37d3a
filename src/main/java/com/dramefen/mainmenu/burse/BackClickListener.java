/*
 * Calls finish() on the owning BalanceActivity when its back view is clicked, closing the balance
 * list.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final BalanceActivity owner;
	
	BackClickListener(BalanceActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		owner.finish();
	}
}
