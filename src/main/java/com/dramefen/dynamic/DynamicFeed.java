/*
 * Feed entry model, plus the parser for a page of them. parseDynamicList reads "dynamic_list" and
 * the "cnt" total, and parseBase builds each entry. type_id chooses which parser turns the "data"
 * object into a detail (1), article (2) or leave-word (3) item. DynamicListAdapter later casts
 * data back by the same type number, so the mapping here and there must agree.
 */
package com.dramefen.dynamic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.ui.PageData;

public final class DynamicFeed {
	
	public int type;
	/**
	 * Holds the item built for the type; null when type_id is not 1, 2 or 3.
	 */
	public Object data;
	/**
	 * Seconds, not milliseconds; DynamicListAdapter multiplies it by 1000L before formatting.
	 */
	public int createTime;
	
	public static PageData parseDynamicList(JSONObject json) throws JSONException {
		PageData data = new PageData();
		JSONArray array = json.getJSONArray("dynamic_list");
		data.total = json.getInt("cnt");
		
		int len = array.length();
		
		for (int i = 0; i < len; i++) {
			JSONObject obj = array.getJSONObject(i);
			data.items.add(parseBase(obj));
		}
		
		return data;
	}
	
	private static DynamicFeed parseBase(JSONObject json) throws JSONException {
		DynamicFeed item = new DynamicFeed();
		item.type = json.getInt("type_id");
		// Read before the switch, so a missing data object fails the entry even for an unknown
		// type.
		JSONObject obj = json.getJSONObject("data");
		switch (item.type) {
			case 1:
				item.data = parseDetail(obj);
				break;
			case 2:
				item.data = parseArticle(obj);
				break;
			case 3:
				item.data = parseLeaveWorld(obj);
				break;
		}
		item.createTime = json.getInt("create_time");
		return item;
	}
	
	private static DynamicLeaveWorldItem parseLeaveWorld(JSONObject json) throws JSONException {
		DynamicLeaveWorldItem item = new DynamicLeaveWorldItem();
		item.id = json.getInt("id");
		item.userId = json.getInt("user_id");
		item.nickname = json.getString("nickname");
		item.logo = json.getString("logo");
		item.groupId = json.getInt("group_id");
		item.content = json.getString("content");
		item.replyCount = json.getInt("reply_count");
		return item;
	}
	
	private static DynamicDetailItem parseDetail(JSONObject json) throws JSONException {
		DynamicDetailItem item = new DynamicDetailItem();
		item.id = json.getInt("id");
		item.fullName = json.getString("full_name");
		item.image = json.getString("image");
		item.width = json.getInt("width");
		item.height = json.getInt("height");
		// isNull is true both for a missing key and for JSON null, so either case leaves buyUsers
		// empty instead of throwing.
		if (!json.isNull("buy_user")) {
			JSONArray array = json.getJSONArray("buy_user");
			int len = array.length();
			for (int i = 0; i < len; i++) {
				DynamicBuyer buyUser = new DynamicBuyer();
				JSONObject obj = array.getJSONObject(i);
				buyUser.id = obj.getInt("id");
				buyUser.nickname = obj.getString("nickname");
				buyUser.logo = obj.getString("logo");
				item.buyUsers.add(buyUser);
			}
		}
		return item;
	}
	
	private static DynamicArticleItem parseArticle(JSONObject json) throws JSONException {
		DynamicArticleItem item = new DynamicArticleItem();
		item.url = json.getString("url");
		item.title = json.getString("title");
		item.image = json.getString("image");
		item.viewCount = json.getInt("view_cnt");
		item.writer = json.getString("writer");
		item.logo = json.getString("logo");
		item.width = json.getInt("width");
		item.height = json.getInt("height");
		return item;
	}
}
