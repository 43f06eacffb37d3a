/*
 * JsonRequestTask calls createRequest and onParse on its pool thread, then onSuccess or onError
 * through the handler.
 */
package com.dramefen.net;

import org.apache.http.client.methods.HttpRequestBase;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON请求回调接口
 *
 */
public interface JsonCallback {
	HttpRequestBase createRequest();
	
	void onParse(JSONObject jso) throws JSONException;

	void onError(String msg);
	
	void onSuccess(JSONObject jso);
}
