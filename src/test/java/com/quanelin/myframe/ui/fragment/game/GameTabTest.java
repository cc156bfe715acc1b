/*
 * Drives the Game tab, its third-party games and the lottery screen end to end under Robolectric,
 * checking the UI against the fake server reached through AppDriver.server(). Each test logs in
 * with its own phone through openGameTab, then works down through openGame or openRacing, so each
 * helper starts from the screen the previous one left. The shown game grid and betting page are
 * found by walking fragment managers for the added, non-hidden fragment, and popups are read
 * through onTop from the topmost window. bet calls drawNow(RACING) before picking, and tests that
 * change server state, such as maintenance, restore it in a finally block.
 */
package com.quanelin.myframe.ui.fragment.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.blankj.utilcode.util.SPUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.lottery.OriginalLotteryActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.webview.AgentWebActivity;
import com.quanelin.myframe.ui.activity.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** The Game tab's lobby, third-party games and the lottery screen with its details. */
@RunWith(RobolectricTestRunner.class)
public class GameTabTest {

    /**
     * Used both as the kind_id that openRacing expects on the lottery intent and as the lottery
     * that bet and the draw tests ask the server to draw.
     */
    private static final int RACING = 1003;   // 极速赛车, first game of the 热门 category

    @Test
    public void lobbyListsCategoriesAndGamesAndAGameInMaintenanceOnlyToasts() {
        // A phone number used by no other test keeps the server balance read by phone separate
        // from the other tests' bets.
        MainActivity main = openGameTab("13810000001");
        RecyclerView categories = main.findViewById(R.id.game_name_Recyler);
        // item searches only laid-out rows, so the 电竞 lookup below needs that row to be on screen.
        assertEquals(8, categories.getAdapter().getItemCount());
        assertNotNull(((ImageView) item(categories, R.id.title_game, "电竞").findViewById(R.id.game_icon)).getDrawable());
        assertNotNull(item(shownGrid(main), R.id.item_name, "开元棋牌"));

        item(categories, R.id.title_game, "捕鱼").performClick();
        // The category tap replaces the shown grid, so the wait calls shownGrid again each time
        // rather than keeping the old list.
        AppDriver.waitUntil(() -> item(shownGrid(main), R.id.item_name, "深海捕鱼") != null, 10000);
        assertEquals(2, shownGrid(main).getAdapter().getItemCount());
        item(shownGrid(main), R.id.item_name, "深海捕鱼").performClick();
        assertEquals("该游戏正在维护,请选择其他游戏", AppDriver.toastText());
        // The toast is the only outcome: no activity is queued after tapping a game in
        // maintenance.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRecreatedMainScreenShowsOneCategoryOfTheLobby() {
        // A second MainActivity built from the first one's intent gives the test its own
        // controller, which it can recreate.
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, openGameTab("13810000011").getIntent()).setup();
        ((BottomNavigationBar) controller.get().findViewById(R.id.main_bottom_navigation_bar)).selectTab(3);
        AppDriver.waitUntil(() -> shownGrid(controller.get()) != null && shownGrid(controller.get()).getChildCount() > 0, 10000);
        // After recreate, controller.get() returns the new instance, so the old activity and its
        // views must not be used again.
        controller.recreate();
        MainActivity main = controller.get();
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation_bar)).selectTab(3);
        AppDriver.waitUntil(() -> shownGrid(main) != null && shownGrid(main).getChildCount() > 0, 10000);
        // The extra 200 ms lets restored child fragments settle before they are counted.
        runFor(200);
        int pages = 0;
        // Counts visible child fragments of the Game tab, tag "main_tab_3"; a restored page shown
        // next to a new one would make this 2.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("main_tab_3").getChildFragmentManager().getFragments()) {
            pages += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    @Test
    public void thirdPartyGameJoinsAndOpensItsLinkInTheWebView() throws Exception {
        MainActivity main = openGameTab("13810000002");
        WebViewActivity web = openGame(main, "开元棋牌", WebViewActivity.class);
        assertNotNull(web);
        String link = web.getIntent().getStringExtra("url");
        assertEquals(5, web.getIntent().getIntExtra("platform_id", 0));
        // The WebView must have loaded exactly the url passed in the intent, not a rewritten one.
        assertEquals(link, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        // Fetches the link over HTTP from the test itself and checks that the page names the game
        // and shows the starting balance of 1000.0.
        try (InputStream in = new URL(link).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("开元棋牌") && page.contains("余额：1000.0"));
        }
    }

    @Test
    public void aJoinThatTheServerRefusesShowsItsMessageAndOpensNothing() {
        MainActivity main = openGameTab("13810000009");
        // listed as open, then put under maintenance on the server before the tap
        AppDriver.server().setMaintenance("201", true);
        // The finally block restores the game so later tests see it open.
        try {
            item(shownGrid(main), R.id.item_name, "开元棋牌").performClick();
            AppDriver.waitUntil(() -> "该游戏正在维护,请选择其他游戏".equals(AppDriver.toastText()), 10000);
            assertEquals("该游戏正在维护,请选择其他游戏", AppDriver.toastText());
            // 300 ms more, so any late activity start would already be queued when the check runs.
            runFor(300);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        } finally {
            AppDriver.server().setMaintenance("201", false);
        }
    }

    @Test
    public void gamesOfOtherPlatformsOpenInTheAgentWebView() {
        MainActivity main = openGameTab("13810000003");
        RecyclerView categories = main.findViewById(R.id.game_name_Recyler);
        // 乐游棋牌 is in the 棋牌 category, so the grid must switch and load before openGame can find
        // its row.
        item(categories, R.id.title_game, "棋牌").performClick();
        AppDriver.waitUntil(() -> item(shownGrid(main), R.id.item_name, "乐游棋牌") != null, 10000);
        AgentWebActivity web = openGame(main, "乐游棋牌", AgentWebActivity.class);
        assertNotNull(web);
        assertEquals(8, web.getIntent().getIntExtra("platform_id", 0));
        assertTrue(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("/game/play?ticket="));
    }

    @Test
    public void lotteryBetLowersTheBalanceAndShowsUnderMyBets() {
        OriginalLotteryActivity lottery = openRacing("13810000004");
        assertEquals("极速赛车", ((TextView) lottery.findViewById(R.id.head_title)).getText().toString());
        // The radio group holds the lottery's three method tabs.
        assertEquals(3, ((RadioGroup) lottery.findViewById(R.id.radio_group)).getChildCount());
        // Two picks at 10 each cost 20: 1000 − 20 = 980, which is checked on the server, in the
        // page's tv_yue and in SPUtils under USER_MONEY.
        String issue = bet(lottery, "10", "大", "小");
        assertEquals("下注成功", AppDriver.toastText());
        assertEquals(980, AppDriver.server().balance("13810000004"), 0.001);
        assertEquals("980", ((TextView) shownBetting(lottery).getView().findViewById(R.id.tv_yue)).getText().toString());
        assertEquals("980", SPUtils.getInstance().getString(Contants.USER_MONEY));

        ViewPager pager = openDetails(lottery);
        pager.setCurrentItem(2);
        // Tab 2 is MyBetFragment (see pageView); each pick is its own row, so 大 and 小 give two
        // rows.
        RecyclerView bets = waitForRows(lottery, 2, 2);
        // The row is matched by the issue that bet returned.
        View row = item(bets, R.id.qishu, issue);
        assertEquals("待开奖", ((TextView) row.findViewById(R.id.zhongjiang)).getText().toString());
        row.performClick();
        // Tapping the row opens a popup, which onTop reads from the topmost shown window.
        assertEquals("第" + issue + "期", ((TextView) onTop(R.id.qihao)).getText().toString());
        assertEquals("待开奖", ((TextView) onTop(R.id.result)).getText().toString());
        assertEquals("¥10元", ((TextView) onTop(R.id.total)).getText().toString());
    }

    @Test
    public void afterTheDrawTheHistoryShowsTheResultAndTheWinIsCredited() {
        OriginalLotteryActivity lottery = openRacing("13810000005");
        String issue = bet(lottery, "10", "大", "小");
        AppDriver.server().drawNow(RACING);
        // 大 and 小 of 冠亚和: exactly one of them wins, at odds 1.98
        assertEquals(980 + 19.8, AppDriver.server().balance("13810000005"), 0.001);

        ViewPager pager = openDetails(lottery);
        // Tab 0 is HowToPayFragment, the rules list.
        RecyclerView rules = waitForRows(lottery, 0, 1);
        assertTrue(rules.getAdapter().getItemCount() >= 4);
        pager.setCurrentItem(1);
        RecyclerView draws = waitForRows(lottery, 1, 1);
        TextView first = (TextView) draws.getLayoutManager().findViewByPosition(0).findViewById(R.id.time);
        // The newest draw comes first, and its time cell shows the issue with the dash turned into
        // a line break, so "X-Y" shows as "X\nY".
        assertEquals(issue.replace("-", "\n"), first.getText().toString());
        pager.setCurrentItem(2);
        RecyclerView bets = waitForRows(lottery, 2, 2);
        // The payout text arrives after the draw in the background, hence the wait before the
        // asserts.
        AppDriver.waitUntil(() -> item(bets, R.id.zhongjiang, "中奖19.8元") != null, 5000);
        assertNotNull(item(bets, R.id.zhongjiang, "中奖19.8元"));
        assertNotNull(item(bets, R.id.zhongjiang, "未中奖"));
    }

    @Test
    public void aRecreatedLotteryScreenShowsOneBettingPageAndItsDetailsStayOnItsLottery() {
        ActivityController<OriginalLotteryActivity> controller =
                Robolectric.buildActivity(OriginalLotteryActivity.class, openRacing("13810000008").getIntent()).setup();
        // The details dialog is open during recreate, so the dialog that is restored must still
        // show this lottery.
        openDetails(controller.get());
        controller.recreate();
        // Idling the main looper lets the restored fragments attach before their lists are read.
        shadowOf(Looper.getMainLooper()).idle();
        OriginalLotteryActivity lottery = controller.get();
        RecyclerView rules = waitForRows(lottery, 0, 1);
        // The first rules row, titled 开奖时间, shows that the restored dialog's rules page came back
        // with content.
        assertEquals("开奖时间", ((TextView) rules.getChildAt(0).findViewById(R.id.tv_rule_title)).getText().toString());

        AppDriver.waitUntil(() -> shownBetting(lottery) != null && grid(lottery).getChildCount() > 0, 10000);
        int pages = 0;
        for (Fragment f : lottery.getSupportFragmentManager().getFragments()) {
            // Every visible betting page is counted, and each must also have its 大 cell laid out;
            // exactly one may exist.
            if (f instanceof LottertFragment && f.isVisible()) {
                pages++;
                assertNotNull(item(f.getView().findViewById(R.id.lottery_recycler), R.id.lottery, "大"));
            }
        }
        assertEquals(1, pages);
    }

    @Test
    public void aNumberPickedStaysPickedWhenTheGridScrollsItAwayAndBack() {
        MainActivity main = openGameTab("13810000010");
        item(main.findViewById(R.id.game_name_Recyler), R.id.title_game, "彩票").performClick();
        AppDriver.waitUntil(() -> item(shownGrid(main), R.id.item_name, "极速六合彩") != null, 10000);
        OriginalLotteryActivity lottery = openGame(main, "极速六合彩", OriginalLotteryActivity.class);
        AppDriver.waitUntil(() -> shownBetting(lottery) != null && grid(lottery).getChildCount() > 0, 10000);
        ((RadioButton) ((RadioGroup) lottery.findViewById(R.id.radio_group)).getChildAt(1)).setChecked(true);
        AppDriver.waitUntil(() -> item(grid(lottery), R.id.lottery, "01") != null, 10000);
        RecyclerView numbers = grid(lottery);
        // Picking 01 and then scrolling to position 48 recycles its row, and scrolling back binds
        // it again; runFor between the steps lets layout happen.
        item(numbers, R.id.lottery, "01").performClick();
        runFor(50);
        numbers.scrollToPosition(48);
        runFor(50);
        numbers.scrollToPosition(0);
        runFor(50);
        ((TextView) shownBetting(lottery).getView().findViewById(R.id.et_money)).setText("10");
        shownBetting(lottery).getView().findViewById(R.id.touzhu).performClick();
        // The summary starting with 已选1注 shows that the pick survived the rebind and counts once.
        assertTrue(((TextView) onTop(R.id.pop_lottery_deteal)).getText().toString().startsWith("已选1注"));
    }

    @Test
    public void countdownEndClosesTheIssueAndTheRefreshShowsTheNextOne() {
        AppDriver.server().drawNow(RACING);   // an issue open for bets: the screen counts down
        OriginalLotteryActivity lottery = openRacing("13810000006");
        TextView issue = lottery.findViewById(R.id.bqqs);
        TextView time = lottery.findViewById(R.id.lottery_time);
        // Waits until the countdown shows mm:ss.
        AppDriver.waitUntil(() -> time.getText().toString().matches("\\d\\d:\\d\\d"), 5000);
        String before = issue.getText().toString();
        String[] left = time.getText().toString().split(":");
        // Advances the looper clock by the time left plus one second, e.g. "01:30" gives 60 + 30 +
        // 1 = 91 s, so the countdown is past its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Integer.parseInt(left[0]) * 60 + Integer.parseInt(left[1]) + 1));
        assertEquals("封盘中", time.getText().toString());
        AppDriver.server().drawNow(RACING);
        // After the new draw, 5 s of looper time lets the screen's refresh fetch the next issue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppDriver.waitUntil(() -> !issue.getText().toString().equals(before), 10000);
        // Issue strings compare as text, so the next issue must sort after the old one.
        assertTrue(issue.getText().toString().compareTo(before) > 0);
        AppDriver.waitUntil(() -> time.getText().toString().matches("\\d\\d:\\d\\d"), 5000);
        assertTrue(time.getText().toString().matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void aBetAboveTheBalanceGetsTheRechargePromptAndNoAmountIsRefused() {
        OriginalLotteryActivity lottery = openRacing("13810000007");
        Fragment betting = shownBetting(lottery);
        ((TextView) betting.getView().findViewById(R.id.et_money)).setText("");
        betting.getView().findViewById(R.id.touzhu).performClick();
        // An empty amount is refused with a toast before any popup opens.
        assertEquals("请输入投注金额", AppDriver.toastText());

        // 2000 is above the 1000 balance; bet returns once a dialog shows, since its wait also
        // accepts one.
        bet(lottery, "2000", "大");
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        // The dialog's views come from the com.sd.lib.dialogview library, so its own R ids are
        // used.
        TextView title = ShadowDialog.getLatestDialog().findViewById(com.sd.lib.dialogview.R.id.tv_title);
        assertEquals(lottery.getString(R.string.no_enough_money_title), title.getText().toString());
        // The refused bet leaves the balance at 1000.
        assertEquals(1000, AppDriver.server().balance("13810000007"), 0.001);
        // Confirming the dialog must start RechargeActivity.
        ShadowDialog.getLatestDialog().findViewById(com.sd.lib.dialogview.R.id.tv_confirm).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- helpers (also used by the baccarat test) ----

    /** Logs in with a new phone and shows the Game tab with its first category loaded. */
    public static MainActivity openGameTab(String phone) {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), phone);
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation_bar)).selectTab(3);
        // Returns only once the first category's grid has rows.
        AppDriver.waitUntil(() -> shownGrid(main) != null && shownGrid(main).getChildCount() > 0, 10000);
        // Clears activities started during login, so later getNextStartedActivity checks see only
        // the test's own starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** Taps the game of this name in the shown category and shows the screen it opens. */
    public static <T extends Activity> T openGame(MainActivity main, String name, Class<T> screen) {
        // If no laid-out row shows this name, item returns null and the click throws
        // NullPointerException.
        item(shownGrid(main), R.id.item_name, name).performClick();
        return AppDriver.waitFor(screen, 10000);
    }

    /** The game grid of the category shown now, or null. */
    static RecyclerView shownGrid(MainActivity main) {
        // The Game tab fragment holds one GameFollowFragment per category; the first one that is
        // not hidden and has a view is the one shown.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof GameFragment && tab.isAdded()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f instanceof GameFollowFragment && !f.isHidden() && f.getView() != null) {
                        return f.getView().findViewById(R.id.recycler_hot_follow);
                    }
                }
            }
        }
        return null;
    }

    /** Runs the main looper for ms of real time while background work (HTTP, IM pushes) arrives. */
    public static void runFor(long ms) {
        // The condition is never true, so the wait always runs for the full ms.
        AppDriver.waitUntil(() -> false, ms);
    }

    /** The laid-out row of a list whose view textId shows text, or null. */
    public static View item(RecyclerView list, int textId, String text) {
        // A null list is allowed so callers can pass shownGrid's result while it is still loading.
        if (list == null) return null;
        // Only attached children are searched, so rows scrolled off screen are not found, and the
        // text must match exactly.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            if (tv != null && text.equals(tv.getText().toString())) return list.getChildAt(i);
        }
        return null;
    }

    /** The view with this id in the topmost shown window (dialogs, popups), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T onTop(int id) {
        // Robolectric's window manager shadow lists the root view of each window added, in order.
        List<View> roots = ((ShadowWindowManagerImpl) Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE))).getViews();
        // Walking from the last root back makes the topmost dialog or popup win; isShown skips
        // views in hidden windows.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) return (T) v;
        }
        return null;
    }

    private static OriginalLotteryActivity openRacing(String phone) {
        OriginalLotteryActivity lottery = openGame(openGameTab(phone), "极速赛车", OriginalLotteryActivity.class);
        assertEquals(RACING, lottery.getIntent().getIntExtra("kind_id", 0));
        // Both the intent's kind_id and a filled betting grid must be in place before a test may
        // bet.
        AppDriver.waitUntil(() -> shownBetting(lottery) != null && grid(lottery).getChildCount() > 0, 10000);
        return lottery;
    }

    /** The betting fragment of the method tab shown now. */
    private static Fragment shownBetting(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Like shownGrid, the shown method tab is the LottertFragment that is not hidden and
            // has a view.
            if (f instanceof LottertFragment && !f.isHidden() && f.getView() != null) return f;
        }
        return null;
    }

    private static RecyclerView grid(FragmentActivity a) {
        // Throws NullPointerException when no betting page shows, so callers wait for shownBetting
        // first.
        return shownBetting(a).getView().findViewById(R.id.lottery_recycler);
    }

    /**
     * On a fresh issue: picks the games of the first method, types the chip, opens the bet popup and
     * bets; returns the issue bet on.
     */
    private static String bet(OriginalLotteryActivity lottery, String chip, String... games) {
        // Each bet calls drawNow first, so it goes on the issue that follows the draw.
        AppDriver.server().drawNow(RACING);
        Fragment betting = shownBetting(lottery);
        for (String game : games) {
            item(grid(lottery), R.id.lottery, game).performClick();
            // A short run after each tap lets the pick update before the next one.
            runFor(50);
        }
        ((TextView) betting.getView().findViewById(R.id.et_money)).setText(chip);
        betting.getView().findViewById(R.id.touzhu).performClick();
        TextView issue = onTop(R.id.pop_qishu);
        // The popup's issue text holds a dash only once it has loaded.
        AppDriver.waitUntil(() -> issue.getText().toString().contains("-"), 10000);
        // E.g. chip "10" with 大 and 小 expects "已选2注,共计20元"; the ",预期可获" tail is cut off before
        // comparing.
        assertEquals("已选" + games.length + "注,共计" + games.length * Integer.parseInt(chip) + "元",
                ((TextView) onTop(R.id.pop_lottery_deteal)).getText().toString().replaceFirst(",预期可获.*", ""));
        String bettingOn = issue.getText().toString();
        // String.valueOf turns a missing toast into "null", so the comparison below also works
        // before any toast has shown.
        String toastBefore = String.valueOf(AppDriver.toastText());
        onTop(R.id.bt_touzhu).performClick();
        // Done when the confirm tap brings a new toast or a showing dialog, as for a bet above the
        // balance.
        AppDriver.waitUntil(() -> !toastBefore.equals(String.valueOf(AppDriver.toastText()))
                || (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()), 10000);
        return bettingOn;
    }

    /** Opens "更多": the details dialog with its three tabs. */
    private static ViewPager openDetails(OriginalLotteryActivity lottery) {
        // head_right is the "更多" button that opens the details dialog.
        lottery.findViewById(R.id.head_right).performClick();
        AppDriver.waitUntil(() -> onTop(R.id.viewpager) != null, 5000);
        return onTop(R.id.viewpager);
    }

    /** The list of the details tab, once it shows at least rows rows. */
    private static RecyclerView waitForRows(FragmentActivity a, int tab, int rows) {
        // A one-element array lets the lambda hand back the list it found.
        RecyclerView[] list = new RecyclerView[1];
        AppDriver.waitUntil(() -> {
            View page = pageView(a, tab);
            list[0] = page == null ? null : page.findViewById(R.id.recycler);
            return list[0] != null && list[0].getChildCount() >= rows;
        }, 10000);
        assertNotNull("tab " + tab + " shows no rows", list[0]);
        return list[0];
    }

    private static View pageView(FragmentActivity a, int tab) {
        // Tab 0 maps to the rules page, 1 to the draw history and any other number to the bet
        // list.
        Class<?> page = tab == 0 ? HowToPayFragment.class : tab == 1 ? OpenLotteryDetailFragment.class : MyBetFragment.class;
        // The details dialog is found under the fragment tag "Dialog", so it must be open before
        // this is called.
        Fragment details = a.getSupportFragmentManager().findFragmentByTag("Dialog");
        for (Fragment f : details.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView();
        }
        return null;
    }
}
