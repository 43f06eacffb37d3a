/*
 * Holds one user review and turns a JSON page of reviews into PageData. The entries of
 * comment_list become Comment items in array order, and cnt becomes the page's total.
 */
package com.dramefen.grouppurchase.evaluate;

import com.dramefen.ui.PageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Comment {
	public String nickname;
	public String logo;
	public int score;
	public String content;
	public int createTime;

	public static PageData parseComments(JSONObject json) throws JSONException {
		PageData pageData = new PageData();
		JSONArray commentsJson = json.getJSONArray("comment_list");
		pageData.total = json.getInt("cnt");
		int length = commentsJson.length();
		for (int i = 0; i < length; i++) {
			Comment comment = new Comment();
			JSONObject commentJson = commentsJson.getJSONObject(i);
			// Each key is read with a getter that throws JSONException when the key is missing, so
			// one bad entry fails the whole page rather than being skipped.
			comment.nickname = commentJson.getString("nickname");
			comment.logo = commentJson.getString("logo");
			comment.score = commentJson.getInt("score");
			comment.content = commentJson.getString("content");
			comment.createTime = commentJson.getInt("create_time");
			pageData.items.add(comment);
		}
		return pageData;
	}
}
