/*
 * Recomputes both total texts whenever the quantity editor reports a new count, using the same
 * formula and payType 5 branch as DataChangeReceiver.
 */
package com.dramefen.grouppurchase.obligation;

import com.dramefen.ui.OnNumChangeListener;

final class NumChangeListener implements OnNumChangeListener {
	final ObligationActivity activity;
	
	NumChangeListener(ObligationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onNumChanged(int num) {
		double price = activity.bean.price;
		
		// The count comes from the callback argument, not from the editor. Example: 2 × 9.9 gives
		// "¥19.8".
		double totalPrice = num * price;
		
		if(activity.bean.payType == 5) {
			activity.subtotalText.setText((int)totalPrice + "银扣子");
			activity.actualReceptionText.setText((int)totalPrice + "银扣子");
		}else {
			activity.subtotalText.setText("¥" + totalPrice);
			activity.actualReceptionText.setText("¥" + totalPrice);
		}
	}

}
