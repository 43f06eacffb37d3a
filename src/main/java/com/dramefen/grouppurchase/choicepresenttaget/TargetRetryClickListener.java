/*
 * Retry listener that reads the activity's adapter field on each tap, so it uses whichever adapter
 * is set at that moment.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.view.View;

/**
 * Retry handler for the loading view that repeats the request for the current keyword.
 */
final class TargetRetryClickListener implements View.OnClickListener{
	final ChoicePresentTagetActivity activity;

	TargetRetryClickListener(ChoicePresentTagetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.adapter.reload();
	}

}
