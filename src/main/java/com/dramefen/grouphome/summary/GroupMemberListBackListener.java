/*
 * Click handler that closes the member list screen by finishing the GroupMemberListActivity it was
 * built with.
 */
package com.dramefen.grouphome.summary;

import android.view.View;

final class GroupMemberListBackListener implements View.OnClickListener {
	final GroupMemberListActivity activity;

	GroupMemberListBackListener(GroupMemberListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
	
}
