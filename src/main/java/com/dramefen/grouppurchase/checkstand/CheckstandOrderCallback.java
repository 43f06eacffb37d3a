/*
 * Handles the pay-order request for the checkout screen, building it from the order's orderId. It
 * keeps an optional message and an optional order summary from the parsed response. On success it
 * closes the checkout, opens CommitOrderActivity with that summary and broadcasts a pay-success
 * change. On either outcome it first dismisses the loading dialog shown by
 * CommitOrderClickListener.
 */
package com.dramefen.grouppurchase.checkstand;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.grouppurchase.commitorder.CommitOrderActivity;
import com.dramefen.grouppurchase.commitorder.OrderInfo;
import com.dramefen.main.DataChangeDispatcher;
import com.dramefen.main.DataChangeType;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

final class CheckstandOrderCallback implements JsonCallback {
	/**
	 * This is the server's message captured in onParse. When it is set, onError shows it in place
	 * of the reason it receives.
	 */
	private String message;
	/**
	 * onParse builds this summary. It stays null when the response has no "order" object, and is
	 * passed on as is in that case.
	 */
	private OrderInfo commitOrder;
	
	final CheckstandActivity activity;

	CheckstandOrderCallback(CheckstandActivity activity) {
		this.activity = activity;
	}

	@Override
	public final HttpRequestBase createRequest() {
		return ApiRequests.payOrderRequest(activity.orderBean.orderId);
	}

	@Override
	public final void onError(String reason) {
		LoadingDialog.dismissLoading();
		if (message != null) {
			Toast.makeText(activity.context, message, Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(activity.context, reason, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onParse(JSONObject json) throws JSONException {
		// isNull is true both for an absent key and for a JSON null, so either case leaves message
		// unset.
		if (!json.isNull("message")) {
			message = json.getString("message");
		}

		if (!json.isNull("order")) {
			commitOrder = new OrderInfo();
			JSONObject item = json.getJSONObject("order");
			// Each get throws JSONException if its key is missing, so the order object needs all
			// six fields.
			commitOrder.orderNumber = item.getString("order_id");
			commitOrder.amount = item.getDouble("pay_price");
			commitOrder.paySilver = item.getBoolean("pay_silver");
			commitOrder.useGoldNum = item.getInt("use_gold_num");
			commitOrder.tradeTime = item.getInt("order_time");
			commitOrder.payTime = item.getInt("pay_time");
		}
	}

	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		activity.finish();
		
		Context context = activity.context;
		Intent orderIntent = new Intent(context, CommitOrderActivity.class);
		// Uses the activity's context, which was captured in onCreate, so the activity finished
		// just above still launches the next screen.
		orderIntent.putExtra("ORDERCOMMIT_KEY", commitOrder);
		context.startActivity(orderIntent);
		
		Intent intent=new Intent();
		// Listeners receive the order's id field, not orderId, under "PAY_SUC_ID_KEY".
		intent.putExtra("PAY_SUC_ID_KEY",activity.orderBean.id);
		DataChangeDispatcher.dispatch(DataChangeType.DATACHANGETYPE_PAY_SUCCESS, intent);
	}

}
