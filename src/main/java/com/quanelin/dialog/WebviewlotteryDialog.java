/*
 * Shows a web page inside a bottom sheet that cannot be dragged closed. The constructor stores the
 * room activity, base URL and size mode, then init sizes the WebView, hooks the sheet behavior and
 * calls initView, which configures the WebView and loads the base URL with the token read from
 * SPUtils appended. The WebViewClient shows a shared loading dialog while a page loads. A page can
 * call deposit to open the recharge screen, or navigate to a URL carrying the exit marker to call
 * RoomMainActivity.dissmiShow. Dismissing the sheet also hides the loading dialog and destroys the
 * WebView.
 */
package com.quanelin.dialog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.widget.DialogUtils;
import com.quanelin.myframe.utils.ScreenUtils;

import ru.oleg543.utils.Window;

public class WebviewlotteryDialog extends BottomSheetDialog {
    private WebView gv_webview;
    /**
     * Full address handed to loadUrl, built once in init from mWebLotteryUrl and the token.
     */
    private
    String mUrl;
    private RoomMainActivity activity;
    private
    String mWebLotteryUrl;
    private LinearLayout rl_webview;
    /**
     * Created lazily in setmBottomSheetCallback and read by mBottomSheetCallback, so it is set
     * before any drag can be reported.
     */
    BottomSheetBehavior bottomSheetBehavior;
    private int mID;
    /**
     * One loading dialog shared by every page load, shown on start and hidden on finish, error or
     * dismiss.
     */
    private DialogUtils loading;

    int mType;//1：屏幕高度的3/5，2：屏幕高度的4/5，其他：宽度*667/750

    /**
     * Every argument is stored before init runs, because init and initView read activity,
     * mWebLotteryUrl and mType.
     */
    public WebviewlotteryDialog(RoomMainActivity activity, String mWebLotteryUrl, int mID, CustomMsgCaipiao.DataBean dataBean, int mType) {
        super(activity);
        this.mWebLotteryUrl = mWebLotteryUrl;
        this.mID = mID;
        this.activity = activity;
        this.dataBean = dataBean;
        this.mType=mType;
        init();
    }

    CustomMsgCaipiao.DataBean dataBean;

    private void init() {
        // Window features take effect only when requested before setContentView, hence this runs
        // first.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        Window.setFlags(getWindow(),
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.dialog_room_webview_lottery);
        // The loading dialog is built here so that it exists before initView's first loadUrl can
        // trigger onPageStarted.
        loading = new DialogUtils(activity, R.style.LoadingDialog);

        gv_webview = findViewById(R.id.gv_webview);
        rl_webview = findViewById(R.id.rl_webview);

        String token = SPUtils.getInstance().getString(Contants.TOKEN);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        //获取窗口对象
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        //获取宽高的像素
        int vHeight = displayMetrics.heightPixels;
        int vWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) gv_webview.getLayoutParams(); //取控件当前的布局参数
        // The token is appended as-is after '?', e.g. base .../lottery with token abc gives
        // .../lottery?token=abc.
        mUrl = mWebLotteryUrl + "?token=" + token;

        // Division comes before multiplication, so a 2337px screen in mode 1 gives 2337/5*3 =
        // 467*3 = 1401 rather than 1402. The default branch uses the metrics width instead of the
        // height, e.g. 1080*667/750 = 960.
        if(mType==1){
            linearParams.height = ScreenUtils.getScreenHeight(activity)/5*3;
        }else if(mType==2){
            linearParams.height = ScreenUtils.getScreenHeight(activity)/5*4;
        }else{
            linearParams.height = vWidth * 667 / 750;
        }

        gv_webview.setLayoutParams(linearParams);
        // Must run after setContentView so rl_webview has a parent; BottomSheetBehavior.from
        // throws if that parent's layout params carry no BottomSheetBehavior.
        setmBottomSheetCallback((FrameLayout) rl_webview.getParent());

        initView();
    }

    /*页面初始化*/
    private void initView() {
        gv_webview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        gv_webview.getSettings().setJavaScriptEnabled(true);
        gv_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//重要
        // The page reaches this object as window.deposit; its deposit() starts RechargeActivity.
        // Methods marked @JavascriptInterface are called on the WebView's bridge thread, not the
        // UI thread.
        gv_webview.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void deposit() {
                activity.startActivity(new Intent(activity, RechargeActivity.class));
            }
        }, "deposit");
        gv_webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        gv_webview.getSettings().setAllowFileAccess(true);
        gv_webview.getSettings().setDomStorageEnabled(true);
        gv_webview.getSettings().setDatabaseEnabled(true);
        gv_webview.getSettings().setAppCacheEnabled(true);
        gv_webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        gv_webview.getSettings().setSupportZoom(false); //支持缩放，默认为true。是下面那个的前提。
        gv_webview.getSettings().setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        gv_webview.getSettings().setUseWideViewPort(false); //打开页面时， 自适应屏幕
        gv_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        gv_webview.getSettings().setLoadWithOverviewMode(true);
        CookieManager.getInstance().setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP sub-resources that the default
            // mode would block.
            gv_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Both overrides only defer to the base class.
        gv_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        gv_webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back steps through the page's own history first; with no history, false
                    // leaves the key to the dialog's default handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK && gv_webview.canGoBack()) {
                        gv_webview.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        gv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each loading-dialog call is skipped once the activity is finishing, so the
                // dialog's window is not touched after the activity starts closing.
                if (!activity.isFinishing()) {
                    loading.dismiss();
                }
                // Visibility is forced on at every page finish, whatever the layout started with.
                gv_webview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (!activity.isFinishing()) {
                    loading.show();
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // This overload also reports failures of sub-resources, so the spinner can hide
                // before the main page finishes.
                if (!activity.isFinishing()) {
                    loading.dismiss();
                }
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                if (!activity.isFinishing()) {
                    loading.dismiss();
                }
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels that load, so such a page never shows.
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL containing this marker is not loaded; the room activity's static
                // dissmiShow is called and true stops the navigation. Any other URL returns false
                // and loads in this WebView.
                if (url.contains("&quref=exit")) {
                    RoomMainActivity.dissmiShow();
                    return true;
                }
                return false;
            }
        });
        gv_webview.loadUrl(mUrl);
    }

    @Override
    public void dismiss() {
        // The WebView is destroyed after hiding, so an instance is good for one show; build a new
        // dialog to show the page again.
        super.dismiss();
        if (!activity.isFinishing())
            loading.dismiss();
        gv_webview.destroy();

    }


    // 拖动时保持展开，禁止下拉关闭
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        // Each drag start is answered by forcing the EXPANDED state, which ends the drag before
        // the sheet can slide toward hidden.
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            }
        }
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    /**
     * The behavior is created only on the first call; setBottomSheetCallback then replaces any
     * earlier callback with mBottomSheetCallback rather than adding another.
     */
    public void setmBottomSheetCallback(View view) {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(view);
        }
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }


}
