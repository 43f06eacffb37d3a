/*
 * Hands the JSON that onParse already processed on the worker thread to onSuccess when the handler
 * runs it.
 */
package com.dramefen.net;

import org.json.JSONObject;

final class JsonSuccessNotifier implements Runnable {
	private final JsonCallback callback;
	private final JSONObject result;

	JsonSuccessNotifier(JsonCallback callback, JSONObject result) {
		this.callback = callback;
		this.result = result;
	}

	@Override
	public final void run() {
		callback.onSuccess(result);
	}
}
