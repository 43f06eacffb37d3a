/*
 * Wraps a WebView and a URL in a Runnable so a loadUrl call can be handed to another thread's
 * queue and run there.
 */
package com.dramefen.dynamic;

import android.webkit.WebView;

/**
 * JS calls arrive on the bridge thread; the WebView loads on its own thread.
 */
final class LoadUrlRunnable implements Runnable {
	LoadUrlRunnable(WebView webView, String url) {
		this.webView = webView;
		this.url = url;
	}

	@Override
	public final void run() {
		webView.loadUrl(url);
	}
	private final WebView webView;
	private final String url;
}
