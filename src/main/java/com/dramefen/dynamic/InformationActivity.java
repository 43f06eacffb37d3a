/*
 * Shows a web page whose URL comes in the INFOMATION_URL_KEY intent extra. One progress bar is
 * given to both a WebViewClient and a ChromeClient, and a JavaScript interface lets the page ask
 * for the same URL to be loaded again. The WebView is destroyed together with the activity.
 */
package com.dramefen.dynamic;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dramefen.main.R;

public class InformationActivity extends FragmentActivity {
	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_activity_infomation);

		// Null if the extra is missing; the same value goes to the JavaScript interface and to the
		// first load.
		url = this.getIntent().getStringExtra("INFOMATION_URL_KEY");

		backButton = findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.title);

		ProgressBar loadProgressBar = (ProgressBar) findViewById(R.id.load_progressbar);
		ProgressWebViewClient progressViewClient = new ProgressWebViewClient();
		progressViewClient.setProgressBar(loadProgressBar);

		ProgressChromeClient progressChromeClient = new ProgressChromeClient();
		progressChromeClient.setProgressBar(loadProgressBar);

		webView = (WebView) findViewById(R.id.info_webview);

		WebSettings webSettings = webView.getSettings();
		// JavaScript must be on for page script to reach the interface registered below.
		webSettings.setJavaScriptEnabled(true);
		BaseJavaScriptInterface javaScriptInterface = new BaseJavaScriptInterface(webView, url);
		// Page script reaches loadAgain through the global object named by JS_INTERFACE_NAME.
		webView.addJavascriptInterface(javaScriptInterface, BaseJavaScriptInterface.JS_INTERFACE_NAME);
		// With caching off, every load and reload is fetched again.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(progressViewClient);
		webView.setWebChromeClient(progressChromeClient);

		backButton.setOnClickListener(new InformationFinishListener(this));

		titleText.setText("资讯");
		
		// Loading starts only after clients and interface are set, so the first page already
		// reports progress and can call the interface.
		webView.loadUrl(url);
	}

	@Override
	protected void onDestroy() {
		// The WebView is destroyed before the superclass teardown, releasing its resources while
		// the activity still exists.
		webView.destroy();
		super.onDestroy();
	}

	
	private String url;
	private View backButton;
	private TextView titleText;

	private WebView webView;
}
