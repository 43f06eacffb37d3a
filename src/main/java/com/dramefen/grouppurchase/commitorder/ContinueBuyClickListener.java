/*
 * Handles the continue-buying button by finishing the commit-order screen, the same as the back
 * button does.
 */
package com.dramefen.grouppurchase.commitorder;

import android.view.View;

final class ContinueBuyClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	ContinueBuyClickListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
