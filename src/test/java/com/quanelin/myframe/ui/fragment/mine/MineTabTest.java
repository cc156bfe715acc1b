/*
 * Robolectric tests that drive the Mine tab of MainActivity and the screens it opens, checking
 * views, preferences, the clipboard, toasts and the account state kept by AppDriver.server(). Most
 * tests start with mine(), which logs in with a phone number of its own and shows the tab. They
 * then reach each screen through open() or click(), and poll for replies with AppDriver.waitUntil.
 * Every tap idles the main looper afterwards, and click() also moves the clock past CommonUtil's
 * 500 ms fast-click window. When a screen on top closes, returnTo() puts MainActivity through
 * pause and resume, and settle() runs after each test to absorb late work.
 */
package com.quanelin.myframe.ui.fragment.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.bean.parme.FollowParme;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.extension.ExtensionMoneyActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.lottery.OriginalLotteryActivity;
import com.quanelin.myframe.ui.activity.message.MessageCenterNewActivity;
import com.quanelin.myframe.ui.activity.mine.CustomerServiceActivity;
import com.quanelin.myframe.ui.activity.mine.FollowAnchorActivity;
import com.quanelin.myframe.ui.activity.mine.GameBalanceActivity;
import com.quanelin.myframe.ui.activity.mine.PersonalDataActivity;
import com.quanelin.myframe.ui.activity.mine.PersonalReportActivity;
import com.quanelin.myframe.ui.activity.mine.ProblemActivity;
import com.quanelin.myframe.ui.activity.mine.SafeBoxActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.setting.SettingActivty;
import com.quanelin.myframe.ui.activity.vip.VipCenterActivity;
import com.quanelin.myframe.ui.activity.washcode.WashingCodeActivity;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;
import com.quanelin.myframe.ui.fragment.action.ActionTabTest;
import com.quanelin.myframe.ui.widget.CommonDialog;
import com.quanelin.myframe.utils.CommonUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Arrays;

/** The Mine tab of MainActivity and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * The condition is never true, so this is a plain 150 ms wait whose result is ignored.
     */
    @After
    public void settle() {
        // replies still on their way land in this test, and a tap left pending by a failed test must
        // not keep Butter Knife's debouncer closed for the next
        AppDriver.waitUntil(() -> false, 150);
    }

    @Test
    public void headerShowsTheUserAndBalanceAndCopiesTheId() {
        MainActivity main = mine("13820000001");
        // The id comes from the local user store, so the header and clipboard checks can compare
        // against it.
        String id = PersonDaoImpl.getInstances().query().getId();
        assertEquals("用户0001", text(main, R.id.user_phone));
        assertEquals("ID:" + id, text(main, R.id.userIDWin));
        // A fresh account shows 1000, and the same value is cached in SPUtils under USER_MONEY.
        assertEquals("1000", text(main, R.id.user_money));
        assertEquals("1000", SPUtils.getInstance().getString(Contants.USER_MONEY));

        click(main, R.id.fuzhi);
        assertEquals(id, clipboard());
        assertTrue(AppDriver.waitUntil(() -> ("已复制：" + id).equals(AppDriver.toastText()), 10000));
        click(main, R.id.fuzhi1);
        // Both copy rows build their text from the app.url system property, and csClick appends
        // "customer".
        assertEquals(System.getProperty("app.url"), clipboard());
        click(main, R.id.csClick);
        assertEquals(System.getProperty("app.url") + "customer", clipboard());
    }

    @Test
    public void checkForUpdateOpensTheNewVersionOrSaysItIsTheLatest() {
        MainActivity main = mine("13820000002");
        // With no update configured on the server, the check only shows the up-to-date toast.
        click(main, R.id.layout_zxbb);
        assertTrue(AppDriver.waitUntil(() -> "当前版本是最新版本".equals(AppDriver.toastText()), 10000));
        // The finally block clears the configured update, so later tests again see no newer
        // version.
        AppDriver.server().setUpdate("9.9.9", "http://127.0.0.1/app-9.9.9.apk", "new", false);
        try {
            click(main, R.id.layout_zxbb);
            Intent[] browser = new Intent[1];
            // getNextStartedActivity consumes the recorded intent, so the loop polls until one
            // exists and keeps it in the single-element array the lambda can assign.
            assertTrue(AppDriver.waitUntil(() -> (browser[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
            assertEquals(Intent.ACTION_VIEW, browser[0].getAction());
            assertEquals("http://127.0.0.1/app-9.9.9.apk", browser[0].getDataString());
        } finally {
            AppDriver.server().setUpdate(null, null, null, false);
        }
    }

    @Test
    public void settingsCopyTheDeviceIdAndLogOutToLogin() {
        MainActivity main = mine("13820000003");
        SettingActivty settings = open(main, R.id.mine_setting, SettingActivty.class);
        assertFalse(text(settings, R.id.bbh_num).isEmpty());
        // ANDROID_ID is set after the screen opened, so the clipboard check shows the value is
        // read when the row is tapped.
        Settings.Secure.putString(settings.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        tap(settings.findViewById(R.id.fuzhiDeviceCode));
        assertEquals("9774d56d682e549c", clipboard());

        tap(settings.findViewById(R.id.login_out));
        assertNotNull(AppDriver.waitFor(LoginActivity.class, 10000));
        // The default passed is true, so a missing ISLOGIN key would fail this check just like a
        // value still set.
        assertFalse(SPUtils.getInstance(Contants.LOGIN_SHARED).getBoolean(Contants.ISLOGIN, true));
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void editedNickNameShowsOnReturn() {
        MainActivity main = mine("13820000004");
        PersonalDataActivity data = open(main, R.id.mine_head, PersonalDataActivity.class);
        TextView nick = data.findViewById(R.id.et_nick_name);
        // The nickname field fills in only after the profile reply arrives, hence the wait.
        assertTrue(AppDriver.waitUntil(() -> "用户0004".equals(nick.getText().toString()), 10000));

        // Thirteen characters, one past the 12-character limit, so saving must show the length
        // toast and leave the screen open.
        nick.setText("一二三四五六七八九十一二三");
        tap(data.findViewById(R.id.btn_save));
        assertTrue(AppDriver.waitUntil(() -> "昵称长度为1-12个字符".equals(AppDriver.toastText()), 10000));
        assertFalse(data.isFinishing());

        nick.setText("新昵称");
        tap(data.findViewById(R.id.btn_save));
        assertTrue(AppDriver.waitUntil(() -> data.isFinishing() && "修改成功".equals(AppDriver.toastText()), 10000));
        // Robolectric does not resume MainActivity by itself when the screen on top finishes, so
        // the header is only re-read after returnTo().
        returnTo(main);
        assertTrue(AppDriver.waitUntil(() -> "新昵称".equals(text(main, R.id.user_phone)), 10000));
    }

    @Test
    public void bindingAPhoneLiftsTheGuestPrompt() {
        LoginActivity login = (LoginActivity) AppDriver.startApp(LoginActivity.class);
        // This logs in through the online button without a phone number, so the account has no
        // bound phone.
        tap(login.findViewById(R.id.online));
        MainActivity main = AppDriver.waitFor(MainActivity.class, 10000);
        // Index 6 is the Mine tab, as in mine().
        ActionTabTest.openTab(main, 6);
        click(main, R.id.mine_withdrawal);
        // Without a bound phone, the withdrawal row shows a dialog instead of opening
        // WithdrawalActivity, and its positive button leads to BindPhoneActivity.
        Dialog guest = ShadowDialog.getLatestDialog();
        assertTrue(guest.isShowing());
        tap(guest.findViewById(R.id.positive));
        BindPhoneActivity bind = AppDriver.waitFor(BindPhoneActivity.class, 10000);

        ((TextView) bind.findViewById(R.id.et_phone)).setText("13820000005");
        tap(bind.findViewById(R.id.tv_get_code));
        // The server records the code it sent, so the test can read it back.
        assertTrue(AppDriver.waitUntil(() -> AppDriver.server().lastSmsCode("13820000005") != null, 10000));
        String code = AppDriver.server().lastSmsCode("13820000005");
        ((TextView) bind.findViewById(R.id.et_code)).setText(code.equals("111111") ? "222222" : "111111");
        tap(bind.findViewById(R.id.btn_bind));
        // The wait's result is ignored; the checks are that the screen stays open and the phone
        // preference stays empty.
        AppDriver.waitUntil(() -> "验证码错误".equals(AppDriver.toastText()), 5000);
        assertFalse(bind.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("phone"));

        ((TextView) bind.findViewById(R.id.et_code)).setText(code);
        tap(bind.findViewById(R.id.btn_bind));
        assertTrue(AppDriver.waitUntil(bind::isFinishing, 10000));
        assertEquals("13820000005", SPUtils.getInstance().getString("phone"));
        // With the phone bound, the same row opens WithdrawalActivity directly, and the count of 1
        // shows no second guest dialog was shown.
        click(main, R.id.mine_withdrawal);
        assertEquals(WithdrawalActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommonDialog).count());
    }

    @Test
    public void readingAMessageLowersTheUnreadBadge() {
        MainActivity main = mine("13820000006");
        MessageCenterNewActivity centre = open(main, R.id.mine_xxzx, MessageCenterNewActivity.class);
        // rows() waits until the list has at least one laid-out row.
        RecyclerView inside = rows(centre, 1);
        assertEquals("欢迎加入", ((TextView) ActionTabTest.row(inside, 0).findViewById(R.id.tv_title)).getText().toString());
        centre.finish();
        // Pause and resume MainActivity as on a real return, so the badge reflects the unread
        // count from the message centre.
        returnTo(main);
        // badge() reads the last child of the frame holding the message icon.
        TextView badge = badge(main);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        centre = open(main, R.id.mine_xxzx, MessageCenterNewActivity.class);
        View message = ActionTabTest.row(rows(centre, 1), 0);
        // Opening the message drops the stored unread count from 1 to 0, and the badge then hides.
        tap(message.findViewById(R.id.layout_up));
        assertEquals(0, SPUtils.getInstance().getInt("unRead"));
        centre.finish();
        returnTo(main);
        assertEquals(View.GONE, badge(main).getVisibility());
    }

    @Test
    public void customerServiceOpensAChannelsPage() {
        MainActivity main = mine("13820000007");
        CustomerServiceActivity service = open(main, R.id.mine_kf, CustomerServiceActivity.class);
        // The first channel row opens the web page with the customer URL passed as the custom_url
        // extra.
        tap(ActionTabTest.row(rows(service, 1), 0));
        CustomerWebViewActivity page = AppDriver.waitFor(CustomerWebViewActivity.class, 10000);
        assertEquals(System.getProperty("app.url") + "customer", page.getIntent().getStringExtra("custom_url"));
    }

    @Test
    public void recreatedServiceAndWashingCodeScreensShowTheirPageOnce() {
        // The login only gives the screens a user; the returned activity is not needed.
        mine("13820000016");
        for (Class<? extends FragmentActivity> screen : Arrays.asList(CustomerServiceActivity.class, WashingCodeActivity.class)) {
            // Each screen is built directly and then recreated as on a configuration change. After
            // idling, exactly one fragment must be attached, so recreation must not add a second
            // copy of the page.
            ActivityController<? extends FragmentActivity> controller = Robolectric.buildActivity(screen).setup();
            controller.recreate();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screen.getSimpleName(), 1, controller.get().getSupportFragmentManager().getFragments().size());
        }
    }

    @Test
    public void faqListsTheQuestionsAndOpensAnAnswer() {
        MainActivity main = mine("13820000008");
        ProblemActivity faq = open(main, R.id.mine_cjwt, ProblemActivity.class);
        // Waits for four questions to be listed.
        View first = ActionTabTest.row(rows(faq, 4), 0);
        assertEquals("如何充值?", ((TextView) first.findViewById(R.id.title1)).getText().toString());
        tap(first.findViewById(R.id.layout_up));
        // A fixed 50 ms wait for the expansion; the row is then looked up again instead of reusing
        // first.
        AppDriver.waitUntil(() -> false, 50);
        assertEquals(View.VISIBLE, ActionTabTest.row(rows(faq, 4), 0).findViewById(R.id.layout_down).getVisibility());
    }

    @Test
    public void followedHostsAreListedOpenedAndUnfollowed() {
        MainActivity main = mine("13820000009");
        FollowParme follow = new FollowParme();
        follow.setToUserId(200001);
        // as the room's follow button does
        assertTrue(RetrofitUtils.getInstance().create(ApiService.class).follow(follow).blockingFirst().getData().isHas_focus());

        FollowAnchorActivity follows = open(main, R.id.mine_gz, FollowAnchorActivity.class);
        View host = ActionTabTest.row(rows(follows, 1), 0);
        // Tapping the host row starts RoomMainActivity; only its intent is checked, not the room
        // itself.
        tap(host);
        Intent room = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomMainActivity.class.getName(), room.getComponent().getClassName());

        // Tapping the status button unfollows the host, and the list empties once the server
        // confirms.
        tap(host.findViewById(R.id.gz_status));
        RecyclerView list = follows.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 0, 10000));
    }

    @Test
    public void gameBalancesListThePlatformsAndRecallSaysWhenEmpty() {
        MainActivity main = mine("13820000010");
        GameBalanceActivity balances = open(main, R.id.ll_game_balance, GameBalanceActivity.class);
        View first = ActionTabTest.row(rows(balances, 1), 0);
        assertEquals("0", ((TextView) first.findViewById(R.id.tv_money)).getText().toString());
        // A platform holding 0 has nothing to recall, so the server answer shows the empty-balance
        // toast.
        tap(first.findViewById(R.id.tv_esc));
        assertTrue(AppDriver.waitUntil(() -> "该平台暂无可回收余额".equals(AppDriver.toastText()), 10000));
    }

    @Test
    public void vipRewardIsPaidOnce() {
        MainActivity main = mine("13820000011");
        VipCenterActivity vip = open(main, R.id.mine_vip, VipCenterActivity.class);
        TextView claim = vip.findViewById(R.id.btn_jinji);
        // Both the level's reward text and the claim button's label load asynchronously, so both
        // are awaited together.
        assertTrue(AppDriver.waitUntil(() -> "3".equals(text(vip, R.id.vip_tv_jinji)) && "领取".equals(claim.getText().toString()), 10000));
        assertEquals(6, rows(vip, 6).getAdapter().getItemCount());
        // level 1 with no bets yet: the line names the next level's points, as the field says
        assertEquals("成长值达到1000.0即可升级到VIP2", text(vip, R.id.vip_contetn));

        // The shown reward of 3 lifts the server balance from 1000 to 1003.
        tap(claim);
        assertTrue(AppDriver.waitUntil(() -> "已领取".equals(claim.getText().toString()), 10000));
        assertFalse(claim.isClickable());
        assertEquals(1003, AppDriver.server().balance("13820000011"), 0.001);
        // a claim sent again (e.g. from a second screen) is refused by the server
        tap(claim);
        assertTrue(AppDriver.waitUntil(() -> "该奖励已领取".equals(AppDriver.toastText()), 10000));
        assertEquals(1003, AppDriver.server().balance("13820000011"), 0.001);
        vip.finish();
        returnTo(main);
        // After the return, the header's balance must show the new 1003.
        assertTrue(AppDriver.waitUntil(() -> "1003".equals(text(main, R.id.user_money)), 10000));
    }

    @Test
    public void washCodePaysTheRebateOnNewBetsAndListsIt() {
        MainActivity main = mine("13820000012");
        // The balance is read after the bet and before the screen opens, so the difference is only
        // the rebate paid when the washing screen loads.
        betOnce();
        double before = AppDriver.server().balance("13820000012");
        WashingCodeActivity wash = open(main, R.id.mine_xm, WashingCodeActivity.class);
        View record = ActionTabTest.row(rows(wash, 1), 0);
        assertEquals("2", ((TextView) record.findViewById(R.id.some)).getText().toString());
        // A bet of 2 listed with a rebate of 0.01, and the balance rises by exactly that amount.
        assertEquals("0.01", ((TextView) record.findViewById(R.id.bili)).getText().toString());
        assertEquals(before + 0.01, AppDriver.server().balance("13820000012"), 0.001);
    }

    @Test
    public void promotionScreensShowMyCodeRatesAndRewards() {
        MainActivity main = mine("13820000013");
        // Waits for the home notice to load first; the result of this wait is not asserted.
        AppDriver.waitUntil(() -> com.quanelin.myframe.MyApplication.getInstances().getHomeNoticeBean() != null, 10000);
        String id = PersonDaoImpl.getInstances().query().getId();
        ExtensionMoneyActivity promotion = open(main, R.id.mine_make_money, ExtensionMoneyActivity.class);
        assertTrue(AppDriver.waitUntil(() -> id.equals(text(promotion, R.id.tv_invite_code)), 10000));
        assertTrue(text(promotion, R.id.tv_invite_url).endsWith("?code=" + id));
        assertEquals("0", text(promotion, R.id.tv_total_user));
        // The rewards text is built as three lines.
        assertTrue(AppDriver.waitUntil(() -> text(promotion, R.id.tv_rewards).split("\n").length == 3, 10000));
        tap(promotion.findViewById(R.id.tv_rate));
        // the home notice may pop up over the main screen meanwhile: look for the rates popup itself
        RecyclerView[] levels = new RecyclerView[1];
        // Each poll re-reads the latest popup, since another popup may be the latest one. It
        // passes only when the shown one holds a list with two levels.
        assertTrue(AppDriver.waitUntil(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            levels[0] = shown == null ? null : shown.getContentView().findViewById(R.id.recycler);
            return levels[0] != null && levels[0].getAdapter() != null && levels[0].getAdapter().getItemCount() == 2;
        }, 10000));
    }

    @Test
    public void personalReportShowsTheDaysBets() {
        MainActivity main = mine("13820000014");
        betOnce();
        PersonalReportActivity report = open(main, R.id.mine_grbb, PersonalReportActivity.class);
        // The view may not exist yet, so it is checked for null before text() would cast and read
        // it.
        assertTrue(AppDriver.waitUntil(() -> report.findViewById(R.id.youxiao) != null && "2".equals(text(report, R.id.youxiao)), 10000));
        assertEquals("0.01", text(report, R.id.fandian));
        RecyclerView times = report.findViewById(R.id.recycler_time);
        // The second period row has no bets, so the valid-bet figure drops to 0.
        tap(ActionTabTest.row(times, 1));
        assertTrue(AppDriver.waitUntil(() -> "0".equals(text(report, R.id.youxiao)), 10000));
    }

    @Test
    public void safeBoxPasswordOpensTheBoxAndMovesMoney() {
        MainActivity main = mine("13820000015");
        // The first tap on the safe box row, with no password yet, brings up the pin popup that
        // sets it.
        click(main, R.id.mine_bxx);
        enterPin("1234");
        assertTrue(AppDriver.waitUntil(() -> "保险箱密码设置成功".equals(AppDriver.toastText()), 10000));
        click(main, R.id.mine_bxx);
        enterPin("9999");
        assertTrue(AppDriver.waitUntil(() -> "保险箱密码错误".equals(AppDriver.toastText()), 10000));
        // The retry goes into the latest popup again, without another tap on the row.
        enterPin("1234");
        SafeBoxActivity box = AppDriver.waitFor(SafeBoxActivity.class, 10000);
        assertEquals("0", text(box, R.id.tv_box_money));
        // The box starts empty, and the total equals the account balance of 1000.
        assertEquals("1000", text(box, R.id.tv_total_money));

        ViewGroup pager = box.findViewById(R.id.view_pager);
        ((TextView) pager.getChildAt(0).findViewById(R.id.et_money)).setText("100");
        tap(pager.getChildAt(0).findViewById(R.id.btn_confirm));
        assertTrue(AppDriver.waitUntil(() -> "100".equals(text(box, R.id.tv_box_money)), 10000));
        ((TextView) pager.getChildAt(1).findViewById(R.id.et_money)).setText("40");
        tap(pager.getChildAt(1).findViewById(R.id.btn_confirm));
        assertTrue(AppDriver.waitUntil(() -> "60".equals(text(box, R.id.tv_box_money)), 10000));
        assertEquals("940", text(box, R.id.tv_total_money));
        assertEquals(940, AppDriver.server().balance("13820000015"), 0.001);
        RecyclerView history = pager.getChildAt(2).findViewById(R.id.recycler);
        // Page 2 lists the history and must show both transfers.
        assertTrue(AppDriver.waitUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 2, 10000));
    }

    // ---- helpers ----

    /** A tap on a view; the main looper then runs, as Butter Knife's debouncer needs before the next tap. */
    private static void tap(View v) {
        v.performClick();
        // idle() runs the work posted by the click, including whatever re-enables the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in with a new phone and shows the Mine tab once it has the user. */
    private static MainActivity mine(String phone) {
        // phoneLogin takes the started login screen and returns the MainActivity reached after
        // login.
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), phone);
        ActionTabTest.openTab(main, 6);
        // An empty name field means the user has not loaded yet.
        assertTrue(AppDriver.waitUntil(() -> !text(main, R.id.user_phone).isEmpty(), 10000));
        return main;
    }

    /** Taps a Mine row (past CommonUtil.isFastClick's 500 ms) and shows the screen it opens. */
    private static <T extends Activity> T open(MainActivity main, int row, Class<T> screen) {
        click(main, row);
        // Fails with the screen's name if it never appears within 10 s.
        T shown = AppDriver.waitFor(screen, 10000);
        assertNotNull(screen.getSimpleName(), shown);
        return shown;
    }

    /**
     * Taps a view past CommonUtil.isFastClick, whose last tap time outlives a test while the clock
     * restarts, then lets Butter Knife's click debouncer enable clicks again.
     */
    private static void click(Activity a, int id) {
        // CommonUtil keeps its last tap time in a static field, read here by reflection. For
        // example, a last tap at 1200 ms with the clock at 1500 ms gives since 300, and the looper
        // is advanced 200 ms.
        long since = SystemClock.elapsedRealtime() - (long) ReflectionHelpers.getStaticField(CommonUtil.class, "lastClickTime");
        // A negative gap means the stored time is from a clock that has since restarted, so no
        // wait is needed.
        if (since >= 0 && since < 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500 - since));
        }
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The system brings MainActivity back to the front after the screen on top of it closed. */
    private static void returnTo(MainActivity main) {
        // Runs the framework's pause and resume steps on MainActivity directly, with false and a
        // "test" reason as the resume arguments. It then waits 100 ms for any requests the resume
        // starts.
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "test"));
        AppDriver.waitUntil(() -> false, 100);
    }

    /** Bets once in a lottery screen (as opened from the game lobby). */
    private static void betOnce() {
        // These are the extras the lottery screen is given when opened from the lobby.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OriginalLotteryActivity.class)
                .putExtra("kind_id", 1005).putExtra("name", "");
        // The game screen is built on its own rather than through the UI, and finished once the
        // bet is placed.
        OriginalLotteryActivity game = Robolectric.buildActivity(OriginalLotteryActivity.class, intent).setup().get();
        ActionTabTest.betOnce(game);
        game.finish();
    }

    private static void enterPin(String pin) {
        // The latest popup must be the pin entry; its know button submits the typed pin.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.txt_pin_entry)).setText(pin);
        tap(pop.findViewById(R.id.know));
    }

    /** The first list of the screen, once it has at least n rows. */
    private static RecyclerView rows(Activity a, int n) {
        RecyclerView[] list = new RecyclerView[1];
        // The single-element array carries the lookup out of the lambda. A list counts only when
        // its adapter reports n rows and row n - 1 is already laid out.
        assertTrue(AppDriver.waitUntil(() -> (list[0] = a.findViewById(R.id.recycler)) != null && list[0].getAdapter() != null
                && list[0].getAdapter().getItemCount() >= n && ActionTabTest.row(list[0], n - 1) != null, 10000));
        return list[0];
    }

    /** The badge MineFragment puts next to the message icon. */
    private static TextView badge(MainActivity main) {
        FrameLayout holder = (FrameLayout) main.findViewById(R.id.img_msg).getParent();
        // The badge is added as the last child of the frame around the message icon.
        return (TextView) holder.getChildAt(holder.getChildCount() - 1);
    }

    private static String text(Activity a, int id) {
        // Throws if the id is absent or not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String clipboard() {
        ClipboardManager cm = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        // Reads the text of the first item of the primary clip, which each copy row replaces.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
