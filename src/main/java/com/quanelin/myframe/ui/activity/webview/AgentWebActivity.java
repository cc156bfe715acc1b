/*
 * Loads either a page address or raw HTML from the intent extras into a WebView with JavaScript
 * and DOM storage turned on. Back first walks the WebView's history, and the WebView is destroyed
 * together with the activity.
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
 * An in-app web page: a joined game (extras "url", "platform_id") or an activity's detail (extras
 * "type", "htmlUrl" = the activity's content, a link or an HTML text).
 */
public class AgentWebActivity extends BaseMvpActivity {

    WebView webView;

    @Override
    protected int getLayout() {
        return R.layout.activity_game_webview;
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
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        String html = getIntent().getStringExtra("htmlUrl");
        // url wins when both extras are set; when neither is set, the page stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else if (!TextUtils.isEmpty(html)) {
            // Any text that starts with http, https included, is loaded as an address; anything
            // else is loaded as markup.
            if (html.startsWith("http")) {
                webView.loadUrl(html);
            } else {
                // With a null base URL, relative links inside the markup do not resolve to any
                // site.
                webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
            }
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
        if (webView != null) {
            // Destroyed before super.onDestroy and then set to null, so a late back press falls
            // through to the default handling.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
