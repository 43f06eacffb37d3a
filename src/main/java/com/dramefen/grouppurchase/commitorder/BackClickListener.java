/*
 * Back button handler that simply finishes CommitOrderActivity when its view is clicked.
 */
package com.dramefen.grouppurchase.commitorder;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	BackClickListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
