/*
 * Closes the checkout screen when the back view is tapped, by finishing the activity it holds.
 */
package com.dramefen.grouppurchase.checkstand;

import android.view.View;

final class CheckstandBackListener implements View.OnClickListener {
	final CheckstandActivity activity;

	CheckstandBackListener(CheckstandActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
