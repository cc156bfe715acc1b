/*
 * Drives two game screens after a phone login. The first is the baccarat table opened from the
 * game tab: its chip chooser and two bets settled against the server's draw. The second is the
 * jackpot card game opened from a live room's plugin list: taking a turn, flipping cards, the
 * payout, and leaving. Rounds are forced with the server's drawNow, and time is moved by idling
 * the main looper for set durations alongside GameTabTest.runFor. Pop-ups are reached through
 * GameTabTest.onTop and their rows through GameTabTest.item.
 */
package com.quanelin.myframe.ui.activity.lottery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.constant.RoomConstant;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.fragment.game.GameTabTest;
import com.quanelin.myframe.utils.CommonUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The baccarat table from the lobby, its chips, and the card-flip jackpot game. */
@RunWith(RobolectricTestRunner.class)
public class BaccaratAndJackpotTest {

    /**
     * The game id that drawNow takes to force a baccarat round.
     */
    private static final int BACCARAT = 2001;
    /** The chips the chooser offers (assets/chip.json). */
    private static final int[] OFFERED = {1, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 2500, 5000, 10000, 20000, 50000};

    @Test
    public void baccaratFromTheLobbyBetsOnTwoAreasAndSettlesByTheServersResult() {
        GameBaccaratActivity table = openTable("13820000001");
        assertEquals("庄", text(table, R.id.tv_player_select_one));
        assertEquals("X1.95", text(table, R.id.tv_player_odd_one));
        assertEquals("和", text(table, R.id.tv_player_select_five));
        // The chips are ticked out of order, yet the stored JSON is in ascending amount order,
        // with flag true only on its first entry.
        chooseChips(table, 100, 5, 2000, 1, 50, 10);
        assertEquals("[{\"chipAmount\":1,\"flag\":true},{\"chipAmount\":5,\"flag\":false},{\"chipAmount\":10,\"flag\":false},"
                        + "{\"chipAmount\":50,\"flag\":false},{\"chipAmount\":100,\"flag\":false},{\"chipAmount\":2000,\"flag\":false}]",
                SPUtils.getInstance().getString(RoomConstant.CHOOSECHIP));
        RecyclerView chips = table.findViewById(R.id.xChipRecyclerView);
        assertEquals(6, chips.getAdapter().getItemCount());
        // Positions follow the sorted saved list 1, 5, 10, 50, 100, 2000.
        chips.getLayoutManager().findViewByPosition(4).performClick();   // the 100 chip

        AppDriver.server().drawNow(BACCARAT);   // a fresh round: 30 s to bet
        GameTabTest.runFor(200);
        table.findViewById(R.id.rl_player_betting_one).performClick();
        AppDriver.waitUntil(() -> "100".equals(text(table, R.id.tv_betting_amount_big)), 10000);
        table.findViewById(R.id.rl_player_betting_two).performClick();
        AppDriver.waitUntil(() -> "100".equals(text(table, R.id.tv_betting_amount_small)), 10000);
        // Two bets of 100 have left 800, so this phone's account held 1000 before betting.
        assertEquals("800", text(table, R.id.tv_amount));
        assertEquals(800, PersonDaoImpl.getInstances().query().getTotal_account(), 0.001);

        // Keeps the back-of-card drawable. A dealt card then shows up as the ImageView holding a
        // different object.
        Drawable back = ((ImageView) table.findViewById(R.id.img_baijiale2)).getDrawable();
        // This second draw ends the round in which both bets were placed.
        AppDriver.server().drawNow(BACCARAT);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));   // the cards are dealt face up
        assertNotSame(back, ((ImageView) table.findViewById(R.id.img_baijiale2)).getDrawable());
        double balance = AppDriver.server().balance("13820000001");
        // The server's balance is the expected figure, and the screen shows it as formatted by
        // CommonUtil.double2Str.
        AppDriver.waitUntil(() -> CommonUtil.double2Str(balance).equals(text(table, R.id.tv_amount)), 10000);
        assertEquals(CommonUtil.double2Str(balance), text(table, R.id.tv_amount));
        assertEquals(balance, PersonDaoImpl.getInstances().query().getTotal_account(), 0.001);

        // the betting records show the round's result: a win at the area's odds, a loss, or the stake back on a tie
        table.findViewById(R.id.img_go_lottery_betting_record).performClick();
        RecyclerView records = GameTabTest.onTop(R.id.xLotteryRecordRecyclerView);
        AppDriver.waitUntil(() -> records.getChildCount() == 2, 10000);
        double paid = 0;
        for (int i = 0; i < records.getChildCount(); i++) {
            String status = ((TextView) records.getChildAt(i).findViewById(R.id.tv_game_statue)).getText().toString();
            // Each bet of 100 ends one of three ways: lost, won at odds 1.95 (195) or 2 (200), or
            // refunded in full (100).
            assertTrue(status, status.matches("未中奖|中奖(195|200)元|退本100元"));
            // Strips everything but digits and dots, so a win of 195 adds 195 and a refund adds
            // 100.
            paid += status.equals("未中奖") ? 0 : Double.parseDouble(status.replaceAll("[^\\d.]", ""));
        }
        // For example, one loss and one win of 195 give 800 + 195 = 995.
        assertEquals(800 + paid, balance, 0.001);
    }

    @Test
    public void chipChooserSavesOnlySixChips() {
        GameBaccaratActivity table = openTable("13820000002");
        // Saved before the chooser opens, to show that a refused save leaves the stored chips
        // unchanged.
        String stored = SPUtils.getInstance().getString(RoomConstant.CHOOSECHIP);
        RecyclerView all = openChipChooser(table);
        // Five chips, one short of the six that a save requires.
        tick(all, 1, 5, 10, 20, 50);
        GameTabTest.onTop(R.id.tv_edit_chip).performClick();
        assertEquals("请选择6个筹码", AppDriver.toastText());
        assertEquals(stored, SPUtils.getInstance().getString(RoomConstant.CHOOSECHIP));
        // 500 makes six chips. 1000 would be a seventh and is refused with a toast, so the list
        // saved next ends with 500.
        tick(all, 500, 1000);
        assertEquals("最多选择6个筹码", AppDriver.toastText());
        GameTabTest.onTop(R.id.tv_edit_chip).performClick();
        assertTrue(SPUtils.getInstance().getString(RoomConstant.CHOOSECHIP).endsWith("{\"chipAmount\":500,\"flag\":false}]"));
    }

    @Test
    public void jackpotGameTakesTheTurnFlipsCardsAndCreditsThePayout() {
        DreamLotteryActivity game = openJackpotFromARoom("13820000003");
        assertEquals("1人围观", text(game, R.id.watching));
        // The pool amount has thousands separators and two decimals.
        assertTrue(text(game, R.id.scoreText1).matches("[\\d,]+\\.\\d\\d"));
        // No win yet (only this test wins): the history shows its empty mark, and the card board stays shown.
        game.findViewById(R.id.notification).performClick();
        AppDriver.waitUntil(() -> GameTabTest.onTop(R.id.playerEmpty) != null, 10000);
        assertNotNull(GameTabTest.onTop(R.id.playerEmpty));
        assertEquals(View.VISIBLE, game.findViewById(R.id.card_venue).getVisibility());
        GameTabTest.onTop(R.id.closeDialogNotif).performClick();
        game.findViewById(R.id.select1).performClick();
        AppDriver.waitUntil(() -> game.findViewById(R.id.comfirm_choose).isShown(), 10000);
        // 990 is the balance after taking the turn. The flip loop compares against it to detect
        // the payout.
        assertEquals(990, AppDriver.server().balance("13820000003"), 0.001);

        // 15 cards, three of each of five tiers: the 11th flip at the latest completes a tier
        for (int flip = 0; flip < 11 && AppDriver.server().balance("13820000003") == 990; flip++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            game.findViewById(R.id.comfirm_choose).performClick();
            GameTabTest.runFor(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        }
        // Whatever the balance gained above 990 is the prize.
        double prize = AppDriver.server().balance("13820000003") - 990;
        assertTrue(prize > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // %,.2f matches the screen's format; for example, 1234.5 becomes 1,234.50 in an English
        // locale.
        assertEquals(String.format("%,.2f", prize), text(game, R.id.lotteryMoney));
        assertEquals("已中奖", text(game, R.id.tv_lottery_result));

        game.findViewById(R.id.notification).performClick();
        RecyclerView wins = GameTabTest.onTop(R.id.list_of_players);
        String me = PersonDaoImpl.getInstances().query().getNick_name();
        AppDriver.waitUntil(() -> GameTabTest.item(wins, R.id.name_player, me) != null, 10000);
        // The win list shows the amount as a float's string, so 12.5 reads "12.5", not "12.50".
        assertEquals(String.valueOf((float) prize),
                ((TextView) GameTabTest.item(wins, R.id.name_player, me).findViewById(R.id.player_amount)).getText().toString());
        GameTabTest.onTop(R.id.closeDialogNotif).performClick();

        // With the turn over, exit closes the game without asking, unlike the mid-turn case in the
        // next test.
        game.findViewById(R.id.exit).performClick();
        AppDriver.waitUntil(game::isFinishing, 10000);
        assertTrue(game.isFinishing());
    }

    @Test
    public void anUnpickedCardFlipsByItselfAndLeavingMidTurnAsksFirst() {
        DreamLotteryActivity game = openJackpotFromARoom("13820000004");
        game.findViewById(R.id.select1).performClick();
        AppDriver.waitUntil(() -> game.findViewById(R.id.comfirm_choose).isShown(), 10000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds into the turn, the countdown must read between 11 and 14, and no card is
        // face up yet.
        int left = Integer.parseInt(text(game, R.id.seconds_timer));
        assertTrue(String.valueOf(left), left > 10 && left < 15);
        assertEquals(0, openCards(game));
        // Fourteen more seconds run the countdown out, and the game then turns one card over by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        GameTabTest.runFor(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, openCards(game));

        game.findViewById(R.id.exit).performClick();
        // Mid-turn, exit first raises a dialog with exitGiveUp, and the game keeps running until
        // that button is tapped.
        View giveUp = GameTabTest.onTop(R.id.exitGiveUp);
        assertNotNull(giveUp);
        assertTrue(!game.isFinishing());
        giveUp.performClick();
        AppDriver.waitUntil(game::isFinishing, 10000);
        assertTrue(game.isFinishing());
    }

    // ---- helpers ----

    /** Logs in, opens the first live room and its plugin "幸运奖池" (type 6), and waits out the welcome. */
    private static DreamLotteryActivity openJackpotFromARoom(String phone) {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), phone);
        // Waits until the visible tab's room list has at least one child, because the tap below
        // needs child 0.
        AppDriver.waitUntil(() -> shownRooms(main) != null && shownRooms(main).getChildCount() > 0, 10000);
        // Drops intents queued earlier, so an old start cannot be taken for the room this tap
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        shownRooms(main).getChildAt(0).performClick();
        RoomMainActivity room = AppDriver.waitFor(RoomMainActivity.class, 10000);
        GameTabTest.runFor(1000);
        room.findViewById(R.id.iv_room_plug_in).performClick();
        // The plugin list loads asynchronously, so the entry is polled for by its name before it
        // is tapped.
        AppDriver.waitUntil(() -> GameTabTest.item(GameTabTest.onTop(R.id.lotteryRecyclerView), R.id.tv_lottery_name, "幸运奖池") != null, 10000);
        GameTabTest.item(GameTabTest.onTop(R.id.lotteryRecyclerView), R.id.tv_lottery_name, "幸运奖池").performClick();
        DreamLotteryActivity game = AppDriver.waitFor(DreamLotteryActivity.class, 10000);
        GameTabTest.runFor(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        AppDriver.waitUntil(() -> game.findViewById(R.id.select1).isShown(), 5000);
        return game;
    }

    /** Face-up cards laid out on the board. */
    private static int openCards(DreamLotteryActivity game) {
        RecyclerView board = game.findViewById(R.id.card_venue);
        int open = 0;
        // Counts only laid-out children whose item_image is visible, not the adapter's full list.
        for (int i = 0; i < board.getChildCount(); i++) {
            if (board.getChildAt(i).findViewById(R.id.item_image).getVisibility() == View.VISIBLE) open++;
        }
        return open;
    }

    private static RecyclerView shownRooms(MainActivity main) {
        // Searches the child fragments of each added, unhidden tab for one that is resumed,
        // user-visible and showing recycler_follow. It returns null until such a list is shown,
        // and callers poll for that.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab.isAdded() && !tab.isHidden()) {
                for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                    if (f.isResumed() && f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(R.id.recycler_follow) != null
                            && f.getView().findViewById(R.id.recycler_follow).isShown()) {
                        return f.getView().findViewById(R.id.recycler_follow);
                    }
                }
            }
        }
        return null;
    }

    private static GameBaccaratActivity openTable(String phone) {
        GameBaccaratActivity table = GameTabTest.openGame(GameTabTest.openGameTab(phone), "百家乐", GameBaccaratActivity.class);
        // Waits until the first area's label is filled in, which shows the table's data has
        // loaded.
        AppDriver.waitUntil(() -> "庄".equals(text(table, R.id.tv_player_select_one)), 10000);
        return table;
    }

    /** Opens the chip chooser, ticks the chips of these amounts in this order and saves. */
    private static void chooseChips(GameBaccaratActivity table, int... amounts) {
        tick(openChipChooser(table), amounts);
        GameTabTest.onTop(R.id.tv_edit_chip).performClick();
        GameTabTest.runFor(100);
    }

    private static RecyclerView openChipChooser(GameBaccaratActivity table) {
        table.findViewById(R.id.tv_choose_chip).performClick();
        RecyclerView all = GameTabTest.onTop(R.id.xChooseChipRecyclerView);
        // Waits until all 15 offered chips are laid-out children, because tick() looks them up by
        // position.
        AppDriver.waitUntil(() -> all.getChildCount() == OFFERED.length, 5000);
        return all;
    }

    /** Taps the chips of these amounts in the chooser (chip.json's order). */
    private static void tick(RecyclerView all, int... amounts) {
        for (int amount : amounts) {
            for (int i = 0; i < OFFERED.length; i++) {
                // findViewByPosition returns null for a position that is not laid out. The wait in
                // openChipChooser keeps every offered index present.
                if (OFFERED[i] == amount) all.getLayoutManager().findViewByPosition(i).performClick();
            }
            GameTabTest.runFor(20);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
