/*
 * Opens ExchangeRecordActivity from the wallet screen's context when its exchange record row is
 * clicked; no login check runs first.
 */
package com.dramefen.mainmenu.burse;

import android.content.Intent;
import android.view.View;

final class ExchangeRecordClickListener implements View.OnClickListener {
	final BurseActivity owner;
	
	ExchangeRecordClickListener(BurseActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		Intent exchangeRecordIntent = new Intent(owner.context,
				ExchangeRecordActivity.class);
		owner.context.startActivity(exchangeRecordIntent);
	}
}
