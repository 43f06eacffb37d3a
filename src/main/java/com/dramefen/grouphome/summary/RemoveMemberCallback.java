/*
 * Sends the delete-member request for the chosen member of the adapter's group. Success dismisses
 * loading, removes that member from the adapter's items, refreshes the list and shows a toast.
 * Error dismisses loading and shows the error text as a toast.
 */
package com.dramefen.grouphome.summary;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class RemoveMemberCallback implements JsonCallback {
	final RemoveConfirmCallback confirmCallback;
	private final Member member;

	RemoveMemberCallback(RemoveConfirmCallback confirmCallback, Member member) {
		this.confirmCallback = confirmCallback;
		this.member = member;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.deleteGroupMemberRequest(
				this.confirmCallback.adapter.groupInfo.groupId, this.member.id);
	}

	@Override
	public final void onError(String error) {
		LoadingDialog.dismissLoading();
		Toast.makeText(this.confirmCallback.adapter.context, error, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onParse(JSONObject json) {
	}
	
	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		// Member has no equals override, so this removes the same instance taken from the items
		// when the swipe item was tapped.
		this.confirmCallback.adapter.items.remove(this.member);
		this.confirmCallback.adapter.notifyDataSetChanged();
		Toast.makeText(this.confirmCallback.adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
	}
	
}
