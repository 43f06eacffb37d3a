/*
 * Finishes the PrivateSetActivity passed in at construction when its view is clicked, returning to
 * the screen beneath it.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class PrivateSetBackListener implements View.OnClickListener{

	final PrivateSetActivity activity;
	PrivateSetBackListener(PrivateSetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
