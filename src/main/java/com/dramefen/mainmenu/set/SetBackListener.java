/*
 * Finishes the stored SetActivity when the back control is clicked, which leaves the settings hub.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class SetBackListener implements View.OnClickListener{

	final SetActivity activity;
	SetBackListener(SetActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
