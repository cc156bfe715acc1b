/*
 * Shows the page passed in the "custom_url" extra in a WebView with JavaScript and DOM storage
 * turned on. Back steps through the page's history before closing the screen. The WebView is
 * destroyed together with the activity.
 */
package com.quanelin.myframe.ui.activity.webview;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;

/**
 * The customer-service web page. Extra "custom_url": the page to show.
 */
public class CustomerWebViewActivity extends BaseMvpActivity {

    private WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_customer_webview;
    }

    @Override
    protected void initInject() {
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initViewAndData() {
        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this page, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("custom_url");
        // A missing or empty extra loads nothing and leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroying before super.onDestroy releases the WebView. Setting the field to null then
        // makes any later onBackPressed fall through to the default close.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
