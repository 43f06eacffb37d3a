/*
 * A click handler that does nothing. The detail screen attaches it to the share button, so clicks
 * there have no effect.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
	
	final GroupPurchaseDetailActivity activity;
	
	EmptyClickListener(GroupPurchaseDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0) {
	}
}
