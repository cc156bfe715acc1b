/*
 * Drives the app's start-up path from CheckActivity under Robolectric. The cases are a logged-out
 * start that ends at login, a logged-in start that ends at the main screen, the optional and
 * forced update popups, and the no-network dialog. The update tests set an update on
 * AppDriver.server() before launch and wait for the popup. They then check which buttons show,
 * that key texts fit on one line, and where each button leads. clearUpdate runs after each test,
 * so an update set by one test is not left for the next.
 */
package com.quanelin.myframe.ui.activity.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    @After
    public void clearUpdate() {
        // Runs after every test and passes nulls and false, so an update offered in one test is
        // not left in place for the next.
        AppDriver.server().setUpdate(null, null, null, false);
    }

    @Test
    public void loggedOutStartReachesLoginWithConfigAndPolling() {
        LoginActivity login = (LoginActivity) AppDriver.startApp(LoginActivity.class);
        assertNotNull(login);
        // domain discovery decrypted a config document that names the stand-in
        assertEquals(System.getProperty("app.defaultUrl").replaceAll("/$", ""),
                SPUtils.getInstance().getString(Contants.DOMAIN).replaceAll("/$", ""));
        // The start path must store MyApplication.initActModel and schedule exactly one alarm; a
        // second scheduled alarm would fail the size check.
        assertNotNull(MyApplication.initActModel);
        AlarmManager alarms = RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class);
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void loggedInStartReachesMain() {
        // The first start logs in by phone. MainActivity is then finished, and a second startApp
        // must land on MainActivity directly, without passing through login again.
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13800000001");
        main.finish();
        assertNotNull(AppDriver.startApp(MainActivity.class));
    }

    @Test
    public void optionalUpdateCanBePutOff() {
        AppDriver.server().setUpdate("9.9.9", "http://127.0.0.1/app.html", "fixes", false);
        CheckActivity check = startAndWaitForPopup();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // An optional update shows the next_layout row, whose next_updata button puts the update
        // off.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.next_layout).getVisibility());
        assertOneLineEach(popup, R.id.next_updata, R.id.updata, R.id.updata_content);
        // Putting the update off lets start-up continue to LoginActivity, and CheckActivity must
        // be finishing by then.
        popup.findViewById(R.id.next_updata).performClick();
        assertNotNull(AppDriver.waitFor(LoginActivity.class, 5000));
        assertTrue(check.isFinishing());
    }

    @Test
    public void forcedUpdateOffersOnlyUpdate() {
        AppDriver.server().setUpdate("9.9.9", "http://127.0.0.1/app.html", "must update", true);
        startAndWaitForPopup();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // A forced update shows only updata1 and hides next_layout, so the popup gives no way to
        // go on without updating; the version label prefixes the served version with V.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.updata1).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.next_layout).getVisibility());
        assertEquals("V9.9.9", ((TextView) popup.findViewById(R.id.pop_version)).getText().toString());
        assertOneLineEach(popup, R.id.updata1, R.id.updata_content);
        popup.findViewById(R.id.updata1).performClick();
        // a link that is not an .apk opens in the browser
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.html", view.getDataString());
    }

    @Test
    public void noBandwidthShowsNetworkDialogWhoseServiceLinkOpensCustomerPage() {
        AppDriver.server();
        // This test never calls AppDriver.deliverNetwork(). Instead, it hands every registered
        // network callback a capabilities object that has no capabilities at all.
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities none = ShadowNetworkCapabilities.newInstance();
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            cb.onCapabilitiesChanged(cm.getActiveNetwork(), none);
        }
        // The dialog is found by its content text; waitUntil gives the callback's work up to 5
        // seconds to show it.
        AppDriver.waitUntil(() -> dialogWithText("无网络连接") != null, 5000);
        Dialog dialog = dialogWithText("无网络连接");
        assertNotNull(dialog);
        // The dialog's tv_cancel button acts as the service link: it must open app.customerUrl in
        // the browser and leave CheckActivity running.
        dialog.findViewById(com.sd.lib.dialogview.R.id.tv_cancel).performClick();
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(System.getProperty("app.customerUrl"), view.getDataString());
        assertTrue(!check.isFinishing());
    }

    /**
     * Builds CheckActivity, gives it a network through AppDriver.deliverNetwork() and waits up to
     * 20 seconds for a popup window to be showing; callers then read that popup through
     * getLatestPopupWindow.
     */
    private static CheckActivity startAndWaitForPopup() {
        AppDriver.server();
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class).setup().get();
        AppDriver.deliverNetwork();
        AppDriver.waitUntil(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        }, 20000);
        return check;
    }

    /** Measures the popup's content as a wrap_content popup is (at most the screen's width): it keeps its 280dp, and none of these texts wraps. */
    private static void assertOneLineEach(View popup, int... ids) {
        int screen = popup.getResources().getDisplayMetrics().widthPixels;
        // Width is measured AT_MOST the screen width and height UNSPECIFIED. Layout follows, so
        // each TextView gets a Layout and getLineCount reflects the measured width.
        popup.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        popup.layout(0, 0, popup.getMeasuredWidth(), popup.getMeasuredHeight());
        // Worked case: at density 2.0 the floor is min(screen, 560 px), so a 480 px-wide screen
        // lowers it to 480.
        assertTrue(popup.getMeasuredWidth() >= Math.min(screen, 280 * popup.getResources().getDisplayMetrics().density));
        for (int id : ids) {
            assertEquals(1, ((TextView) popup.findViewById(id)).getLineCount());
        }
    }

    /**
     * Returns the first showing dialog whose tv_content contains the text, or null if none does.
     * Dialogs with no tv_content view are skipped, so only dialogs built on the dialogview layout
     * can match.
     */
    static Dialog dialogWithText(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(com.sd.lib.dialogview.R.id.tv_content);
            if (d.isShowing() && content != null && content.getText().toString().contains(text)) return d;
        }
        return null;
    }
}
