/*
 * On click, starts BlackListActivity with an explicit intent built from the stored
 * PrivateSetActivity, which is not finished and so stays beneath the new screen.
 */
package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class PrivateSetBlackListListener implements View.OnClickListener{

	final PrivateSetActivity activity;
	PrivateSetBlackListListener(PrivateSetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, BlackListActivity.class);
		activity.startActivity(intent);
	}
}
