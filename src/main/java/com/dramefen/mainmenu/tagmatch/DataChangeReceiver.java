/*
 * Reloads the user's tag list when a tagmatch change is dispatched, as TagmatchSaveCallback does
 * after a save. Other change types are ignored, and a null adapter skips the refresh.
 */
package com.dramefen.mainmenu.tagmatch;

import android.content.Intent;

import com.dramefen.main.DataChangeListener;
import com.dramefen.main.DataChangeType;

final class DataChangeReceiver implements DataChangeListener {

	final UserTagmatchActivity activity;
	
	DataChangeReceiver(UserTagmatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onDataChanged(DataChangeType type, Intent data) {
		switch (type) {
		case DATACHANGETYPE_TAGMATCH_CHANGE:
			if (activity.adapter != null) {
				activity.adapter.refresh();
			}
			break;
		default:
			break;
		}
	}
	
}
