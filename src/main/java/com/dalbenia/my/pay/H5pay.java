/*
 * Loads a payment web page in a WebView and hands wallet payment links to an external app. url
 * comes from the suffix intent extra through ARouter's field injection, and onCreate binds the
 * views, configures the WebView and then loads url. Each later navigation inside the page goes
 * through shouldOverrideUrlLoading. That method either launches the wallet scheme as an intent or
 * loads the address itself with a Referer header, and it closes the activity when the address
 * contains home.
 */
package com.dalbenia.my.pay;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zaldavan.R;
import com.just.agentweb.AgentWeb;
import com.orhanobut.logger.Logger;
import com.dalbenia.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/my/pay/h5")
public class H5pay extends BaseActivity {

    @BindView(R.id.mRelativeLayout)
    RelativeLayout mRelativeLayout;

    @BindView(R.id.webview)
    WebView mWebView;

    /**
     * Filled from the suffix extra by the ARouter injector for this class; onCreate loads it
     * exactly as given.
     */
    @Autowired(name = "suffix")
    String url;
    AgentWeb agentweb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_pay_h5pay);
        ButterKnife.bind(this);

        // The settings and clients must be in place before the first loadUrl, so the first page
        // already runs with them.
        webViewSetting();
        mWebView.loadUrl(url);
        Logger.e(url);
    }

    private void webViewSetting() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        webSettings.setDefaultTextEncodingName("UTF-8");//设置编码格式
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Together with the app cache being turned off, this makes every load fetch the page from
        // the network again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setDomStorageEnabled(true);

        // Replaces the whole user agent string instead of appending to it, so the page sees only
        // this value.
        webSettings.setUserAgentString("ytbDalbenia,Android");

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Wallet pay links use a custom scheme that the WebView cannot load, so they are
                // handed to the system as a VIEW intent.
                if (url.startsWith("weixin://wap/pay?")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // Without the wallet app nothing handles the scheme.
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        lightToast("未安装微信");
                    }
                    // Returning true stops the WebView from trying the scheme itself, whether or
                    // not the wallet app opened.
                    return true;
                } else {

                    // Other addresses are loaded here so that the Referer header can be added;
                    // returning true below cancels the default load, which would go out without
                    // that header.
                    Map<String, String> mapHeader = new HashMap<>();
                    mapHeader.put("Referer", "https://parking.example");

                    view.loadUrl(url, mapHeader);

                    // An address that contains home ends the activity right after its load starts,
                    // returning the user to the calling screen.
                    if (url.contains("home")) {
                        finish();
                    }
                    return true;
                }
            }
        });
    }
}
