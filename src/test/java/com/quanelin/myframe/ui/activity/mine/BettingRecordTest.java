/*
 * Robolectric test of the betting-record screen. The account places two bets, then the test opens
 * the records page for the lottery game type and waits for both bets to show. It checks that
 * tapping a bet's id copies it to the clipboard, then narrows the list with the game popup and the
 * time popup. Popups are found as the latest window Robolectric saw, and lists are polled because
 * they load asynchronously.
 */
package com.quanelin.myframe.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.fragment.mine.BettingGameFragment;
import com.quanelin.myframe.ui.fragment.mine.WalletDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BettingRecordTest {

    @Test
    public void bettingRecordsListTheBetsPlacedInTheGamesFilteredByGameAndTime() {
        MainActivity main = WalletDriver.login("13810000030");
        assertEquals("下注成功", WalletDriver.bet(main, "极速快3"));
        assertEquals("下注成功", WalletDriver.bet(main, "极速赛车"));
        BettingRecordActivity records = WalletDriver.open(main, R.id.mine_tzjl, BettingRecordActivity.class);
        View page = lotteryPage(records);
        RecyclerView bets = page.findViewById(R.id.recycler);
        // The list loads asynchronously, so the test polls until both bets are shown before
        // reading their columns.
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(bets, R.id.tv_money).size() == 2, 10000));
        // Each bet placed through the driver stakes 2.
        assertEquals(Arrays.asList("2", "2"), WalletDriver.column(bets, R.id.tv_money));

        // copy a bet's game id
        String gameId = WalletDriver.column(bets, R.id.tv_num).get(0);
        // Tapping the id of the first row must put that same text on the system clipboard.
        WalletDriver.tap(bets.getChildAt(0).findViewById(R.id.tv_num));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(gameId, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // only the bets of one game
        WalletDriver.tap(page.findViewById(R.id.layout_select_game));
        RecyclerView games = popupList();
        List<String> names = WalletDriver.column(games, R.id.time);
        // The first entry selects every game; after it comes one entry for each game that has a
        // bet.
        assertEquals(Arrays.asList("全部游戏", "极速快3", "极速赛车"), names);
        WalletDriver.tap(games.getChildAt(names.indexOf("极速快3")));
        // Only the 极速快3 bet remains, so the list drops from two rows to one.
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(bets, R.id.tv_money).size() == 1, 10000));

        // nothing was bet yesterday
        WalletDriver.tap(page.findViewById(R.id.layout_select_time));
        RecyclerView times = popupList();
        assertEquals(Arrays.asList("今天", "昨天", "一个月内"), WalletDriver.column(times, R.id.time));
        // Index 1 is 昨天, the second time entry listed above.
        WalletDriver.tap(times.getChildAt(1));
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(bets, R.id.tv_money).isEmpty(), 10000));
        // After the pick, the time label shows the zt string resource.
        assertEquals(records.getString(R.string.zt), ((android.widget.TextView) page.findViewById(R.id.tv_time)).getText().toString());
    }

    /** The page of the first game type (the lotteries). */
    private static View lotteryPage(BettingRecordActivity records) {
        // A one-element array holds the result, because the lambda cannot assign to a local
        // variable.
        View[] page = new View[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : records.getSupportFragmentManager().getFragments()) {
                // The records screen hosts one BettingGameFragment for each game type. The one
                // whose "type" argument is "1" holds the lotteries, and its view is non-null only
                // once it has been created.
                if (f instanceof BettingGameFragment && "1".equals(f.getArguments().getString("type"))) page[0] = f.getView();
            }
            return page[0] != null;
        }, 10000));
        return page[0];
    }

    private static RecyclerView popupList() {
        // Robolectric's application shadow returns the popup window shown most recently, which is
        // the one the preceding tap opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_time);
    }
}
