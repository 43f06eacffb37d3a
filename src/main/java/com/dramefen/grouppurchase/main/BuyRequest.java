/*
 * Sends the buy request for the detail screen's purchase and turns the reply into an
 * ObligationBean for the obligation screen. onParse stores the message and the order in fields
 * that onError and onSuccess read afterwards. BuyClickListener creates a new instance for each
 * click, so this state is never shared between requests.
 */
package com.dramefen.grouppurchase.main;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.Navigator;
import com.dramefen.grouppurchase.obligation.ObligationBean;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class BuyRequest implements JsonCallback {

	final BuyClickListener parent;
	
	BuyRequest(BuyClickListener parent) {
		this.parent = parent;
	}
	
	private String message;
	private ObligationBean order;

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.buyPurchaseRequest(parent.activity.purchaseId);
	}

	@Override
	public final void onError(String error) {
		LoadingDialog.dismissLoading();
		// A server message parsed from the reply takes precedence over the generic error text.
		// message stays null if the reply had none or was never parsed.
		if (message != null) {
			Toast.makeText(parent.activity.context, message, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(parent.activity.context, error, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		if (!json.isNull("message")) {
			message = json.getString("message");
		}
		// order is set only when the reply carries a purchase object, and onSuccess hands over
		// whatever order holds.
		if (!json.isNull("purchase")) {
			order = new ObligationBean();
			JSONObject purchaseJson = json.getJSONObject("purchase");
			// Both id and goodsId take the purchase id from the activity rather than from the
			// reply.
			order.id = parent.activity.purchaseId;
			order.goodsId = parent.activity.purchaseId;
			order.gameName = purchaseJson.getString("full_name");
			order.payType = purchaseJson.getInt("type_id");
			order.price = purchaseJson.getDouble("pay_price");
			order.limitPerPerson = purchaseJson.getInt("user_limit_count");
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		Navigator.openObligation(parent.activity.context, order);
	}
}
