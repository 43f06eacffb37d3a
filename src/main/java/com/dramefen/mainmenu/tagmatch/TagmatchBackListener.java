/*
 * Back button handler: finishing the activity closes the tag list screen without saving any
 * checkbox changes.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;

final class TagmatchBackListener implements View.OnClickListener {
	
	final TagmatchListActivity activity;
	
	TagmatchBackListener(TagmatchListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
