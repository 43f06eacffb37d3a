/*
 * Closes ObligationActivity when the back view it is attached to is tapped.
 */
package com.dramefen.grouppurchase.obligation;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final ObligationActivity activity;
	
	BackClickListener(ObligationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

}
