/*
 * Updates the pending-payment page when DataChangeDispatcher reports a coupon choice. It shows the
 * coupon info block and recomputes the subtotal and actual amount from the bean price and the
 * editor's current count. Other change types and the intent contents are ignored.
 */
package com.dramefen.grouppurchase.obligation;

import android.content.Intent;
import android.view.View;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

final class DataChangeReceiver implements
		DataChangeListener {
	final ObligationActivity activity;
	
	DataChangeReceiver(ObligationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDataChanged(DataChangeType type, Intent intent) {
		switch (type) {
		case DATACHANGETYPE_CHOICECOUPON:
			activity.couponInfoLayout.setVisibility(View.VISIBLE);
			
			double price = activity.bean.price;
			
			int num = activity.numEditor.getNum();
			
			// Example: price 12.5 and count 3 give 37.5, shown as "¥37.5", or as "37银扣子" when
			// payType is 5, because the int cast truncates.
			double totalPrice = num * price;
			
			if(activity.bean.payType == 5) {
				activity.subtotalText.setText((int)totalPrice + "银扣子");
				activity.actualReceptionText.setText((int)totalPrice + "银扣子");
			}else {
				activity.subtotalText.setText("¥" + totalPrice);
				activity.actualReceptionText.setText("¥" + totalPrice);
			}
			
			break;

		default:
			break;
		}
	}

}
