package com.quanelin.myframe.ui.fragment.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.lottery.OriginalLotteryActivity;
import com.quanelin.myframe.ui.activity.mine.SafeBoxActivity;
import com.quanelin.myframe.utils.CommonUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** Drives the wallet screens of the Mine tab for the wallet tests. */
public final class WalletDriver {
    private WalletDriver() {
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** Logs in with the phone; null: as the device's guest (no phone). */
    public static MainActivity login(String phone) {
        // a fresh process: the app's double-tap guard keeps its last tap time in a static, and each test's clock starts anew
        ReflectionHelpers.setStaticField(CommonUtil.class, "lastClickTime", 0L);
        Activity login = AppDriver.startApp(LoginActivity.class);
        if (phone != null) {
            return AppDriver.phoneLogin(login, phone);
        }
        login.findViewById(R.id.online).performClick();
        return AppDriver.waitFor(MainActivity.class, 10000);
    }

    /** Selects the Mine tab and waits for the user's balance on it. */
    public static void mineTab(MainActivity main) {
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation_bar)).selectTab(6);
        AppDriver.waitUntil(() -> main.findViewById(R.id.user_money) != null
                && ((TextView) main.findViewById(R.id.user_money)).getText().length() > 0, 10000);
    }

    /** Taps a row of the Mine tab and shows the screen it opens. */
    public static <T extends Activity> T open(MainActivity main, int rowId, Class<T> screen) {
        mineTab(main);
        tap(main.findViewById(rowId));
        return show(screen);
    }

    /** Like AppDriver.waitFor, keeping the screen's controller so that the test can come back to it (returnTo). */
    public static <T extends Activity> T show(Class<T> screen) {
        Activity[] found = new Activity[1];
        AppDriver.waitUntil(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                ActivityController<T> c = Robolectric.buildActivity(screen, next).setup();
                CONTROLLERS.put(c.get(), c);
                found[0] = c.get();
            }
            return found[0] != null;
        }, 10000);
        return screen.cast(found[0]);
    }

    /** Comes back to a screen after the one it started closed: it pauses and resumes, as on the device. */
    public static void returnTo(Activity screen) {
        CONTROLLERS.get(screen).pause().resume();
        AppDriver.waitUntil(() -> false, 300);
    }

    /** A popup that the screen opens after the given one (null: any). */
    public static PopupWindow popupAfter(PopupWindow before) {
        PopupWindow[] pop = new PopupWindow[1];
        AppDriver.waitUntil(() -> {
            pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop[0] != null && pop[0] != before && pop[0].isShowing();
        }, 10000);
        return pop[0];
    }

    /** The screen's (or a nested) fragment of the class, once its view is there. */
    public static <F extends Fragment> F fragment(FragmentActivity screen, Class<F> cls) {
        Object[] found = new Object[1];
        AppDriver.waitUntil(() -> (found[0] = find(screen.getSupportFragmentManager().getFragments(), cls)) != null, 10000);
        return cls.cast(found[0]);
    }

    private static Fragment find(List<Fragment> fragments, Class<? extends Fragment> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f) && f.getView() != null) return f;
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), cls) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Taps the safe box on the Mine tab and answers its password popup (the first time it sets the password).
     * Returns the popup, closed when the answer was accepted.
     */
    public static PopupWindow boxPassword(MainActivity main, String password) {
        mineTab(main);
        PopupWindow before = latestPopup();
        tap(main.findViewById(R.id.mine_bxx));
        PopupWindow pop = popupAfter(before);
        ((TextView) pop.getContentView().findViewById(R.id.txt_pin_entry)).setText(password);
        ShadowToast.reset();
        tap(pop.getContentView().findViewById(R.id.know));
        AppDriver.waitUntil(() -> !pop.isShowing() || AppDriver.toastText() != null, 10000);
        return pop;
    }

    /** Sets the box password, opens the box with it and returns the safe-box screen. */
    public static SafeBoxActivity openSafeBox(MainActivity main) {
        boxPassword(main, "2580");
        boxPassword(main, "2580");
        return show(SafeBoxActivity.class);
    }

    /**
     * Moves the amount on the safe box's tab (SafeIntoFragment or SafeOutFragment); returns the answer's toast
     * (null when the answer was the "not enough money" prompt).
     */
    public static String moveBox(SafeBoxActivity box, Class<? extends Fragment> tab, String amount) {
        View page = fragment(box, tab).getView();
        ((TextView) page.findViewById(R.id.et_money)).setText(amount);
        ShadowToast.reset();
        tap(page.findViewById(R.id.btn_confirm));
        AppDriver.waitUntil(() -> AppDriver.toastText() != null || (ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.sd.lib.dialogview.R.id.tv_title) != null), 10000);
        return AppDriver.toastText();
    }

    /** Pulls the list's refresh layout: down to refresh (page 1), or up to load the next page. */
    public static void pull(RecyclerView list, boolean more) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout layout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) list.getParent();
        if (more) {
            layout.autoLoadMore();
        } else {
            layout.autoRefresh();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A tap after the app's double-tap guard (CommonUtil.isFastClick, 500 ms) has passed. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
    }

    /** Lays the list out tall enough for every row to be a child view (child i = row i). */
    public static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
    }

    /** The rows' texts of the view id. */
    public static List<String> column(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /**
     * Places a bet of the default chip (2) on the first selection of a lottery, as a player does: Game tab,
     * the game's tile, a selection, "bet", and "confirm" in the bet popup. Returns the toast of the answer.
     */
    public static String bet(MainActivity main, String game) {
        ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation_bar)).selectTab(3);
        View[] tile = new View[1];
        AppDriver.waitUntil(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                for (Fragment page : f.isAdded() ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                    RecyclerView games = page.getView() == null ? null : page.getView().findViewById(R.id.recycler_hot_follow);
                    if (games != null && games.getAdapter() != null) {
                        List<?> data = ((BaseQuickAdapter<?, ?>) games.getAdapter()).getData();
                        for (int i = 0; i < data.size(); i++) {
                            if (game.equals(((GameListBean.DataDTO) data.get(i)).getName())) {
                                layOut(games);
                                tile[0] = games.getChildAt(i);
                            }
                        }
                    }
                }
            }
            return tile[0] != null;
        }, 10000);
        tap(tile[0]);
        OriginalLotteryActivity lottery = AppDriver.waitFor(OriginalLotteryActivity.class, 10000);
        View page = lottery.findViewById(R.id.container);
        AppDriver.waitUntil(() -> page.findViewById(R.id.lottery_recycler) != null
                && ((RecyclerView) page.findViewById(R.id.lottery_recycler)).getAdapter() != null, 10000);
        RecyclerView choices = page.findViewById(R.id.lottery_recycler);
        layOut(choices);
        tap(choices.getChildAt(0));
        for (int attempt = 0; ; attempt++) {
            ShadowToast.reset();
            tap(page.findViewById(R.id.touzhu));
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            tap(pop.getContentView().findViewById(R.id.bt_touzhu));
            AppDriver.waitUntil(() -> AppDriver.toastText() != null, 10000);
            pop.dismiss();
            // the issue closes its bets for the last 5 s of each minute: the next one opens then
            if (!AppDriver.toastText().contains("封盘") || attempt == 1) {
                lottery.finish();
                return AppDriver.toastText();
            }
            AppDriver.waitUntil(() -> false, 6000);
        }
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
