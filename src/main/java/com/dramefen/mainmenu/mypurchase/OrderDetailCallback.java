/*
 * createRequest asks for pay info by the row's order id. onParse copies the reply's order into an
 * OrderInfo that keeps the row's id, and turns each line's channel codes into a readable list of
 * names. onSuccess hands that OrderInfo on. onError shows the server's own message field, when one
 * was parsed, instead of the generic error text.
 */
package com.dramefen.mainmenu.mypurchase;

import android.widget.Toast;

import com.dramefen.common.ApiRequests;
import com.dramefen.common.Navigator;
import com.dramefen.grouppurchase.order.OrderBrief;
import com.dramefen.grouppurchase.order.OrderInfo;
import com.dramefen.mainmenu.set.LoadingDialog;
import com.dramefen.net.JsonCallback;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches pay info for an unpaid order and opens the checkstand with it.
 */
final class OrderDetailCallback implements JsonCallback {
	
	OrderDetailCallback(MyPurchaseListAdapter adapter, PurchaseItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	final MyPurchaseListAdapter adapter;
	
	private final PurchaseItem item;
	
	/**
	 * Set only when the reply carries a non-null message; onError reads it.
	 */
	private String message;
	/**
	 * Stays null when the reply has no order object, and onSuccess then passes null on.
	 */
	private OrderInfo order;
	
	@Override
	public final void onParse(JSONObject json) throws JSONException {
		if (!json.isNull("message")) {
			this.message = json.getString("message");
		}
		if (!json.isNull("order")) {
			this.order = new OrderInfo();
			// Every key inside order is read strictly, so any missing key throws JSONException.
			final JSONObject orderJson = json.getJSONObject("order");
			this.order.id = this.item.id;
			this.order.orderId = orderJson.getString("order_id");
			this.order.totalPrice = orderJson.getDouble("total_price");
			this.order.payPrice = orderJson.getDouble("pay_price");
			this.order.cheapPrice = orderJson.getDouble("cheap_price");
			this.order.needAddress = orderJson.getBoolean("need_address");
			this.order.paySilver = orderJson.getBoolean("pay_silver");
			
			final JSONArray detailList = orderJson.getJSONArray("order_purchase");
			final int len = detailList.length();
			// cardList is cleared before being filled with one OrderBrief per order_purchase
			// entry.
			this.order.cardList.clear();
			for (int i = 0; i < len; i++) {
				OrderBrief brief = new OrderBrief();
				JSONObject detailJson = detailList.getJSONObject(i);
				brief.id = detailJson.getInt("id");
				brief.purchaseId = detailJson.getInt("purchase_id");
				brief.fullName = detailJson.getString("full_name");
				brief.typeId = detailJson.getInt("type_id");
				brief.count = detailJson.getInt("count");
				// The brief's price comes from pay_price, not from a plain price field.
				brief.price = detailJson.getDouble("pay_price");
				brief.description = detailJson.getString("description");
				JSONArray channelJson = detailJson.getJSONArray("channel_arr");
				int channelCount = channelJson.length();
				// Names are joined with a full-width comma, e.g. codes [2, 6] give the second and
				// sixth names separated by '，'. channelNames stays unset when the array is empty.
				if (channelCount > 0) {
					StringBuffer logo = new StringBuffer();
					 for (int j = 0; j < channelCount; j++) {
						 if (j != 0) {
							 logo.append("，");
						 }
						 // A code outside 1 to 7 adds no name, but the separator is still added
						 // before the next entry. So [9, 6] yields a leading comma before the
						 // sixth name.
						 switch (channelJson.getInt(j)) {
						case 1:
							logo.append("腾讯应用宝");
							break;
						case 2:
							logo.append("百度助手");
							break;
						case 3:
							logo.append("360助手");
							break;
						case 4:
							logo.append("91助手");
							break;
						case 5:
							logo.append("兜游助手");
							break;
						case 6:
							logo.append("官方");
							break;
						case 7:
							logo.append("全渠道");
						 }
					 }
					 brief.channelNames = logo.toString();
				}
				this.order.cardList.add(brief);
			}
		}
	}
	
	@Override
	public final void onSuccess(JSONObject json) {
		LoadingDialog.dismissLoading();
		Navigator.openCheckstand(adapter.context, this.order);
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
		return ApiRequests.getPayInfoRequest(this.item.orderId);
	}
	
}
