/*
 * Holds one wallet log entry parsed from JSON. parse uses the throwing get accessors, so any
 * missing or non-convertible field raises JSONException into BalanceListAdapter.parseJson.
 */
package com.dramefen.mainmenu.burse;

import org.json.JSONException;
import org.json.JSONObject;

public final class BalanceRecord {

	public int id;
	public String orderId;
	public int createTime;
	public String detail;
	public int count;
	
	static BalanceRecord parse(JSONObject json) throws JSONException {
		BalanceRecord record=new BalanceRecord();
		record.id = json.getInt("id");
		record.orderId = json.getString("order_id");

		record.createTime = json.getInt("create_time");
		
		record.detail = json.getString("detail");
		record.count = json.getInt("cnt");
		return record;
	}
}
