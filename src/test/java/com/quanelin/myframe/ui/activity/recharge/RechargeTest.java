/*
 * Robolectric tests of recharging. Each test logs in as its own account, opens RechargeActivity
 * and works on its currently shown page, meaning the page of the chosen channel type. The charge
 * helper taps the charge button and returns the link the app opens, or null when a toast explains
 * the refusal. The tests then open RechargeDetailActivity and read the online or offline records
 * tab. Further tests cover paging of 15 records, the bank-transfer and USDT types, a response that
 * arrives while the screen is stopped, and the number of visible pages after a recreate.
 * Everything asynchronous is polled with AppDriver.waitUntil.
 */
package com.quanelin.myframe.ui.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.fragment.mine.WalletDriver;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void rechargeOpensItsPaymentLinkAndShowsPendingInTheRecords() {
        MainActivity main = WalletDriver.login("13810000001");
        RechargeActivity recharge = WalletDriver.open(main, R.id.mine_recharge, RechargeActivity.class);
        View page = page(recharge);
        RecyclerView amounts = page.findViewById(R.id.recycler_money);
        WalletDriver.layOut(amounts);
        // The second preset amount fills the amount field with 200.
        WalletDriver.tap(amounts.getChildAt(1));
        assertEquals("200", ((TextView) page.findViewById(R.id.et_money)).getText().toString());
        String link = charge(page);
        // The opened link must begin with the app.url system property followed by pay/CZ. The link
        // is passed as the assert message, so a failure shows it.
        assertTrue(link, link.startsWith(System.getProperty("app.url") + "pay/CZ"));

        RechargeDetailActivity records = WalletDriver.open(main, R.id.mine_czkl, RechargeDetailActivity.class);
        RecyclerView online = records(records, OnlineRechargeFragment.class);
        assertEquals(Collections.singletonList("200"), WalletDriver.column(online, R.id.tv_money));
        assertEquals(Collections.singletonList("支付宝"), WalletDriver.column(online, R.id.tv_channel));
        // The record is still waiting for payment (dzf), and the balance stays at the starting
        // 1000 because nothing has been paid.
        assertEquals(Collections.singletonList(records.getString(R.string.dzf)), WalletDriver.column(online, R.id.tv_status));
        assertEquals(1000, AppDriver.server().balance("13810000001"), 0);
    }

    @Test
    public void rechargeRecordsPageFifteenAtATimeAndRefresh() {
        MainActivity main = WalletDriver.login("13810000002");
        RechargeActivity recharge = WalletDriver.open(main, R.id.mine_recharge, RechargeActivity.class);
        View page = page(recharge);
        // Sixteen charges of 101 to 116 make one more record than a page holds.
        for (int i = 1; i <= 16; i++) {
            ((TextView) page.findViewById(R.id.et_money)).setText(String.valueOf(100 + i));
            assertNotNull(charge(page));
        }
        RechargeDetailActivity records = WalletDriver.open(main, R.id.mine_czkl, RechargeDetailActivity.class);
        RecyclerView online = records(records, OnlineRechargeFragment.class);
        List<String> first = WalletDriver.column(online, R.id.tv_money);
        assertEquals(15, first.size());
        // Records come newest first, so the first page shows 116 down to 102.
        assertEquals("116", first.get(0));
        WalletDriver.pull(online, true);
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(online, R.id.tv_money).size() == 16, 10000));
        // Loading more (pull with true) appends the oldest record, 101, as the 16th row.
        assertEquals("101", WalletDriver.column(online, R.id.tv_money).get(15));
        // Pulling with false refreshes the list, which goes back to the first 15 records.
        WalletDriver.pull(online, false);
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(online, R.id.tv_money).size() == 15, 10000));
    }

    @Test
    public void bankTransferKeepsToItsChannelsLimitsAndShowsInTheOfflineRecords() {
        MainActivity main = WalletDriver.login("13810000003");
        RechargeActivity recharge = WalletDriver.open(main, R.id.mine_recharge, RechargeActivity.class);
        View online = page(recharge);
        RecyclerView types = recharge.findViewById(R.id.recycler_style);
        // Position 3 of the type list is 银行转账 (bank transfer).
        assertEquals("银行转账", WalletDriver.column(types, R.id.tv_style).get(3));
        WalletDriver.tap(types.getChildAt(3));
        // The test waits until the shown page differs from the online one, which means the bank
        // page has replaced it.
        assertTrue(AppDriver.waitUntil(() -> page(recharge) != online, 10000));
        View bank = page(recharge);
        // Bank transfer has no preset amounts and offers exactly one channel.
        assertEquals(View.GONE, bank.findViewById(R.id.layout_choose_money).getVisibility());
        assertEquals(Collections.singletonList("银行卡转账"), WalletDriver.column(bank.findViewById(R.id.recycler_qudao), R.id.tv_style));

        ((TextView) bank.findViewById(R.id.et_money)).setText("50");
        assertNull(charge(bank));
        // The toast gives the allowed range, 100 to 500000, so 50 is refused before any link
        // opens.
        assertEquals("单笔充值金额为100-500000", AppDriver.toastText());
        ((TextView) bank.findViewById(R.id.et_money)).setText(".");
        assertNull(charge(bank));
        assertEquals("请输入正确金额", AppDriver.toastText());
        ((TextView) bank.findViewById(R.id.et_money)).setText("300");
        assertNotNull(charge(bank));

        RechargeDetailActivity records = WalletDriver.open(main, R.id.mine_czkl, RechargeDetailActivity.class);
        // The 300 transfer lands in the offline tab only; the online tab stays empty.
        assertEquals(Collections.singletonList("300"), WalletDriver.column(records(records, UnlineRechargeFragment.class), R.id.tv_money));
        assertTrue(WalletDriver.column(records(records, OnlineRechargeFragment.class), R.id.tv_money).isEmpty());
    }

    @Test
    public void usdtRechargeGoesThroughTheChosenUsdtChannel() {
        MainActivity main = WalletDriver.login("13810000004");
        RechargeActivity recharge = WalletDriver.open(main, R.id.mine_recharge, RechargeActivity.class);
        View online = page(recharge);
        RecyclerView types = recharge.findViewById(R.id.recycler_style);
        // Position 2 of the type list is USDT.
        assertEquals("USDT", WalletDriver.column(types, R.id.tv_style).get(2));
        WalletDriver.tap(types.getChildAt(2));
        assertTrue(AppDriver.waitUntil(() -> page(recharge) != online, 10000));
        View usdt = page(recharge);
        RecyclerView channels = usdt.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("USDT-TRC20", "USDT-ERC20"), WalletDriver.column(channels, R.id.tv_style));
        // Picking the second channel, USDT-ERC20, is what the record's channel column must show
        // afterwards.
        WalletDriver.tap(channels.getChildAt(1));
        ((TextView) usdt.findViewById(R.id.et_money)).setText(".");
        assertNull(charge(usdt));
        assertEquals("请输入正确金额", AppDriver.toastText());
        ((TextView) usdt.findViewById(R.id.et_money)).setText("500");
        assertNotNull(charge(usdt));

        RechargeDetailActivity records = WalletDriver.open(main, R.id.mine_czkl, RechargeDetailActivity.class);
        assertEquals(Collections.singletonList("USDT-ERC20"), WalletDriver.column(records(records, OnlineRechargeFragment.class), R.id.tv_channel));
    }

    @Test
    public void leavingTheScreenBeforeItsChannelsArriveShowsThemOnReturn() {
        WalletDriver.login("13810000005");
        ActivityController<RechargeActivity> controller;
        // the server answers (it serves one request at a time) only once the screen is in the background
        synchronized (AppDriver.server()) {
            controller = Robolectric.buildActivity(RechargeActivity.class).setup();
            controller.pause().stop();
        }
        RechargeActivity recharge = controller.get();
        // The channel pages are added to the fragment manager while the screen is still stopped.
        assertTrue(AppDriver.waitUntil(() -> !recharge.getSupportFragmentManager().getFragments().isEmpty(), 10000));
        // After resuming, the page must be shown with its channels loaded.
        controller.start().resume();
        assertNotNull(page(recharge));
    }

    @Test
    public void aRecreatedRechargeScreenShowsOnePage() {
        WalletDriver.login("13810000006");
        ActivityController<RechargeActivity> controller = Robolectric.buildActivity(RechargeActivity.class).setup();
        page(controller.get());
        controller.recreate();
        RechargeActivity recharge = controller.get();
        page(recharge);
        // A condition that is never true turns waitUntil into a plain 200 ms wait, giving any
        // extra pages time to appear. Its result is ignored on purpose.
        AppDriver.waitUntil(() -> false, 200);
        int pages = 0;
        for (Fragment f : recharge.getSupportFragmentManager().getFragments()) {
            // Exactly one fragment may be visible after the recreate; more would mean pages
            // restored from the old state overlap the new one.
            pages += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    /** The recharge screen's shown page (the chosen channel type), once its channels have loaded. */
    private static View page(RechargeActivity recharge) {
        // A one-element array holds the result, because the lambda cannot assign to a local
        // variable.
        View[] shown = new View[1];
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : recharge.getSupportFragmentManager().getFragments()) {
                // A page is a visible fragment whose view has a charge button.
                if (!f.isHidden() && f.getView() != null && f.getView().findViewById(R.id.btn_charge) != null) {
                    RecyclerView channels = f.getView().findViewById(R.id.recycler_qudao);
                    // Some pages keep their channels in recycler_qudao and others in recycler. An
                    // adapter on that list means the channels have loaded.
                    if (channels == null) channels = f.getView().findViewById(R.id.recycler);
                    if (channels.getAdapter() != null) shown[0] = f.getView();
                }
            }
            return shown[0] != null;
        }, 10000));
        return shown[0];
    }

    /** Taps "recharge" on the page and returns the link the app opens, or null (then the toast tells why). */
    private static String charge(View page) {
        // Toasts are cleared first, so toastText only sees a toast raised by this tap.
        org.robolectric.shadows.ShadowToast.reset();
        WalletDriver.tap(page.findViewById(R.id.btn_charge));
        Intent[] view = new Intent[1];
        // The wait ends when either a VIEW intent (the payment link) starts or a toast appears. A
        // refused charge only shows a toast, so the helper then returns null.
        AppDriver.waitUntil(() -> {
            Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) view[0] = next;
            return view[0] != null || AppDriver.toastText() != null;
        }, 10000);
        return view[0] == null ? null : view[0].getDataString();
    }

    /** The list of a records tab, loaded. */
    private static RecyclerView records(RechargeDetailActivity records, Class<? extends Fragment> tab) {
        RecyclerView[] list = new RecyclerView[1];
        // The test waits until the tab's fragment has a view and its list has an adapter, which
        // means its records have loaded.
        assertTrue(AppDriver.waitUntil(() -> {
            for (Fragment f : records.getSupportFragmentManager().getFragments()) {
                if (tab.isInstance(f) && f.getView() != null) list[0] = f.getView().findViewById(R.id.recycler);
            }
            return list[0] != null && list[0].getAdapter() != null;
        }, 10000));
        return list[0];
    }
}
