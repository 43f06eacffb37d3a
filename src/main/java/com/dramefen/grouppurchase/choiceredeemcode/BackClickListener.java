/*
 * Back button handler that finishes ChoiceRedeemCodeActivity when the view it is attached to is
 * clicked.
 */
package com.dramefen.grouppurchase.choiceredeemcode;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final ChoiceRedeemCodeActivity activity;

	BackClickListener(ChoiceRedeemCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
