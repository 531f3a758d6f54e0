/*
 * Shows the platform introduction page in a WebView, reusing the about_company layout, with the
 * app version below it and a tap counter on the middle text. onCreate removes the title bar and
 * sets that layout before initView looks up its views, loads the page and installs the click
 * listener.
 */
package com.pelsatec.personCenter;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.zaldavan.R;
import com.zaldavan.core.BaseAct;
import com.zaldavan.core.ToastUtils;
import com.zaldavan.utils.CommonUtils;

public class AboutMeJJ extends BaseAct {
	private WebView webview;
	private TextView tvVersion;
	/**
	 * Counts taps on tvMid over the activity's lifetime and is never reset in this class.
	 */
	int clickCount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_company);
		initView();
	}

	private void initView() {
		getTopBar("平台简介");
		webview = (WebView) findViewById(R.id.webview);
		webview.setHorizontalScrollBarEnabled(false);
		webview.setVerticalScrollBarEnabled(false);
		// 加载需要显示的网页
		webview.loadUrl("http://www.portal.example/m/about-jj-content/init");

		tvVersion = (TextView) findViewById(R.id.tvVersion);
		String version = CommonUtils.getVersionName(getApplicationContext());
		tvVersion.setText("version:" + version);
		TextView tv = (TextView) findViewById(R.id.tvMid);
		tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				clickCount++;
				// Taps one and two show the same toast. Later taps match neither branch and show
				// nothing.
				if (clickCount < 2) {
					ToastUtils.showSuperToastAlert(getApplicationContext(),
							"再次点击进入开发者 IP 切换模式");
				} else if (clickCount == 2) {
					ToastUtils.showSuperToastAlert(getApplicationContext(),
							"再次点击进入开发者 IP 切换模式");
				}
			}
		});

	}

}
