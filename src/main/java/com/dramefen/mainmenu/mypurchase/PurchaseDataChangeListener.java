/*
 * Passes payment success and refund success events from DataChangeDispatcher on to the purchase
 * adapter; other types are ignored.
 */
package com.dramefen.mainmenu.mypurchase;

import android.content.Intent;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

final class PurchaseDataChangeListener implements DataChangeListener {

	private final MyPurchaseActivity activity;

	PurchaseDataChangeListener(MyPurchaseActivity myPurchaseActivity) {
		this.activity = myPurchaseActivity;
	}

	@Override
	public final void onDataChanged(DataChangeType type, Intent intent) {
		switch (type) {
		case DATACHANGETYPE_PAY_SUCCESS:
			// A missing extra yields 0, and that 0 is passed on as the order id.
			int orderId = intent.getIntExtra("PAY_SUC_ID_KEY", 0);
			this.activity.purchaseAdapter.markItemUsable(orderId);
			break;

		case DATACHANGETYPE_SUBMIT_REFUND_SUCCESS:
			// The same rule applies here, so a missing extra gives refund id 0.
			int refundId = intent
					.getIntExtra("SUBMIT_REFUND_SUCCESS_ID_KEY",
							0);
			this.activity.purchaseAdapter.cancelPurchase(refundId);
			break;

		default:
			break;
		}
	}
}
