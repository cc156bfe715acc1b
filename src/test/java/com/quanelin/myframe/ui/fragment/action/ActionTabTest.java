package com.quanelin.myframe.ui.fragment.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.lottery.GameBaccaratActivity;
import com.quanelin.myframe.ui.activity.lottery.OriginalLotteryActivity;
import com.quanelin.myframe.ui.activity.webview.AgentWebActivity;
import com.quanelin.myframe.ui.activity.webview.WebViewActivity;
import com.quanelin.myframe.ui.fragment.game.LottertFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The Activities tab (promotions) and the Tasks tab of MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ActionTabTest {

    /**
     * Runs after every test and waits 150 ms.
     */
    @After
    public void settle() {
        // replies still on their way land in this test, and a tap left pending by a failed test must
        // not keep Butter Knife's debouncer closed for the next
        AppDriver.waitUntil(() -> false, 150);
    }

    @Test
    public void promotionsAreListedByCategoryAndOpen() {
        // Position 2 is the promotions tab. Its categories arrive later, so the radio group is
        // waited on until it holds three.
        View tab = openTab(AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13810000001"), 2);
        RadioGroup categories = tab.findViewById(R.id.rg_main);
        assertTrue(AppDriver.waitUntil(() -> categories.getChildCount() == 3, 10000));
        assertEquals("综合", ((RadioButton) categories.getChildAt(0)).getText().toString());
        RecyclerView list = waitForRows(tab, R.id.recycler_chess_discount, 2);
        assertEquals("新人首充送彩金", text(row(list, 0), R.id.chess_title));

        // Row 0 opens its html content in AgentWebActivity, while row 1 opens app.url in the
        // browser; each row's own data decides where it goes.
        row(list, 0).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AgentWebActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("htmlUrl").contains("首次充值满100元即送18元彩金"));
        row(list, 1).performClick();
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(System.getProperty("app.url")), browser.getData());

        ((RadioButton) categories.getChildAt(2)).setChecked(true);
        // Checking the third category swaps the visible child page, so the list is looked up again
        // through shown(tab).
        RecyclerView live = waitForRows(shown(tab), R.id.recycler_chess_discount, 1);
        assertEquals("百家乐连赢奖励", text(row(live, 0), R.id.chess_title));
    }

    @Test
    public void goOpensEachTasksGame() {
        View tab = openTab(AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13810000002"), 5);
        // Position 5 is the tasks tab; its default category must list three daily tasks, each with
        // a go button.
        RecyclerView daily = waitForRows(tab, R.id.recycler_task_discount, 3);
        assertEquals("去完成", text(row(daily, 0), R.id.btn_lingqu));

        // Each go button opens its task's game. Row 0 opens a lottery with kind_id 1003, row 1 a
        // baccarat screen, and row 2 a web game whose platform id and url travel in the intent.
        row(daily, 0).findViewById(R.id.btn_lingqu).performClick();
        Intent lottery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OriginalLotteryActivity.class.getName(), lottery.getComponent().getClassName());
        assertEquals(1003, lottery.getIntExtra("kind_id", 0));
        row(daily, 1).findViewById(R.id.btn_lingqu).performClick();
        assertEquals(GameBaccaratActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // platform 5 joins the game and opens its url in the plain web view
        row(daily, 2).findViewById(R.id.btn_lingqu).performClick();
        // Row 2 goes through a join step first, so its screen is waited for instead of read as the
        // next started activity.
        WebViewActivity game = AppDriver.waitFor(WebViewActivity.class, 10000);
        assertNotNull(game);
        assertEquals(5, game.getIntent().getIntExtra("platform_id", 0));
        assertTrue(game.getIntent().getStringExtra("url").startsWith(System.getProperty("app.url")));
    }

    @Test
    public void betInTheTasksGameFinishesItAndItsRewardIsPaidOnce() {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13810000003");
        View tab = openTab(main, 5);
        RadioGroup categories = tab.findViewById(R.id.rg_main);
        // This account's tasks tab has two categories. In the second, the first-bet task starts at
        // 0/1.
        assertTrue(AppDriver.waitUntil(() -> categories.getChildCount() == 2, 10000));
        ((RadioButton) categories.getChildAt(1)).setChecked(true);
        RecyclerView growth = waitForRows(shown(tab), R.id.recycler_task_discount, 2);
        assertEquals("首次投注", text(row(growth, 0), R.id.game_type));
        assertEquals("0/1", text(row(growth, 0), R.id.pro_tv));

        row(growth, 0).findViewById(R.id.btn_lingqu).performClick();
        OriginalLotteryActivity game = AppDriver.waitFor(OriginalLotteryActivity.class, 10000);
        // A single bet completes the task; the game is then finished to return to the tab.
        betOnce(game);
        game.finish();

        // After the refresh, the second category is checked again before its rows are read.
        pullToRefresh(tab);
        ((RadioButton) categories.getChildAt(1)).setChecked(true);
        // Rows are looked up fresh inside each check, because the refresh rebinds the list.
        assertTrue(AppDriver.waitUntil(() -> "1/1".equals(text(row(list(shown(tab)), 0), R.id.pro_tv)), 10000));
        RecyclerView done = list(shown(tab));
        assertEquals("可领取", text(row(done, 0), R.id.btn_lingqu));

        // Claiming adds 2 to the server balance. A second tap only shows a toast, and the balance
        // stays at before + 2, so the reward is paid once.
        double before = AppDriver.server().balance("13810000003");
        row(done, 0).findViewById(R.id.btn_lingqu).performClick();
        assertTrue(AppDriver.waitUntil(() -> "已领取".equals(text(row(list(shown(tab)), 0), R.id.btn_lingqu)), 10000));
        assertEquals(before + 2, AppDriver.server().balance("13810000003"), 0.001);

        row(list(shown(tab)), 0).findViewById(R.id.btn_lingqu).performClick();
        assertTrue(AppDriver.waitUntil(() -> "奖励已领取".equals(AppDriver.toastText()), 10000));
        assertEquals(before + 2, AppDriver.server().balance("13810000003"), 0.001);
    }

    @Test
    public void askShowsTheTaskDetail() {
        View tab = openTab(AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13810000004"), 5);
        RecyclerView daily = waitForRows(tab, R.id.recycler_task_discount, 3);
        // The ask button opens the task's detail in a popup, and its know button closes it.
        row(daily, 0).findViewById(R.id.ask).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("彩票投注3次", text(pop.getContentView(), R.id.title));
        assertEquals("今日在任意彩票投注3次", text(pop.getContentView(), R.id.content));
        assertTrue(text(pop.getContentView(), R.id.time).contains("奖励5.0元"));
        pop.getContentView().findViewById(R.id.know).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void aRecreatedMainScreenShowsOneCategoryPageOfEachTab() {
        AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13810000005");
        // Builds MainActivity through a controller, loads both tabs, then recreates it. Afterwards
        // each tab must show exactly one visible category page.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForRows(openTab(controller.get(), 2), R.id.recycler_chess_discount, 2);
        waitForRows(openTab(controller.get(), 5), R.id.recycler_task_discount, 3);
        controller.recreate();
        // Idling the main looper lets the recreated activity restore its fragments before any tab
        // is selected.
        shadowOf(Looper.getMainLooper()).idle();
        for (int position : new int[] {2, 5}) {
            View tab = openTab(controller.get(), position);
            waitForRows(shown(tab), position == 2 ? R.id.recycler_chess_discount : R.id.recycler_task_discount, 1);
            int pages = 0;
            for (Fragment f : FragmentManager.findFragment(tab).getChildFragmentManager().getFragments()) {
                pages += f.isVisible() ? 1 : 0;
            }
            assertEquals(1, pages);
        }
    }

    /** Picks the first game of the lottery screen's first method and bets the preset chip on it. */
    public static void betOnce(OriginalLotteryActivity game) {
        // A one-element array lets the lambda hand out the visible LottertFragment on the game
        // screen.
        LottertFragment[] page = new LottertFragment[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : game.getSupportFragmentManager().getFragments()) {
                if (f instanceof LottertFragment && f.isVisible()) {
                    page[0] = (LottertFragment) f;
                }
            }
            return page[0] != null;
        }, 10000));
        RecyclerView choices = waitForRows(page[0].getView(), R.id.lottery_recycler, 1);
        row(choices, 0).performClick();
        // the grid marks the pick when it binds the row again, on the next frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Up to three attempts are made. A bet either succeeds with a toast containing the success
        // text or is refused because the issue is closed. After a refusal, the bet popup is
        // dismissed and the loop waits 6 seconds for the next issue.
        for (int attempt = 0; attempt < 3; attempt++) {
            page[0].getView().findViewById(R.id.touzhu).performClick();
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            pop.findViewById(R.id.bt_touzhu).performClick();
            AppDriver.waitUntil(() -> AppDriver.toastText() != null && AppDriver.toastText().contains("下注成功")
                    || "已封盘，请等待下一期".equals(AppDriver.toastText()), 10000);
            if (String.valueOf(AppDriver.toastText()).contains("下注成功")) {
                return;
            }
            // the issue is closed for its last seconds: wait for the next one
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
            AppDriver.waitUntil(() -> false, 6000);
        }
        // After three refusals, the last toast text goes into the failure message.
        throw new AssertionError("no bet placed: " + AppDriver.toastText());
    }

    /**
     * Selects the bottom-bar position, then waits for the fragment tagged main_tab_ plus that
     * position to have a view. This tag is how positions are tied to tab fragments here.
     */
    public static View openTab(MainActivity main, int position) {
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation_bar)).selectTab(position);
        Fragment[] tab = new Fragment[1];
        AppDriver.waitUntil(() -> (tab[0] = main.getSupportFragmentManager().findFragmentByTag("main_tab_" + position)) != null
                && tab[0].getView() != null, 10000);
        return tab[0].getView();
    }

    /** The category page now shown inside a tab (its child fragment that is visible). */
    private static View shown(View tab) {
        View[] page = new View[1];
        AppDriver.waitUntil(() -> {
            Fragment parent = FragmentManager.findFragment(tab);
            // If more than one child is visible, the one listed last is kept.
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                if (f.isVisible() && f.getView() != null) {
                    page[0] = f.getView();
                }
            }
            return page[0] != null;
        }, 10000);
        return page[0];
    }

    /**
     * Reads only the tasks list id, which is why it is used only on tasks pages.
     */
    private static RecyclerView list(View page) {
        return page.findViewById(R.id.recycler_task_discount);
    }

    /**
     * Waits until the list exists, its adapter reports at least rows items and a holder is bound
     * at position rows - 1. For example, rows 3 needs three items and a holder at position 2, so
     * callers can read rows 0 to rows - 1.
     */
    private static RecyclerView waitForRows(View root, int id, int rows) {
        RecyclerView[] list = new RecyclerView[1];
        // The failure message names the list id, so a timeout shows which list never filled.
        assertTrue("rows of " + id, AppDriver.waitUntil(() -> {
            list[0] = root.findViewById(id);
            return list[0] != null && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() >= rows
                    && row(list[0], rows - 1) != null;
        }, 10000));
        return list[0];
    }

    public static View row(RecyclerView list, int position) {
        // Idles the main looper for 20 ms first, so pending layout passes can bind holders.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null for a position with no bound holder, such as one not yet laid out.
        return holder == null ? null : holder.itemView;
    }

    private static String text(View root, int id) {
        // A null root gives null, so checks like "1/1".equals(text(row(...))) stay false while row
        // still returns null.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The pull-down gesture on the tab's refresh frame: runs the listener the tab gave it. */
    private static void pullToRefresh(View tab) {
        SwipeRefreshLayout frame = tab.findViewById(R.id.smart_refresh);
        // SwipeRefreshLayout keeps its listener in the private field mListener, which
        // ReflectionHelpers reads out.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(frame, "mListener");
        // Refreshing is switched on before the listener runs, so the wait below ends only once the
        // tab's own code turns it off.
        frame.setRefreshing(true);
        listener.onRefresh();
        assertTrue(AppDriver.waitUntil(() -> !frame.isRefreshing(), 10000));
    }
}
