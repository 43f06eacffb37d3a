/*
 * Holds one update description parsed from JSON. fromJson expects the six fields inside an
 * "update_info" object and throws JSONException if that object or any field is missing or of the
 * wrong type.
 */
package com.dramefen.mainmenu.set;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateInfo {

	public String os;
	public int version;
	public String name;
	public String url;
	public boolean force;
	public String desc;
	
	public static UpdateInfo fromJson(JSONObject jo) throws JSONException
	{
		UpdateInfo ui = new UpdateInfo();
		
		jo = jo.getJSONObject("update_info");
		ui.os = jo.getString("os");
		ui.version = jo.getInt("version");
		ui.name = jo.getString("name");
		ui.url = jo.getString("url");
		ui.force = jo.getBoolean("force");
		ui.desc = jo.getString("desc");
		
		return ui;
	}
}
