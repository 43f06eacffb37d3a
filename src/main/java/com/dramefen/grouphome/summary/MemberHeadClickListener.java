/*
 * Click handler on a member row's head image that opens that member's info screen through
 * Navigator, using the adapter's context and the member's id.
 */
package com.dramefen.grouphome.summary;

import android.view.View;

import com.dramefen.common.Navigator;

final class MemberHeadClickListener implements View.OnClickListener {
	private final Member member;
	final GroupMemberListAdapter adapter;

	MemberHeadClickListener(GroupMemberListAdapter adapter, Member member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openMemberInfo(adapter.context, member.id);
		
	}
	
}
