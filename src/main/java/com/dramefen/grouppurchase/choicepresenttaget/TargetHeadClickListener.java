package com.dramefen.grouppurchase.choicepresenttaget;

import android.view.View;

/**
 * Retry handler for the loading view that repeats the request for the current keyword.
 */
final class TargetHeadClickListener implements View.OnClickListener{
	final ChoicePresentTagetActivity activity;

	TargetHeadClickListener(ChoicePresentTagetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.adapter.reload();
	}

}
