/*
 * Holds one reply and parses a page of replies from the server's JSON; it is Serializable so a
 * reply can travel in an Intent extra.
 */
package com.dramefen.grouphome.dynamic;

import com.dramefen.ui.PageData;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReplyMessage implements Serializable
{
	public int id;
	public int userId;
	public int groupId;
	public String nickname;
	public String logo;
	public String content;
	public int toUserId;
	public int createTime;

	public static PageData parseMessageList(JSONObject json) throws JSONException
	{
		PageData page = new PageData();
		// getJSONArray, getInt and getString throw on a missing key, so one malformed entry fails
		// the whole page.
		JSONArray messageArray = json.getJSONArray("message_list");
		page.total = json.getInt("cnt");
		int messageCount = messageArray.length();
		for (int i = 0; i < messageCount; i++)
		{
			JSONObject messageJson = messageArray.getJSONObject(i);
			ReplyMessage value = new ReplyMessage();
			value.id = messageJson.getInt("id");
			value.userId = messageJson.getInt("user_id");
			value.nickname = messageJson.getString("nickname");
			value.logo = messageJson.getString("logo");
			value.groupId = messageJson.getInt("group_id");

			String message = messageJson.getString("content");
			int toUserId = messageJson.getInt("to_user_id");
			// A reply aimed at another user gets a coloured name prefix: user 5 answering user 9
			// named Tom with "hi" yields the prefix, Tom inside the font tag, then "hi". A target
			// of 0, the author themself, or a null nickname leaves the text bare.
			if (value.userId != toUserId && toUserId != 0 && !messageJson.isNull("to_user_nickname"))
			{
				message = "回复  <font color=\"#2cce9b\">" + messageJson.getString("to_user_nickname") + "</font>：" + message;
			}

			value.content = message;
			value.toUserId = toUserId;
			value.createTime = messageJson.getInt("create_time");
			page.items.add(value);
		}

		return page;
	}
}
