/*
 * Forwards a radio change to BalanceActivity.selectFilter, then dismisses the popup; it fires only
 * when the checked button actually changes.
 */
package com.dramefen.mainmenu.burse;

import android.widget.RadioGroup;

final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final BalanceActivity owner;
	
	RadioCheckedListener(BalanceActivity owner){
		this.owner=owner;
	}
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		owner.selectFilter(checkedId);

		owner.popupWindow.dismiss();
		
	}
}
