/*
 * Retry listener for BalanceActivity that reloads through the activity's adapter field, read on
 * each tap.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

/**
 * Retry handler for the loading view; reloads with the current filter.
 */
final class BalanceRetryClickListener implements View.OnClickListener {
	final BalanceActivity owner;
	
	BalanceRetryClickListener(BalanceActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		// reload
		owner.adapter.reload();
	}
}
