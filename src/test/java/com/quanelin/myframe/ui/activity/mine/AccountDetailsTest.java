/*
 * Robolectric tests of the account-details screen. Each test logs in as its own account, then
 * creates wallet moves through WalletDriver (a bet, safe-box transfers in and out) and opens the
 * screen from the main activity. It then drives the screen's type and time filter popups. The list
 * fills from the server asynchronously, so rows are read as text columns and polled with
 * AppDriver.waitUntil for up to 10000 ms. The choose helper picks a filter entry and also reports
 * which entry was highlighted before the pick, so a test can check the filter that was in force.
 */
package com.quanelin.myframe.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.ui.fragment.mine.WalletDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AccountDetailsTest {

    @Test
    public void accountDetailsListTheDaysMovesFilteredByTradeTypeAndTime() {
        // Each test uses a different account, so the records it reads come only from the moves it
        // made itself.
        MainActivity main = WalletDriver.login("13810000050");
        assertEquals("下注成功", WalletDriver.bet(main, "极速快3"));
        SafeBoxActivity box = WalletDriver.openSafeBox(main);
        // One transfer in each direction, so together with the bet the unfiltered list holds at
        // least three rows.
        WalletDriver.moveBox(box, SafeIntoFragment.class, "100");
        WalletDriver.moveBox(box, SafeOutFragment.class, "40");
        box.finish();

        AccountDetailsActivity details = WalletDriver.open(main, R.id.mine_zhmx, AccountDetailsActivity.class);
        RecyclerView lines = details.findViewById(R.id.recycler);
        // The test waits for at least three rows and then uses containsAll, so the check holds
        // whatever the row order and whether or not other rows appear.
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).size() >= 3, 10000));
        assertTrue(WalletDriver.column(lines, R.id.tv_status).containsAll(Arrays.asList("保险箱转出", "转入保险箱", "极速快3投注")));

        choose(details, R.id.layout_select_game, "保险箱");
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).equals(Arrays.asList("保险箱转出", "转入保险箱")), 10000));
        // Rows come newest first. The 40 moved out shows under shouru and the 100 moved in shows
        // under tv_zhifu, each with 0 in the other column.
        assertEquals(Arrays.asList("40", "0"), WalletDriver.column(lines, R.id.shouru));
        assertEquals(Arrays.asList("0", "100"), WalletDriver.column(lines, R.id.tv_zhifu));
        assertEquals("保险箱", WalletDriver.text(details, R.id.tv_game));

        // The returned entry is the one highlighted before this tap, which proves the earlier pick
        // 保险箱 was still the current filter.
        assertEquals("保险箱", choose(details, R.id.layout_select_game, "投注"));
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).equals(Collections.singletonList("极速快3投注")), 10000));
        // 998 is the 1000 a fresh account starts with (see SafeBoxTest) less the 2 that one bet
        // stakes (see BettingRecordTest).
        assertEquals(Collections.singletonList("998"), WalletDriver.column(lines, R.id.jine));

        // The time filter starts on 今天. The bet was placed today, so 昨天 lists nothing and 一个月内
        // brings the bet back.
        assertEquals("今天", choose(details, R.id.layout_select_time, "昨天"));
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).isEmpty(), 10000));
        assertEquals("昨天", choose(details, R.id.layout_select_time, "一个月内"));
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).equals(Collections.singletonList("极速快3投注")), 10000));
    }

    @Test
    public void aFilterChosenAfterLoadingMoreStartsAgainFromTheFirstPage() {
        MainActivity main = WalletDriver.login("13810000051");
        SafeBoxActivity box = WalletDriver.openSafeBox(main);
        // Eight round trips make 16 moves, one more than the 15 rows the first page shows.
        for (int i = 0; i < 8; i++) {
            WalletDriver.moveBox(box, SafeIntoFragment.class, "10");
            WalletDriver.moveBox(box, SafeOutFragment.class, "10");
        }
        box.finish();
        AccountDetailsActivity details = WalletDriver.open(main, R.id.mine_zhmx, AccountDetailsActivity.class);
        RecyclerView lines = details.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).size() == 15, 10000));
        // Pulling with true loads the next page, which adds the 16th row.
        WalletDriver.pull(lines, true);
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).size() == 16, 10000));

        // This account placed no bets, so this filter empties the list.
        choose(details, R.id.layout_select_game, "投注");
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).isEmpty(), 10000));
        choose(details, R.id.layout_select_game, "保险箱");
        // The list must hold exactly 15 rows and not 16: a new filter reloads from the first page
        // and drops the rows that were loaded later.
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_status).size() == 15, 10000));
    }

    @Test
    public void theTypeFilterOpensBeforeTheTypesHaveArrived() {
        WalletDriver.login("13810000052");
        // The popup recorded here lets the check below tell a popup opened by the tap from an
        // older one.
        PopupWindow before = WalletDriver.latestPopup();
        // the server answers (it serves one request at a time) only after the tap
        synchronized (AppDriver.server()) {
            // The screen is built while the server's lock is held, so its request for the types
            // stays unanswered until the click below has run.
            AccountDetailsActivity details = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
            details.findViewById(R.id.layout_select_game).performClick();
        }
        assertTrue(WalletDriver.latestPopup() != before && WalletDriver.latestPopup().isShowing());
    }

    /** Opens a filter's popup and picks the entry with this label; returns the entry the popup highlighted as chosen. */
    private static String choose(AccountDetailsActivity details, int filter, String label) {
        // The popup recorded here lets popupAfter return the popup this tap opens and not an
        // earlier one.
        PopupWindow before = WalletDriver.latestPopup();
        WalletDriver.tap(details.findViewById(filter));
        RecyclerView entries = WalletDriver.popupAfter(before).getContentView().findViewById(R.id.recycler_time);
        List<String> labels = WalletDriver.column(entries, R.id.time);
        String highlighted = null;
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView entry = entries.getChildAt(i).findViewById(R.id.time);
            // The entry drawn in white text is the chosen one. Its label is taken from the same
            // position in the label column, so the method returns the filter that was in force
            // before the tap.
            if (entry.getCurrentTextColor() == details.getResources().getColor(R.color.white)) highlighted = labels.get(i);
        }
        // The label must be one of the popup's entries, because its position selects the row to
        // tap.
        WalletDriver.tap(entries.getChildAt(labels.indexOf(label)));
        return highlighted;
    }
}
