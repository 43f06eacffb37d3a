/*
 * Retry listener for GroupMemberListActivity; each tap calls loadMembers and leaves the loading
 * and display to the activity.
 */
package com.dramefen.grouphome.summary;

import android.view.View;

/**
 * Loads with refresh false. MemberPageCallback then reveals the list through loadLayout.
 */
final class MemberListRetryListener implements View.OnClickListener {
	final GroupMemberListActivity activity;

	MemberListRetryListener(GroupMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.loadMembers(false);
	}

}
