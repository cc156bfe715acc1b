package com.quanelin.myframe;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.greendao.gen.DaoMaster;
import com.greendao.gen.DaoSession;
import com.hjq.toast.ToastUtils;
import com.norratia.hjhsstwo.BuildConfig;
import com.quanelin.im.IMinit;
import com.quanelin.myframe.bean.HomeNoticeBean;
import com.quanelin.myframe.bean.InitActModel;
import com.quanelin.myframe.dragger.component.AppComponent;
import com.quanelin.myframe.dragger.component.DaggerAppComponent;
import com.quanelin.myframe.dragger.module.AppModule;
import com.tencent.imsdk.v2.V2TIMSDKListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets up the libraries, the local database and the Dagger graph, and keeps the
 * list of open activities. The hidden values (privateKey, urlKey, url, the fallback customer URL)
 * come from settings (JVM system properties), see readSettings.
 */
public class MyApplication extends Application {
    private static MyApplication instances;

    /** Init data from the start screen (null until it has loaded). */
    public static InitActModel initActModel;
    public static IMinit iMinit;
    public static boolean isInit;
    public static V2TIMSDKListener v2TIMSDKListener;
    /** The device's public IP when known; the screens fall back to their own lookup when empty. */
    public static String mobileIp = "";

    /** Same value as getCustomerUrl(), refreshed for every new screen. */
    public static String CUSTOMER_URL = "";
    /** Base64 PKCS#8 RSA key for the config documents (setting app.privateKey). */
    public static String privateKey = "";
    /** AES key for the stream URLs (setting app.urlKey). */
    public static String urlKey = "";
    /** API base URL (setting app.url). */
    public static String url = "";

    /** Open activities, oldest first; the last one is the top activity. */
    public List<Activity> oList = new ArrayList<>();
    public Context mContext;

    private AppComponent appComponent;
    private DaoSession daoSession;
    private HomeNoticeBean homeNoticeBean;

    public static MyApplication getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        mContext = getApplicationContext();
        readSettings();
        Utils.init(this);
        ToastUtils.init(this);
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "person.db").getWritableDb()).newSession();
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // The settings may be set after the application started (the stand-in server
                // sets them when it starts), so they are read again for every new screen.
                readSettings();
                oList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                oList.remove(activity);
            }
        });
    }

    private static void readSettings() {
        CUSTOMER_URL = getCustomerUrl();
        privateKey = System.getProperty("app.privateKey", "");
        urlKey = System.getProperty("app.urlKey", "");
        url = System.getProperty("app.url", "");
    }

    /**
     * Finishes every open activity.
     */
    public void removeALLActivity_() {
        for (Activity activity : new ArrayList<>(oList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * The agent (channel) code: the build flavor without its leading letter ("a7702" gives "7702").
     */
    public static String getAGENT() {
        return BuildConfig.FLAVOR.substring(1);
    }

    /**
     * The customer-service URL of the init data when it has one, otherwise the setting
     * app.customerUrl.
     */
    public static String getCustomerUrl() {
        if (initActModel != null && initActModel.getData() != null
                && !TextUtils.isEmpty(initActModel.getData().getCustomer_url())) {
            return initActModel.getData().getCustomer_url();
        }
        return System.getProperty("app.customerUrl", "");
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public HomeNoticeBean getHomeNoticeBean() {
        return homeNoticeBean;
    }

    public void setHomeNoticeBean(HomeNoticeBean homeNoticeBean) {
        this.homeNoticeBean = homeNoticeBean;
    }
}
