/*
 * WebChromeClient that copies page load progress onto a ProgressBar given through setProgressBar.
 * Without a bar, progress only goes to the base class.
 */
package com.dramefen.dynamic;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 带progress的ChromeClient类
 * 
 * 
 */
public final class ProgressChromeClient extends WebChromeClient {

	private ProgressBar progressbar;

	/**
	 * 设置进度条
	 * 
	 * @param bar
	 */
	public final void setProgressBar(ProgressBar bar) {
		progressbar = bar;
	}

	/**
	 * progress发生变化时回调
	 * 
	 * @param view
	 * @param newProgress
	 */
	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (progressbar != null) {
			// newProgress runs from 0 to 100.
			progressbar.setProgress(newProgress);
		}
		super.onProgressChanged(view, newProgress);
	}
}
