/*
 * Passes a fixed message to onError for a non-OK server status after onParse succeeded.
 */
package com.dramefen.net;

final class JsonMessageNotifier implements Runnable {
	private final JsonCallback callback;
	private final String message;

	JsonMessageNotifier(JsonCallback callback, String message) {
		this.callback = callback;
		this.message = message;
	}

	@Override
	public final void run() {
		callback.onError(message);
	}
}
