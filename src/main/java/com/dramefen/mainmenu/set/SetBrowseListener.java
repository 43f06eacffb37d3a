/*
 * Opens BrowseSetActivity from the held SetActivity with an explicit intent; its row starts GONE,
 * so this fires only once the row is shown.
 */
package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class SetBrowseListener implements View.OnClickListener{

	final SetActivity activity;
	SetBrowseListener(SetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, BrowseSetActivity.class);
		activity.startActivity(intent);
	}
}
