/*
 * Runs the startup check screen: it screens for a tunnel interface and for a working connection,
 * picks a server base URL, sends an init request and then moves on to the main or login screen.
 * The path is deviceValidation, then the network callback probe, then request on a worker thread
 * to load or fetch and shuffle candidate URLs, then Init through mHandler message 0. Init is
 * retried on errors and on five-second timeouts until one candidate answers or the native default
 * URL is used. The url list, mPosition and badUrl are shared across these calls, and onRestart
 * resets them. checkPro is driven to 120, and reaching 120 triggers navigation; along the way the
 * screen can show an update popup, read a promotion code and log in with a device token.
 */
package com.quanelin.myframe.ui.activity.start;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.norratia.hjhsstwo.R;
import com.netease.mobsec.GetTokenCallback;
import com.netease.mobsec.InitCallback;
import com.netease.mobsec.WatchMan;
import com.netease.mobsec.WatchManConf;
import com.sd.lib.dialoger.animator.ScaleXYCreator;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.quanelin.contants.Contants;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.IMinit;
import com.quanelin.im.constant.RoomConstant;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.ChipBean;
import com.quanelin.myframe.bean.InitActModel;
import com.quanelin.myframe.bean.InitModel;
import com.quanelin.myframe.bean.LoginBean;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.PromoteBean;
import com.quanelin.myframe.bean.parme.DeviceParme;
import com.quanelin.myframe.bean.parme.InitParme;
import com.quanelin.myframe.bean.parme.LoginParme;
import com.quanelin.myframe.bean.parme.PromoteParme;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.start.contract.CheckContract;
import com.quanelin.myframe.ui.activity.start.presenter.CheckPresenter;
import com.quanelin.myframe.updata.CommonConstants;
import com.quanelin.myframe.updata.UpdateService;
import com.quanelin.myframe.utils.AppManageUtils;
import com.quanelin.myframe.utils.ExternalFile;
import com.quanelin.myframe.utils.PollingUtils;
import com.quanelin.myframe.utils.RSAUtil;
import com.quanelin.myframe.utils.room.QZJsonUtil;
import com.quanelin.service.PollingService;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.NetworkInterface;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Response;

public class CheckActivity extends BaseMvpActivity<CheckPresenter> implements CheckContract.View, View.OnClickListener {


    @BindView(R.id.check_img)
    ImageView check_img;
    @BindView(R.id.check_pro)
    ProgressBar checkPro;
    ExternalFile externalFile;
    @BindView(R.id.layout)
    RelativeLayout layout;
    private CustomPopWindow customPopWindow;
    private LinearLayout pro_layout, nextLayout;
    private TextView update, updata1, tv_jindu;
    private ProgressBar progressBar;
    DialogConfirmView confirmView = null;
    Dialog hasVPNDialog = null;
    private Person person;
    @BindView(R.id.tv_check_banben)
    TextView tvBanben;
    /**
     * Candidate base URLs in shuffled order, filled by initCall; Init uses the entry at mPosition,
     * and the list is cleared on restart.
     */
    private List<String> url = new ArrayList<>();
    /**
     * Index of the candidate URL now being tried; it is advanced by httpError and by the init
     * timer, and once it reaches url.size() Init falls back to the native default URL.
     */
    private int mPosition = 0;
    private int proValue = 1;
    /**
     * Comma-joined list of candidates that failed, sent with later init requests so the server
     * sees them, e.g. "a,b" after two failures.
     */
    private String badUrl = "";
    private String productId = "";
    String invitationCode = "";
    String netIp = "";
    String osVersion = "";
    DeviceParme deviceParme = new DeviceParme();
    String mContent = "";
    PromoteParme promoteParme = new PromoteParme();
    /**
     * Promotion retry counter starting at 1; httpPromoteError retries only while it is below 6,
     * and the promote timer also increments it.
     */
    int count = 1;


    // Native library providing the fallback configuration URLs
    static {
        System.loadLibrary("native-lib");
    }

    /**
     * Default base URL from the native library; comparing stored BASE_URL_KEY or DOMAIN against it
     * tells whether the fallback path is already in use.
     */
    public native String stringDefaultUrl();

    /**
     * Expected to hold at least five entries, since retrieveUrl indexes 0 through 4 when a stored
     * source slot is empty.
     */
    public native String[] stringConfig();

    /**
     * Main-thread dispatcher so worker threads and timers can rerun steps on the UI thread: what 0
     * runs Init, what 1 runs getPromote.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 0: {
                    Init();
                    break;
                }
                case 1: {
                    getPromote();
                    break;
                }
            }
        }
    };
    /**
     * Two independent countdowns: initTimer in mode 0 advances to the next URL, promoteTimer in
     * mode 1 repeats getPromote.
     */
    private final ApiTimer initTimer = new ApiTimer(), promoteTimer = new ApiTimer();
    /**
     * Countdown length in seconds, despite the name; createTimer multiplies it by 1000 for
     * milliseconds.
     */
    private int timeMills = 5;

    @Override
    protected int getLayout() {
        return R.layout.activity_check;
    }

    /**
     * Network connectivity check
     */
    private void checkNetworkConnection() {
        Log.d("net-check", "Check Network Connection");
        try {
            ConnectivityManager mNetworkCallback = null;

            // On API 23 and later, null capabilities for the active network means there is no
            // active network, so the offline dialog is posted and no network request is
            // registered.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mNetworkCallback = getApplicationContext().getSystemService(ConnectivityManager.class);
                if (mNetworkCallback.getNetworkCapabilities(mNetworkCallback.getActiveNetwork()) == null) {
                    // Connectivity not yet available
                    mHandler.post(() -> showWLDialog());

                    return;
                }
            }else {
                // Before API 23 the deprecated NetworkInfo is used; a missing or non-connecting
                // network leads to the same dialog.
                mNetworkCallback = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = mNetworkCallback.getActiveNetworkInfo();
                if(networkInfo == null || !networkInfo.isConnectedOrConnecting ()) {
                      mHandler.post(() -> showWLDialog());

                    return;
                }
            }
            // Asks for an internet-capable network over Wi-Fi or cellular; networkCallback then
            // receives capability changes and decides whether to continue.
            NetworkRequest mNetworkRequest = new NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build();
            mNetworkCallback.requestNetwork(mNetworkRequest, networkCallback);

        } catch (Exception e) {
            // Any failure while querying or registering skips the reachability probe and goes
            // straight to fetching URLs.
            request();
        }
    }

    /**
     * Ensures request runs once per validation pass, since onCapabilitiesChanged can fire many
     * times; onRestart clears it.
     */
    private final AtomicBoolean requestStarted = new AtomicBoolean(false);

    ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities);
            // Bandwidth estimates from the platform; both must be above zero or the network is
            // treated as unusable.
            int downSpeed = networkCapabilities.getLinkDownstreamBandwidthKbps();
            int upSpeed = networkCapabilities.getLinkUpstreamBandwidthKbps();

            // The probe runs on a new thread because HTTP on the main thread is not allowed;
            // results go back through mHandler.
            new Thread(() -> {
                int response = -1;
                HttpURLConnection connection = null;
                try {
                    URL url = new URL("http://www.baidu.com/");
                    connection = (HttpURLConnection) url.openConnection();
                    // Only a one-second connect timeout is set; response stays -1 if the
                    // connection or reading the status fails.
                    connection.setConnectTimeout(1000);
                    response = connection.getResponseCode();
                } catch (Exception ignored) {

                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

                // Three outcomes: zero bandwidth shows the offline dialog, a non-200 probe shows
                // it too, and a 200 probe starts request at most once.
                if (upSpeed > 0 && downSpeed > 0) {
                    if (response != 200) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                showWLDialog();
                            }
                        });
                    } else if (requestStarted.compareAndSet(false, true)) {
                        request();
                    }
                } else {
                    mHandler.post(() -> showWLDialog());
                }

            }).start();
        }
    };


    @Override
    protected void initInject() {

        getActivityComponent().inject(this);
    }


    @Override
    protected void initViewAndData() {

        // Uses the IP already held by the application if present, else asks AppManageUtils for
        // one.
        netIp = MyApplication.mobileIp.isEmpty() ? AppManageUtils.getOriginIp(0) : MyApplication.mobileIp;
        osVersion = AppManageUtils.getSystemVersion();
        externalFile = new ExternalFile(CheckActivity.this);
        person = new Person();
        // Resets the stored chip list to the defaults on every start.
        SPUtils.getInstance().put(RoomConstant.CHOOSECHIP, initChip());
        // 120 is the value updateProgressBar treats as finished; retrieveUrl fills up to 100, and
        // init success supplies the rest.
        checkPro.setMax(120);
        tvBanben.setText(Html.fromHtml("<font color='#fff113'>" + getResources().getString(R.string.dqbb) + "</font>" + "<font color='#fff113'>" + AppManageUtils.getVersionName(CheckActivity.this) + "</font>"));
        initIM();
        // Starts the chain; everything after this runs through the VPN check, the network callback
        // and handler messages.
        deviceValidation();
    }

    /**
     * Builds the default chip list as JSON; the first chip is selected.
     */
    private String initChip() {
        // Six chips with amounts 1, 5, 10, 20, 50 and 100; the default branch is never reached
        // because i runs 0 to 5.
        List<ChipBean> chipList = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            ChipBean chipBean = new ChipBean();
            switch (i) {
                case 0:
                    chipBean.setChipAmount(1);
                    chipBean.setFlag(true);
                    break;
                case 1:
                    chipBean.setChipAmount(5);
                    chipBean.setFlag(false);
                    break;
                case 2:
                    chipBean.setChipAmount(10);
                    chipBean.setFlag(false);
                    break;
                case 3:
                    chipBean.setChipAmount(20);
                    chipBean.setFlag(false);
                    break;
                case 4:
                    chipBean.setChipAmount(50);
                    chipBean.setFlag(false);
                    break;
                case 5:
                    chipBean.setChipAmount(100);
                    chipBean.setFlag(false);
                    break;
                default:
                    break;
            }
            chipList.add(chipBean);
        }
        return QZJsonUtil.object2Json(chipList);
    }

    /**
     * A tunnel interface blocks the app with a dialog that closes it; otherwise the network check
     * decides whether URL loading starts.
     */
    private void deviceValidation(){
        Log.d("Flow_Test: ","VPN VALIDATION");
        dialogShow();
        if(hasVPN()){
            showVpnDialog();
        } else {
            checkNetworkConnection();
        }
    }


    private String getDiviceId() {
        return externalFile.retrieveFile();
    }


    @Override
    public void httpCallback(InitActModel initActModel) {
        Log.d("CheckActivityCounter","Success");
        // Code 0 marks success; any other code only shows the server message, leaving progress and
        // timers as they are.
        if (initActModel.getCode() == 0) {
            MyApplication.initActModel = initActModel;
            // 将captchaId写入本地
            SPUtils.getInstance().put("captchaId", initActModel.getData().getCaptchaId());
            // 将action开关写入本地
            SPUtils.getInstance().put("action_switch", initActModel.getData().getAction_switch());
            // 将product_id写入本地
            SPUtils.getInstance().put("product_id", initActModel.getData().getProduct_id());
            // 初始化IM
            initIM();
            // Cancelled so the pending timeout does not advance mPosition and resend Init after a
            // successful answer.
            initTimer.cancelTimer();
            if (initActModel != null) {
                // Passes idle multiplied by 60 as the polling interval, e.g. idle 5 gives 300.
                PollingUtils.startPollingService(getApplicationContext(), initActModel.getData().getIdle() * 60, PollingService.class, "com.example.service.PollingService");
            }
            // A new version opens the update popup and holds progress until the user picks an
            // option; otherwise progress is filled to 120, which navigates away.
            if (initActModel.getData().isHas_new()) {
                dialogDismiss();
                showUpdataPop(MyApplication.initActModel.getData());
            } else {
                updateProgressBar(120);
            }

        } else {
            ToastUtils.showShort(initActModel.getMsg());
        }
    }


    /**
     * Init request failed: try the next url.
     */
    @Override
    public void httpError(String msg) {
        Log.d("CheckActivityCounter","Fail");
        // If the failed URL was already the native default there is nothing left to try, so the
        // default is kept as DOMAIN and progress completes, letting the app proceed anyway.
        if (SPUtils.getInstance().getString(Contants.BASE_URL_KEY, "").equals(stringDefaultUrl())) {
            SPUtils.getInstance().put(Contants.DOMAIN, stringDefaultUrl());
            updateProgressBar(120);
        } else {
            // All candidates have been used, so Init runs again and takes its default URL branch.
            if (mPosition >= url.size()) {
                mHandler.sendEmptyMessage(0);
            } else {
                // Records the failed candidate before moving on, e.g. failing "a" then "b" gives
                // badUrl "a,b" and mPosition 2.
                if (TextUtils.isEmpty(badUrl)) {
                    badUrl = url.get(mPosition);
                } else {
                    badUrl = badUrl + "," + url.get(mPosition);
                }
                mPosition = mPosition + 1;
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    @Override
    public void httpInviteDeviceCallback(BaseModel model) {
        // invite success
    }

    @Override
    public void httpInviteDeviceError(String msg) {
        // invite error
    }

    /**
     * Posts one step per unit from the current value up to proPer, e.g. from 40 to 60 posts 41
     * through 60; the posting makes calls from worker threads safe for the view.
     */
    private void updateProgressBar(int proPer) {
        int progress = checkPro.getProgress();
        while (progress < proPer) {
            progress = progress + 1;
            final int proFinal = progress;
            handler.post(() -> {
                checkPro.setProgress(proFinal);
                // Only the step that reaches 120 stops both timers and routes by the stored login
                // flag, then closes this screen.
                if (proFinal >= 120) {
                    initTimer.cancelTimer();
                    promoteTimer.cancelTimer();
                    if (SPUtils.getInstance(Contants.LOGIN_SHARED).getBoolean(Contants.ISLOGIN, false)) {
                        startActivity(new Intent(CheckActivity.this, MainActivity.class));
                    } else {
                        startActivity(new Intent(CheckActivity.this, LoginActivity.class));
                    }
                    finish();
                }
            });
        }
    }

    /**
     * Created when the activity is constructed, on the main thread, so posted progress steps run
     * on the UI thread.
     */
    private Handler handler = new Handler();


    final void request() {
        Log.d("Flow_Test: ","Retrieving 5 urls");
        // Runs on a worker thread because retrieveUrl performs blocking HTTP calls.
        new Thread(() -> {
            String domain = SPUtils.getInstance().getString(Contants.DOMAIN, "");
            // 0 means a stored non-default domain list exists and is used directly; 1 means the
            // list is empty or is the default and may need fetching.
            int randomId = !domain.equals(stringDefaultUrl()) && !domain.isEmpty() ? 0 : 1;
            // Only an empty stored domain triggers a fetch from the remote sources; a stored
            // default value is kept as is.
            if (domain.isEmpty()) {
                domain = retrieveUrl();
            }
             if(randomId == 0){
                initCall(domain);

                SPUtils.getInstance().put(Contants.DOMAIN, domain);
                // Stores the first candidate as the base URL; mPosition is 0 here on a fresh pass.
                SPUtils.getInstance().put(Contants.BASE_URL_KEY, url.get(mPosition));
            } else {
                 if (!TextUtils.isEmpty(domain)) {
                     // 可用解密成功
                     initCall(domain);
                     SPUtils.getInstance().put(Contants.DOMAIN, domain);
                     SPUtils.getInstance().put(Contants.BASE_URL_KEY, url.get(mPosition));
                 } else {
                     // No domain was found, so the native default becomes the base URL and the url
                     // list stays empty, which sends Init down its default branch.
                     SPUtils.getInstance().put(Contants.BASE_URL_KEY, stringDefaultUrl());
                 }
             }
            // Always sent, so Init runs on the main thread whether or not candidates were found.
            mHandler.sendEmptyMessage(0);

        }).start();
    }

    private void initCall(String url2) {
        // Splits the comma-separated domain string and shuffles it, e.g. "a,b,c" may become
        // [c,a,b]; the results are appended to the url field.
        List<String> urls = Arrays.asList(url2.split(","));
        Collections.shuffle(urls);
        url.addAll(urls);
        for (String url : url) {
            Log.d("CheckActivityUrl", url);
        }
    }

    private String retrieveUrl() {
        String decryptedDomain = "";
        String ossOneTemp = SPUtils.getInstance().getString(Contants.OSSONE, "");
        String ossTwoTemp = SPUtils.getInstance().getString(Contants.OSSTWO, "");
        String ossThreeTemp = SPUtils.getInstance().getString(Contants.OSSTHREE, "");
        String ossFourTemp = SPUtils.getInstance().getString(Contants.OSSGIT, "");
        String ossFiveTemp = SPUtils.getInstance().getString(Contants.OSSSHAIWAI, "");

        // Each of the five sources prefers a value stored from an earlier successful fetch and
        // falls back to the matching native entry.
        String ossOne = ossOneTemp.isEmpty() ? stringConfig()[0] : ossOneTemp;
        String ossTwo = ossTwoTemp.isEmpty() ? stringConfig()[1] : ossTwoTemp;
        String ossThree = ossThreeTemp.isEmpty() ? stringConfig()[2] : ossThreeTemp;
        String ossFour = ossFourTemp.isEmpty() ? stringConfig()[3] : ossFourTemp;
        String ossFive = ossFiveTemp.isEmpty() ? stringConfig()[4] : ossFiveTemp;

        String[] ossList = new String[]{ossOne, ossTwo, ossThree, ossFour, ossFive};

        int progressIterator = 0;

        // Sources are tried in order until one yields a domain; later sources are skipped once
        // decryptedDomain is set.
        for (String oss : new ArrayList<>(Arrays.asList(ossList))) {
            progressIterator++;
            if (TextUtils.isEmpty(decryptedDomain)) {
                Response okHttpResponse = null;
                String responseBody = "";
                try {
                    // RequestBuilder returns an OkHttp Response or null; a null response leaves
                    // the body empty, so decryption fails below and the next source is tried.
                    okHttpResponse = new RequestBuilder().builder(oss);
                    if (okHttpResponse != null) {
                        responseBody = okHttpResponse.body().string();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    decryptedDomain = "";
                    responseBody = "";
                }
                String decryptedOss;
                try {
                    // The body is RSA-decrypted with the app's private key and parsed as
                    // InitModel; any failure, including a null model, lands in the catch and
                    // leaves the domain empty.
                    String decryptedBodyNew = RSAUtil.decryptNew(responseBody, RSAUtil.getPrivateKey(MyApplication.privateKey));
                    Gson gson = new Gson();
                    InitModel model = gson.fromJson(decryptedBodyNew, InitModel.class);
                    Log.d("CheckActivityRequestR", "+" + model.getYuming());

                    String decryptedDomain2 = model.getYuming();
                    String decryptedDefaultUrl = model.getDefaulturl();
                    decryptedOss = model.getDefaultoss();
                    // 可用域名跳转
                    if (!TextUtils.isEmpty(decryptedDomain2)) {
                        // 存入sp
                        SPUtils.getInstance().put(Contants.DOMAIN, decryptedDomain2);
                        // 存入变量中
                        decryptedDomain = decryptedDomain2;
                    }

                    // 可用地址请求跳转
                    if (!TextUtils.isEmpty(decryptedDefaultUrl)) {
                        // A default URL from the payload is stored as the base URL even if no
                        // domain was returned.
                        SPUtils.getInstance().put(Contants.BASE_URL_KEY, decryptedDefaultUrl);
                    }

                    // 可用OSS地址跳转
                    if (!TextUtils.isEmpty(decryptedOss)) {
                        SPUtils.getInstance().put(Contants.DEFAULT_OSS, decryptedOss);
                    }
                } catch (Exception e) {
                    try {
                        e.printStackTrace();
                        Log.d("CheckActivityRequestR", e.toString());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    decryptedDomain = "";
                    decryptedOss = "";
                }
                // defaultoss is expected as five comma-separated sources that replace the stored
                // slots for the next launch; with fewer parts the slots written before the index
                // error are kept and the exception is swallowed.
                if (!TextUtils.isEmpty(decryptedOss)) {
                    try {
                        String[] decryptedOssList = decryptedOss.split(",");
                        SPUtils.getInstance().put(Contants.OSSONE, decryptedOssList[0]);
                        SPUtils.getInstance().put(Contants.OSSTWO, decryptedOssList[1]);
                        SPUtils.getInstance().put(Contants.OSSTHREE, decryptedOssList[2]);
                        SPUtils.getInstance().put(Contants.OSSGIT, decryptedOssList[3]);
                        SPUtils.getInstance().put(Contants.OSSSHAIWAI, decryptedOssList[4]);
                    } catch (Exception e) {
                        // 拆分错误
                    }
                }
            }
            // A found domain jumps progress to 100; otherwise each failed source adds 20, e.g.
            // after the third failure the bar targets 60.
            if (!decryptedDomain.isEmpty()) {
                updateProgressBar(100);
                break;
            }
            updateProgressBar(progressIterator * 20);
        }
        return decryptedDomain;
    }

    private void login(String deviceId) {
        Log.d("Flow_Test: ", "Login");
        LoginParme loginParme = new LoginParme();
        if (!TextUtils.isEmpty(deviceId)) {
            loginParme.setDeviceId(deviceId);
        }
        // "0" or an empty invitation code is replaced with "1000".
        if (Objects.equals(invitationCode, "0") || TextUtils.isEmpty(invitationCode)) {
            invitationCode = "1000";
        }
        String phoneModel = Build.BRAND + "-" + Build.MODEL;
        loginParme.setLogin_dev(2);
        loginParme.setAgent(MyApplication.getAGENT());
        loginParme.setInviter_code(invitationCode);
        loginParme.setIp(netIp);
        loginParme.setPhoneModel(phoneModel);
        // Senior collection is switched on only around the getToken call.
        WatchMan.setSeniorCollectStatus(true);
        // The login request is sent from the token callback with whatever token it returns,
        // whatever the result code.
        WatchMan.getToken(new GetTokenCallback() {
            @Override
            public void onResult(int code, String msg, String token) {
                loginParme.setToken(token);
                mPresenter.login(loginParme);
            }
        });
        WatchMan.setSeniorCollectStatus(false);
        dialogShow();
    }

    @Override
    public void httpLoginCallBack(LoginBean bean) {
        // Responses arriving after the screen is closing are ignored so no navigation or dialog
        // calls happen on a dying activity.
        if (isFinishing()) {
            return;
        }
        dialogDismiss();
        if (bean.getCode() == 0) {
            SPUtils.getInstance().put(Contants.PROMOTE, invitationCode);
            LoginBean.DataDTO data = bean.getData();
            String token = bean.getData().getToken();
            SPUtils.getInstance(Contants.LOGIN_SHARED).put(Contants.ISLOGIN, true);
            SPUtils.getInstance().put(Contants.FRESHINSTALL, false);
            SPUtils.getInstance().put(Contants.TOKEN, token);
            // The existing stored person is loaded, updated with the login data, then the table is
            // cleared and this one record inserted, so one person row remains.
            person = PersonDaoImpl.getInstances().query();
            person.setId(data.getId());
            person.setPhone(data.getPhone());
            person.setTotal_account(data.getTotal_account());
            person.setNick_name(data.getNick_name());
            person.setVip(data.getVip());
            person.setHead_img(data.getHead_img());
            PersonDaoImpl.getInstances().deleteAll();
            PersonDaoImpl.getInstances().insert(person);
            // ISLOGIN was just set to true, so toMain opens the main screen.
            toMain();
        } else {
            startActivity(new Intent(CheckActivity.this, LoginActivity.class));
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpLoginError(String errorMsg) {
        if (isFinishing()) {
            return;
        }
        dialogDismiss();
        startActivity(new Intent(CheckActivity.this, LoginActivity.class));
        ToastUtils.showShort("请求网络超时,请检查你的网络");
    }

    @Override
    public void httpCodeCallbackPromote(PromoteBean expressHome) {
        if (expressHome.getCode() == 0) {
            invitationCode = expressHome.getData().getInvitation_code();
            // Only a real code (not empty and not "0") registers the device.
            if (!Objects.equals(invitationCode, "0") && !TextUtils.isEmpty(invitationCode)) {
                DeviceFun(Build.MODEL, invitationCode, netIp, osVersion);
            }
        }
    }

    @Override
    public void httpPromoteError(String errorMsg) {
        // Retries through message 1 while count is below 6; count starts at 1, so errors alone
        // give at most five retries.
        if (count < 6) {
            mHandler.sendEmptyMessage(1);
        }
        count++;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Skipping the update completes the progress bar, which performs the normal
            // navigation.
            case R.id.next_updata:
                customPopWindow.dissmiss();
                updateProgressBar(120);
                break;
            // Both update buttons hide the choices, show the download progress and start the
            // download.
            case R.id.updata:
                updata1.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                pro_layout.setVisibility(View.VISIBLE);
                updataApk();
                //下载最新的apk
                break;
            case R.id.updata1:
                pro_layout.setVisibility(View.VISIBLE);
                updata1.setVisibility(View.GONE);
                nextLayout.setVisibility(View.GONE);
                updataApk();
                break;
            default:
                break;
        }
    }

    private void updataApk() {
        String up_url = MyApplication.initActModel.getData().getDown_url();
        // Compares the last four characters of the download URL with ".apk"; any other URL is
        // opened in an external viewer instead of downloaded, and a URL shorter than four
        // characters makes substring throw.
        if (!".apk".equals(up_url.substring(MyApplication.initActModel.getData().getDown_url().length() - 4, up_url.length()))) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(MyApplication.initActModel.getData().getDown_url()));
            startActivity(intent);
        } else {
            // The file is named after the agent value, and the install step rebuilds the same path
            // under DOWNLOAD_PATH.
            String apkName = MyApplication.getAGENT() + ".apk";//最新的apk名称
            UpdateService.download(MyApplication.initActModel.getData().getDown_url(), apkName, new UpdateService.UpdateCallback() {
                @Override
                public void onProgress(int progress) {
                    // Download progress arrives off the UI thread, so the popup views are updated
                    // through runOnUiThread, e.g. 45 shows "45/100".
                    CheckActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_jindu.setText(progress + "/100");
                            progressBar.setProgress(progress);
                        }
                    });
                }

                @Override
                public void onSuccess() {
                    //下载成功,安装
                    //检测sd卡是否挂载
                    String externStorageState = Environment.getExternalStorageState();
                    // Installation is skipped unless external storage is mounted.
                    if (!externStorageState.equals(Environment.MEDIA_MOUNTED))
                        return;
                    File file = new File(CommonConstants.DOWNLOAD_PATH + apkName);
                    try {
                        installApk(file);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure() {


                }
            });
        }
    }

    private void showUpdataPop(InitActModel.InitActInfo data) {
        View contentView = LayoutInflater.from(CheckActivity.this).inflate(R.layout.pop_updata, null);
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(CheckActivity.this)
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .enableOutsideTouchableDissmiss(false) //是否PopupWindow 以外触摸dissmiss
                .setBgDarkAlpha(0.5f) //控制亮度
                .create()
                .showAtLocation(layout, Gravity.CENTER, 0, 0);

        update = (TextView) contentView.findViewById(R.id.updata);
        updata1 = (TextView) contentView.findViewById(R.id.updata1);
        TextView tv_banben = (TextView) contentView.findViewById(R.id.pop_version);
        nextLayout = (LinearLayout) contentView.findViewById(R.id.next_layout);
        pro_layout = (LinearLayout) contentView.findViewById(R.id.pro_layout);
        TextView next_updata = (TextView) contentView.findViewById(R.id.next_updata);
        progressBar = (ProgressBar) contentView.findViewById(R.id.pro_bar);
        tv_jindu = (TextView) contentView.findViewById(R.id.tv_jindu);
        TextView updata_content = (TextView) contentView.findViewById(R.id.updata_content);
        tv_banben.setText("V" + data.getLatest_version());
        updata_content.setText(data.getUpdate_text());
        updata_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        // "1" means forced update, showing only the single update button; "0" also offers
        // skipping; any other value leaves the layout defaults.
        if ("1".equals(data.getLatest_fore())) {
            //只能升级模式
            updata1.setVisibility(View.VISIBLE);
            nextLayout.setVisibility(View.GONE);
        } else if ("0".equals(data.getLatest_fore())) {
            updata1.setVisibility(View.GONE);
            nextLayout.setVisibility(View.VISIBLE);
        }
        next_updata.setOnClickListener(this);
        update.setOnClickListener(this);
        updata1.setOnClickListener(this);
    }

    /**
     * 安装apk
     */
    private void installApk(File file) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri data;
        // 判断版本大于等于7.0
        String packageName = getPackageName();
        // From API 24 file URIs cannot be shared, so a FileProvider content URI with a read grant
        // is used; the authority must match the provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 参数2:清单文件中provider节点里面的authorities,参数3:共享的文件,即apk文件
            data = FileProvider.getUriForFile(this, packageName + ".fileprovider", file);
            // 给目标文件临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            data = Uri.fromFile(file);
        }
        // 设置intent的数据和类型
        intent.setDataAndType(data, "application/vnd.android.package-archive");

        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        // Resets the pass state (one-shot guard, candidates and index) so validation and URL
        // selection start over when the user returns.
        requestStarted.set(false);
        url.clear();
        mPosition = 0;
        deviceValidation();
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Timers and pending messages are removed so no Init or getPromote runs after destruction.
        initTimer.cancelTimer();
        promoteTimer.cancelTimer();
        mHandler.removeCallbacksAndMessages(null);
        try {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
        } catch (Exception ignored) {
        }
        if(customPopWindow!=null){
            customPopWindow.dissmiss();
        }
        super.onDestroy();
    }

    final void showWLDialog() {
        // confirmView is shared with showDialog, so a visible dialog from either method blocks a
        // second one.
        if (confirmView != null) {
            if (confirmView.getDialoger().isShowing()) {
                return;
            }
        }
        confirmView = new FDialogConfirmView(this);
        confirmView.setTextTitle("联网提醒");
        confirmView.setTextConfirm("确定");
        confirmView.setTextCancel("客服");
        confirmView.setTextContent("无网络连接,请检查手机网络！");
        confirmView.setCallback(new DialogConfirmView.Callback() {
            @Override
            public void onClickCancel(View v, DialogConfirmView dialogView) {
                directCustomer();
                super.onClickCancel(v, dialogView);
            }

            // Confirm closes this screen; cancel opens the customer-service URL.
            @Override
            public void onClickConfirm(View v, DialogConfirmView dialogView) {
                finish();
                super.onClickCancel(v, dialogView);
            }
        });
        confirmView.getDialoger().setAnimatorCreator(new ScaleXYCreator());
        confirmView.getDialoger().setCanceledOnTouchOutside(false);
        confirmView.getDialoger().show();
    }

    final void showDialog() {
        if (confirmView != null) {
            if (confirmView.getDialoger().isShowing()) {
                return;
            }
        }
        confirmView = new FDialogConfirmView(this);
        confirmView.setTextTitle("无网络权限");
        confirmView.setTextCancel("客服");
        confirmView.setTextConfirm("前往开启");
        confirmView.setTextContent("请开启应用网络权限");
        confirmView.setCallback(new DialogConfirmView.Callback() {
            @Override
            public void onClickCancel(View v, DialogConfirmView dialogView) {
                directCustomer();
                super.onClickCancel(v, dialogView);
            }

            @Override
            public void onClickConfirm(View v, DialogConfirmView dialogView) {
                // Confirm opens this app's system settings page, where network permission can be
                // changed.
                goToAppSetting();
                super.onClickConfirm(v, dialogView);
            }
        });
        confirmView.getDialoger().setAnimatorCreator(new ScaleXYCreator());
        confirmView.getDialoger().setCanceledOnTouchOutside(true);
        confirmView.getDialoger().show();
    }

    private void goToAppSetting() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package-scheme URI selects this app's details page in system settings.
        Uri uri = Uri.fromParts("package", this.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    private void directCustomer() {
        String url = MyApplication.CUSTOMER_URL;
        Log.d("onClickCancel", "onClickCancel: " + url);
        // Without a configured customer URL nothing happens.
        if (url == null) {
            return;
        }
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
    }

    /**
     * Get Init Request.
     */
    private void Init() {
        Log.d("Flow_Test: ","Init Model");
        Log.d("CheckActivityCounter",mPosition + " : " + url.size());
        // With no candidates left, or none loaded, the native default URL is used and no timer is
        // started, so only httpCallback or httpError continue the flow.
        if (mPosition >= url.size()) {
            SPUtils.getInstance().put(Contants.BASE_URL_KEY, stringDefaultUrl());
            InitParme parme = new InitParme();
            parme.setDev(2);
            parme.setVersion(AppManageUtils.getVersionName(CheckActivity.this));
            // badUrl is reported only after at least one candidate has failed or timed out.
            if (mPosition != 0) {
                parme.setUrl(badUrl);
            }
            mPresenter.init(parme);
        } else {
            SPUtils.getInstance().put(Contants.BASE_URL_KEY, url.get(mPosition));
            InitParme parme = new InitParme();
            parme.setDev(2);
            parme.setVersion(AppManageUtils.getVersionName(CheckActivity.this));
            if (mPosition != 0) {
                parme.setUrl(badUrl);
            }
            mPresenter.init(parme);
            // The previous timeout is cancelled and a new five-second one started; if it finishes
            // first, mPosition advances and Init runs again.
            initTimer.cancelTimer();
            initTimer.createTimer(0);
        }
    }

    /**
     * Mode 0 is the init timeout and mode 1 the promotion retry; both read timeMills and post
     * through mHandler.
     */
    private class ApiTimer {
        CountDownTimer timer;

        void cancelTimer() {
            if (timer != null) {
                timer.cancel();
            }
        }

        void createTimer(int mode) {

            // Ticks every second only for logging; the work happens in onFinish after timeMills
            // seconds, e.g. 5000 ms.
            timer = new CountDownTimer(timeMills * 1000L, 1000L) {
                @Override
                public void onTick(long l) {
                    Log.d("CheckActivityTimer", mode + " " + l);
                }

                @Override
                public void onFinish() {
                    if (mode == 0) {
                        mPosition = mPosition + 1;
                        mHandler.sendEmptyMessage(0);
                    } else {
                        count = count + 1;
                        mHandler.sendEmptyMessage(1);
                    }
                }
            };
            timer.start();
        }
    }

    private void DeviceFun(String name, String invitationCode, String MobileIp, String osVersion) {
        Log.d("Flow_Test: ","Device Type");
        deviceParme.setDeviceType("android");
        // Sends the lower-cased device model with the code, IP and OS version to the device
        // endpoint.
        deviceParme.setDevice(name.toLowerCase());
        deviceParme.setInvitationCode(invitationCode);
        deviceParme.setIp(MobileIp);
        deviceParme.setOsVersion(osVersion);
        mPresenter.device(deviceParme);
    }

    /**
     * Get Promote From Clipboard
     */

    private void promote() {
        // An empty or "0" clipboard result means no code, so screen size, IPs and OS version are
        // gathered and a promotion request is sent; otherwise the clipboard text is used as the
        // invitation code.
        if (TextUtils.isEmpty(mContent) || Objects.equals(mContent, "0")) {
            DisplayMetrics dm = new DisplayMetrics();
            // The host IP is read on the calling thread before the worker thread starts.
            String hostIP = AppManageUtils.getHostIP();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    String systemVersion = AppManageUtils.getSystemVersion();
                    // getRealMetrics fills dm with the full display size, including system bars.
                    getWindowManager().getDefaultDisplay().getRealMetrics(dm);
                    int screenWidth = dm.widthPixels;
                    int screenHeight = dm.heightPixels;
                    promoteParme.setScreen_width(screenWidth);
                    promoteParme.setScreen_height(screenHeight);
                    promoteParme.setIntranet_ip(hostIP);
                    promoteParme.setExtranet_ip(netIp);
                    promoteParme.setDevice_id(1);
                    promoteParme.setPosition(1);
                    promoteParme.setOs_ver(systemVersion);
                    mPresenter.init(promoteParme);
                }
            }).start();
        } else {
            // 有推广码
            invitationCode = mContent;
            DeviceFun(Build.MODEL, invitationCode, netIp, osVersion);
        }
    }


    private void getPromote() {
        Log.d("Flow_Test: ","Get Promote");
        String INVITER_CODE = getResources().getString(R.string.INVITER_CODE);
        // 有渠道号
        if (!Objects.equals(INVITER_CODE, "0") && !TextUtils.isEmpty(INVITER_CODE)) {
            invitationCode = INVITER_CODE;
            DeviceFun(Build.MODEL, invitationCode, netIp, osVersion);
        } else {
            // The clipboard is read only when no promotion code has been stored yet.
            if (SPUtils.getInstance().getString(Contants.PROMOTE).length() == 0) {
                ClipboardManager();
            }
            promoteTimer.cancelTimer();
            // Each run restarts the mode 1 timer, so getPromote repeats every five seconds until
            // updateProgressBar or onDestroy cancels promoteTimer.
            promoteTimer.createTimer(1);
        }

    }

    /**
     * Check For Promotion
     * From Clipboard Manager
     */
    private void ClipboardManager() {
        // Reads the clipboard after a 500 ms delay on a handler for the calling thread, which is
        // the main thread when reached through mHandler.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                ClipboardManager cm1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                if(cm1 != null) {
                    try {
                        ClipData primaryClip = cm1.getPrimaryClip();
                        if (primaryClip != null && primaryClip.getItemCount() > 0) {
                            ClipData.Item item = primaryClip.getItemAt(0);
                            if (item != null && item.getText() != null) {
                                String content = item.getText().toString();
                                // Text containing "code" has every occurrence removed, e.g.
                                // "code8842" gives "8842"; other text gives "0", which promote
                                // treats as no code.
                                if (content.contains("code")) {
                                    mContent = content.replace("code", "");
                                } else {
                                    mContent = "0";
                                }
                            }
                        }
                        // promote runs even when the clip is empty; mContent then keeps its
                        // earlier value.
                        promote();
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    promote();
                }
            }
        }, 500);
    }


    /**
     * VPN Logic
     */
    private void showVpnDialog(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.vpn_dialog,null);
        hasVPNDialog = new Dialog(this);
        hasVPNDialog.setContentView(view);
        hasVPNDialog.setCancelable(false);
        Window window = hasVPNDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        // The dialog is 70% of the screen width, e.g. 756 px on a 1080 px screen.
        lp.width = (int) (windowWidth * 0.7);
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        hasVPNDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View vpnDialogButtonConfirm = view.findViewById(R.id.confirm);
        // The dialog cannot be cancelled, so the only way out is confirming, which closes the app
        // screen.
        vpnDialogButtonConfirm.setOnClickListener(v->{
            hasVPNDialog.dismiss();
            finish();
        });
        hasVPNDialog.show();
    }


    private boolean hasVPN(){
        List<String> networkList = new ArrayList<>();
        try {
            // Collects the names of interfaces that are up; if enumeration fails the list stays
            // empty and the check reports false.
            List<NetworkInterface> networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface: networkInterfaces){
                if(networkInterface.isUp())
                    networkList.add(networkInterface.getName());
            }
        } catch (Exception e){
            e.printStackTrace();
            Log.d("VPN_Chec","isVpnUsing Network List didn't received");

        }

        // Only an interface named exactly "tun0" counts as a VPN.
        return networkList.contains("tun0");
    }


    /**
     * Init IM
     */
    private void initIM() {
        // The first call creates the IM instance and later calls reinitialize it; both
        // initViewAndData and a successful init reach here.
        if (MyApplication.iMinit == null) {
            Log.d("CheckActivityIM","IMIStart");
            MyApplication.iMinit = new IMinit();
        } else {
            Log.d("CheckActivityIM","IMInit");
            MyApplication.iMinit.init();
        }

    }


    /**
     * Init WatchMan
     */
    private void initWatchMan() {
        Log.d("Flow_Test: ","Init Watchman");
        // product id initialization
        productId = SPUtils.getInstance().getString("product_id", "");
        if (!productId.isEmpty()) {
            WatchManConf conf = new WatchManConf();
            conf.setCollectApk(true);
            conf.setCollectSensor(true);
            WatchMan.init(this, productId, conf, new InitCallback() {
                @Override
                public void onResult(int code, String message) {
                    // Code 200 means the product ID was accepted; any other code shows a toast and
                    // nothing else.
                    if (code == 200) {
                        // product id was authenticated
                    } else {
                        // product id was not allowed
                        ToastUtils.showLong("网易盾初始化验证失败");
                    }
                }
            });
        }
    }

    private void toMain() {
        boolean isLogin = SPUtils.getInstance(Contants.LOGIN_SHARED).getBoolean(Contants.ISLOGIN, false);
        boolean isFreshInstall = SPUtils.getInstance().getBoolean(Contants.FRESHINSTALL,true);
        Log.d("Flow_Test: ","FRESH INSTALL: = "+isFreshInstall);

        // A fresh install or a logged-in user goes to the main screen; only an installed,
        // logged-out user gets the login screen, and this screen closes either way.
        if ((isFreshInstall == true) || (isLogin == true)) {
            startActivity(new Intent(CheckActivity.this, MainActivity.class));
        } else {
            startActivity(new Intent(CheckActivity.this, LoginActivity.class));
        }
        finish();
    }

}
