/*
 * Runs the sign-in screen, with a looping background video, login by phone and SMS code, and
 * visitor login by device id, which may first require a captcha. It also looks up an invitation
 * code once. initViewAndData resolves the IP and OS version, then getPromote takes the invitation
 * code from a string resource or, when none is stored, from the clipboard, and otherwise asks the
 * presenter for one. Any code found is reported through DeviceFun. Every login path ends in
 * login(code, id, validate, phone), which attaches a WatchMan token and passes the request to
 * loginValidation; the presenter answers through the http* callbacks, which store the session and
 * open MainActivity.
 */
package com.quanelin.myframe.ui.activity.login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.githang.statusbar.StatusBarCompat;
import com.norratia.hjhsstwo.R;
import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.InitCallback;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.nis.captcha.CaptchaListener;
import com.quanelin.contants.Contants;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.LoginBean;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.PromoteBean;
import com.quanelin.myframe.bean.parme.DeviceParme;
import com.quanelin.myframe.bean.parme.LoginCodeParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.bean.parme.PromoteParme;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.contract.LoginContract;
import com.quanelin.myframe.ui.activity.login.presenter.LoginPresenter;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.utils.AppManageUtils;
import com.quanelin.myframe.utils.CustomVideoView;
import com.quanelin.myframe.utils.ExternalFile;
import com.snail.antifake.jni.EmulatorDetectUtil;

import java.util.Objects;

/**
 * Screen that implements the login contract's view side; the injected LoginPresenter sends every
 * request, and its results come back through the http* methods below.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.videoview)
    CustomVideoView videoview;
    @BindView(R.id.tv_banben)
    TextView tvBanben;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.login_or_register)
    TextView loginOrRegister;
    @BindView(R.id.online)
    TextView online;
    @BindView(R.id.online_custom)
    TextView online_custom;
    @BindView(R.id.layout_phone)
    LinearLayout layoutPhone;
    @BindView(R.id.layout_code)
    LinearLayout layoutCode;
    /**
     * Replaced on a successful login by the record returned from PersonDaoImpl.query, which is
     * then updated and written back.
     */
    private Person person;
    private Captcha captcha;
    /**
     * Built in initCaptcha from onCreate; the visitor button passes it to
     * Captcha.getInstance().init when the captcha switch is on.
     */
    CaptchaConfiguration configuration;
    /**
     * Read again from the inputs on every click; login(...) then overwrites it with its own
     * argument, so it is empty for visitor and captcha logins.
     */
    String code;
    String phone;
    /**
     * Starts empty and is set from the string resource, the clipboard or the promote response;
     * login(...) turns "0" or empty into "1000", and the success callbacks store the final value
     * under Contants.PROMOTE.
     */
    String invitationCode = "";
    ExternalFile externalFile;
    String netIp = "";
    String osVersion = "";
    /**
     * Both request objects are reused across calls; promoteParme is filled on a background thread
     * in promote.
     */
    PromoteParme promoteParme = new PromoteParme();
    DeviceParme deviceParme = new DeviceParme();

    @Override
    protected int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        externalFile = new ExternalFile(this);
        // Prefers the IP held in MyApplication.mobileIp and falls back to
        // AppManageUtils.getOriginIp(0) only when that string is empty.
        netIp = MyApplication.mobileIp.isEmpty() ? AppManageUtils.getOriginIp(0) : MyApplication.mobileIp;
        osVersion = AppManageUtils.getSystemVersion();
        StatusBarCompat.setTranslucent(getWindow(), true);
        layout.setAlpha((float) 0.3);
        // The version label is HTML so the caption and the version name can carry two different
        // font colours.
        tvBanben.setText(Html.fromHtml("<font color='#ffffff'>当前版本  </font>" + "<font color='#fff113'>" + AppManageUtils.getVersionName(this) + "</font>"));
        // Pre-fills the number from the last phone login; SPUtils returns an empty string when the
        // key is absent, and a successful device login clears it again.
        etPhone.setText(SPUtils.getInstance().getString("phone"));
        initView();
        // Starts the invitation-code lookup right away, so its result may arrive before the user
        // presses any button.
        getPromote();
        person = new Person();
        online.setVisibility(View.VISIBLE);
    }

    private void initView() {
        //播放本地视频
        videoview = findViewById(R.id.videoview);
        videoview.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/2131755015"));
        videoview.start(); //开始播放
        // Starting again on completion makes the video loop for as long as the screen is visible.
        videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                videoview.start();
            }
        });
        videoview.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoview.stopPlayback();
                // Returning true also keeps VideoView from showing its own error dialog and from
                // calling the completion listener, which would restart the video that just failed.
                return true;//返回 true 表示错误已处理
            }
        });
    }

    /**
     * Clipboard-derived invitation code: empty or "0" means none was found, and promote then asks
     * the server instead.
     */
    String mContent = "";
    /**
     * Bound to the main looper so a retry posted from httpPromoteError always runs getPromote on
     * the UI thread; only message 0 does anything.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    getPromote();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Retry counter for httpPromoteError: it starts at 1 and the retry is sent only while it is
     * below 6, so at most five retries follow the first failure.
     */
    int count = 1;
    @OnClick({R.id.tv_send_code, R.id.login_or_register, R.id.tv_change_line, R.id.online, R.id.online_custom})
    public void onClick(View view) {
        // Both fields are read before the switch, so every branch, including the captcha path,
        // sees the current input.
        phone = etPhone.getText().toString().trim();
        code = etCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.login_or_register://登录
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.qsrsjhm));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(getResources().getString(R.string.qsryzm));
                    return;
                }
                // A single-character code is rejected locally before any request is made.
                if (code.length()<2) {
                    ToastUtils.showShort("验证码错误");
                    return;
                }
                login();
                break;
            case R.id.tv_send_code://获取验证码
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort(getResources().getString(R.string.qsrsjhm));
                    return;
                }
                LoginCodeParme loginCodeParme = new LoginCodeParme();
                loginCodeParme.setPhone(phone);
                mPresenter.getCode(loginCodeParme);
                CountDownTimer time;
                // The 60-second lockout starts as soon as the request is queued, whether or not
                // the SMS is later sent.
                time = new CountDownTimerMessage(60 * 1000, 1000, tvSendCode, this);
                time.start();
                break;
            case R.id.tv_change_line:
                // Passing true commits the removal at once, so the relaunched app cannot read the
                // old domain value.
                SPUtils.getInstance().remove(Contants.DOMAIN, true);
                AppUtils.relaunchApp(true);
                removeALLActivity();
                Intent intent = new Intent(this, CheckActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.online:
                // Visitor login is refused on an emulator before any captcha or request is
                // started.
                if (EmulatorDetectUtil.isEmulator(this)) {
                    ToastUtils.showShort("模拟器不支持游客登录,请使用手机账号");
                    return;
                }
                // When the stored switch is "1", the captcha runs first and its onValidate starts
                // the login with the validate string; otherwise the visitor login goes out
                // directly.
                if ("1".equals(SPUtils.getInstance().getString("action_switch"))) {
                    captcha = Captcha.getInstance().init(configuration);
                    if (captcha != null) {
                        captcha.validate();
                    }
                } else {
                    touristLogin();
                }


                break;
            case R.id.online_custom:
                Intent custom = new Intent(this, CustomerWebViewActivity.class);
                // Uses the customer URL from initActModel when both it and its data are present,
                // and MyApplication.getCustomerUrl() otherwise.
                String custom_url = MyApplication.initActModel != null && MyApplication.initActModel.getData() != null ? MyApplication.initActModel.getData().getCustomer_url() : MyApplication.getCustomerUrl();
                custom.putExtra("custom_url", custom_url);
                startActivity(custom);
                break;
        }
    }

    /**
     * After a 500 ms delay on the current thread's looper, reads the first clipboard item. Text
     * containing "code" has every "code" removed, so "code8123" becomes "8123", and any other text
     * becomes "0". With an empty clipboard mContent keeps its previous value. In every case except
     * an exception while reading, promote runs next.
     */
    private void ClipboardManager() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                String content = "";
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (clipboardManager != null) {
                    try {
                        //获取剪切板数据
                        ClipData primaryClip = clipboardManager.getPrimaryClip();
                        if (primaryClip != null && primaryClip.getItemCount() > 0) {
                            ClipData.Item itemAt = primaryClip.getItemAt(0);
                            if (itemAt != null && itemAt.getText() != null) {
                                content = itemAt.getText().toString();
                                if (content.contains("code")) {
                                    mContent = content.replace("code", "");
                                } else {
                                    mContent = "0";
                                }
                            }
                        }
                        promote();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    promote();
                }
            }
        }, 500);
    }

    /**
     * An invitation code compiled into the resources wins and is reported at once. When the
     * resource is "0" or empty, the clipboard is read only if no code is stored under
     * Contants.PROMOTE yet; otherwise nothing more happens here.
     */
    private void getPromote() {
        //获取推广码
        String PROMOTE = getResources().getString(R.string.INVITER_CODE);
        if (Objects.equals(PROMOTE, "0") || TextUtils.isEmpty(PROMOTE)) {
            String promote = SPUtils.getInstance().getString(Contants.PROMOTE);
            if (promote.length() == 0) {
                ClipboardManager();
            }
        } else {
            invitationCode = PROMOTE;
            DeviceFun(Build.MODEL, invitationCode, netIp, osVersion);
        }
    }

    /**
     * Sends only the device id; the empty code makes loginValidation choose loginDevice.
     */
    private void touristLogin() {
        String diviceId = getDiviceId();
        login("", diviceId, "", "");
    }

    /**
     * Loads a page in an off-screen WebView. SSL errors cancel the load, and navigation to any URL
     * containing "&quref=exit" is blocked by returning true.
     */
    private void getUUID() {
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (handler != null) {
                    handler.cancel();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("&quref=exit")) {
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl("https://uuid-service.example/ldyuuid/");
    }

    /**
     * Without a clipboard code, asks the server for one via mPresenter.init, whose answer arrives
     * in httpCodeCallbackPromote; otherwise the clipboard code is reported at once.
     */
    private void promote() {
        if (TextUtils.isEmpty(mContent) || Objects.equals(mContent, "0")) {
            DisplayMetrics outMetrics = new DisplayMetrics();
            // The intranet IP is read before the thread starts; the screen size and OS version are
            // gathered on the background thread.
            String intranetIP = AppManageUtils.getHostIP();
            new Thread(new Runnable() {
                public void run() {
                    //这句话放到新线程运行，子线程不能操作UI
                    String os_ver = AppManageUtils.getSystemVersion();
                    getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
                    int screen_width = outMetrics.widthPixels;
                    int screen_height = outMetrics.heightPixels;

                    promoteParme.setScreen_width(screen_width);
                    promoteParme.setScreen_height(screen_height);
                    promoteParme.setIntranet_ip(intranetIP);
                    promoteParme.setExtranet_ip(netIp);
                    // Device id and position are sent as the fixed value 1.
                    promoteParme.setDevice_id(1);
                    promoteParme.setPosition(1);
                    promoteParme.setOs_ver(os_ver);
                    mPresenter.init(promoteParme);
                }
            }).start();
        } else {
            invitationCode = mContent;
            DeviceFun(Build.MODEL, invitationCode, netIp, osVersion);
        }
    }

    private void login() {
        // Saves the number so the next visit pre-fills it.
        SPUtils.getInstance().put("phone", phone);
        String diviceId = getDiviceId();
        login(code, diviceId, "", phone);
    }

    private String getDiviceId() {
        String diviceId = externalFile.retrieveFile();    //直接获取设备唯一标识
        return diviceId;
    }

    /**
     * Common path for all three logins. Empty arguments are left off the request, and this.code is
     * set so loginValidation can choose the endpoint later. The request goes out only from the
     * WatchMan token callback, while the progress dialog is closed by one of the login callbacks
     * or httpError.
     */
    private void login(String code, String diviceId, String validate, String phone) {
        LoginParme loginParme = new LoginParme();
        this.code = code;
        if (!TextUtils.isEmpty(code)) {
            loginParme.setCode(code);
        }
        if (!TextUtils.isEmpty(diviceId)) {
            loginParme.setDeviceId(diviceId);
        }
        if (!TextUtils.isEmpty(validate)) {
            loginParme.setValidate(validate);
        }
        if (!TextUtils.isEmpty(phone)) {
            loginParme.setMobile(phone);
        }
        // Without an invitation code the request carries "1000", and this value is also what a
        // successful login stores.
        if (Objects.equals(invitationCode, "0") || TextUtils.isEmpty(invitationCode)) {
            invitationCode = "1000";
        }

        // Sent as "BRAND-MODEL", joining the two build fields with a hyphen.
        String phoneModel = Build.BRAND + "-" + Build.MODEL;
        //2 代表 Android
        loginParme.setLogin_dev(2);
        loginParme.setAgent(MyApplication.getAGENT());
        loginParme.setInviter_code(invitationCode);
        loginParme.setIp(netIp);
        loginParme.setPhoneModel(phoneModel);
        //获取 token 时开启高级采集
        WatchMan.setSeniorCollectStatus(true);
        WatchMan.getToken(new GetTokenCallback() {
            @Override
            public void onResult(int code, String msg, String token) {
                loginParme.setToken(token);
                loginValidation(loginParme);
            }
        });
        WatchMan.setSeniorCollectStatus(false);
        dialogShow();
    }

    /**
     * Chooses the endpoint by the code field, which login(...) sets to the code it was passed. A
     * visitor or captcha login therefore goes through mPresenter.loginDevice.
     */
    private void loginValidation(LoginParme loginParme) {
        if (!TextUtils.isEmpty(code)) {
            mPresenter.login(loginParme);
        } else {
            mPresenter.loginDevice(loginParme);
        }
    }

    /**
     * Reports the device with the model name lowercased and the given invitation code; the reply
     * arrives in httpInviteDeviceCallback or httpInviteDeviceError.
     */
    private void DeviceFun(String Os, String code, String ip, String os_ver) {
        deviceParme.setDeviceType("android");
        deviceParme.setDevice(Os.toLowerCase());
        deviceParme.setInvitationCode(code);
        deviceParme.setIp(ip);
        deviceParme.setOsVersion(os_ver);
        mPresenter.device(deviceParme);
    }

    /**
     * Releases the captcha singleton and detaches the video listeners so the player keeps no
     * references to this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Captcha.getInstance().destroy();
        if (videoview != null) {
            videoview.suspend();
            videoview.setOnErrorListener(null);
            videoview.setOnPreparedListener(null);
            videoview.setOnCompletionListener(null);
        }
        videoview = null;
    }

    /**
     * onStop stopped the video, so initView sets the source again and restarts the loop when the
     * screen returns.
     */
    @Override
    protected void onRestart() {
        initView();
        super.onRestart();
    }

    @Override
    public void onStop() {
        videoview.stopPlayback();
        super.onStop();
    }

    /**
     * Handles the phone login result. The isFinishing guard drops replies that arrive after the
     * screen has closed. On code 0 it saves the invitation code, the login flag in the
     * LOGIN_SHARED store and the token, then opens MainActivity. It updates the stored Person from
     * the response and replaces every stored record with that one. query must return a record,
     * since its fields are set directly.
     */
    @Override
    public void httpCallback(LoginBean loginBean) {
        if (isFinishing()) {
            return;
        }
        dialogDismiss();
        if (loginBean.getCode() == 0) {
            SPUtils.getInstance().put(Contants.PROMOTE, invitationCode);
            LoginBean.DataDTO data = loginBean.getData();
            String token = loginBean.getData().getToken();
            SPUtils.getInstance(Contants.LOGIN_SHARED).put(Contants.ISLOGIN, true);
            SPUtils.getInstance().put(Contants.TOKEN, token);
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            person = PersonDaoImpl.getInstances().query();
            person.setId(data.getId());
            person.setPhone(data.getPhone());
            person.setTotal_account(data.getTotal_account());
            person.setNick_name(data.getNick_name());
            person.setVip(data.getVip());
            person.setHead_img(data.getHead_img());
            PersonDaoImpl.getInstances().deleteAll();
            PersonDaoImpl.getInstances().insert(person);
            finish();
        } else {
            ToastUtils.showShort(loginBean.getMsg());
        }

    }

    /**
     * Same steps as httpCallback for the device and captcha login, except that it also clears the
     * saved phone number so the field starts empty next time.
     */
    @Override
    public void httpDeviceCallback(LoginBean loginBean) {
        if (isFinishing()) {
            return;
        }
        dialogDismiss();
        if (loginBean.getCode() == 0) {
            SPUtils.getInstance().put(Contants.PROMOTE, invitationCode);
            LoginBean.DataDTO data = loginBean.getData();
            String token = loginBean.getData().getToken();
            SPUtils.getInstance(Contants.LOGIN_SHARED).put(Contants.ISLOGIN, true);
            SPUtils.getInstance().put(Contants.TOKEN, token);
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            person = PersonDaoImpl.getInstances().query();
            person.setId(data.getId());
            person.setPhone(data.getPhone());
            person.setTotal_account(data.getTotal_account());
            person.setNick_name(data.getNick_name());
            person.setVip(data.getVip());
            person.setHead_img(data.getHead_img());
            PersonDaoImpl.getInstances().deleteAll();
            PersonDaoImpl.getInstances().insert(person);
            SPUtils.getInstance().put("phone","");
            finish();
        } else {
            ToastUtils.showShort(loginBean.getMsg());
        }
    }

    /**
     * Only reports whether the SMS was sent; the countdown started by the click runs either way.
     */
    @Override
    public void httpCodeCallback(BaseModel baseModel) {
        if (baseModel.getCode() == 0) {
            ToastUtils.showShort("发送短信成功");
        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }
    }

    /**
     * The response overwrites invitationCode even with "0" or empty, but only a real code is
     * reported through DeviceFun.
     */
    @Override
    public void httpCodeCallbackPromote(PromoteBean promoteBean) {
        if (promoteBean.getCode() == 0) {
            invitationCode = promoteBean.getData().getInvitation_code();
            if (!Objects.equals(invitationCode, "0") && !TextUtils.isEmpty(invitationCode)) {
                DeviceFun(Build.MODEL, invitationCode, netIp, osVersion);
            }
        }
    }

    @Override
    public void httpInviteDeviceCallback(BaseModel baseModel) {
        if (baseModel.getCode() == 0) {
            Log.d("dataResult", "" + baseModel.getMsg());
        }
    }

    @Override
    public void httpInviteDeviceError(String errorInfo) {

    }

    /**
     * Shown for login and other general failures; it also closes the dialog opened in login(...).
     */
    @Override
    public void httpError(String errorInfo) {
        if (isFinishing()) {
            return;
        }
        dialogDismiss();
        ToastUtils.showShort("请求网络超时,请检查你的网络");
    }

    /**
     * Retries by posting message 0 to mHandler, which runs getPromote again; with count starting
     * at 1, the sixth failure and any later ones are only counted.
     */
    @Override
    public void httpPromoteError(String errorInfo) {
        if (count < 6) {
            mHandler.sendEmptyMessage(0);
        }
        count++;
    }

    @Override
    public void httpCodeError(String errorInfo) {
        errorInfo = errorInfo.replace(MyApplication.url.replace("https://", ""), "");
        ToastUtils.showShort(errorInfo);
    }

    /**
     * Offers a button that opens this app's system settings page in a new task that is kept out of
     * history and recents.
     */
    private void openAppDetails() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("需要手机读写权限,请到 “应用信息 -> 权限” 中授予!");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Locks the send-code button during the SMS cooldown and shows the whole seconds left.
     */
    private class CountDownTimerMessage extends CountDownTimer {
        private TextView textView;
        private Context context;

        public CountDownTimerMessage(long millisInFuture, long countDownInterval, TextView v, Context context) {
            super(millisInFuture, countDownInterval);
            this.textView = v;
            this.context = context;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            textView.setClickable(false);
            // Integer division drops the fraction: 42300 ms left shows "42s".
            textView.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            textView.setText(context.getResources().getString(R.string.cxhq));
            // The button is clickable again only once the full time has run out.
            textView.setClickable(true);
        }
    }

    /**
     * Sets up WatchMan with the product id saved in SPUtils, collecting the app list but not
     * sensor data; the init result is ignored.
     */
    private void initWatchMan() {
        WatchManConf watchManConf = new WatchManConf();
        //设置采集
        //收集应用列表
        watchManConf.setCollectApk(true);
        //不收集传感器信息
        watchManConf.setCollectSensor(false);
        //初始化校验
        WatchMan.init(this, SPUtils.getInstance().getString("product_id"), watchManConf, new InitCallback() {

            @Override
            public void onResult(int code, String msg) {
            }
        });
    }


    /**
     * WatchMan and the captcha configuration are set up here, after the base class's onCreate,
     * because login(...) and the visitor button depend on them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWatchMan();
        initCaptcha();
    }

    /**
     * A successful check calls login with an empty code and phone and with the validate string, so
     * the request goes through loginDevice. The close and error events do nothing, and the captcha
     * id is read from SPUtils.
     */
    private void initCaptcha() {
        CaptchaListener captchaListener = new CaptchaListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onValidate(String result, String validate, String message) {
                //验证成功
                login("", getDiviceId(), validate, "");
            }

            @Override
            public void onClose(Captcha.CloseType closeType) {
                if (closeType == Captcha.CloseType.USER_CLOSE) {

                } else {
                    //验证成功后会自动关闭
                    if (closeType == Captcha.CloseType.VERIFY_SUCCESS_CLOSE) {
                    }
                }

            }

            @Override
            public void onError(int error, String msg) {
            }
        };

        configuration = new CaptchaConfiguration.Builder()
                .captchaId(SPUtils.getInstance().getString("captchaId"))
                .listener(captchaListener)
                .build(this);

    }
}
