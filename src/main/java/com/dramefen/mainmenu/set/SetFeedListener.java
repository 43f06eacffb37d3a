/*
 * Opens FeedActivity from the held SetActivity; the feedback row is one of the two that
 * SetActivity leaves visible.
 */
package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class SetFeedListener implements View.OnClickListener{

	final SetActivity activity;
	SetFeedListener(SetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, FeedActivity.class);
		activity.startActivity(intent);
	}
}
