/*
 * Drives the Live tab of MainActivity under Robolectric and checks its category pages, room rows,
 * search, customer service and notice popup against the fake server. Each test logs in with its
 * own phone, takes the LiveFragment under tag "main_tab_0" and waits for a category's
 * FollowFragment, picked by its "type" argument, to have an adapter. Rows are reached by scrolling
 * to a position and idling the main looper, and room data read from the HomeLotteryLiveAdapter is
 * compared with what the rows, the intents and the room screen show. Server on-air flags changed
 * by a test are restored in a finally block.
 */
package com.quanelin.myframe.ui.fragment.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.mine.LiveSerchActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryLiveAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** The Live tab of MainActivity: category tabs, room grids, opening a room, search, customer service, notices. */
@RunWith(RobolectricTestRunner.class)
public class LiveTabTest {

    @Test
    public void categoriesAreTabsEachWithATwoColumnGridOfItsRooms() {
        LiveFragment live = live(login("13711000001"));
        // A second tab exists only once the categories have loaded.
        assertTrue(live.tabLayout.getTabAt(1) != null);
        assertEquals("推荐", live.viewPager.getAdapter().getPageTitle(0));
        assertEquals("彩票", live.viewPager.getAdapter().getPageTitle(1));
        // The second category is shown first.
        assertEquals(1, live.viewPager.getCurrentItem());
        // Checks categories 1 and 2 alike.
        for (int cate = 1; cate <= 2; cate++) {
            FollowFragment page = page(live, cate);
            assertEquals(2, ((GridLayoutManager) page.recyclerFollow.getLayoutManager()).getSpanCount());
            // One page holds at most 10 rooms, so the count is the server's on-air count capped at
            // 10.
            assertEquals(Math.min(10, AppDriver.server().roomsOnAir(cate)), page.recyclerFollow.getAdapter().getItemCount());
            VideoListBean.DataDTOX.DataDTO first = rooms(page).get(0);
            View row = row(page.recyclerFollow, 0);
            assertEquals(first.getHostName(), ((TextView) row.findViewById(R.id.title)).getText().toString());
            assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.content)).getText().toString());
            // The viewer count is shown seven times over.
            assertEquals(String.valueOf(Integer.parseInt(first.getWatchNumber()) * 7), ((TextView) row.findViewById(R.id.num)).getText().toString());
        }
    }

    @Test
    public void loadMoreAppendsPageTwoWhoseRoomsOpenWithTheirPageAndRefreshGoesBackToPageOne() {
        FollowFragment page = page(live(login("13711000002")), 2);
        int onAir = AppDriver.server().roomsOnAir(2);
        // More than 10 rooms on air is needed for a second page to exist.
        assertTrue(onAir > 10);
        page.smartRefresh.autoLoadMore();
        // Each poll idles 100 ms of looper time to drive the load-more; the wait ends only once
        // both pages together hold every on-air room.
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.recyclerFollow.getAdapter().getItemCount() == onAir;
        }, 10000);
        assertEquals(onAir, page.recyclerFollow.getAdapter().getItemCount());
        // Row 10 is the first of page two and must not repeat row 0.
        assertFalse(rooms(page).get(10).getTitle().equals(rooms(page).get(0).getTitle()));

        row(page.recyclerFollow, 10).performClick();
        RoomMainActivity room = AppDriver.waitFor(RoomMainActivity.class, 10000);
        assertNotNull(room);
        // A room opened from page two carries page 2 and its position, 10, in the whole list.
        assertEquals(2, room.getIntent().getIntExtra("page", 0));
        assertEquals(10, room.getIntent().getIntExtra("pos", -1));

        // The load-more animation ends before the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // autoRefresh returns true only when a refresh starts; the refresh cuts the list back to
        // the 10 rooms of page one.
        assertTrue(page.smartRefresh.autoRefresh());
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return page.recyclerFollow.getAdapter().getItemCount() == 10;
        }, 10000);
        assertEquals(10, page.recyclerFollow.getAdapter().getItemCount());
    }

    @Test
    public void aCategoryWithNoRoomOnAirShowsTheEmptyView() {
        // Category 3 is taken off air, and the finally block puts it back on.
        AppDriver.server().setOnAir(3, false);
        try {
            FollowFragment page = page(live(login("13711000003")), 3);
            assertEquals(0, rooms(page).size());
            // With no rooms the adapter shows one empty-view item, hence 0 rooms but 1 item.
            assertEquals(1, page.recyclerFollow.getAdapter().getItemCount());
            assertEquals(AppDriver.app().getString(R.string.empty_no_data), text(row(page.recyclerFollow, 0)));
        } finally {
            AppDriver.server().setOnAir(3, true);
        }
    }

    @Test
    public void aTapOpensTheRoomScreenOnThatRoomWithTheListExtrasOnce() {
        FollowFragment page = page(live(login("13711000004")), 2);
        VideoListBean.DataDTOX.DataDTO chosen = rooms(page).get(3);
        View row = row(page.recyclerFollow, 3);
        row.performClick();
        // A second tap within 1.5 s is dropped.
        row.performClick();
        // Taking the first start and finding nothing left to peek proves only one start was
        // queued.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RoomMainActivity.class.getName(), intent.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertEquals(3, intent.getIntExtra("pos", -1));
        assertEquals(2, intent.getIntExtra("cate", 0));
        assertEquals(1, intent.getIntExtra("page", 0));
        assertEquals(chosen.getId(), ((VideoListBean.DataDTOX.DataDTO) intent.getSerializableExtra("record")).getId());
        assertEquals(10, ((List<?>) intent.getSerializableExtra("records")).size());
        assertTrue(((VideoListBean) intent.getSerializableExtra("videoListBean")).getData().isHas_next());

        // The recorded intent is only stored, so the room screen is built from it directly.
        RoomMainActivity room = Robolectric.buildActivity(RoomMainActivity.class, intent).setup().get();
        assertRoomOpenOn(room, chosen);
    }

    @Test
    public void searchFindsARoomByNameAndOpensIt() {
        LiveFragment live = live(login("13711000005"));
        // The wanted room comes from category 3 and is searched by its title.
        VideoListBean.DataDTOX.DataDTO wanted = rooms(page(live, 3)).get(1);
        live.layout_serch.performClick();
        LiveSerchActivity search = AppDriver.waitFor(LiveSerchActivity.class, 10000);
        TextView input = search.findViewById(R.id.et_search);
        RecyclerView results = search.findViewById(R.id.recycler_search);

        search.findViewById(R.id.tv_search).performClick();
        // Searching with an empty box gives only a toast.
        assertEquals(search.getString(R.string.live_search_empty), AppDriver.toastText());

        input.setText("没有这个直播间");
        search.findViewById(R.id.tv_search).performClick();
        // An unmatched name leaves one row, the empty view.
        AppDriver.waitUntil(() -> results.getAdapter().getItemCount() == 1 && row(results, 0) != null
                && search.getString(R.string.empty_no_data).equals(text(row(results, 0))), 10000);
        assertEquals(search.getString(R.string.empty_no_data), text(row(results, 0)));

        input.setText(wanted.getTitle());
        search.findViewById(R.id.tv_search).performClick();
        // A matching title gives exactly one room, the wanted one.
        AppDriver.waitUntil(() -> ((HomeLotteryLiveAdapter) results.getAdapter()).getData().size() == 1, 10000);
        assertEquals(wanted.getId(), ((HomeLotteryLiveAdapter) results.getAdapter()).getData().get(0).getId());

        row(results, 0).performClick();
        RoomMainActivity room = AppDriver.waitFor(RoomMainActivity.class, 10000);
        // A search result has no category to page in.
        assertEquals(-2, room.getIntent().getIntExtra("cate", -2));
        assertRoomOpenOn(room, wanted);
    }

    @Test
    public void customerServiceOpensTheInitDatasCustomerPage() {
        LiveFragment live = live(login("13711000006"));
        live.customer.performClick();
        CustomerWebViewActivity web = AppDriver.waitFor(CustomerWebViewActivity.class, 10000);
        // The expected page is the app.defaultUrl system property with "customer" appended.
        String expected = System.getProperty("app.defaultUrl") + "customer";
        assertEquals(expected, web.getIntent().getStringExtra("custom_url"));
        assertEquals(expected, shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void homeNoticesPopUpOverTheMainScreenAndEachTitleShowsItsText() {
        login("13711000007");
        // The notices pop up after login without any tap.
        AppDriver.waitUntil(() -> popup() != null && popup().isShowing(), 10000);
        PopupWindow pop = popup();
        assertTrue(pop.isShowing());
        View content = pop.getContentView();
        RecyclerView titles = content.findViewById(R.id.recycler_notice);
        TextView text = content.findViewById(R.id.tv_notice_content);
        assertEquals(2, titles.getAdapter().getItemCount());
        assertEquals("欢迎", text(row(titles, 0)));
        // The first title is selected at first, so its text shows.
        assertEquals("欢迎来到直播间，请文明发言", text.getText().toString());
        row(titles, 1).performClick();
        assertEquals("充值与提现请认准官方客服", text.getText().toString());
        content.findViewById(R.id.tv_notice_close).performClick();
        assertFalse(pop.isShowing());
    }

    // ---- helpers ----

    private static MainActivity login(String phone) {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), phone);
        assertNotNull(main);
        return main;
    }

    private static LiveFragment live(MainActivity main) {
        // The Live tab's fragment is found under tag "main_tab_0".
        LiveFragment live = (LiveFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        AppDriver.waitUntil(() -> live.tabLayout.getTabAt(1) != null, 10000);
        return live;
    }

    /** The page of a category once its first answer is shown. */
    private static FollowFragment page(LiveFragment live, int cate) {
        // A one-element array lets the lambda hand back the page it found.
        FollowFragment[] found = new FollowFragment[1];
        AppDriver.waitUntil(() -> {
            for (Fragment f : live.getChildFragmentManager().getFragments()) {
                // Pages are told apart by their "type" argument, and each must have its list and
                // adapter before it is used.
                if (f instanceof FollowFragment && f.getArguments().getInt("type") == cate
                        && ((FollowFragment) f).recyclerFollow != null && ((FollowFragment) f).recyclerFollow.getAdapter() != null) {
                    found[0] = (FollowFragment) f;
                    return true;
                }
            }
            return false;
        }, 10000);
        assertNotNull("page of category " + cate, found[0]);
        return found[0];
    }

    private static List<VideoListBean.DataDTOX.DataDTO> rooms(FollowFragment page) {
        return ((HomeLotteryLiveAdapter) page.recyclerFollow.getAdapter()).getData();
    }

    /** The laid-out row at a position (scrolled to it first). */
    private static View row(RecyclerView list, int position) {
        // Scrolling then idling the looper lays out the row; the holder stays null if it is still
        // not bound.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private static String text(View v) {
        // Follows first children only, down to the first TextView, and returns null if there is
        // none.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup && ((android.view.ViewGroup) v).getChildCount() > 0) {
            return text(((android.view.ViewGroup) v).getChildAt(0));
        }
        return null;
    }

    private static PopupWindow popup() {
        // Robolectric records the most recent popup window shown in the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The room screen shows the chosen host and binds that room's info from the server. */
    private static void assertRoomOpenOn(RoomMainActivity room, VideoListBean.DataDTOX.DataDTO chosen) {
        assertNotNull(room);
        assertEquals(chosen.getId(), ((VideoListBean.DataDTOX.DataDTO) room.getIntent().getSerializableExtra("record")).getId());
        // roomInfoModel is static, so the wait checks for this room's id rather than just a
        // non-null value.
        AppDriver.waitUntil(() -> RoomInformation.roomInfoModel != null && RoomInformation.roomInfoModel.getRoom_id() == chosen.getId(), 10000);
        assertEquals(chosen.getId(), RoomInformation.roomInfoModel.getRoom_id());
        assertEquals(chosen.getHostName(), ((TextView) room.findViewById(R.id.tv_video_title)).getText().toString());
    }
}
