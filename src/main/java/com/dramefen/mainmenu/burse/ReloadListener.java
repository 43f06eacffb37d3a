/*
 * Retry handler for the wallet loading view: it reruns loadWallet, which hides the info area
 * again.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

final class ReloadListener implements View.OnClickListener {
	final BurseActivity owner;
	
	ReloadListener(BurseActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		//重新加载
		owner.loadWallet();
	}
}
