/*
 * Exposes a reload hook to page JavaScript under the name in JS_INTERFACE_NAME; loadAgain loads
 * again the URL given at construction.
 */
package com.dramefen.dynamic;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 基本Js接口
 * 
 * 
 */
public class BaseJavaScriptInterface {
	public static final String JS_INTERFACE_NAME = "android";
	private WebView webView;
	private String url;

	/**
	 * 初始化
	 * 
	 * @param webView
	 * @param url
	 */
	public BaseJavaScriptInterface(WebView webView, String url) {
		this.webView = webView;
		this.url = url;
	}

	/**
	 * 重新加载
	 */
	@JavascriptInterface
	public void loadAgain() {
		// JavaScript interface calls arrive on a background thread, not the UI thread, so the load
		// is posted to the WebView's thread instead of being run here.
		webView.post(new LoadUrlRunnable(webView, url));
	}
}
