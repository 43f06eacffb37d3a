/*
 * Reports an exception thrown by onParse on a non-OK status as onError, passing the exception's
 * toString text.
 */
package com.dramefen.net;

final class RequestExceptionNotifier implements Runnable {
	private final JsonCallback callback;
	private final Exception error;

	RequestExceptionNotifier(JsonCallback callback, Exception error) {
		this.callback = callback;
		this.error = error;
	}

	@Override
	public final void run() {
		callback.onError(error.toString());
	}
}
