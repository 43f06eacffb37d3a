/*
 * Starts PrivateSetActivity from the stored SetActivity; like the other hidden rows, it responds
 * only once its row is made visible.
 */
package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class SetPrivateListener implements View.OnClickListener{

	final SetActivity activity;
	SetPrivateListener(SetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, PrivateSetActivity.class);
		activity.startActivity(intent);
	}
}
