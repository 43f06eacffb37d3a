/*
 * Closes the AssistActivity it was built with when its view is clicked, which ends that screen.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class AssistBackListener implements View.OnClickListener{

	final AssistActivity activity;
	AssistBackListener(AssistActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
