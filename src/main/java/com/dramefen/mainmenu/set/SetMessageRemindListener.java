/*
 * Starts MessageRemindActivity from the stored SetActivity; the row carrying this listener is
 * hidden when SetActivity is created.
 */
package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class SetMessageRemindListener implements View.OnClickListener{

	final SetActivity activity;
	SetMessageRemindListener(SetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, MessageRemindActivity.class);
		activity.startActivity(intent);
	}
}
