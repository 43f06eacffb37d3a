/*
 * On click, opens AssistActivity from the SetActivity it holds; the row it is attached to starts
 * hidden in SetActivity.
 */
package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class SetAssistListener implements View.OnClickListener{

	final SetActivity activity;
	SetAssistListener(SetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, AssistActivity.class);
		activity.startActivity(intent);
	}
}
