/*
 * Retries the review load from the overlay's retry control as a first load, so the loading overlay
 * is shown again.
 */
package com.dramefen.grouppurchase.evaluate;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {

	final EvaluateActivity activity;

	ReloadClickListener(EvaluateActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View arg0) {
		activity.loadData(false);
	}
}
