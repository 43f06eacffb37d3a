/*
 * Restarts the detail load from the retry view with refresh false, so the full-screen loading view
 * handles it as on the first load.
 */
package com.dramefen.grouphome.dynamic;

import android.view.View;

final class DetailRetryClickListener implements View.OnClickListener
{
	final LeaveWordDetailActivity activity;

	DetailRetryClickListener(LeaveWordDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		LeaveWordDetailActivity.startDetailLoading(activity, false);
	}
}
