/*
 * Gift button handler. It collects the order's redeem codes that are not yet presented and have
 * status 2, then opens ChoiceRedeemCodeActivity with them. It shows a toast instead when gifting
 * is off or no code qualifies.
 */
package com.dramefen.grouppurchase.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dramefen.grouppurchase.choicepresenttaget.RedeemCodeItem;
import com.dramefen.grouppurchase.choiceredeemcode.ChoiceRedeemCodeActivity;

import java.util.ArrayList;

final class PresentClickListener implements View.OnClickListener {
	final OrderDetailActivity activity;
	
	PresentClickListener(OrderDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		ArrayList cardlist = new ArrayList();
		RedeemCodeItem redeembean;
		if (activity.orderDetail != null) {
			for (Object object : activity.orderDetail.cardList) {
				redeembean = (RedeemCodeItem) object;
				//当可转赠,且为已付款的订单时
				if (!redeembean.presented && redeembean.status == 2) {
					cardlist.add(redeembean);
				}
			}
		}
		
		// For example, cards with status 2, status 2 but presented, and status 3 yield one
		// eligible code. The screen opens only if ablePresent is also true.
		if (activity.orderDetail != null && activity.orderDetail.ablePresent && cardlist.size() > 0) {
			Context context = activity.context;
			Intent intent = new Intent(context, ChoiceRedeemCodeActivity.class);
			intent.putExtra("ORDER_FULLNAME_KEY", activity.orderDetail.fullName);
			// The list is passed as a Serializable extra under REDEEMCODEBEAN_KEY.
			intent.putExtra("REDEEMCODEBEAN_KEY", cardlist);
			context.startActivity(intent);
		}else{
			Toast.makeText(activity.context, "您没有可转赠的兑换码", Toast.LENGTH_SHORT).show();
		}		
	}
}
