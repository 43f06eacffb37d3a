/*
 * Holds one purchase as shown in the purchase list, and parses a JSON page of purchases into
 * PageData. purchase_list supplies the items and cnt supplies the total. parseList fills only some
 * fields. groupId, shopId, minPrice, maxPrice, limitCount, startTime and endTime keep their Java
 * defaults there.
 */
package com.dramefen.grouppurchase.main;

import com.dramefen.ui.PageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseItem {
	
	public int purchaseId;
	public int groupId;
	public String fullName;
	public String thumbUrl;
	public int typeId;
	public double originalPrice;
	public double discountPrice;
	public int boughtCount;
	public int shopId;
	public String description;
	public double minPrice;
	public double maxPrice;
	public int[] channelIds;
	public int limitCount;
	public String startTime;
	public String endTime;
	
	public static PageData parseList(JSONObject json) throws JSONException {
		PageData pageData = new PageData();
		JSONArray items = json.getJSONArray("purchase_list");
		pageData.total = json.getInt("cnt");
		int count = items.length();
		for (int i = 0; i < count; i++) {
			JSONObject item = items.getJSONObject(i);
			PurchaseItem purchaseItem = new PurchaseItem();
			// Any missing key throws JSONException and fails the whole page, not just this item.
			purchaseItem.purchaseId = item.getInt("id");
			purchaseItem.fullName = item.getString("full_name");
			purchaseItem.thumbUrl = item.getString("thumb");
			purchaseItem.typeId = item.getInt("type_id");
			purchaseItem.description = item.getString("description");
			purchaseItem.originalPrice = item.getDouble("original_price");
			purchaseItem.discountPrice = item.getDouble("discount_price");
			purchaseItem.boughtCount = item.getInt("bought_count");
			JSONArray channelsJson = item.getJSONArray("channel_arr");
			int length = channelsJson.length();
			// channelIds stays null when channel_arr is empty, so consumers such as
			// ChannelViews.setChannelIcon receive null rather than an empty array. For example,
			// [3,5] becomes an array of two elements, 3 and 5.
			if(length>0){
				purchaseItem.channelIds = new int[length];
			}
			for(int j=0; j<length;j++){
				purchaseItem.channelIds[j] = channelsJson.getInt(j);
			}
			pageData.items.add(purchaseItem);
		}
		return pageData;
	}
}
