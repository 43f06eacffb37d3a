package com.dramefen.dynamic;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

/**
 * 基本Js接口
 * 
 * 
 */
public class BaseJavaScriptInterface {
	public static final String JSSTRING = "android";
	private WebView webView;
	private String url;

	/**
	 * 初始化
	 * 
	 * @param __webView
	 * @param __url
	 */
	public BaseJavaScriptInterface(WebView __webView, String __url) {
		webView = __webView;
		url =  __url;
	}

	/**
	 * 重新加载
	 */
	@JavascriptInterface
	public void loadAgain() {
		webView.post(new LoadUrlRunnable(webView, url));
	}
}
