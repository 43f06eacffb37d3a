/*
 * Click listener attached to the wallet screen's recharge row; it holds its BurseActivity owner.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

final class RechargeClickListener implements View.OnClickListener {
	final BurseActivity owner;
	
	RechargeClickListener(BurseActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
	}
}
