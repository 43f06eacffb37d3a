/*
 * Closes the target picker when a present succeeds. A DATACHANGETYPE_PRESENT_SUCCESS event
 * finishes the activity whatever its Intent holds, and every other type is ignored.
 */
package com.dramefen.grouppurchase.choicepresenttaget;

import android.content.Intent;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

final class PresentDataChangeListener implements DataChangeListener {
	final ChoicePresentTagetActivity activity;

	PresentDataChangeListener(ChoicePresentTagetActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onDataChanged(DataChangeType type, Intent intent) {
		switch (type) {
		case DATACHANGETYPE_PRESENT_SUCCESS:
			activity.finish();
			break;
		}
	}

}
