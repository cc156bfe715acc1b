/*
 * Exercises the main screen reached by a phone login through AppDriver. It covers the IM login and
 * home notice done on start, the seven-tab bottom bar and its raised centre button, the tab shown
 * after recreation, and two tabs whose server-loaded lists open a room or a draw history on tap.
 * Tabs are found by the fragment tag "main_tab_" plus their index. Rows are fetched through row(),
 * which scrolls a RecyclerView and drains the main looper so the row's view holder exists. Each
 * test logs in with its own phone number.
 */
package com.quanelin.myframe.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.norratia.hjhsstwo.R;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.AllLotteryBean;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryLiveAdapter;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryOpenAdapter;
import com.quanelin.myframe.ui.adapter.home.LotteryDetailAdapter;
import com.quanelin.myframe.ui.fragment.action.ActionTabTest;
import com.quanelin.myframe.ui.fragment.game.GameFragment;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainLogsIntoImAndKeepsTheHomeNotice() {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13600000007");
        assertNotNull(main);
        String userId = PersonDaoImpl.getInstances().query().getId();
        // The IM login and the notice fetch both finish off the main thread. The loop polls for
        // both together before anything is asserted.
        AppDriver.waitUntil(() -> userId.equals(V2TIMManager.getInstance().getLoginUser())
                && MyApplication.getInstances().getHomeNoticeBean() != null, 10000);
        assertEquals(userId, V2TIMManager.getInstance().getLoginUser());
        assertNotNull(MyApplication.getInstances().getHomeNoticeBean().getData());

        // The raised button is drawn, and takes touches, above the bar; it opens the centre tab, 游戏.
        View gameIcon = main.findViewById(R.id.game_icon);
        // Z order decides which view draws on top and receives the touch where the raised button
        // overlaps the bar.
        assertTrue(gameIcon.getZ() > main.findViewById(R.id.main_bottom_navigation_bar).getZ());
        gameIcon.performClick();
        // Index 3 is the centre of the seven tabs, which are numbered 0 to 6.
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("main_tab_3") != null, 10000);
        Fragment game = main.getSupportFragmentManager().findFragmentByTag("main_tab_3");
        assertTrue(game instanceof GameFragment);
        assertTrue(game.isVisible());
        // Run again here with the centre tab active, so the reference colour in the helper now
        // comes from tab 3.
        assertBarReadsInFull(main);
    }

    /** At 360dp as on the default 320dp screen: the titles read in full and a tap on each tab opens it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void eachTabOfTheBarReadsInFullAndATapOpensIt() {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13600000010");
        assertBarReadsInFull(main);
        ViewGroup items = main.findViewById(R.id.bottom_navigation_bar_item_container);
        // Clicks from child 6 down to child 0. Each click must leave the fragment tagged with that
        // child's index visible, so this also checks that child order in the container matches tab
        // index.
        for (int i = items.getChildCount() - 1; i >= 0; i--) {
            items.getChildAt(i).performClick();
            String tag = "main_tab_" + i;
            AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null, 10000);
            assertTrue(main.getSupportFragmentManager().findFragmentByTag(tag).isVisible());
        }
    }

    /** Seven titles, each on one line within its view; inactive ones readable on the white bar and apart from the active one. */
    private static void assertBarReadsInFull(MainActivity main) {
        ViewGroup items = main.findViewById(R.id.bottom_navigation_bar_item_container);
        assertEquals(7, items.getChildCount());
        // The active title's colour is the reference that every inactive title must differ from.
        int selected = ((BottomNavigationBar) main.findViewById(R.id.main_bottom_navigation_bar)).getCurrentSelectedPosition();
        int active = ((TextView) items.getChildAt(selected).findViewById(R.id.fixed_bottom_navigation_title)).getCurrentTextColor();
        for (int i = 0; i < items.getChildCount(); i++) {
            TextView title = items.getChildAt(i).findViewById(R.id.fixed_bottom_navigation_title);
            String text = title.getText().toString();
            // Each title has two characters, lays out on one line, and measures no wider than its
            // view. A title that wraps or is clipped fails one of these three checks.
            assertEquals(2, text.length());
            assertEquals(text, 1, title.getLayout().getLineCount());
            assertTrue(text, title.getPaint().measureText(text) <= title.getWidth());
            if (i != selected) {
                // 4.5 is the WCAG contrast threshold for normal-size text.
                assertTrue(text, contrastOnWhite(title.getCurrentTextColor()) >= 4.5);
                // The red channels must differ by more than 100 out of 255, so an inactive title
                // cannot pass with a shade close to the active colour.
                assertTrue(text, Math.abs(Color.red(active) - Color.red(title.getCurrentTextColor())) > 100);
            }
        }
    }

    private static double contrastOnWhite(int color) {
        // Contrast ratio against white, using white's luminance of 1: (1 + 0.05) / (L + 0.05). For
        // example, black (L = 0) gives 21 and white itself gives 1.
        return 1.05 / (Color.luminance(color) + 0.05);
    }

    @Test
    public void aMainScreenRecreatedOnAnotherTabShowsOnlyTheFirstTab() {
        AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13600000011");
        // A second MainActivity is built directly on the session the login left, so that its
        // controller can recreate it.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.bottom_navigation_bar_item_container)).getChildAt(6).performClick();
        AppDriver.waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("main_tab_6") != null, 10000);
        // recreate() replaces the instance and passes saved state to the new one. That is why the
        // assertions below read controller.get() again instead of using main.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager tabs = controller.get().getSupportFragmentManager();
        // After recreation both fragments still exist, since neither lookup is null, yet tab 0
        // shows and tab 6 does not, although tab 6 was open before.
        assertTrue(tabs.findFragmentByTag("main_tab_0").isVisible());
        assertFalse(tabs.findFragmentByTag("main_tab_6").isVisible());
    }

    @Test
    public void theHotTabListsTheMostWatchedRoomsAndATapOpensThatRoom() {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13600000008");
        RecyclerView list = ActionTabTest.openTab(main, 1).findViewById(R.id.recycler_hot);
        // Waits for all ten rooms and for row 0 to be laid out, because the click below needs its
        // view.
        AppDriver.waitUntil(() -> rooms(list).size() == 10 && row(list, 0) != null, 10000);
        List<VideoListBean.DataDTOX.DataDTO> rooms = rooms(list);
        assertEquals(10, rooms.size());
        // Each watch count must be at least the next one, so the list is in descending order.
        // getWatchNumber is a string, so it is parsed first.
        for (int i = 1; i < rooms.size(); i++) {
            assertTrue(Integer.parseInt(rooms.get(i - 1).getWatchNumber()) >= Integer.parseInt(rooms.get(i).getWatchNumber()));
        }
        VideoListBean.DataDTOX.DataDTO first = rooms.get(0);
        assertEquals(first.getHostName(), ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString());

        row(list, 0).performClick();
        RoomMainActivity room = AppDriver.waitFor(RoomMainActivity.class, 10000);
        assertNotNull(room);
        // roomInfoModel is static, so a value left from an earlier room would already pass a null
        // check. Matching the id waits for this room's data.
        AppDriver.waitUntil(() -> RoomInformation.roomInfoModel != null && RoomInformation.roomInfoModel.getRoom_id() == first.getId(), 10000);
        assertEquals(first.getId(), RoomInformation.roomInfoModel.getRoom_id());
        assertEquals(first.getHostName(), ((TextView) room.findViewById(R.id.tv_video_title)).getText().toString());
    }

    @Test
    public void theDrawResultsTabListsEachLotteryWithItsLatestDrawAndATapShowsItsHistory() {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13600000009");
        View tab = ActionTabTest.openTab(main, 4);
        RecyclerView list = tab.findViewById(R.id.recycler_lottery_open);
        // Six lotteries are expected, and row 2 must be laid out before its views can be read.
        AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 6 && row(list, 2) != null, 10000);
        assertEquals(6, list.getAdapter().getItemCount());
        // The adapter's data for position 2 is what the row's name and issue are compared against.
        AllLotteryBean.DataDTO lottery = ((HomeLotteryOpenAdapter) list.getAdapter()).getData().get(2);
        View row = row(list, 2);
        assertEquals(lottery.getName(), ((TextView) row.findViewById(R.id.lottery_name)).getText().toString());
        assertEquals(lottery.getIssue(), ((TextView) row.findViewById(R.id.issue)).getText().toString());

        row.performClick();
        // The history opens inside the same tab view rather than as a new screen, and the back
        // button hides it again.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_lottery_detail).getVisibility());
        assertEquals(lottery.getName(), ((TextView) tab.findViewById(R.id.tv_detail_title)).getText().toString());
        RecyclerView history = tab.findViewById(R.id.recycler_lottery_detail);
        AppDriver.waitUntil(() -> !((LotteryDetailAdapter) history.getAdapter()).getData().isEmpty(), 10000);
        // The row's draw is the newest of the history, or the one before if the clock drew again meanwhile.
        LotteryDetailBean.DataDTOX.DataDTO shown = null;
        List<LotteryDetailBean.DataDTOX.DataDTO> draws = ((LotteryDetailAdapter) history.getAdapter()).getData();
        // Only the first two draws are examined, the newest and the one before. Math.min keeps
        // subList in range when the history holds a single draw.
        for (LotteryDetailBean.DataDTOX.DataDTO draw : draws.subList(0, Math.min(2, draws.size()))) {
            if (draw.getIssue().equals(lottery.getIssue())) shown = draw;
        }
        assertNotNull(shown);
        // The same issue must carry the same drawn code in the list row and in the history.
        assertEquals(lottery.getCode(), shown.getCode());
        tab.findViewById(R.id.tv_detail_back).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.ll_lottery_detail).getVisibility());
    }

    private static List<VideoListBean.DataDTOX.DataDTO> rooms(RecyclerView list) {
        return ((HomeLotteryLiveAdapter) list.getAdapter()).getData();
    }

    /** The laid-out row at a position (scrolled to it first). */
    private static View row(RecyclerView list, int position) {
        // scrollToPosition only requests a layout, and idling the main looper runs it. Until then
        // findViewHolderForAdapterPosition returns null, and so does this helper, which lets
        // callers poll it.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
