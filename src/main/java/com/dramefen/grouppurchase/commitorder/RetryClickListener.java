/*
 * Retry button handler that reruns loadOrder, showing loading again and requesting the first page.
 */
package com.dramefen.grouppurchase.commitorder;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final CommitOrderActivity activity;

	RetryClickListener(CommitOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.loadOrder();
	}
}
