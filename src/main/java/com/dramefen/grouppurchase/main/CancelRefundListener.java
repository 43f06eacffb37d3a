/*
 * Closes the refund dialog without sending anything when its cancel button is clicked.
 */
package com.dramefen.grouppurchase.main;

import android.view.View;

final class CancelRefundListener implements View.OnClickListener {
	
	final RefundDialog dialog;
	
	CancelRefundListener(RefundDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void onClick(View arg0) {
		dialog.dismiss();
	}
}
