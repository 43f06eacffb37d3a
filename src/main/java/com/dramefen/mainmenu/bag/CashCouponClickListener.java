/*
 * Click listener attached to the bag screen's cash-coupon row; it keeps its BagActivity as owner.
 */
package com.dramefen.mainmenu.bag;

import android.view.View;

final class CashCouponClickListener implements View.OnClickListener {
	final BagActivity owner;
	
	CashCouponClickListener(BagActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onClick(View v) {
	}
}
