/*
 * Sends a fixed network-error message to onError when JsonRequestTask got no parsable JSON body.
 */
package com.dramefen.net;

final class TaskNetworkErrorNotifier implements Runnable {
	private final JsonCallback callback;
	final JsonRequestTask task;

	TaskNetworkErrorNotifier(JsonRequestTask task, JsonCallback callback) {
		this.task = task;
		this.callback = callback;
	}

	@Override
	public final void run() {
		this.callback.onError("网络连接错误");
	}
}
