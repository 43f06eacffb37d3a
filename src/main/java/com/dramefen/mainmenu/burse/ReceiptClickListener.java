/*
 * Click listener for a row's receipt button, created on each bind and holding the
 * ExchangeRecordAdapter.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

final class ReceiptClickListener implements View.OnClickListener {
	final ExchangeRecordAdapter owner;
	
	ReceiptClickListener(ExchangeRecordAdapter owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
	}
}
