/*
 * Holds one message from a group's message list and builds a page of these messages from a JSON
 * response. parseMessageList reads the total count and the fields of each entry. It then splits
 * each entry's image list into two parallel lists, one of thumbnail URLs and one of full-size
 * URLs, and adds the message to a PageData.
 */
package com.dramefen.grouphome.dynamic;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.dramefen.ui.PageData;

public final class LeaveWord implements Serializable {

    public int id, userId;

    public String nickname;

    public String logo;

    public String content;

    public int replyCount;

    public int goodCount;

    public boolean recommend;

    public int createTime;

    public ArrayList imageThumbs = new ArrayList();

    public ArrayList imageUrls = new ArrayList();
    
    /**
     * Every key is read with a strict getter, so one missing or mistyped field in any entry throws
     * JSONException and no page is returned.
     */
    public static PageData parseMessageList(JSONObject object) throws JSONException {
        PageData data = new PageData();
        JSONArray array = object.getJSONArray("message_list");
        data.total=object.getInt("cnt");
        int size = array.length();
        for (int i = 0; i < size; i++) {
            JSONObject entry = array.getJSONObject(i);
            LeaveWord item = new LeaveWord();
            item.id = entry.getInt("id");
            item.userId = entry.getInt("user_id");
            item.nickname = entry.getString("nickname");
            item.logo = entry.getString("logo");
            item.content = entry.getString("content");
            item.replyCount = entry.getInt("reply_count");
            item.goodCount = entry.getInt("good_count");
            item.recommend = entry.getBoolean("recommend");
            item.createTime = entry.getInt("create_time");
            // Thumbnails and URLs are added in pairs, so index j in both lists refers to the same
            // image; an empty image_list leaves both lists empty.
            ArrayList thumbs = new ArrayList();
            ArrayList urls = new ArrayList();
            JSONArray imageArray = entry.getJSONArray("image_list");
            int count = imageArray.length();
            for (int j = 0; j < count; j++) {
                JSONObject imageJson = imageArray.getJSONObject(j);
                thumbs.add(imageJson.getString("thumb"));
                urls.add(imageJson.getString("url"));
            }
            item.imageThumbs = thumbs;
            item.imageUrls = urls;
            data.items.add(item);
        }
        return data;
    }
}
