/*
 * Covers the login screen as opened by AppDriver.startApp. The tests cover phone and SMS-code
 * login, a wrong code, guest login with a typed code and with the captcha switch on, the
 * customer-service page, and an invite code read from the clipboard. Server-side state is read
 * back through AppDriver.server(): the SMS code issued for a phone, the account balance, the
 * invite code reported for a client IP and the inviter stored for a phone.
 */
package com.quanelin.myframe.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.utils.AppManageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void phoneAndSmsCodeLogInAndStoreThePerson() {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13900000002");
        assertNotNull(main);
        Person person = PersonDaoImpl.getInstances().query();
        assertEquals("13900000002", person.getPhone());
        // The stored person's balance must equal the server's balance for that phone, within 0.001
        // to allow for double rounding.
        assertEquals(AppDriver.server().balance("13900000002"), person.getTotal_account(), 0.001);
        assertTrue(SPUtils.getInstance(Contants.LOGIN_SHARED).getBoolean(Contants.ISLOGIN));
        assertTrue(SPUtils.getInstance().getString(Contants.TOKEN).length() > 0);
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndStays() {
        LoginActivity login = (LoginActivity) AppDriver.startApp(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phone)).setText("13900000003");
        login.findViewById(R.id.tv_send_code).performClick();
        AppDriver.waitUntil(() -> AppDriver.server().lastSmsCode("13900000003") != null, 10000);
        // Guarantees a code different from the one issued: 222222 if the issued code is 111111,
        // otherwise 111111.
        String wrong = AppDriver.server().lastSmsCode("13900000003").equals("111111") ? "222222" : "111111";
        ((TextView) login.findViewById(R.id.et_code)).setText(wrong);
        login.findViewById(R.id.login_or_register).performClick();
        AppDriver.waitUntil(() -> "验证码错误".equals(AppDriver.toastText()), 10000);
        assertEquals("验证码错误", AppDriver.toastText());
        // No activity start was queued, so the failed login opens nothing and the user stays on
        // this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(!login.isFinishing());
    }

    @Test
    public void guestLoginOpensMainWithoutPhone() {
        LoginActivity login = (LoginActivity) AppDriver.startApp(LoginActivity.class);
        login.findViewById(R.id.online).performClick();
        assertNotNull(AppDriver.waitFor(MainActivity.class, 10000));
        // A guest login stores a person with an empty phone and leaves the "phone" preference
        // empty.
        assertEquals("", PersonDaoImpl.getInstances().query().getPhone());
        assertEquals("", SPUtils.getInstance().getString("phone"));
    }

    @Test
    public void guestLoginWithACodeTypedStillLogsInAsGuestAndClosesTheLoginScreen() {
        LoginActivity login = (LoginActivity) AppDriver.startApp(LoginActivity.class);
        ((TextView) login.findViewById(R.id.et_code)).setText("123456");
        login.findViewById(R.id.online).performClick();
        assertNotNull(AppDriver.waitFor(MainActivity.class, 10000));
        // A typed code does not turn the guest tap into a code login, and the login screen still
        // closes.
        assertTrue(login.isFinishing());
    }

    @Test
    public void guestLoginPassesTheCaptchaWhenTheSwitchIsOn() {
        // The switch is server state kept between tests. The finally block sets it back to "0"
        // even when an assertion fails, so later tests start with it off.
        AppDriver.server().setActionSwitch("1");
        try {
            LoginActivity login = (LoginActivity) AppDriver.startApp(LoginActivity.class);
            login.findViewById(R.id.online).performClick();
            assertNotNull(AppDriver.waitFor(MainActivity.class, 10000));
        } finally {
            AppDriver.server().setActionSwitch("0");
        }
    }

    @Test
    public void customerServiceOpensTheCustomerPage() {
        LoginActivity login = (LoginActivity) AppDriver.startApp(LoginActivity.class);
        login.findViewById(R.id.online_custom).performClick();
        // The click only queues the intent. The page is built from that intent below so the
        // WebView's last loaded URL can be checked.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomerWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(MyApplication.getCustomerUrl(), intent.getStringExtra("custom_url"));
        CustomerWebViewActivity page = Robolectric.buildActivity(CustomerWebViewActivity.class, intent).setup().get();
        assertEquals(MyApplication.getCustomerUrl(), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void inviteCodeOnTheClipboardIsReportedAndSentWithTheLogin() {
        ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // The clip holds "code8888", but the assertions expect only "8888" at the server and in
        // preferences.
        cm.setPrimaryClip(ClipData.newPlainText("invite", "code8888"));
        LoginActivity login = (LoginActivity) AppDriver.startApp(LoginActivity.class);
        // Moves the main looper's clock 600 ms forward, which runs anything the screen posted with
        // a delay of up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The server keys the report by client IP, which clientIp() computes the same way the app
        // does.
        AppDriver.waitUntil(() -> "8888".equals(AppDriver.server().inviteCodeReported(clientIp())), 10000);
        assertEquals("8888", AppDriver.server().inviteCodeReported(clientIp()));
        AppDriver.phoneLogin(login, "13900000004");
        // The invite code is also sent with the login, stored as this phone's inviter on the
        // server, and kept locally under PROMOTE.
        assertEquals("8888", AppDriver.server().inviterOf("13900000004"));
        assertEquals("8888", SPUtils.getInstance().getString(Contants.PROMOTE));
    }

    private static String clientIp() {
        // Uses MyApplication.mobileIp when it is non-empty and falls back to
        // AppManageUtils.getOriginIp(0) otherwise. mobileIp must not be null here, because isEmpty
        // is called on it.
        return MyApplication.mobileIp.isEmpty() ? AppManageUtils.getOriginIp(0) : MyApplication.mobileIp;
    }
}
