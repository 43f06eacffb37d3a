/*
 * Web view client that shows an optional progress bar while a page loads and hides it when loading
 * finishes. A page that fails to load is replaced with the bundled error.html asset.
 */
package com.dramefen.dynamic;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public final class ProgressWebViewClient extends WebViewClient {

	/**
	 * Optional; it is null until setProgressBar is called, and each page callback checks for it.
	 */
	private ProgressBar progressBar;
	
	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}
	
	@Override
	public void onPageFinished(WebView view, String url) {
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		super.onPageStarted(view, url, favicon);
	}
	
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		view.loadUrl("file:///android_asset/error.html");
	}
}
