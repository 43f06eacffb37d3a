/*
 * Opens the home of one recommended group. Each of the six slots gets its own listener holding
 * that group's id, which is passed to Navigator with 1.
 */
package com.dramefen.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

final class RecommendGroupClickListener implements View.OnClickListener {
	RecommendGroupClickListener(RecommendGroupView owner, int groupId) {
		this.owner = owner;
		this.groupId = groupId;
	}

	@Override
	public final void onClick(View v) {
		Navigator.openGroupHome(owner.context, groupId, 1);
	}
	
	final RecommendGroupView owner;
	private final int groupId;
}
