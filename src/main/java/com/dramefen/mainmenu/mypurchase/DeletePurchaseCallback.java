/*
 * Runs the server delete for one purchase and mirrors it locally. The request uses the item's id.
 * On success the loading dialog closes, the same item object is removed from the adapter's list,
 * the list redraws and a toast confirms. On error the list is left unchanged and the message is
 * shown.
 */
package com.dramefen.mainmenu.mypurchase;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONObject;

final class DeletePurchaseCallback implements JsonCallback {
	
	DeletePurchaseCallback(DeleteConfirmCallback parent, PurchaseItem item) {
		this.parent = parent;
		this.item = item;
	}
	
	final DeleteConfirmCallback parent;
	private final PurchaseItem item;
	
	@Override
	public final void onParse(JSONObject json) {}
	
	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		this.parent.adapter.items.remove(this.item);
		this.parent.adapter.notifyDataSetChanged();
		Toast.makeText(this.parent.adapter.context, "删除成功", Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public final void onError(String msg) {
		LoadingDialog.dismissLoading();
		Toast.makeText(this.parent.adapter.context, msg, Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.deleteOrderPurchaseRequest(item.id);
	}
	
}
