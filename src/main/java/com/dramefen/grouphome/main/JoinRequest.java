/*
 * Holds one applicant's join request and parses a response page of them. parseJoinRequests reads
 * the total from "cnt" and turns each element of "apply_list" into a JoinRequest. The getters
 * throw JSONException on a missing key, so one incomplete element fails the whole page.
 */
package com.dramefen.grouphome.main;

import com.dramefen.ui.PageData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JoinRequest {

    /**
     * Read from "id"; used as the applicant's id for approval, refusal and the profile screen.
     */
    public int userId;
    public String nickname;
    public String logo;
    public String content;
    public int createTime;


    public static PageData parseJoinRequests(JSONObject json) throws JSONException {
        PageData result=new PageData();
        JSONArray requests=json.getJSONArray("apply_list");
        // The server's count, which can differ from the number of items on this page.
        result.total=json.getInt("cnt");

        for(int i = 0,len = requests.length();i<len;i++){
            JoinRequest request=new JoinRequest();
            
            JSONObject o =requests.getJSONObject(i);
            request.userId = o.getInt("id");
            request.nickname = o.getString("nickname");
            request.logo = o.getString("logo");
            request.content = o.getString("content");
            request.createTime = o.getInt("create_time");
            
            result.items.add(request);
        }

        return result;
    }
}
