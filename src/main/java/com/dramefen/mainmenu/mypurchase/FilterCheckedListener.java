/*
 * Applies the filter chosen in the purchase popup's radio group, then closes the popup. RadioGroup
 * reports only changes, so picking the filter that is already checked does nothing.
 */
package com.dramefen.mainmenu.mypurchase;

import android.widget.RadioGroup;

final class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {

	private final MyPurchaseActivity activity;

	FilterCheckedListener(MyPurchaseActivity myPurchaseActivity) {
		this.activity = myPurchaseActivity;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		this.activity.selectFilter(checkedId);
		this.activity.popupWindow.dismiss();
	}
}
