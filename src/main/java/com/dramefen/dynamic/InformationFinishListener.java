/*
 * Click handler that closes the InformationActivity passed to its constructor when the view is
 * clicked.
 */
package com.dramefen.dynamic;

import android.view.View;

final class InformationFinishListener implements View.OnClickListener {
	
	final InformationActivity activity;
	
	InformationFinishListener(InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
