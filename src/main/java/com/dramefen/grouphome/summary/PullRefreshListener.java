package com.dramefen.grouphome.summary;

import com.handmark.pulltorefresh.library.c;

/**
 * Reloads the members with refresh true.
 */
final class PullRefreshListener implements c {
	final GroupMemberListActivity activity;

	PullRefreshListener(GroupMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		this.activity.loadMembers(true);
	}
	
}
