/*
 * Fetches purchase details for buying an item again and opens the obligation screen with them. The
 * request uses the item's purchaseId. onParse builds an ObligationBean: id and goodsId come from
 * the row, while name, pay type, price and per-person limit come from the reply. onError shows a
 * parsed message field in place of the generic text.
 */
package com.dramefen.mainmenu.mypurchase;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.Navigator;
import com.dramefen.grouppurchase.obligation.ObligationBean;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class PurchaseDetailCallback implements JsonCallback {
	
	PurchaseDetailCallback(MyPurchaseListAdapter adapter, PurchaseItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	final MyPurchaseListAdapter adapter;
	
	private final PurchaseItem item;
	
	private String message;
	/**
	 * Stays null if the reply has no purchase object; onSuccess passes it on either way.
	 */
	private ObligationBean purchase;
	
	@Override
	public final void onParse(JSONObject json) throws JSONException {
		if (!json.isNull("message")) {
			this.message = json.getString("message");
		}
		if (!json.isNull("purchase")) {
			this.purchase = new ObligationBean();
			final JSONObject itemJson = json.getJSONObject("purchase");
			this.purchase.id = this.item.id;
			this.purchase.goodsId = this.item.purchaseId;
			this.purchase.gameName = itemJson.getString("full_name");
			this.purchase.payType = itemJson.getInt("type_id");
			this.purchase.price = itemJson.getDouble("pay_price");
			// limitPerPerson comes from user_limit_count, and price above from pay_price.
			this.purchase.limitPerPerson = itemJson.getInt("user_limit_count");
		}
	}
	
	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		Navigator.openObligation(adapter.context, this.purchase);
	}
	
	@Override
	public final void onError(String msg) {
		LoadingDialog.dismissLoading();
		if (this.message != null) {
			Toast.makeText(this.adapter.context, this.message, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.adapter.context, msg, Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.buyPurchaseRequest(item.purchaseId);
	}

}
