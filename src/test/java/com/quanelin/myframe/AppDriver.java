package com.quanelin.myframe;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import standin.server.StandInServer;

/** Drives the app as its host does: the stand-in server, the OS's network callbacks, started activities. */
public final class AppDriver {
    private AppDriver() {
    }

    private static Context lastApp;

    /** The stand-in server. On a test's first call it also empties the preferences that blankj's SPUtils
     * keeps cached across tests, so each test starts as a fresh install. */
    public static StandInServer server() {
        if (lastApp != RuntimeEnvironment.getApplication()) {
            lastApp = RuntimeEnvironment.getApplication();
            SPUtils.getInstance().clear(true);
            SPUtils.getInstance(Contants.LOGIN_SHARED).clear(true);
            reopenClicks();
        }
        return StandInServer.start();
    }

    /** Runs the main looper and lets background threads (OkHttp, Rx io) work until cond holds. */
    public static boolean waitUntil(BooleanSupplier cond, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Plays the OS: an active network with bandwidth, whose callbacks the app registered are told of it. */
    public static void deliverNetwork() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).setLinkDownstreamBandwidthKbps(20000);
        shadowOf(caps).setLinkUpstreamBandwidthKbps(5000);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        }
    }

    /** Creates and shows the activity that the app started last, as the system would; null if none. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the app to start an activity of the given class and shows it. */
    public static <T extends Activity> T waitFor(Class<T> cls, long timeoutMs) {
        Activity[] found = new Activity[1];
        waitUntil(() -> {
            Intent peek = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (peek != null && peek.getComponent() != null && peek.getComponent().getClassName().equals(cls.getName())) {
                found[0] = next();
                return true;
            }
            if (peek != null) shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return false;
        }, timeoutMs);
        return cls.cast(found[0]);
    }

    public static File screenshot(Activity a) throws Exception {
        View decor = a.getWindow().getDecorView();
        if (decor.getWidth() == 0) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
        }
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File f = new File(dir, a.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    public static void dump(View v, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            try {
                sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                sb.append(" id=0x").append(Integer.toHexString(v.getId()));
            }
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
        if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    /** Butter Knife re-opens its click debouncer by a post that a test ending right after a click drops. */
    static void reopenClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the app from its launcher activity with a working network; returns the screen it opens. */
    public static Activity startApp(Class<? extends Activity> expected) {
        server();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Robolectric.buildActivity(com.quanelin.myframe.ui.activity.start.CheckActivity.class, launch).setup();
        deliverNetwork();
        return waitFor(expected, 40000);
    }

    /** Logs in on the login screen with phone and the SMS code that the stand-in issues; returns the main screen. */
    public static com.quanelin.myframe.ui.activity.MainActivity phoneLogin(Activity login, String phone) {
        ((TextView) login.findViewById(com.norratia.hjhsstwo.R.id.et_phone)).setText(phone);
        login.findViewById(com.norratia.hjhsstwo.R.id.tv_send_code).performClick();
        waitUntil(() -> server().lastSmsCode(phone) != null, 30000);
        ((TextView) login.findViewById(com.norratia.hjhsstwo.R.id.et_code)).setText(server().lastSmsCode(phone));
        reopenClicks();
        login.findViewById(com.norratia.hjhsstwo.R.id.login_or_register).performClick();
        return waitFor(com.quanelin.myframe.ui.activity.MainActivity.class, 30000);
    }

    /** The text of the last toast, whether shown as plain text or in a custom view (blankj's toasts). */
    public static String toastText() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        StringBuilder sb = new StringBuilder();
        collectText(t.getView(), sb);
        return sb.toString();
    }

    private static void collectText(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectText(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }
}
