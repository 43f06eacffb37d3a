/*
 * Holds one row of the selectable tag list, and parses the server's tag list JSON into a PageData
 * page.
 */
package com.dramefen.mainmenu.tagmatch;

import com.dramefen.ui.PageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckableTag {
	public int id;
	public String name;
	public String imageUrl;
	public boolean checked;
	/**
	 * Reads the total from "cnt", then the id, name and image of each "tag_list" entry; checked
	 * stays false here. A missing key throws JSONException, so a partial page is never returned.
	 */
	public static PageData parseCheckableTagList(JSONObject json) throws JSONException {
		PageData data = new PageData();
		JSONArray items = json.getJSONArray("tag_list");
		data.total = json.getInt("cnt");
		int length = items.length();
		for (int i = 0; i < length; i++) {
			JSONObject item = items.getJSONObject(i);
			CheckableTag tag = new CheckableTag();
			tag.id = item.getInt("id");
			tag.name = item.getString("name");
			tag.imageUrl = item.getString("image");
			data.items.add(tag);
		}
		return data;
	}
}
