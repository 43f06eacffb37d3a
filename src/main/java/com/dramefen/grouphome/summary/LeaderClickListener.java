/*
 * Opens Navigator's member info screen with the callback activity's context and the leader's id;
 * the leader must be assigned before any tap.
 */
package com.dramefen.grouphome.summary;

import android.view.View;

import com.dramefen.common.Navigator;

/**
 * Opens the leader's info. It reads pageCallback.leader at click time.
 */
final class LeaderClickListener implements View.OnClickListener {
	final MemberPageCallback pageCallback;
	
	LeaderClickListener(MemberPageCallback pageCallback) {
		this.pageCallback = pageCallback;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openMemberInfo(pageCallback.activity.context, pageCallback.leader.id);
	}
}
