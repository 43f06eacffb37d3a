/*
 * Opens VersionInfoActivity from the stored SetActivity; the version row is not hidden in
 * onCreate, unlike four of its siblings.
 */
package com.dramefen.mainmenu.set;

import android.content.Intent;
import android.view.View;

final class SetVersionInfoListener implements View.OnClickListener{

	final SetActivity activity;
	SetVersionInfoListener(SetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, VersionInfoActivity.class);
		activity.startActivity(intent);
	}
}
