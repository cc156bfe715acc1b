/*
 * Loads the link from the "url" extra into a WebView with JavaScript and DOM storage enabled, and
 * keeps navigation inside the view. Back goes to the previous page while history exists, and
 * closes the activity only after that.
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
 * A joined third-party game (platform 5) in a full-screen web view. Extras "url": the game link,
 * "platform_id".
 */
public class WebViewActivity extends BaseMvpActivity {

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
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // Without a URL nothing loads.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, two back presses return to the first page and a
        // third closes the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy runs.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
