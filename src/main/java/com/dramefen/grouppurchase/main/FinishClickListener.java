/*
 * Finishes the group purchase detail activity when the back button it is attached to is clicked.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
	
	final GroupPurchaseDetailActivity activity;
	
	FinishClickListener(GroupPurchaseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}
