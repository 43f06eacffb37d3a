/*
 * Uses the CommitOrderActivity's context field, not the clicked view's context, to open the
 * purchase list screen.
 */
package com.dramefen.grouppurchase.commitorder;

import android.view.View;

import com.dramefen.common.Navigator;

/**
 * Opens the purchase list through Navigator when the exchange record view is tapped.
 */
final class ExchangeRecordClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	ExchangeRecordClickListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
       Navigator.openMyPurchase(activity.context);
	}
}
