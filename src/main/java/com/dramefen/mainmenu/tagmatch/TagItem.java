/*
 * A tag the user owns. It is Serializable so a list of them can be read back from an Intent with
 * getSerializableExtra.
 */
package com.dramefen.mainmenu.tagmatch;

import com.dramefen.ui.PageData;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TagItem implements Serializable{
	public int id;
	public String name;
	public String imageUrl;
	/**
	 * Uses the same JSON layout as CheckableTag's parser: the total comes from "cnt" and the id,
	 * name and image from each "tag_list" entry. A missing key throws JSONException.
	 */
	public static PageData parseTagList(JSONObject json) throws JSONException {
		PageData data = new PageData();
		JSONArray items = json.getJSONArray("tag_list");
		data.total = json.getInt("cnt");
		int length = items.length();
		for (int i = 0; i < length; i++) {
			JSONObject item = items.getJSONObject(i);
			TagItem tag = new TagItem();
			tag.id = item.getInt("id");
			tag.name = item.getString("name");
			tag.imageUrl = item.getString("image");
			data.items.add(tag);
		}
		return data;
	}
}
