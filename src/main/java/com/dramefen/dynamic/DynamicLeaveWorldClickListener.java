/*
 * Opens the group home for the entry's groupId, passing 2 after the group id, and then the
 * leave-word detail for the entry's id, both from the adapter's context.
 */
package com.dramefen.dynamic;

import android.view.View;

import com.dramefen.common.Navigator;

final class DynamicLeaveWorldClickListener implements View.OnClickListener {

	final DynamicListAdapter adapter;
	private final DynamicLeaveWorldItem leaveWorld;

	DynamicLeaveWorldClickListener(DynamicListAdapter adapter, DynamicLeaveWorldItem leaveWorld) {
		this.adapter = adapter;
		this.leaveWorld = leaveWorld;
	}

	@Override
	public void onClick(View v) {
		Navigator.openGroupHome(this.adapter.context, leaveWorld.groupId, 2);
		Navigator.openLeaveWordDetail(this.adapter.context, leaveWorld.id);
	}

}
