/*
 * Places the order for the pending-payment page and hands the result to the checkstand.
 * createRequest builds the request from the bean's goodsId and the editor's count. onParse copies
 * an optional server message and the order JSON into fields. onSuccess closes the loading dialog
 * and the activity, then opens the checkstand with the parsed order. onError shows the parsed
 * message if there is one, otherwise the error text it was given.
 */
package com.dramefen.grouppurchase.obligation;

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

final class SubmitRequestCallback implements JsonCallback {
	/**
	 * Set only when the response has a non-null message; onError shows it in place of the generic
	 * error text.
	 */
	private String message;
	private OrderInfo order;

	final SubmitClickListener listener;
	
	SubmitRequestCallback(SubmitClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final HttpRequestBase createRequest() {
		// The count is read when the request is built, not when this callback was created.
		return ApiRequests.genOrderRequest(
				this.listener.activity.bean.goodsId,
				this.listener.activity.numEditor.getNum());
	}

	@Override
	public final void onError(String errorMessage) {
		LoadingDialog.dismissLoading();
		
		if(message != null) {
			Toast.makeText(this.listener.activity.context, message,
					Toast.LENGTH_SHORT).show();
		}else {
			Toast.makeText(this.listener.activity.context, errorMessage,
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onSuccess(JSONObject jsonData) {
		LoadingDialog.dismissLoading();
		
		// Finishing first removes this page from the back stack, so leaving the checkstand does
		// not return here.
		this.listener.activity.finish();
		
		Navigator.openCheckstand(this.listener.activity.context, order);
	}

	@Override
	public final void onParse(JSONObject content) throws JSONException {
		// isNull is true for both a missing key and a JSON null, so either case leaves message
		// unset.
		if(content.isNull("message") == false) {
			message = content.getString("message");
		}
		
		if(content.isNull("order") == false) {
			order = new OrderInfo();
			
			// Each get call below throws JSONException on a missing key or a wrong type, which
			// ends the parse. An empty order_purchase array also throws, at index 0.
			JSONObject tempOrder = content.getJSONObject("order");
			
			// The id is the new order row's, which My purchases matches its rows on.
			order.id = tempOrder.getJSONArray("order_purchase").getJSONObject(0).getInt("id");
			order.orderId = tempOrder.getString("order_id");
			order.totalPrice = tempOrder.getDouble("total_price");
			order.payPrice = tempOrder.getDouble("pay_price");
			order.cheapPrice = tempOrder.getDouble("cheap_price");
			order.needAddress = tempOrder.getBoolean("need_address");
			order.paySilver = tempOrder.getBoolean("pay_silver");
			
			
			JSONArray tempCardList = tempOrder.getJSONArray("order_purchase");
			
			
			int cardCount = tempCardList.length();
			
			// Cleared so that the list holds only this response's purchase entries.
			order.cardList.clear();
			
			for(int i = 0; i < cardCount; i++) {
				
				OrderBrief card = new OrderBrief();
				
				// tempOrder is reused for each purchase entry; the outer order object is no longer
				// needed after the fields above.
				tempOrder = tempCardList.getJSONObject(i);
				
				card.id = tempOrder.getInt("id");
				card.purchaseId = tempOrder.getInt("purchase_id");
				card.fullName = tempOrder.getString("full_name");
				card.typeId = tempOrder.getInt("type_id");
				card.count = tempOrder.getInt("count");
				// The entry's pay_price is stored as the card price.
				card.price = tempOrder.getDouble("pay_price");
				card.description = tempOrder.getString("description");
				
				
				JSONArray channelArray = tempOrder.getJSONArray("channel_arr");
				
				int channelCount = channelArray.length();
				
				// With an empty channel_arr, card.channelNames is never assigned.
				if(channelCount > 0) {
					
					// Labels are joined with a full-width comma. For example, channel_arr [1, 6]
					// gives the label for 1, then the comma, then the label for 6.
					StringBuffer purchasePlatforms = new StringBuffer();
					
					for(int j = 0; j < channelCount; j++) {
						if(j != 0) {
							purchasePlatforms.append("，");
						}
						// Codes 1 to 7 map to fixed channel labels; any other code appends no
						// label.
						switch (channelArray.getInt(j)) {
						case 1:
							purchasePlatforms.append("腾讯应用宝");
							break;
						case 2:
							purchasePlatforms.append("百度助手");
							break;
						case 3:
							purchasePlatforms.append("360助手");
							break;
						case 4:
							purchasePlatforms.append("91助手");
							break;
						case 5:
							purchasePlatforms.append("兜游助手");
							break;
						case 6:
							purchasePlatforms.append("官方");
							break;
						case 7:
							purchasePlatforms.append("全渠道");
							break;
						default:
							break;
						}
					}
					
					card.channelNames = purchasePlatforms.toString();					
				}
				
				order.cardList.add(card);
			}
		}
	}

}
