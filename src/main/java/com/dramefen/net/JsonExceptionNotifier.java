/*
 * Reports an exception thrown by onParse after an ERROR_OK response as onError, passing the
 * exception's toString text, which holds the class name and message.
 */
package com.dramefen.net;

final class JsonExceptionNotifier implements Runnable {
	private final JsonCallback callback;
	private final Exception error;

	JsonExceptionNotifier(JsonCallback callback, Exception error) {
		this.callback = callback;
		this.error = error;
	}

	@Override
	public final void run() {
		callback.onError(error.toString());
	}
}
