/*
 * Finishes the owning ExchangeRecordActivity when its back view is clicked, closing that screen.
 */
package com.dramefen.mainmenu.burse;

import android.view.View;

final class ExchangeRecordBackListener implements View.OnClickListener {
	final ExchangeRecordActivity owner;
	
	ExchangeRecordBackListener(ExchangeRecordActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
		
		owner.finish();
	}
}
