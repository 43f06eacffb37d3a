/*
 * Click handler that closes the member-info screen by finishing the GroupMemberInfoActivity it was
 * built with.
 */
package com.dramefen.grouphome.summary;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final GroupMemberInfoActivity activity;

	BackClickListener(GroupMemberInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
