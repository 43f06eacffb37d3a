/*
 * Back button handler: finishing the activity closes the user tag screen, and onDestroy then
 * unregisters its data change receiver.
 */
package com.dramefen.mainmenu.tagmatch;

import android.view.View;

final class UserTagmatchBackListener implements View.OnClickListener {
	
	final UserTagmatchActivity activity;
	
	UserTagmatchBackListener(UserTagmatchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}

}
