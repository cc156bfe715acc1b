/*
 * Robolectric tests that log a user in, enter a live room from the Live tab and check the room's
 * extras against the server whose base address comes from the app.url system property. Each test
 * starts with enterRoom, which returns only once the static RoomInformation.roomInfoModel and the
 * activity's own room info both carry the tapped room's id. Tests then act through the UI and
 * cross-check results two ways: by direct HTTP calls through api, made with this session's stored
 * token or with a second user's token from login, and by AppDriver.server() state such as
 * balances. Lists, dialogs and child fragments appear only after layout or network replies, so the
 * helpers poll with AppDriver.waitUntil and idle the main looper. After each test logOutOfIm
 * clears the IM login, which outlives the test.
 */
package com.quanelin.myframe.ui.activity.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryLiveAdapter;
import com.quanelin.myframe.ui.fragment.live.FollowFragment;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.dialog.OpenGuardDialog;
import com.quanelin.myframe.ui.fragment.room.FragmentOpenGuard;
import com.quanelin.myframe.ui.fragment.room.FragmentRoomRanking;
import com.quanelin.myframe.ui.widget.room.RoomGuardView;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.lottery.DreamLotteryActivity;
import com.quanelin.myframe.ui.fragment.room.wheel.FirstRechargeFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.SkinFragment;
import com.quanelin.myframe.ui.widget.CommonDialog;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableContainFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableDialogFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableMyFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.view.WheelSurfView;
import com.quanelin.myframe.ui.widget.room.RoomRankingView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

/** The live room's extras (rankings, guards, mute, turntable, plugin slots, lucky pool), from inside a room. */
@RunWith(RobolectricTestRunner.class)
public class RoomExtrasTest {

    @Test
    public void rankingsShowThreeTabsAndATapOnALiveHostSwitchesTheRoom() {
        // Category 2, first room; the room screen's intent also carries the list it was opened
        // from, whose second entry is used as the other room.
        RoomMainActivity room = enterRoom("13722000001", 2, 0);
        int here = RoomInformation.roomInfoModel.getRoom_id();
        @SuppressWarnings("unchecked")
        List<VideoListBean.DataDTOX.DataDTO> rooms = (List<VideoListBean.DataDTOX.DataDTO>) room.getIntent().getSerializableExtra("records");
        // rooms.get(1) is a different room from index 0, so its id differs from here and the
        // switch below is observable.
        int other = rooms.get(1).getId();
        // A gift in another room ranks that room's host; a gift here ranks this user in the room.
        assertTrue(api("pop_prop", "{\"prop_id\":3,\"num\":1,\"room_id\":" + other + "}").contains("\"code\":0"));
        assertTrue(api("pop_prop", "{\"prop_id\":2,\"num\":1,\"room_id\":" + here + "}").contains("\"code\":0"));

        page(room, R.id.ll_ticket).performClick();
        RoomRankingView ranking = find(room.getWindow().getDecorView(), RoomRankingView.class);
        assertNotNull(ranking);
        FragmentRoomRanking hosts = rankingTab(ranking, 0);
        // text() joins every tab label with no separator, so the first three characters are the
        // first tab's label.
        assertEquals("主播榜", text(ranking.findViewById(R.id.tablayout)).substring(0, 3));
        // Host ids are compared as strings; if several rows matched, the last one would be kept,
        // and -1 means the other room's host is absent.
        int row = -1;
        for (int i = 0; i < hosts.datas.size(); i++) {
            if (hosts.datas.get(i).getId().equals(String.valueOf(other))) row = i;
        }
        assertTrue("host of room " + other + " ranked", row >= 0);

        // Tab 1 (土豪榜): this user's spending in this room heads the "my rank" row.
        clickTab(ranking, 1);
        FragmentRoomRanking rich = rankingTab(ranking, 1);
        // The my-rank count only becomes visible after this tab's own request returns, so
        // visibility is the signal that it is loaded.
        AppDriver.waitUntil(() -> ((TextView) rich.getView().findViewById(R.id.tv_redu_num_zb)).getVisibility() == View.VISIBLE, 10000);
        assertEquals("5.00", ((TextView) rich.getView().findViewById(R.id.tv_redu_num_zb)).getText().toString());

        // The hosts fragment keeps its list while tab 1 is shown; switching back makes its row
        // clickable again before rowOf scrolls to the saved index.
        clickTab(ranking, 0);
        rowOf(hosts.getView().findViewById(R.id.recyclerView), row).performClick();
        // Tapping a ranked host replaces the room in place, so the static room info changes while
        // the same activity stays open.
        AppDriver.waitUntil(() -> RoomInformation.roomInfoModel != null && RoomInformation.roomInfoModel.getRoom_id() == other, 10000);
        assertEquals(other, RoomInformation.roomInfoModel.getRoom_id());
        assertEquals(rooms.get(1).getHostName(), ((TextView) page(room, R.id.tv_video_title)).getText().toString());
    }

    @Test
    public void buyingASilverGuardLowersTheBalanceAndShowsTheGuardInThePanel() {
        // Category 2, third room; the starting balance is read from the server, not the app, so
        // the check below does not depend on app caching.
        RoomMainActivity room = enterRoom("13722000002", 2, 2);
        String phone = "13722000002";
        double before = AppDriver.server().balance(phone);
        page(room, R.id.ll_guard).performClick();
        RoomGuardView panel = find(page(room, R.id.fl_live_guard), RoomGuardView.class);
        // The open-guard button is visible because this user does not hold a guard in this room
        // yet.
        assertEquals(View.VISIBLE, panel.findViewById(R.id.tv_guard_is_open).getVisibility());

        panel.findViewById(R.id.tv_guard_is_open).performClick();
        // The dialog is created by the click and its pages are child fragments, so both the field
        // and page type 0 must exist before use.
        AppDriver.waitUntil(() -> room.mOpenGuardDialog != null && guardPage(room.mOpenGuardDialog, 0) != null, 10000);
        FragmentOpenGuard silver = guardPage(room.mOpenGuardDialog, 0);
        // Buying with no package chosen is refused.
        silver.getView().findViewById(R.id.tv_guard_buy).performClick();
        assertEquals("请选择金额", AppDriver.toastText());
        RecyclerView packages = silver.getView().findViewById(R.id.xRecyclerView);
        // The silver page offers four packages; the first one's price is what the 88 drop below
        // expects.
        assertEquals(4, packages.getAdapter().getItemCount());
        rowOf(packages, 0).performClick();
        silver.getView().findViewById(R.id.tv_guard_buy).performClick();
        AppDriver.waitUntil(() -> "购买成功".equals(AppDriver.toastText()), 10000);
        assertEquals("购买成功", AppDriver.toastText());
        assertEquals(before - 88, AppDriver.server().balance(phone), 0.001);
        // After a purchase the static room info reports guard type 1 with 30 days left, the values
        // the panel text then shows.
        assertEquals(1, RoomInformation.roomInfoModel.getGuardType());
        assertEquals(30, RoomInformation.roomInfoModel.getLastDay());
        // The dialog is either cleared or no longer added once the purchase succeeds, while the
        // room itself stays open.
        assertTrue(room.mOpenGuardDialog == null || !room.mOpenGuardDialog.isAdded());
        assertTrue(!room.isFinishing());

        // The panel opened again shows the guard and its days, and this user among the room's guards.
        page(room, R.id.ll_guard).performClick();
        RoomGuardView again = find(page(room, R.id.fl_live_guard), RoomGuardView.class);
        assertEquals("银之守护剩余30天", ((TextView) again.findViewById(R.id.tv_lastDay)).getText().toString());
        RecyclerView guards = again.findViewById(R.id.recyclerView);
        // The guard list loads after the panel opens, so the count is polled; one row means this
        // user is the room's only guard.
        AppDriver.waitUntil(() -> guards.getAdapter().getItemCount() == 1, 10000);
        assertEquals(1, guards.getAdapter().getItemCount());
        // The balance read when the panel opens is the server's.
        AppDriver.waitUntil(() -> Math.abs(PersonDaoImpl.getInstances().query().getTotal_account() - (before - 88)) < 0.001, 10000);
        assertEquals(before - 88, PersonDaoImpl.getInstances().query().getTotal_account(), 0.001);
    }

    @Test
    public void anOfficerMutesAChatterAndUnmutesFromTheList() {
        // The chatter logs in through the API only, so it has a token but no screen; it is created
        // before the officer enters the room.
        String chatterToken = login("13722000013");
        // beforeTap runs after the officer's user exists and before the tap, so the room info
        // fetched on entry already marks this user as officer.
        RoomMainActivity room = enterRoom("13722000003", 2, 3, id -> AppDriver.server().makeOfficer("13722000003", id));
        int here = RoomInformation.roomInfoModel.getRoom_id();
        assertEquals(1, RoomInformation.roomInfoModel.getOfficer());
        // The app must be in the room's IM group, or the chatter's message would never be shown.
        waitJoined(RoomInformation.roomInfoModel.getGroup_id());
        assertTrue(api("group_msg", "{\"room_id\":" + here + ",\"msg\":\"hello-13\"}", chatterToken).contains("\"code\":0"));
        // Waits for the chat line to appear and climbs to the ancestor that handles clicks, which
        // opens the officer menu.
        View line = clickableText(room, "hello-13");
        assertNotNull(line);

        line.performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu is built by the dialog library, so its list id comes from that library's R
        // class.
        ListView items = menu.findViewById(com.sd.lib.dialogview.R.id.lv_content);
        assertEquals("禁言", items.getAdapter().getItem(0));
        // Position 0 is the mute entry checked just above; the server then refuses the chatter's
        // next message.
        items.performItemClick(null, 0, 0);
        AppDriver.waitUntil(() -> "禁言成功".equals(AppDriver.toastText()), 10000);
        assertEquals("禁言成功", AppDriver.toastText());
        // The muted chatter can no longer speak in the room.
        assertTrue(api("group_msg", "{\"room_id\":" + here + ",\"msg\":\"again\"}", chatterToken).contains("您已被禁言"));

        // The same chat line opens the menu again; its second entry opens the room's mute list
        // screen.
        line.performClick();
        ListView items2 = ShadowDialog.getLatestDialog().findViewById(com.sd.lib.dialogview.R.id.lv_content);
        items2.performItemClick(null, 1, 1);
        MuteActivity mutes = AppDriver.waitFor(MuteActivity.class, 10000);
        RecyclerView list = mutes.findViewById(R.id.xRecyclerView);
        // The row must be both counted by the adapter and laid out, or rowOf would return null.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 1 && rowOf(list, 0) != null, 10000);
        View row = rowOf(list, 0);
        assertTrue(text(row).contains("用户0013"));
        // The row is tapped before its delete button is tapped; unmuting shows the toast and
        // closes the list screen.
        row.performClick();
        row.findViewById(R.id.tv_delete_mute).performClick();
        AppDriver.waitUntil(() -> "取消禁言成功".equals(AppDriver.toastText()), 10000);
        assertEquals("取消禁言成功", AppDriver.toastText());
        assertTrue(mutes.isFinishing());
        // The chatter's message is accepted again once unmuted.
        assertTrue(api("group_msg", "{\"room_id\":" + here + ",\"msg\":\"back\"}", chatterToken).contains("\"code\":0"));
    }

    @Test
    public void aTurntableSpinLandsOnThePrizeCreditsItAndShowsItInMyHistory() {
        String phone = "13722000004";
        RoomMainActivity room = enterRoom(phone, 2, 4);
        // Slot 1 holds the turntable plugin (type 2).
        View slot = page(room, R.id.fl_turntable_lotty);
        assertEquals(View.VISIBLE, slot.getVisibility());
        slot.performClick();
        // Waits for the wheel fragment inside the turntable dialog fragment to have a view, since
        // the slot click shows the dialog asynchronously.
        TurntableFragment wheel = child(room, TurntableDialogFragment.class, TurntableFragment.class);
        TextView times = wheel.getView().findViewById(R.id.tv_last_times);
        AppDriver.waitUntil(() -> times.getText().toString().startsWith("剩余抽奖次数"), 10000);
        // This user starts with three spins; one spin must lower the count to two.
        assertEquals("剩余抽奖次数:3", times.getText().toString());
        double before = AppDriver.server().balance(phone);

        find(wheel.getView(), WheelSurfView.class).getmStart().performClick();
        AppDriver.waitUntil(() -> "剩余抽奖次数:2".equals(times.getText().toString()), 10000);
        assertEquals("剩余抽奖次数:2", times.getText().toString());
        // Idling four seconds of looper time lets the spin finish before the result toast is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The prize is the server balance change rounded to whole units: before 100.00 and after
        // 105.00 give 5, so the toast must read 恭喜获得5元的奖励; 0 means 谢谢参与.
        int prize = (int) Math.round(AppDriver.server().balance(phone) - before);
        assertEquals(prize == 0 ? "谢谢参与" : "恭喜获得" + prize + "元的奖励", ShadowToast.getTextOfLatestToast());

        // The detail button adds the history container to the wheel's own child fragment manager
        // under the tag Dialog.
        wheel.getView().findViewById(R.id.zp_detail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TurntableContainFragment history = (TurntableContainFragment) wheel.getChildFragmentManager().findFragmentByTag("Dialog");
        ((androidx.viewpager.widget.ViewPager) history.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        TurntableMyFragment mine = null;
        // The last TurntableMyFragment found is used; if none exists, mine stays null and the next
        // line fails.
        for (Fragment f : history.getChildFragmentManager().getFragments()) {
            if (f instanceof TurntableMyFragment) mine = (TurntableMyFragment) f;
        }
        RecyclerView list = mine.getView().findViewById(R.id.recycler);
        // A single row is expected because this user has spun exactly once.
        AppDriver.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && rowOf(list, 0) != null, 10000);
        assertTrue(text(rowOf(list, 0)).contains(prize + "元"));
    }

    @Test
    public void pluginSlotsAndThePickerOpenWhatEachPluginTypeSays() {
        RoomMainActivity room = enterRoom("13722000005", 2, 5);
        // Slot 2 holds first recharge (type 4); a user of VIP level 0 gets the first-recharge panel.
        page(room, R.id.fl_zuoqi_lotty).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.getSupportFragmentManager().findFragmentByTag("Dialog") instanceof FirstRechargeFragment);
        ((FirstRechargeFragment) room.getSupportFragmentManager().findFragmentByTag("Dialog")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The picker lists every plugin but the lottery (type 1).
        page(room, R.id.iv_room_plug_in).performClick();
        RecyclerView picker = room.mlotteryDialog.findViewById(R.id.lotteryRecyclerView);
        // Five entries, with the lottery plugin left out; row 2 is the skin turntable and row 3
        // starts the lottery activity.
        assertEquals(5, picker.getAdapter().getItemCount());
        View skin = rowOf(picker, 2);
        assertEquals("皮肤转盘", text(skin));
        skin.performClick();
        child(room, TurntableDialogFragment.class, SkinFragment.class);
        // Choosing an entry closes the picker and clears its field, so the next picker click
        // builds a new one.
        assertTrue(room.mlotteryDialog == null);

        page(room, R.id.iv_room_plug_in).performClick();
        picker = room.mlotteryDialog.findViewById(R.id.lotteryRecyclerView);
        rowOf(picker, 3).performClick();
        // getNextStartedActivity returns and removes the first recorded start, so exactly the
        // tapped row's launch is checked.
        assertEquals(DreamLotteryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherUsersLuckyPoolWinShowsInTheBulletinAndTheChanceItPassesOnPromptsToDraw() {
        // Category 1's first room has a host with the lucky pool open, which makes the room show
        // its mark.
        RoomMainActivity room = enterRoom("13722000006", 1, 0);
        // This room's host has the lucky pool open: the room shows its mark.
        assertEquals(View.VISIBLE, page(room, R.id.buffGifView).getVisibility());
        // The win broadcast goes to the app-wide online group from the init config, so the app
        // must be in it before the other user plays.
        waitJoined(MyApplication.initActModel.getData().getLive_config().getOn_line_group_id());
        // Another device's user opens the jackpot game first and holds the chance; this user looks on next.
        String other = login("13722000016");
        // Order matters: the other user opens the game before this user, so this user is the next
        // in line to receive the chance the other passes on.
        api("getwheelinfos", "{}", other);
        api("getwheelinfos", "{}");
        assertTrue(api("snatch", "{}", other).contains("\"code\":0"));
        boolean won = false;
        // Cards are turned one by one, at most 15, until an answer contains status 1; won stays
        // false if none does.
        for (int card = 0; card < 15 && !won; card++) {
            won = api("clickWheel", "{\"position\":" + card + "}", other).contains("\"status\":1");
        }
        assertTrue(won);
        // The prompt dialog arrives by IM after the win, so it is polled for before the bulletin
        // and prompt texts are read.
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog, 10000);
        assertNotNull(findContaining(room.getWindow().getDecorView(), "用户0016翻中"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(text(prompt.getWindow().getDecorView()).contains("恭喜获得幸运奖池抽奖"));
        assertTrue(text(prompt.getWindow().getDecorView()).contains("用户0006获得幸运奖池翻牌机会"));
        // findText needs an exact label, so it returns the button's own TextView, which handles
        // the click.
        View go = findText(prompt.getWindow().getDecorView(), "去抽奖");
        go.performClick();
        assertEquals(DreamLotteryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The IM stand-in lives as long as the JVM: log out, so the next test's app logs its own user in. */
    @After
    public void logOutOfIm() {
        // A null callback is passed, so the result of the logout is not observed here.
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null);
    }

    // ---- helpers ----

    /** The child fragment of type cls inside the dialog fragment of type dialog that the room shows. */
    static <T extends Fragment> T child(RoomMainActivity room, Class<? extends Fragment> dialog, Class<T> cls) {
        // A one-element array lets the lambda store its result, since it cannot assign a local
        // variable.
        Object[] found = new Object[1];
        AppDriver.waitUntil(() -> {
            for (Fragment d : room.getSupportFragmentManager().getFragments()) {
                if (dialog.isInstance(d)) {
                    // Only children with a view count; if several match, the last one seen is
                    // returned.
                    for (Fragment f : d.getChildFragmentManager().getFragments()) {
                        if (cls.isInstance(f) && f.getView() != null) found[0] = f;
                    }
                }
            }
            return found[0] != null;
        }, 10000);
        // On timeout the assertion message names the missing class.
        assertNotNull(cls.getSimpleName(), found[0]);
        return cls.cast(found[0]);
    }

    /** Logs a second user in through the stand-in's API (another phone); returns its session token. */
    static String login(String phone) {
        AppDriver.server();
        // Both calls pass a null token, so no session header is sent; the code read back is the
        // last one the server issued for this phone.
        api("getCode", "{\"phone\":\"" + phone + "\"}", null);
        String answer = api("login", "{\"mobile\":\"" + phone + "\",\"code\":\"" + AppDriver.server().lastSmsCode(phone)
                + "\",\"agent\":\"" + MyApplication.getAGENT() + "\"}", null);
        // Takes the first token value in the JSON answer; the assertion message is the whole
        // answer when none is found.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"token\":\"([^\"]+)\"").matcher(answer);
        assertTrue(answer, m.find());
        return m.group(1);
    }

    /** Waits until this app is in the IM group (the room joins it a second after binding). */
    static void waitJoined(String groupId) {
        boolean[] in = new boolean[1];
        AppDriver.waitUntil(() -> {
            // Each poll sends an empty custom message to the group; only a success callback marks
            // the app as a member, and errors leave the poll running.
            V2TIMManager.getInstance().sendGroupCustomMessage(new byte[0], groupId, 0, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage m) {
                    in[0] = true;
                }

                @Override
                public void onError(int code, String desc) {
                }
            });
            // Idling runs the callback posted to the main thread before the flag is read.
            shadowOf(Looper.getMainLooper()).idle();
            return in[0];
        }, 10000);
        assertTrue("joined " + groupId, in[0]);
    }

    /** Waits for a view showing the text in the room and returns its nearest clickable ancestor. */
    static View clickableText(RoomMainActivity room, String text) {
        View[] found = new View[1];
        // The assignment inside the condition keeps the last found view; if nothing matches within
        // 10 s, found stays null and null is returned.
        AppDriver.waitUntil(() -> (found[0] = findContaining(room.getWindow().getDecorView(), text)) != null, 10000);
        View v = found[0];
        while (v != null && !v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        return v;
    }

    private static FragmentOpenGuard guardPage(OpenGuardDialog dialog, int type) {
        // Returns null until the dialog is added, so callers can poll with it.
        if (!dialog.isAdded()) return null;
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            // type 0 picks the silver page; the page must also have its view to be clicked.
            if (f instanceof FragmentOpenGuard && f.getArguments().getInt("type") == type && f.getView() != null) {
                return (FragmentOpenGuard) f;
            }
        }
        return null;
    }

    /** Logs in, opens the Live tab's category cate and taps its room at index; returns the room screen once bound. */
    static RoomMainActivity enterRoom(String phone, int cate, int index) {
        // The no-op consumer makes this the plain entry without setup before the tap.
        return enterRoom(phone, cate, index, id -> { });
    }

    /** The same; beforeTap gets the room id once the user exists, before the tap. */
    static RoomMainActivity enterRoom(String phone, int cate, int index, java.util.function.IntConsumer beforeTap) {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), phone);
        assertNotNull(main);
        // Tag main_tab_0 is the Live tab; its categories are FollowFragment children told apart by
        // their type argument.
        Fragment live = main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        RecyclerView[] grid = new RecyclerView[1];
        AppDriver.waitUntil(() -> {
            for (Fragment f : live.getChildFragmentManager().getFragments()) {
                if (f instanceof FollowFragment && f.getArguments().getInt("type") == cate && f.getView() != null) {
                    RecyclerView list = f.getView().findViewById(R.id.recycler_follow);
                    // The list must use the live-room adapter and hold more than index items, so
                    // that index is a real row.
                    if (list.getAdapter() instanceof HomeLotteryLiveAdapter && list.getAdapter().getItemCount() > index) {
                        grid[0] = list;
                        return true;
                    }
                }
            }
            return false;
        }, 10000);
        assertNotNull("rooms of category " + cate, grid[0]);
        // The room id is read from the adapter data before the tap, so beforeTap and the final
        // wait both see the same id.
        int id = ((HomeLotteryLiveAdapter) grid[0].getAdapter()).getData().get(index).getId();
        beforeTap.accept(id);
        rowOf(grid[0], index).performClick();
        RoomMainActivity room = AppDriver.waitFor(RoomMainActivity.class, 10000);
        assertNotNull(room);
        // Both the static room info and the activity's own room info must reach the id, which
        // makes the room bound for the page and api helpers.
        AppDriver.waitUntil(() -> RoomInformation.roomInfoModel != null && RoomInformation.roomInfoModel.getRoom_id() == id
                && room.mRoomInfo.getData() != null && room.mRoomInfo.getData().getRoom_id() == id, 10000);
        assertEquals(id, RoomInformation.roomInfoModel.getRoom_id());
        return room;
    }

    /** A view of the room page now shown. */
    static View page(RoomMainActivity room, int id) {
        // Looks up the page at room.pos in the static layout manager; if that page is not laid
        // out, findViewByPosition returns null and this throws.
        return RoomMainActivity.viewPagerLayoutManager.findViewByPosition(room.pos).findViewById(id);
    }

    /** Calls the stand-in's api/name with this session's token (as another screen of the app would); returns the answer. */
    static String api(String name, String json) {
        // Uses the token saved at login, so the call acts as the user logged into the app.
        return api(name, json, SPUtils.getInstance().getString(Contants.TOKEN));
    }

    static String api(String name, String json, String token) {
        try {
            // The path is app.url followed directly by api/, so the property's value must end with
            // a slash.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.url") + "api/" + name).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // A null token sends no token header, which getCode and login rely on.
            if (token != null) c.setRequestProperty("token", token);
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // An HTTP error status makes getInputStream throw, which surfaces as
            // IllegalStateException.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static FragmentRoomRanking rankingTab(RoomRankingView ranking, int type) {
        FragmentRoomRanking[] found = new FragmentRoomRanking[1];
        AppDriver.waitUntil(() -> {
            for (FragmentRoomRanking f : ranking.fragmentRoomRankings) {
                // A tab counts only when it is not refreshing and its list has rows, so a tab with
                // an empty list fails after 10 s.
                if (f.getArguments().getInt("type") == type && f.getView() != null && !f.smartRefresh.isRefreshing()
                        && ((RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0) {
                    found[0] = f;
                    return true;
                }
            }
            return false;
        }, 10000);
        assertNotNull("ranking tab " + type, found[0]);
        return found[0];
    }

    private static void clickTab(RoomRankingView ranking, int index) {
        ViewGroup tabs = ranking.findViewById(R.id.tablayout);
        // Tab index maps to its label: 0 主播榜, 1 土豪榜, 2 盈利榜.
        View tab = findText(tabs, new String[]{"主播榜", "土豪榜", "盈利榜"}[index]);
        assertNotNull(tab);
        while (!tab.isClickable() && tab.getParent() instanceof View) tab = (View) tab.getParent();
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View findText(View v, String text) {
        // Depth-first in child order with an exact match; the first match wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static View findContaining(View v, String text) {
        // Same walk as findText, but a substring match, so a chat line containing the text is
        // found.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findContaining(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static <T> T find(View v, Class<T> cls) {
        // The root itself is checked first, then children depth-first.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // Texts are appended in tree order with no separator, so a row reading 大 followed by 1.98
        // becomes 大1.98.
        if (v instanceof TextView) sb.append(((TextView) v).getText());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** The laid-out row at a position (scrolled to it first). */
    static View rowOf(RecyclerView list, int position) {
        // Scrolling then idling lets the list lay out the target; a row still not laid out gives
        // null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
