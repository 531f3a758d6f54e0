/*
 * Shows the page named by the intent's "url" extra in a full-screen WebView with JavaScript
 * enabled.
 */
package com.pelsatec.login;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;

/**
 * Web page of the extra "url" (a linked banner, a pay page).
 */
public class BannerWeb extends BaseAct {
	private WebView webview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature must run before any content is set, so it comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banner_web);
		getTopBar("详情");
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link taps inside this WebView instead of handing them to a
		// browser.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(getIntent().getStringExtra("url"));
	}
}
