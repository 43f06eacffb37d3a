/*
 * Opens the evaluation screen for the purchase on the detail activity, which it reaches through
 * the PurchaseDataCallback that created this listener.
 */
package com.dramefen.grouppurchase.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dramefen.grouppurchase.evaluate.EvaluateActivity;

final class EvaluateClickListener implements View.OnClickListener {
	
	final PurchaseDataCallback callback;
	
	EvaluateClickListener(PurchaseDataCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(View v) {
		Context context = callback.activity.context;
		// Read at click time, so it is the id that PurchaseDataCallback last wrote from the server
		// response.
		int purchaseId = callback.activity.purchaseId;
		Intent intent = new Intent(context, EvaluateActivity.class);
		intent.putExtra("PURCHASE_ID_KEY", purchaseId);
		context.startActivity(intent);
	}

}
