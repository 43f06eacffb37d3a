/*
 * Passes wallet type 3 and the silver amount last stored by WalletCallback (0 before it succeeds)
 * to Navigator.openBalance.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

import com.dramefen.common.Navigator;

final class SilverMoneyClickListener implements View.OnClickListener {
	final BurseActivity owner;
	
	SilverMoneyClickListener(BurseActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		// 3为银扣子
		Navigator.openBalance(owner.context,3,owner.silverAmount);
	}
}
