/*
 * Plain member record plus a parser that turns one member-list reply into a PageData.
 */
package com.dramefen.grouphome.summary;


import com.dramefen.ui.PageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Member {
	
	public int id;
	public String nickname;
	public String logo;
	public int totalScore;
	
	/**
	 * Reads cnt as the total and each member_list entry's id, nickname, logo and total_score; any
	 * missing key throws JSONException, so one bad entry fails the whole page.
	 */
	public static PageData parseMembers(JSONObject json) throws JSONException
	{
		PageData pageData = new PageData();
		
		JSONArray array = json.getJSONArray("member_list");
		pageData.total = json.getInt("cnt");
		
		int count = array.length();
		for (int i = 0; i < count; i++) {
			JSONObject memberJson = array.getJSONObject(i);
			Member member = new Member();
			member.id = memberJson.getInt("id");
			member.nickname = memberJson.getString("nickname");
			member.logo = memberJson.getString("logo");
			member.totalScore = memberJson.getInt("total_score");
			pageData.items.add(member);
		}
		
		return pageData;
	}
}
