/*
 * Applies the filter picked in the popup's radio group through selectFilter, then closes the
 * popup, which exists by then because this listener sits inside it.
 */
package com.dramefen.mainmenu.coupon;

import android.widget.RadioGroup;

final class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
	
	final CouponActivity activity;
	
	FilterCheckedListener(CouponActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		activity.selectFilter(checkedId);
		activity.popupWindow.dismiss();
	}
}
