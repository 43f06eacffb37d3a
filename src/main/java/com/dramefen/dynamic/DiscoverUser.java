/*
 * Serializable discover user, plus the parser for a page of them. parseUserList reads the
 * "user_list" array and takes the total from "cnt", then builds each entry with parseUser, which
 * also reads the user's "tag_list". Every key is read with a throwing getter, so one missing field
 * fails the whole page with JSONException.
 */
package com.dramefen.dynamic;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.ui.PageData;

public final class DiscoverUser implements Serializable {
	
	public int id;
	public String nickname;
	public String logo;
	public int gender;
	public String introduce;
	/**
	 * Starts empty, so bindData can call size() even when tag_list has no entries.
	 */
	public ArrayList<DiscoverTag> tags = new ArrayList<DiscoverTag>();
	
	public static PageData parseUserList(JSONObject json) throws JSONException {
		PageData data = new PageData();
		JSONArray array = json.getJSONArray("user_list");
		data.total = json.getInt("cnt");
		
		int len = array.length();
		
		for (int i = 0; i < len; i++) {
			JSONObject obj = array.getJSONObject(i);
			data.items.add(parseUser(obj));
		}
		
		return data;
	}
	
	private static DiscoverUser parseUser(JSONObject json) throws JSONException {
		DiscoverUser user = new DiscoverUser();
		user.id = json.getInt("id");
		user.nickname = json.getString("nickname");
		user.logo = json.getString("logo");
		user.gender = json.getInt("gender");
		user.introduce = json.getString("introduce");
		JSONArray array = json.getJSONArray("tag_list");
		int len = array.length();
		for (int i = 0; i < len; i++) {
			DiscoverTag tag = new DiscoverTag();
			JSONObject obj = array.getJSONObject(i);
			tag.id = obj.getInt("id");
			tag.name = obj.getString("name");
			user.tags.add(tag);
		}
		return user;
	}
}
