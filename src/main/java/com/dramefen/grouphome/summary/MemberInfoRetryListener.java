/*
 * Retry handler for GroupMemberInfoActivity; it ignores the clicked view and leaves all loading to
 * the activity.
 */
package com.dramefen.grouphome.summary;

import android.view.View;

/**
 * Reloads the member info by calling loadMemberInfo again.
 */
final class MemberInfoRetryListener implements View.OnClickListener {
	final GroupMemberInfoActivity activity;

	MemberInfoRetryListener(GroupMemberInfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.loadMemberInfo();
	}
}
