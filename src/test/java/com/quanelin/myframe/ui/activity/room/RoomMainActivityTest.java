/*
 * Drives the live room screen end to end under Robolectric, reaching it the way a user does: log
 * in, open the Live tab, tap a room. Each test uses its own phone number and calls open(). It then
 * acts on the room page and checks the page views, the player, the IM group membership and the
 * server state held by AppDriver.server(). Room state is read from the static
 * RoomInformation.roomInfoModel. The page view comes from the static viewPagerLayoutManager at
 * room.pos. IM events are injected with push(), and idle() advances the main looper so that posted
 * work runs. Because the IM session and EventBus registrations outlive a single test in the shared
 * JVM, the @After hook tears both down.
 */
package com.quanelin.myframe.ui.activity.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryLiveAdapter;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The live room, entered from the Live tab as the app does: login, Live tab, tap a room. */
@RunWith(RobolectricTestRunner.class)
public class RoomMainActivityTest {

    private static RoomMainActivity lastRoom;

    /** The test's app process ends: its room no longer hears the JVM-wide EventBus, and its IM session ends. */
    @After
    public void endProcess() {
        // The null callback means the logout result is ignored; open() logs out again before each
        // login in any case.
        V2TIMManager.getInstance().logout(null);
        // The null check covers a test whose open() failed before a room was set, and isRegistered
        // skips a room that is not registered at this point.
        if (lastRoom != null && EventBus.getDefault().isRegistered(lastRoom)) {
            EventBus.getDefault().unregister(lastRoom);
        }
        lastRoom = null;
    }

    @Test
    public void theTappedRoomBindsItsHeaderAndPlaysItsDecryptedStream() {
        // Opens category 2 and taps its room at index 3, so the record at index 3 of the list the
        // Live tab handed over is the one that must be bound.
        RoomMainActivity room = open("13755000001", 2, 3);
        VideoListBean.DataDTOX.DataDTO rec = records(room).get(3);
        View page = page(room);
        assertEquals(rec.getHostName(), text(page, R.id.tv_video_title));
        // Viewers are shown seven times over; this viewer was counted on entering.
        assertEquals(String.valueOf(7 * RoomInformation.roomInfoModel.getWatch_number()), text(page, R.id.tv_viewer_number));
        // A room just entered is expected to show zero guards.
        assertEquals("0人", text(page, R.id.tv_guard_num));
        assertEquals(View.VISIBLE, page.findViewById(R.id.fl_turntable_lotty).getVisibility());
        assertEquals("幸运转盘", text(page, R.id.tv_turntable_lotty_name));
        // The countdown is accepted in exactly two shapes: two digits, a colon and two digits,
        // such as 04:59, or the closed-betting text.
        assertTrue(text(page, R.id.tv_lotty_time).matches("\\d\\d:\\d\\d|封盘中"));
        // The player got the stream URL decrypted with MyApplication.urlKey, not the encrypted text.
        Player player = ((StyledPlayerView) page.findViewById(R.id.roomVideoView)).getPlayer();
        // The expected URL is the app.url system property followed by live/, the room id and .flv;
        // for id 42 that is <app.url>live/42.flv.
        assertEquals(System.getProperty("app.url") + "live/" + rec.getId() + ".flv",
                player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The record's raw flv field must differ from what the player received, so the player was
        // not handed that field unchanged.
        assertNotEquals(rec.getNPlayFlv(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }

    @Test
    public void aSwipeLeavesTheRoomAndBindsTheNextAndTheLastRoomLoadsTheNextPage() {
        // Index 8 is picked so that the first swipe lands on index 9 and the second runs past the
        // end of the first page; the asserts below expect 10 rooms on page 1 and 12 once page 2
        // arrives.
        RoomMainActivity room = open("13755000002", 2, 8);
        // Captured before the swipe, because binding the next room replaces roomInfoModel.
        String oldGroup = RoomInformation.roomInfoModel.getGroup_id();
        int next = records(room).get(9).getId();
        swipeUp(room);
        assertTrue(AppDriver.waitUntil(() -> bound(room, next), 10000));
        assertEquals(9, room.pos);
        // member() probes by quitting the group, so false here means the room had already left the
        // group of the room it swiped away from.
        assertFalse(member(oldGroup));
        // A swipe past the last room of page 1 asks for page 2 of the category.
        swipeUp(room);
        // At pos 9 the swipe has no next room, so it requests page 2 instead; the adapter count
        // going from 10 to 12 shows that the page was appended.
        assertTrue(AppDriver.waitUntil(() -> room.mRecycler.getAdapter().getItemCount() == 12, 10000));
        swipeUp(room);
        // The third swipe should land on pos 10, the first room of page 2; the room_id check
        // against next rules out the previous binding still being current.
        assertTrue(AppDriver.waitUntil(() -> room.pos == 10 && RoomInformation.roomInfoModel != null
                && RoomInformation.roomInfoModel.getRoom_id() != next && bound(room, RoomInformation.roomInfoModel.getRoom_id()), 10000));
    }

    @Test
    public void theRightDrawerListsRoomsByCategoryAndATapSwitchesToTheChosenRoom() {
        RoomMainActivity room = open("13755000003", 2, 0);
        // This opens the right drawer, which then only slides while frames are drawn.
        page(room).findViewById(R.id.ll_more_room).performClick();
        frames(room, 1000);
        assertTrue(room.roomDrawalLayout.isDrawerOpen(android.view.Gravity.END));
        FragmentRightRoomTab[] tab = new FragmentRightRoomTab[1];
        // The drawer's category list loads asynchronously, so the test polls every fragment until
        // a FragmentRightRoomTab has more than two rows, because the row at index 2 is tapped
        // below.
        assertTrue(AppDriver.waitUntil(() -> {
            // Advances the looper inside each poll so that the list load and layout can progress
            // between checks.
            idle(50);
            for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentRightRoomTab && f.getView() != null && rows(f.getView()) != null
                        && rows(f.getView()).getChildCount() > 2) {
                    tab[0] = (FragmentRightRoomTab) f;
                    return true;
                }
            }
            return false;
        }, 10000));
        RecyclerView list = rows(tab[0].getView());
        // The first TextView in the row is taken as the host name, and it is matched later against
        // the newly bound room.
        String host = ((TextView) find(list.getChildAt(2), TextView.class)).getText().toString();
        list.getChildAt(2).performClick();
        frames(room, 1000);
        assertFalse(room.roomDrawalLayout.isDrawerOpen(android.view.Gravity.END));
        assertTrue(AppDriver.waitUntil(() -> RoomInformation.roomInfoModel != null
                && host.equals(RoomInformation.roomInfoModel.getHostName()), 10000));
        // The test expects the room's list position to equal the tapped drawer row index, 2.
        assertEquals(2, room.pos);
        assertEquals(host, text(page(room), R.id.tv_video_title));
    }

    @Test
    public void imEventsPushedToTheRoomGroupShowInTheRoom() {
        RoomMainActivity room = open("13755000004", 2, 1);
        // The room's group id, the only group whose events the room should display.
        String group = RoomInformation.roomInfoModel.getGroup_id();
        Map<String, Object> other = sender("u-other", "路人甲");
        push(group, map("type", 0, "text", "大家好", "sender", other));
        // Sent to a different group; it is checked only after the first message has appeared, so
        // it had the same time to arrive.
        push("another-group", map("type", 0, "text", "别的房间", "sender", other));
        assertTrue(AppDriver.waitUntil(() -> chat(room).contains("大家好"), 5000));
        assertFalse(chat(room).contains("别的房间"));

        int watch = RoomInformation.roomInfoModel.getWatch_number();
        // Type 107 is a viewer-join event carrying the new watch_number, together with the sender
        // shown in the join line.
        push(group, map("type", 107, "watch_number", watch + 1, "sender", other));
        // The join line shows watch_number + 1, not seven times over.
        assertTrue(AppDriver.waitUntil(() -> String.valueOf(watch + 2).equals(text(page(room), R.id.tv_viewer_number)), 5000));
        // The join banner names the sender by nick_name.
        assertTrue(text(page(room), R.id.tv_content_laile).contains("路人甲 进入直播间"));

        // Type 1 is a gift event; its vote_number sets the ticket counter, which is shown as a
        // double, so 888 appears as 888.0.
        push(group, map("type", 1, "desc", "跑车", "icon", "", "num", 1, "vote_number", 888, "sender", other));
        assertTrue(AppDriver.waitUntil(() -> "888.0".equals(text(page(room), R.id.tv_ticket)), 5000));
        assertTrue(chat(room).contains("跑车"));
        // Besides the chat line, the gift name also appears in the gift animation area.
        assertTrue(allText(page(room).findViewById(R.id.fl_live_gift_play)).contains("跑车"));

        // Type 2 is a paid pop message; it updates the ticket count the same way and shows in the
        // pop-message area.
        push(group, map("type", 2, "desc", "主播好美", "vote_number", 900, "sender", other));
        assertTrue(AppDriver.waitUntil(() -> "900.0".equals(text(page(room), R.id.tv_ticket)), 5000));
        assertTrue(allText(page(room).findViewById(R.id.fl_room_pop_msg)).contains("主播好美"));
    }

    @Test
    public void helloIsSentOverHttpAndComesBackThroughTheRoomGroupIntoTheChat() {
        RoomMainActivity room = open("13755000005", 2, 2);
        // Opens the message input sheet, which is then read as the most recent dialog.
        page(room).findViewById(R.id.tv_send_msg).performClick();
        idle(100);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((TextView) sheet.findViewById(R.id.et_content)).setText("hello");
        // The text only reaches the chat after the server pushes it back into the room group.
        sheet.findViewById(R.id.tv_send).performClick();
        assertTrue(AppDriver.waitUntil(() -> chat(room).contains("hello"), 10000));
        // The sheet is expected to close once the message has gone out.
        assertFalse(sheet.isShowing());
    }

    @Test
    public void aSentGiftLowersTheBalanceAndShowsInTheRoom() {
        String phone = "13755000006";
        RoomMainActivity room = open(phone, 2, 4);
        // The balance is read from the server before sending, so the deduction can be checked
        // exactly.
        double before = AppDriver.server().balance(phone);
        View panel = giftPanel(room);
        // Selects the gift whose grid item shows this name; clickItem climbs up to the clickable
        // parent.
        clickItem(panel, "跑车");
        panel.findViewById(R.id.tv_send).performClick();
        assertTrue(AppDriver.waitUntil(() -> "送礼成功".equals(AppDriver.toastText()), 10000));
        // The server is expected to price this gift at 100, so a balance of 1000 becomes 900.
        assertEquals(before - 100, AppDriver.server().balance(phone), 0.001);
        // The panel shows the new balance with two decimals; a balance of 900 reads 900.00.
        assertEquals(String.format("%.2f", before - 100), ((TextView) panel.findViewById(R.id.tv_diamonds)).getText().toString());
        assertTrue(AppDriver.waitUntil(() -> chat(room).contains("跑车"), 5000));
    }

    @Test
    public void aGiftOverTheBalanceGetsThe501AndTheRechargePrompt() {
        String phone = "13755000007";
        RoomMainActivity room = open(phone, 2, 5);
        double before = AppDriver.server().balance(phone);
        View panel = giftPanel(room);
        clickItem(panel, "皇冠");
        panel.findViewById(R.id.tv_send).performClick();
        // Waits for a showing dialog whose visible text begins with the insufficient-balance
        // heading.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && "余额不足".equals(allText(dialogView()).substring(0, 4)), 10000));
        // The refused gift must leave the server balance untouched.
        assertEquals(before, AppDriver.server().balance(phone), 0.001);
        // The prompt's confirm button is expected to open the recharge screen.
        ShadowDialog.getLatestDialog().findViewById(com.sd.lib.dialogview.R.id.tv_confirm).performClick();
        assertNotNull(AppDriver.waitFor(RechargeActivity.class, 5000));
    }

    @Test
    public void theHostCanBeFollowedAndUnfollowedAndReported() {
        String phone = "13755000008";
        RoomMainActivity room = open(phone, 2, 6);
        int roomId = RoomInformation.roomInfoModel.getRoom_id();
        // Opens the host card, whose follow button text reflects the follow state loaded from the
        // server.
        page(room).findViewById(R.id.tv_follow_gz).performClick();
        Dialog follow = ShadowDialog.getLatestDialog();
        TextView button = follow.findViewById(R.id.tv_follow);
        // The button first reads as not followed for this fresh viewer.
        assertTrue(AppDriver.waitUntil(() -> "关注".equals(button.getText().toString()), 5000));
        assertEquals(RoomInformation.roomInfoModel.getNickName(), ((TextView) follow.findViewById(R.id.tv_follow_name)).getText().toString());

        button.performClick();
        assertTrue(AppDriver.waitUntil(() -> "已关注".equals(button.getText().toString()), 5000));
        // The server side must record the follow, not only the button label.
        assertTrue(AppDriver.server().follows(phone, roomId));
        // The server announces the new follower in the room.
        assertTrue(AppDriver.waitUntil(() -> chat(room).contains("关注了主播"), 5000));
        // A second tap unfollows, and both the label and the server record go back.
        button.performClick();
        assertTrue(AppDriver.waitUntil(() -> "关注".equals(button.getText().toString()), 5000));
        assertFalse(AppDriver.server().follows(phone, roomId));

        // The report link closes the card and opens the report form as the newest dialog.
        follow.findViewById(R.id.tv_accusation).performClick();
        assertFalse(follow.isShowing());
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.et_submit).performClick();
        // The toast is checked right after the click with no wait, so the empty-content check
        // happens in the app before any request.
        assertEquals("请输入投诉内容", AppDriver.toastText());
        ((TextView) report.findViewById(R.id.et_content)).setText("直播内容违规");
        ((TextView) report.findViewById(R.id.et_phone)).setText("12345");
        // A five-digit phone passes the app's checks but is refused by the server, as the toast
        // that follows shows.
        report.findViewById(R.id.et_submit).performClick();
        // The server refuses a phone that is not a mainland mobile number; the form stays open.
        assertTrue(AppDriver.waitUntil(() -> "请输入中国大陆手机号".equals(AppDriver.toastText()), 5000));
        assertTrue(report.isShowing());
        ((TextView) report.findViewById(R.id.et_phone)).setText("13800138000");
        // With a valid mobile number the report is accepted and the form closes.
        report.findViewById(R.id.et_submit).performClick();
        assertTrue(AppDriver.waitUntil(() -> "举报成功".equals(AppDriver.toastText()), 5000));
        assertFalse(report.isShowing());
    }

    @Test
    public void theHostsCardAddressedToTheViewerShowsAndCopies() {
        RoomMainActivity room = open("13755000009", 2, 7);
        String group = RoomInformation.roomInfoModel.getGroup_id();
        Map<String, Object> host = sender("host", "主播");
        // The first card is addressed to another user id and must not show for this viewer.
        push(group, map("type", 20, "user_id", "someone-else", "text", "wx_other", "sender", host));
        // Addressed to room.userId, the viewer's own id, so this card is the one that opens.
        push(group, map("type", 20, "user_id", room.userId, "text", "wx_host01", "sender", host));
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog card = ShadowDialog.getLatestDialog();
        // Only the card addressed to this viewer shows.
        assertEquals("wx_host01", ((TextView) card.findViewById(R.id.tv_live_wechat_account)).getText().toString());
        // Copying puts the account on the clipboard and confirms with a toast.
        card.findViewById(R.id.tv_live_wechat_copy).performClick();
        assertEquals("复制成功", AppDriver.toastText());
        assertEquals("wx_host01", ((android.content.ClipboardManager) room.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPayToWatchRoomPreviewsThenAsksTheFeeAndPayingLetsPlaybackGoOn() {
        String phone = "13755000010";
        // Category 3 holds pay-to-watch rooms, and index 3 is one with is_live_pay set.
        RoomMainActivity room = open(phone, 3, 3);
        assertEquals(1, RoomInformation.roomInfoModel.getIs_live_pay());
        Player player = ((StyledPlayerView) page(room).findViewById(R.id.roomVideoView)).getPlayer();
        // Playback starts at once, as a preview before the fee is asked for.
        assertTrue(player.getPlayWhenReady());
        // Waits up to 15 seconds for the preview to end and the fee prompt to appear.
        Dialog prompt = payPrompt(15000);
        assertTrue(allText(dialogView()).contains("5钻石/场"));
        // Playback stops while the prompt is shown.
        assertFalse(player.getPlayWhenReady());
        double before = AppDriver.server().balance(phone);
        // Confirming pays the fee of 5 shown in the prompt.
        prompt.findViewById(com.sd.lib.dialogview.R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "支付成功".equals(AppDriver.toastText()), 5000));
        assertEquals(before - 5, AppDriver.server().balance(phone), 0.001);
        assertTrue(player.getPlayWhenReady());
        // After payment the room model is marked as paid, and playback resumes.
        assertEquals(1, RoomInformation.roomInfoModel.getIs_pay_over());
    }

    @Test
    public void notPayingKeepsThePayRoomStoppedAndAShortBalanceGetsTheRechargePrompt() {
        String phone = "13755000011";
        RoomMainActivity room = open(phone, 3, 3);
        Player player = ((StyledPlayerView) page(room).findViewById(R.id.roomVideoView)).getPlayer();
        Dialog prompt = payPrompt(15000);
        // Declining closes the prompt and leaves the stream stopped.
        prompt.findViewById(com.sd.lib.dialogview.R.id.tv_cancel).performClick();
        assertFalse(prompt.isShowing());
        assertFalse(player.getPlayWhenReady());

        // The host asks again over IM (type 40); this viewer cannot pay the fee.
        AppDriver.server().setBalance(phone, 2);
        // Type 40 asks for a fee of 5 again, while the balance was just set to 2.
        push(RoomInformation.roomInfoModel.getGroup_id(), map("type", 40, "live_fee", 5, "sender", sender("host", "主播")));
        // The preview was used up within 30 minutes, so the prompt comes at once.
        Dialog again = payPrompt(3000);
        again.findViewById(com.sd.lib.dialogview.R.id.tv_confirm).performClick();
        // A new dialog, distinct from the fee prompt, must appear, because 2 is less than 5.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != again
                && allText(dialogView()).startsWith("余额不足"), 5000));
        // The failed payment must leave the balance at 2.
        assertEquals(2, AppDriver.server().balance(phone), 0.001);
        assertFalse(player.getPlayWhenReady());
    }

    @Test
    public void theGuideShowsOnceAndTheEntranceEffectsSwitchHidesMountBanners() {
        RoomMainActivity room = open("13755000012", 2, 0);
        View page = page(room);
        // The guide overlay shows on the first room of a fresh login, and one tap hides it.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_zhishi).getVisibility());
        page.findViewById(R.id.rl_zhishi).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.rl_zhishi).getVisibility());

        String group = RoomInformation.roomInfoModel.getGroup_id();
        Map<String, Object> rider = sender("u-rider", "骑士");
        // A noble_car_name makes the join event a mount entrance.
        rider.put("noble_car_name", "跑车");
        // First toggle: entrance effects switched off.
        page.findViewById(R.id.sl_live).performClick();
        push(group, map("type", 107, "watch_number", 50, "sender", rider));
        // The join count is watch_number plus one, not seven times over: 50 shows as 51.
        assertTrue(AppDriver.waitUntil(() -> "51".equals(text(page, R.id.tv_viewer_number)), 5000));
        // With effects off, no mount banner text appears in the cars area.
        assertFalse(allText(page.findViewById(R.id.fl_live_cars)).contains("驾驶"));
        // Second toggle: effects back on, so the next mount join shows its banner.
        page.findViewById(R.id.sl_live).performClick();
        push(group, map("type", 107, "watch_number", 51, "sender", rider));
        assertTrue(AppDriver.waitUntil(() -> allText(page.findViewById(R.id.fl_live_cars)).contains("骑士 驾驶 跑车 进入直播间"), 5000));

        // The switch and the used-up guide are kept for the next room.
        page.findViewById(R.id.sl_live).performClick();
        // Index 0 was opened, so record 1 is the room that the swipe should bind.
        int next = records(room).get(1).getId();
        swipeUp(room);
        assertTrue(AppDriver.waitUntil(() -> bound(room, next), 10000));
        // After three toggles the switch is checked (effects off), and the next room's page keeps
        // that state.
        assertTrue(((com.quanelin.myframe.view.SlideButton) page(room).findViewById(R.id.sl_live)).isChecked());
        assertEquals(View.GONE, page(room).findViewById(R.id.rl_zhishi).getVisibility());
    }

    @Test
    public void aHostWhoStopsMovesTheViewerOnAndLeavingQuitsTheGroupAndReleasesThePlayer() {
        RoomMainActivity room = open("13755000013", 2, 8);
        int next = records(room).get(9).getId();
        // Type 7 is the host stopping; the viewer is moved to the next room, index 9, without any
        // swipe.
        push(RoomInformation.roomInfoModel.getGroup_id(), map("type", 7));
        assertTrue(AppDriver.waitUntil(() -> bound(room, next), 10000));
        // Read after the rebind, so this is the new room's group.
        String group = RoomInformation.roomInfoModel.getGroup_id();
        // A condition that never holds, used as a 1.5 second pause so that the delayed group join
        // can happen.
        AppDriver.waitUntil(() -> false, 1500);
        // The two-argument member() rejoins after probing, so the room is still in its group for
        // the close below.
        assertTrue(member(group, room));
        Player player = ((StyledPlayerView) page(room).findViewById(R.id.roomVideoView)).getPlayer();

        // Closing must finish the activity, leave the group and release the player.
        page(room).findViewById(R.id.view_close_room).performClick();
        idle(100);
        assertTrue(room.isFinishing());
        assertFalse(member(group));
        // A released player holds no media items and is idle.
        assertEquals(0, player.getMediaItemCount());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }

    // ---- helpers ----

    /** Logs in, opens the Live tab's category cate and taps its room at index; the room is bound and has joined its group. */
    private static RoomMainActivity open(String phone, int cate, int index) {
        // A fresh app process has no IM session; the in-JVM IM keeps the previous test's one.
        V2TIMManager.getInstance().logout(null);
        // Starts the app at the login screen, logs in with this phone and returns the main screen,
        // which is expected to be non-null.
        com.quanelin.myframe.ui.activity.MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), phone);
        assertNotNull(main);
        // The Live tab is looked up by its fragment tag.
        LiveFragment live = (LiveFragment) main.getSupportFragmentManager().findFragmentByTag("main_tab_0");
        RecyclerView[] grid = new RecyclerView[1];
        // Polls the Live tab's child fragments for the one whose type argument equals cate and
        // whose grid holds more than index rooms.
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : live.getChildFragmentManager().getFragments()) {
                RecyclerView rv = f.getView() == null ? null : f.getView().findViewById(R.id.recycler_follow);
                if (f.getArguments() != null && f.getArguments().getInt("type") == cate && rv != null
                        && rv.getAdapter() != null && rv.getAdapter().getItemCount() > index) {
                    grid[0] = rv;
                    return true;
                }
            }
            return false;
        }, 10000));
        // The IM login (after the main screen) is done before a room is tapped.
        String me = com.quanelin.dao.PersonDaoImpl.getInstances().query().getId();
        // Waits until the IM login user equals the stored person's id.
        assertTrue(AppDriver.waitUntil(() -> me.equals(V2TIMManager.getInstance().getLoginUser()), 10000));
        // Scrolling first makes the row laid out; findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        grid[0].scrollToPosition(index);
        idle(50);
        // The room id is read from the adapter data so that bound() can recognise this room.
        int id = ((HomeLotteryLiveAdapter) grid[0].getAdapter()).getData().get(index).getId();
        grid[0].findViewHolderForAdapterPosition(index).itemView.performClick();
        RoomMainActivity room = AppDriver.waitFor(RoomMainActivity.class, 10000);
        assertNotNull(room);
        // Stored for the @After hook before any later assert can fail.
        lastRoom = room;
        // Waits for the tapped room's model and page to be bound.
        assertTrue(AppDriver.waitUntil(() -> bound(room, id), 10000));
        // The room's IM group is joined one second after the bind.
        AppDriver.waitUntil(() -> false, 1500);
        // The returned room is bound and has had time to join its group.
        return room;
    }

    /** The room list the Live tab handed over. */
    @SuppressWarnings("unchecked")
    private static java.util.List<VideoListBean.DataDTOX.DataDTO> records(RoomMainActivity room) {
        // The list passed in the intent under records; the cast is unchecked because the extra is
        // a plain Serializable.
        return (java.util.List<VideoListBean.DataDTOX.DataDTO>) room.getIntent().getSerializableExtra("records");
    }

    private static boolean bound(RoomMainActivity room, int id) {
        // All must hold: the static model is for this id; room.mRoomInfo.getData() returns that
        // same object (== compares references); the page exists; and the viewer count shows seven
        // times watch_number, so 12 shows as 84.
        return RoomInformation.roomInfoModel != null && RoomInformation.roomInfoModel.getRoom_id() == id
                && room.mRoomInfo.getData() == RoomInformation.roomInfoModel && page(room) != null
                && String.valueOf(7 * RoomInformation.roomInfoModel.getWatch_number()).equals(text(page(room), R.id.tv_viewer_number));
    }

    private static View page(RoomMainActivity room) {
        // Returns null when the current position has no view laid out.
        return RoomMainActivity.viewPagerLayoutManager.findViewByPosition(room.pos);
    }

    /** A vertical drag by 35% of the screen, as a finger swipes to the next room. */
    private static void swipeUp(RoomMainActivity room) {
        // Events go straight to the room list, so its own touch handling decides the page change.
        RecyclerView rv = room.mRecycler;
        float x = rv.getWidth() / 2f;
        // Above the chat, which keeps a swipe for itself.
        float from = rv.getHeight() * 0.35f;
        float to = 0;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Ten moves 16 ms apart, spaced evenly; the fifth lands halfway, at 336 in the example
        // above.
        for (int i = 1; i <= 10; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        // The up event comes 16 ms after the last move at 160 ms.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, to, 0));
        // Gives the snap and the next room's binding time to run.
        idle(1500);
    }

    /** Lets the screen draw for ms: the drawer slides as its frames are drawn. */
    private static void frames(RoomMainActivity room, long ms) {
        // The decor must already be laid out, because createBitmap rejects a width or height of
        // zero.
        View decor = room.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // One draw per 16 ms step; 1000 ms gives 63 draws.
        for (long t = 0; t < ms; t += 16) {
            idle(16);
            decor.draw(canvas);
        }
    }

    private static View giftPanel(RoomMainActivity room) {
        // The gift button fills fl_room_gift, and its first child is the panel.
        page(room).findViewById(R.id.iv_room_gift).performClick();
        View panel = ((ViewGroup) page(room).findViewById(R.id.fl_room_gift)).getChildAt(0);
        // The crown's name appearing shows that the gift list has loaded; the server check ensures
        // balances can be read afterwards.
        assertTrue(AppDriver.waitUntil(() -> allText(panel).contains("皇冠")
                && AppDriver.server() != null, 10000));
        // Extra time for the grid's layout and click setup.
        idle(200);
        return panel;
    }

    /** Taps the gift grid item showing name. */
    private static void clickItem(View panel, String name) {
        // The assert message is the gift name, so a missing gift is named in the failure.
        View v = findText(panel, name);
        assertNotNull(name, v);
        // The text itself may not be clickable, so the loop climbs to the nearest ancestor that
        // has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static Dialog payPrompt(long ms) {
        // A fee prompt is the latest showing dialog whose visible text begins with the pay-live
        // heading, within ms milliseconds.
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && allText(dialogView()).startsWith("付费直播"), ms));
        return ShadowDialog.getLatestDialog();
    }

    private static View dialogView() {
        // Used with allText to read the text of the latest dialog.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** True when this process is a member of the IM group (asked by quitting it, which fails for a non-member). */
    private static boolean member(String group) {
        // -1 means that no callback has arrived yet; onError stores its code, which is nonzero for
        // a failed quit.
        int[] code = {-1};
        V2TIMManager.getInstance().quitGroup(group, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                code[0] = 0;
            }

            @Override
            public void onError(int c, String desc) {
                code[0] = c;
            }
        });
        // Lets the callback run; if it has not run by then, the result is false.
        idle(10);
        // Success means the process was a member, and the quit has also removed it from the group.
        return code[0] == 0;
    }

    /** member(group) for the room still in use: the group is joined again afterwards. */
    private static boolean member(String group, RoomMainActivity room) {
        boolean in = member(group);
        // Undoes the probe's quit with a null callback, so the room stays in its group.
        room.getViewerIM().joinGroup(group, null);
        idle(10);
        return in;
    }

    private static void push(String group, Map<String, Object> msg) {
        // The server delivers the message to the group, the same path as a real room event.
        AppDriver.server().pushGroup(group, msg);
        idle(10);
    }

    private static Map<String, Object> sender(String id, String nick) {
        // A mutable HashMap, so callers can add keys such as noble_car_name.
        return map("user_id", id, "nick_name", nick, "head_image", "", "head_img", "", "user_level", 1, "guardType", 0,
                "officer", 0, "agent", "", "is_special", 0);
    }

    private static Map<String, Object> map(Object... kv) {
        // kv alternates key and value; keys must be Strings, and for a repeated key the later
        // value wins.
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String chat(RoomMainActivity room) {
        // Idles first so that pending messages reach the chat list before its text is read.
        idle(100);
        return allText(page(room).findViewById(R.id.lv_content));
    }

    private static RecyclerView rows(View v) {
        // Depth-first search: v itself is returned if it is a RecyclerView; otherwise the first
        // match in child order is returned, or null.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = rows(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static View find(View v, Class<?> cls) {
        // Same depth-first order as rows(), for any class.
        if (cls.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), cls);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static View findText(View v, String text) {
        // Requires the whole text to match exactly; a partial match does not count.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = findText(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static String allText(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden text never
        // counts; the null guard lets callers pass a missing view.
        if (v == null || v.getVisibility() != View.VISIBLE) return;
        // Each TextView's text is followed by a newline, so adjacent views do not run together.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void idle(long ms) {
        // Advances Robolectric's main-looper clock by ms, running any tasks that come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppDriver.waitUntil(() -> true, 0);
    }
}
