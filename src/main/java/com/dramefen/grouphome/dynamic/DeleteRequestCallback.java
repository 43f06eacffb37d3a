/*
 * Sends the delete request for one group message and applies its outcome to the adapter it reaches
 * through the DeleteConfirmCallback that created it. On error it dismisses the loading indicator
 * and shows the error text. On success it removes the item from the adapter's list, refreshes the
 * list and shows a confirmation.
 */
package com.dramefen.grouphome.dynamic;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

/**
 * 删除留言的请求回调
 *
 */
final class DeleteRequestCallback implements JsonCallback {

	final DeleteConfirmCallback callback;
	
	/**
	 * 留言对象
	 */
	private final LeaveWord dynamicItem;
	
	DeleteRequestCallback(DeleteConfirmCallback callback, LeaveWord dynamicItem){
		this.callback = callback;
		this.dynamicItem = dynamicItem;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.deleteGroupMessageRequest(dynamicItem.id);
	}

	@Override
	public final void onError(String errorMsg) {
		// Dismissed here because onLeftClick showed it before the request, and the failure path
		// must close it too.
		LoadingDialog.dismissLoading();
		Toast.makeText(callback.adapter.context, errorMsg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onParse(JSONObject dataJson) {
	}

	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		// 删除该条留言
		callback.adapter.items.remove(dynamicItem);
		callback.adapter.notifyDataSetChanged();
		Toast.makeText(callback.adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
	}
}
