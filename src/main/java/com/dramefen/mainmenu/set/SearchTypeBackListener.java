/*
 * Finishes the SearchTypeActivity it holds when clicked, so the screen that started it, such as
 * PrivateSetActivity, shows again.
 */
package com.dramefen.mainmenu.set;

import android.view.View;

final class SearchTypeBackListener implements View.OnClickListener{

	final SearchTypeActivity activity;
	SearchTypeBackListener(SearchTypeActivity _activity)
	{
		activity = _activity;
	}
	@Override
	public final void onClick(View v)
	{
		activity.finish();
	}
}
