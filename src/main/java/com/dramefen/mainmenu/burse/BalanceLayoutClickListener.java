/*
 * Passes wallet type 2 and the gold amount last stored by WalletCallback (0 before it succeeds) to
 * Navigator.openBalance.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

import com.dramefen.common.Navigator;

final class BalanceLayoutClickListener implements View.OnClickListener {
	final BurseActivity owner;
	
	BalanceLayoutClickListener(BurseActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		// 2为金扣子
		Navigator.openBalance(owner.context,2,owner.goldAmount);
	}
}
