/*
 * Finishes the held EvaluateActivity on any click, which closes the review screen.
 */
package com.dramefen.grouppurchase.evaluate;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final EvaluateActivity activity;

	BackClickListener(EvaluateActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View arg0) {
		activity.finish();
	}
}
