/*
 * Click listener for a row's search-express view, created on each bind and holding the
 * ExchangeRecordAdapter.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

final class SearchExpressClickListener implements View.OnClickListener {
	final ExchangeRecordAdapter owner;
	
	SearchExpressClickListener(ExchangeRecordAdapter owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
	}
}
