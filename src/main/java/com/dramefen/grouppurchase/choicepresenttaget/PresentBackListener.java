/*
 * Closes the present-target picker when the back view is tapped, by finishing the activity it
 * holds.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.view.View;

final class PresentBackListener implements View.OnClickListener {
	final ChoicePresentTagetActivity activity;

	PresentBackListener(ChoicePresentTagetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
