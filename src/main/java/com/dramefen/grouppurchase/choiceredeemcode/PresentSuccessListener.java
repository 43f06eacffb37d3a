/*
 * Data change listener for ChoiceRedeemCodeActivity that closes the screen once a present
 * succeeds.
 */
package com.dramefen.grouppurchase.choiceredeemcode;

import android.content.Intent;

import com.dramefen.main.DataChangeType;

/**
 * Finishes the screen on DATACHANGETYPE_PRESENT_SUCCESS and ignores every other change type.
 */
final class PresentSuccessListener implements com.dramefen.main.DataChangeListener {
	final ChoiceRedeemCodeActivity activity;

	PresentSuccessListener(ChoiceRedeemCodeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDataChanged(DataChangeType type, Intent data) {
		switch (type){
		
		case DATACHANGETYPE_PRESENT_SUCCESS:
			activity.finish();
			break;
			// The empty default makes it explicit that all other types are ignored.
			default:
        }
	}
}
