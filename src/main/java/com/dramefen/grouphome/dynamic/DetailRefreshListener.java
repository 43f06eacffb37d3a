/*
 * Reloads the detail on a pull gesture, using the refresh path so the pull indicator rather than
 * the full-screen loader ends it.
 */
package com.dramefen.grouphome.dynamic;

final class DetailRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener
{
	final LeaveWordDetailActivity activity;

	DetailRefreshListener(LeaveWordDetailActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onRefresh()
	{
		LeaveWordDetailActivity.startDetailLoading(activity, true);
	}
}
