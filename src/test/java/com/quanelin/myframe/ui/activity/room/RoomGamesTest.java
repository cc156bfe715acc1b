package com.quanelin.myframe.ui.activity.room;

import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.api;
import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.clickableText;
import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.enterRoom;
import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.find;
import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.login;
import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.page;
import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.rowOf;
import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.text;
import static com.quanelin.myframe.ui.activity.room.RoomExtrasTest.waitJoined;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.dialog.BaijialeLotteryRecordDialog;
import com.quanelin.dialog.BaijialePokerDialog;
import com.quanelin.dialog.LotteryDialog;
import com.quanelin.dialog.WebviewlotteryDialog;
import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.widget.CommonGameBettingView;
import com.quanelin.myframe.ui.widget.room.RoomOpenLotteryView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Playing from the live room (lottery dialog, baccarat dialog, web game dialog), from inside a room. */
@RunWith(RobolectricTestRunner.class)
public class RoomGamesTest {

    @Test
    public void aLotteryBetShowsInMyBetsAndTheDrawShowsItsBannerAndCreditsTheWin() {
        String phone = "13733000001";
        RoomMainActivity room = enterRoom(phone, 2, 1);
        int lottery = RoomInformation.roomInfoModel.getH5Plugins().get(0).getId();
        waitJoined(MyApplication.initActModel.getData().getLive_config().getOn_line_group_id());
        // A fresh issue, open for bets: its countdown (IM act 1) shows in the header as mm:ss.
        AppDriver.server().drawNow(lottery);
        TextView countdown = (TextView) page(room, R.id.tv_lotty_time);
        AppDriver.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return countdown.getText().toString().matches("\\d{2}:\\d{2}");
        }, 10000);
        assertTrue(countdown.getText().toString(), countdown.getText().toString().matches("\\d{2}:\\d{2}"));
        double before = AppDriver.server().balance(phone);

        LotteryDialog dialog = openLottery(room);
        // Method 两面: 大 and 小, 10 each; one of them wins.
        RecyclerView odds = dialog.findViewById(R.id.lotteryOddsRecyclerView);
        assertEquals("大", text(rowOf(odds, 0)).substring(0, 1));
        rowOf(odds, 0).performClick();
        rowOf(odds, 1).performClick();
        ((EditText) dialog.findViewById(R.id.et_betting_account)).setText("10");
        dialog.findViewById(R.id.tv_betting).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_room_lottery_two).getVisibility());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_lottery_comfirm_statue)).getText().toString().startsWith("已选2注，共计20元"));
        dialog.findViewById(R.id.tv_betting_comfirm).performClick();
        AppDriver.waitUntil(() -> "下注成功".equals(AppDriver.toastText()), 10000);
        assertEquals("下注成功", AppDriver.toastText());
        assertFalse(dialog.isShowing());
        assertEquals(before - 20, AppDriver.server().balance(phone), 0.001);
        assertEquals(before - 20, PersonDaoImpl.getInstances().query().getTotal_account(), 0.001);

        // My bets, in the dialog opened again.
        LotteryDialog again = openLottery(room);
        again.findViewById(R.id.tv_lottery_type_bet_record).performClick();
        RecyclerView records = again.findViewById(R.id.lotteryTypeRecyclerView);
        AppDriver.waitUntil(() -> records.getAdapter() != null && records.getAdapter().getItemCount() == 2, 10000);
        assertEquals(2, records.getAdapter().getItemCount());
        again.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        // The draw: the result banner slides in with the drawn issue, and the winning side is paid 1.98 x 10.
        AppDriver.server().drawNow(lottery);
        RoomOpenLotteryView banner = find(page(room, R.id.fl_room_open_lottery), RoomOpenLotteryView.class);
        AppDriver.waitUntil(banner::isPlaying, 10000);
        assertTrue(banner.isPlaying());
        assertTrue(((TextView) banner.findViewById(R.id.tv_live_periods)).getText().toString().endsWith("期"));
        assertEquals(before - 20 + 19.8, AppDriver.server().balance(phone), 0.001);
    }

    @Test
    public void theDrawHistoryPagesOnAndItsLastPageIsNotAppendedAgain() {
        RoomMainActivity room = enterRoom("13733000005", 2, 3);
        int lottery = RoomInformation.roomInfoModel.getH5Plugins().get(0).getId();
        for (int i = 0; i < 21; i++) {
            AppDriver.server().drawNow(lottery);
        }
        LotteryDialog dialog = openLottery(room);
        dialog.findViewById(R.id.tv_lottery_type_open_lottery).performClick();
        RecyclerView draws = dialog.findViewById(R.id.lotteryTypeRecyclerView);
        AppDriver.waitUntil(() -> draws.getAdapter() != null && draws.getAdapter().getItemCount() == 20, 10000);
        assertEquals(20, draws.getAdapter().getItemCount());
        SmartRefreshLayout pull = dialog.findViewById(R.id.refreshLayout);
        int[] counts = new int[2];
        for (int page = 0; page < 2; page++) {
            // the previous pull's animation ends first
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            pull.autoLoadMore();
            AppDriver.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return false;
            }, 2000);
            counts[page] = draws.getAdapter().getItemCount();
        }
        assertTrue(String.valueOf(counts[0]), counts[0] > 20 && counts[0] < 40);
        assertEquals(counts[0], counts[1]);
    }

    @Test
    public void aBetFollowedFromTheChatStaysConfirmableAfterAClockTickAndShowsItsGamesOdds() {
        String phone = "13733000006";
        RoomMainActivity room = enterRoom(phone, 2, 1);
        int lottery = RoomInformation.roomInfoModel.getH5Plugins().get(0).getId();
        assertEquals(1005, lottery);
        waitJoined(RoomInformation.roomInfoModel.getGroup_id());
        AppDriver.server().drawNow(lottery);
        // Another user bets 10 on 和 (odds 9), the third game of 龙虎和, whose first game 龙 pays 1.98.
        String other = login("13733000016");
        assertTrue(api("bet", "{\"anchor\":" + RoomInformation.roomInfoModel.getRoom_id()
                + ",\"lotteryId\":1005,\"methodId\":\"10052\",\"betIds\":\"1005202\",\"chip\":10}", other).contains("\"code\":0"));
        double before = AppDriver.server().balance(phone);

        clickableText(room, "下注 极速时时彩 和 10元").performClick();
        LotteryDialog dialog = RoomMainActivity.mLotteryDialog;
        assertNotNull(dialog);
        TextView statue = dialog.findViewById(R.id.tv_lottery_comfirm_statue);
        AppDriver.waitUntil(() -> statue.getText().toString().startsWith("已选1注"), 10000);
        assertEquals("已选1注，共计10元，预期可获90元", statue.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        View confirm = dialog.findViewById(R.id.tv_betting_comfirm);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        AppDriver.waitUntil(() -> "下注成功".equals(AppDriver.toastText()), 10000);
        assertEquals("下注成功", AppDriver.toastText());
        assertEquals(before - 10, AppDriver.server().balance(phone), 0.001);
    }

    @Test
    public void theBetButtonsStayDisabledOnceTheRoundCloses() {
        RoomMainActivity room = enterRoom("13733000007", 2, 1);
        AppDriver.server().drawNow(RoomInformation.roomInfoModel.getH5Plugins().get(0).getId());
        LotteryDialog dialog = openLottery(room);
        rowOf(dialog.findViewById(R.id.lotteryOddsRecyclerView), 0).performClick();
        ((EditText) dialog.findViewById(R.id.et_betting_account)).setText("10");
        View bet = dialog.findViewById(R.id.tv_betting);
        View confirm = dialog.findViewById(R.id.tv_betting_comfirm);
        assertTrue(bet.isEnabled());
        // The dialog's clock runs out the 55 s of betting.
        TextView clock = dialog.findViewById(R.id.tv_lotty_time);
        for (int s = 0; s < 60 && !"封盘中".equals(clock.getText().toString()); s++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("封盘中", clock.getText().toString());
        assertFalse(bet.isEnabled());
        assertFalse(confirm.isEnabled());
    }

    @Test
    public void theBaccaratDrawRecordPagesOnAndItsLastPageIsNotAppendedAgain() {
        RoomMainActivity room = enterRoom("13733000008", 3, 0);
        for (int i = 0; i < 11; i++) {
            AppDriver.server().drawNow(2001);
        }
        Matcher count = Pattern.compile("\"count\":(\\d+)").matcher(api("record", "{\"lotteryId\":2001,\"page_num\":1,\"page_size\":10}"));
        assertTrue(count.find());
        int total = Integer.parseInt(count.group(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        page(room, R.id.iv_lottery).performClick();
        room.baijialePokerDialog.findViewById(R.id.ll_go_lottery_record).performClick();
        BaijialeLotteryRecordDialog records = (BaijialeLotteryRecordDialog) ShadowDialog.getLatestDialog();
        RecyclerView draws = records.findViewById(R.id.xLotteryRecordRecyclerView);
        AppDriver.waitUntil(() -> draws.getAdapter().getItemCount() == 10, 10000);
        assertEquals(10, draws.getAdapter().getItemCount());
        SmartRefreshLayout pull = records.findViewById(R.id.refreshLayout);
        // Pulls up to the last page (10 draws a page), then once more.
        for (int page = 2; page <= (total + 9) / 10 + 1; page++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            int before = draws.getAdapter().getItemCount();
            pull.autoLoadMore();
            AppDriver.waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return draws.getAdapter().getItemCount() != before;
            }, 2000);
        }
        assertEquals(total, draws.getAdapter().getItemCount());
    }

    @Test
    public void aBetAboveTheBalanceGetsTheRechargePrompt() {
        String phone = "13733000002";
        RoomMainActivity room = enterRoom(phone, 2, 1);
        AppDriver.server().drawNow(RoomInformation.roomInfoModel.getH5Plugins().get(0).getId());
        double before = AppDriver.server().balance(phone);
        LotteryDialog dialog = openLottery(room);
        rowOf(dialog.findViewById(R.id.lotteryOddsRecyclerView), 0).performClick();
        ((EditText) dialog.findViewById(R.id.et_betting_account)).setText(String.valueOf((int) before + 1));
        dialog.findViewById(R.id.tv_betting).performClick();
        dialog.findViewById(R.id.tv_betting_comfirm).performClick();
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing(), 10000);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(room.getString(R.string.no_enough_money_title),
                ((TextView) prompt.findViewById(com.sd.lib.dialogview.R.id.tv_title)).getText().toString());
        assertEquals(before, AppDriver.server().balance(phone), 0.001);
        prompt.findViewById(com.sd.lib.dialogview.R.id.tv_confirm).performClick();
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBaccaratBetWithAChosenChipShowsInItsZoneAndIsSettledAtTheDraw() {
        String phone = "13733000003";
        RoomMainActivity room = enterRoom(phone, 3, 0);
        assertEquals(2001, RoomInformation.roomInfoModel.getH5Plugins().get(0).getId());
        waitJoined(MyApplication.initActModel.getData().getLive_config().getOn_line_group_id());
        waitJoined(RoomInformation.roomInfoModel.getGroup_id());
        AppDriver.server().drawNow(2001);
        double before = AppDriver.server().balance(phone);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        page(room, R.id.iv_lottery).performClick();
        BaijialePokerDialog dialog = room.baijialePokerDialog;
        assertNotNull(dialog);
        TextView zone = dialog.findViewById(R.id.tv_player_select_two);
        AppDriver.waitUntil(() -> "闲".equals(zone.getText().toString()), 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Choose the third chip of the row (10), then bet it on 庄 and on 和.
        RecyclerView chips = dialog.findViewById(R.id.xChipRecyclerView);
        rowOf(chips, 2).performClick();
        CommonGameBettingView betting = find(dialog.findViewById(R.id.fl_commonGameBettingView), CommonGameBettingView.class);
        assertEquals(10, betting.betChip);
        dialog.findViewById(R.id.rl_player_betting_one).performClick();
        AppDriver.waitUntil(() -> "10".equals(((TextView) dialog.findViewById(R.id.tv_betting_amount_big)).getText().toString()), 10000);
        dialog.findViewById(R.id.rl_player_betting_five).performClick();
        AppDriver.waitUntil(() -> "10".equals(((TextView) dialog.findViewById(R.id.tv_betting_amount_tie)).getText().toString()), 10000);
        assertEquals("下注成功", AppDriver.toastText());
        assertEquals("10", ((TextView) dialog.findViewById(R.id.tv_betting_amount_big)).getText().toString());
        assertEquals(before - 20, AppDriver.server().balance(phone), 0.001);
        assertEquals(before - 20, Double.parseDouble(betting.tv_amount.getText().toString()), 0.001);

        // The draw settles both: 庄 pays 1.95x; a tie pays 和 9x and returns the 庄 stake; 闲 wins both.
        AppDriver.server().drawNow(2001);
        double after = AppDriver.server().balance(phone);
        assertTrue(String.valueOf(after - before), Math.abs(after - (before - 0.5)) < 0.001 || Math.abs(after - (before + 80)) < 0.001
                || Math.abs(after - (before - 20)) < 0.001);
        // Closing the dialog refreshes the stored balance from the server.
        dialog.dismiss();
        AppDriver.waitUntil(() -> Math.abs(PersonDaoImpl.getInstances().query().getTotal_account() - after) < 0.001, 10000);
        assertEquals(after, PersonDaoImpl.getInstances().query().getTotal_account(), 0.001);
    }

    @Test
    public void theWebGameDialogOpensTheLinkWithTheTokenOffersRechargeAndClosesOnTheExitLink() throws Exception {
        RoomMainActivity room = enterRoom("13733000004", 2, 2);
        page(room, R.id.iv_room_plug_in).performClick();
        RecyclerView picker = room.mlotteryDialog.findViewById(R.id.lotteryRecyclerView);
        View game = rowOf(picker, 4);
        assertEquals("H5游戏", text(game));
        game.performClick();
        WebviewlotteryDialog dialog = RoomMainActivity.mwebviewDialog;
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        WebView web = dialog.findViewById(R.id.gv_webview);
        String link = RoomInformation.roomInfoModel.getH5Plugins().get(5).getLink();
        String token = SPUtils.getInstance().getString(Contants.TOKEN);
        assertEquals(link + "?token=" + token, shadowOf(web).getLastLoadedUrl());

        // The page's deposit.deposit() opens recharge.
        Object js = shadowOf(web).getJavascriptInterface("deposit");
        java.lang.reflect.Method deposit = js.getClass().getMethod("deposit");
        deposit.setAccessible(true);
        deposit.invoke(js);
        assertEquals(RechargeActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // A link without the exit mark loads in the page; "&quref=exit" closes the dialog.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link + "?token=" + token + "&page=2"));
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link + "?token=" + token + "&quref=exit"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /** The IM stand-in lives as long as the JVM: log out, so the next test's app logs its own user in. */
    @After
    public void logOutOfIm() {
        com.tencent.imsdk.v2.V2TIMManager.getInstance().logout(null);
        // IM lines already parsed reach EventBus's main-thread queue now: deliver them before the main looper is reset,
        // or the poster is left waiting for a message that never comes and the next test's app gets no IM events.
        AppDriver.waitUntil(() -> false, 200);
    }

    // ---- helpers ----

    /** Taps the room's lottery button (after its 1 s guard) and waits for the dialog's odds grid. */
    static LotteryDialog openLottery(RoomMainActivity room) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        page(room, R.id.iv_lottery).performClick();
        LotteryDialog dialog = RoomMainActivity.mLotteryDialog;
        assertNotNull(dialog);
        RecyclerView odds = dialog.findViewById(R.id.lotteryOddsRecyclerView);
        AppDriver.waitUntil(() -> odds.getAdapter() != null && odds.getAdapter().getItemCount() > 0 && rowOf(odds, 0) != null, 10000);
        return dialog;
    }
}
