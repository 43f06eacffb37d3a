package com.dramefen.grouppurchase.choiceredeemcode;

import android.widget.CompoundButton;

import com.dramefen.grouppurchase.choicepresenttaget.RedeemCodeItem;

/**
 * Keeps one RedeemCodeItem's selected flag equal to its check box, so NextClickListener sees the
 * latest ticks.
 */
final class CheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	final ChoiceRedeemCodeActivity activity;
	private final RedeemCodeItem target;

	CheckedChangeListener(ChoiceRedeemCodeActivity activity, RedeemCodeItem target) {
		this.activity = activity;
		this.target = target;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		target.selected = isChecked;
	}
}
