/*
 * Opens the editable tag list and passes the currently loaded user tags, so that screen can
 * pre-tick them.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;

import com.dramefen.common.Navigator;

final class UserTagmatchManageListener implements View.OnClickListener {
	
	final UserTagmatchActivity activity;
	
	UserTagmatchManageListener(UserTagmatchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Navigator.openTagmatchList(activity.context, activity.adapter.getItems());
	}

}
