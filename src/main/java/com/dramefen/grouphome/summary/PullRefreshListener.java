/*
 * Pull-to-refresh handler that reloads the member list by calling the activity's loadMembers with
 * refresh set to true.
 */
package com.dramefen.grouphome.summary;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;

final class PullRefreshListener implements OnRefreshListener {
	final GroupMemberListActivity activity;

	PullRefreshListener(GroupMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onRefresh() {
		this.activity.loadMembers(true);
	}
	
}
