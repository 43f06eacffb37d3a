/*
 * Runnable that reports a fixed network error message to its JsonCallback through onError when
 * run.
 */
package com.dramefen.net;

/**
 * Posted when the request task threw; the message is the same as in TaskNetworkErrorNotifier.
 */
final class RequestFailureNotifier implements Runnable {
	private final JsonCallback callback;
	final JsonRequestTask task;

	RequestFailureNotifier(JsonRequestTask task, JsonCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.callback.onError("网络连接错误");
	}
}
