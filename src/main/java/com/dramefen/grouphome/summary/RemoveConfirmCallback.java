/*
 * Button listener for the remove-member confirm dialog: the left button shows loading and submits
 * RemoveMemberCallback for the chosen member, and the right button does nothing.
 */
package com.dramefen.grouphome.summary;

import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.HttpHelper;
import com.dramefen.ui.DialogButtonListener;

final class RemoveConfirmCallback implements DialogButtonListener {
	final GroupMemberListAdapter adapter;
	private final Member member;

	RemoveConfirmCallback(GroupMemberListAdapter adapter, Member member) {
		this.adapter = adapter;
		this.member = member;
	}

	@Override
	public final void onLeftClick() {
		LoadingDialog.showLoading(adapter.context);
		HttpHelper.submitJsonRequest(new RemoveMemberCallback(this, this.member));
	}

	@Override
	public final void onRightClick() {
	}
}
