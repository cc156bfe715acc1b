/*
 * Exercises the wallet screen WithdrawalActivity through WalletDriver and AppDriver. The cases are
 * binding a bank card and two e-wallets, unbinding one, setting and using a withdrawal password, a
 * withdrawal seen in both record lists, refused withdrawals, a recreated card tab, and a guest
 * account. The private helpers switch the ViewPager to the page they need: 0 for the withdrawal
 * form, 2 for the bound-methods list. They tap through the bind screens and password popups and
 * return once the UI shows the answer. A withdrawal needs a bound method, so bindCard runs before
 * the form is used.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.fragment.mine.WalletDriver;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalCardFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalDetailsFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalMoneyFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalSelfFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {

    @Test
    public void boundCardGoPayAndOkPayShowInTheWalletAndUnbindingRemovesOne() {
        WithdrawalActivity wallet = WalletDriver.open(WalletDriver.login("13810000020"), R.id.mine_withdrawal, WithdrawalActivity.class);
        // The card tab view returned by bindCard is reused for every later check in this test,
        // including after the e-wallet binds and the unbind.
        View cards = bindCard(wallet, "6222000011112222");
        RecyclerView list = cards.findViewById(R.id.recycler);
        assertEquals(Collections.singletonList("中国工商银行"), WalletDriver.column(list, R.id.bank_name));
        // The account is masked down to its last four digits: 6222000011112222 shows as twelve
        // stars followed by 2222.
        assertEquals(Collections.singletonList("************2222"), WalletDriver.column(list, R.id.bank_account));

        bindEWallet(wallet, cards.findViewById(R.id.bing_gopay), BindGoPayActivity.class, "gp-7788");
        bindEWallet(wallet, cards.findViewById(R.id.bing_okpay), BindOkPayActivity.class, "ok-9900");
        assertEquals(Arrays.asList("中国工商银行", "GOPAY", "OKPAY"), WalletDriver.column(list, R.id.bank_name));
        // Once an e-wallet is bound, its bind row is hidden, so each e-wallet can be bound only
        // once.
        assertEquals(View.GONE, cards.findViewById(R.id.bing_gopay).getVisibility());
        assertEquals(View.GONE, cards.findViewById(R.id.bing_okpay).getVisibility());

        // Toasts are cleared first, so toastText reads the unbind answer rather than an earlier
        // bind message.
        ShadowToast.reset();
        // Row 1 is the first bound e-wallet; its init_account control unbinds it. After that, the
        // list drops to the card and the other e-wallet, and the first e-wallet's bind row shows
        // again.
        WalletDriver.tap(list.getChildAt(1).findViewById(R.id.init_account));
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(list, R.id.bank_name).equals(Arrays.asList("中国工商银行", "OKPAY")), 10000));
        assertEquals("解绑成功", AppDriver.toastText());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.bing_gopay).getVisibility());
    }

    @Test
    public void withdrawalToTheChosenMethodWithItsPasswordLowersTheBalanceAndShowsInBothLists() {
        WithdrawalActivity wallet = WalletDriver.open(WalletDriver.login("13810000021"), R.id.mine_withdrawal, WithdrawalActivity.class);
        View cards = bindCard(wallet, "6222000033334444");
        bindEWallet(wallet, cards.findViewById(R.id.bing_gopay), BindGoPayActivity.class, "gp-7788");
        // self waits until the form has loaded its balance; this account starts with 1000, and all
        // of it is withdrawable.
        View self = self(wallet);
        assertEquals("1000", text(self, R.id.account_money));
        assertEquals(wallet.getString(R.string.ketixian) + "1000", text(self, R.id.tv_withdrawable));
        RecyclerView methods = self.findViewById(R.id.recycler);
        // The form lists bound methods in the order they were bound; tapping row 1 picks the
        // e-wallet.
        assertEquals(Arrays.asList("中国工商银行", "GOPAY"), WalletDriver.column(methods, R.id.card_name));
        WalletDriver.tap(methods.getChildAt(1));

        // The first withdrawal prompts for a new password, so setPassword must come before
        // withdraw.
        setPassword(self, "1234");
        assertEquals("提现申请已提交", withdraw(self, "300", "1234"));
        // Withdrawing 300 of 1000 leaves 700 on the server; the funds-flow list must show the same
        // -300 with 700 as the balance after it.
        assertEquals(700, AppDriver.server().balance("13810000021"), 0);

        View flow = WalletDriver.fragment(wallet, WithdrawalDetailsFragment.class).getView();
        RecyclerView lines = flow.findViewById(R.id.recycler_detail);
        // The details list is pulled to refresh so it picks up the new withdrawal.
        WalletDriver.pull(lines, false);
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(lines, R.id.tv_money).equals(Collections.singletonList("-300")), 10000));
        assertEquals(Collections.singletonList("700"), WalletDriver.column(lines, R.id.tv_total));
        assertEquals(Collections.singletonList("提现到GOPAY"), WalletDriver.column(lines, R.id.tv_des));

        // head_right opens the request records. The same 300 must appear there, with the e-wallet
        // masked to the last four characters of gp-7788 and the R.string.shz status.
        WalletDriver.tap(wallet.findViewById(R.id.head_right));
        WithdrawalDetailActivity records = WalletDriver.show(WithdrawalDetailActivity.class);
        RecyclerView requests = records.findViewById(R.id.recycler_withdrawl_detail);
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(requests, R.id.tv_money).equals(Collections.singletonList("300")), 10000));
        assertEquals(Collections.singletonList("GOPAY ****7788"), WalletDriver.column(requests, R.id.tv_card));
        assertEquals(Collections.singletonList(records.getString(R.string.shz)), WalletDriver.column(requests, R.id.tv_status));
    }

    @Test
    public void wrongPasswordIsRefusedAndAnAmountOverTheWithdrawableGetsTheServersMessage() {
        WithdrawalActivity wallet = WalletDriver.open(WalletDriver.login("13810000022"), R.id.mine_withdrawal, WithdrawalActivity.class);
        View self = self(wallet);
        ((TextView) self.findViewById(R.id.withidrawal_money)).setText("100");
        // With no bound method, the withdraw button answers with a toast and opens no password
        // popup.
        WalletDriver.tap(self.findViewById(R.id.btn_withdrawal));
        assertEquals("请选择提现方式", AppDriver.toastText());
        bindCard(wallet, "6222000055556666");
        // The form is looked up again after the card is bound, so the current tab's view is read.
        self = self(wallet);
        setPassword(self, "1234");
        // A wrong password and an amount over the 1000 withdrawable each come back as a message.
        // Neither changes the balance, and the amount field ends up empty.
        assertEquals("提现密码错误", withdraw(self, "300", "9999"));
        assertEquals("提现金额超出可提现金额1000", withdraw(self, "5000", "1234"));
        assertEquals(1000, AppDriver.server().balance("13810000022"), 0);
        assertEquals("", text(self, R.id.withidrawal_money));
    }

    @Test
    public void aRecreatedWalletTabShowsItsCardListOnce() {
        WalletDriver.login("13810000023");
        // The controller is kept so the same activity can be recreated. The card tab is loaded
        // once before recreate and selected again afterwards.
        ActivityController<WithdrawalActivity> controller = Robolectric.buildActivity(WithdrawalActivity.class).setup();
        ((ViewPager) controller.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        WalletDriver.fragment(controller.get(), WithdrawalCardFragment.class);
        controller.recreate();
        ((ViewPager) controller.get().findViewById(R.id.view_pager)).setCurrentItem(2);
        // A condition that never holds makes waitUntil simply run the looper for 200 ms, giving
        // restored fragments time to attach.
        AppDriver.waitUntil(() -> false, 200);
        int pages = 0;
        // Counts the visible child pages of the money fragment; a second copy left showing after
        // recreation would make the count 2.
        for (Fragment f : WalletDriver.fragment(controller.get(), WithdrawalMoneyFragment.class).getChildFragmentManager().getFragments()) {
            pages += f.isVisible() ? 1 : 0;
        }
        assertEquals(1, pages);
    }

    @Test
    public void aGuestIsAskedToBindAPhoneAndCannotWithdraw() {
        // Logs in with no phone number; the first dialog must then name a guest account.
        MainActivity main = WalletDriver.login(null);
        WalletDriver.mineTab(main);
        WalletDriver.tap(main.findViewById(R.id.mine_withdrawal));
        Dialog guest = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) guest.findViewById(R.id.message)).getText().toString().contains("游客账号"));
        // Even the guest dialog's negative button still leads into the wallet.
        WalletDriver.tap(guest.findViewById(R.id.negtive));
        WithdrawalActivity wallet = WalletDriver.show(WithdrawalActivity.class);
        bindCard(wallet, "6222000077778888");
        View self = self(wallet);
        ((TextView) self.findViewById(R.id.withidrawal_money)).setText("100");
        // The latest popup is noted here, so the last assertion can show that tapping withdraw
        // opened no password popup.
        PopupWindow before = WalletDriver.latestPopup();
        WalletDriver.tap(self.findViewById(R.id.btn_withdrawal));
        // Instead of a password popup, the guest gets a second dialog whose positive button opens
        // BindPhoneActivity.
        Dialog bindPhone = ShadowDialog.getLatestDialog();
        assertTrue(bindPhone != guest && bindPhone.isShowing());
        WalletDriver.tap(bindPhone.findViewById(R.id.positive));
        assertTrue(WalletDriver.show(BindPhoneActivity.class) != null);
        assertEquals(before, WalletDriver.latestPopup());
    }

    /** Binds an ICBC card from the wallet tab; returns the wallet tab's view with the card list reloaded. */
    private static View bindCard(WithdrawalActivity wallet, String account) {
        ((ViewPager) wallet.findViewById(R.id.view_pager)).setCurrentItem(2);
        // Page 2 is selected first so the card fragment's view exists before it is read.
        View cards = WalletDriver.fragment(wallet, WithdrawalCardFragment.class).getView();
        WalletDriver.tap(cards.findViewById(R.id.bing_card));
        BindCardActivity bind = WalletDriver.show(BindCardActivity.class);
        ((TextView) bind.findViewById(R.id.bank_name)).setText("张三");
        PopupWindow before = WalletDriver.latestPopup();
        // The bank chooser is tapped repeatedly, for up to 10 seconds, until a popup other than
        // the one noted before appears. A tap made before the chooser can open does not end the
        // wait.
        AppDriver.waitUntil(() -> {
            WalletDriver.tap(bind.findViewById(R.id.bank_choose));
            return WalletDriver.latestPopup() != before;
        }, 10000);
        RecyclerView banks = WalletDriver.latestPopup().getContentView().findViewById(R.id.recycler);
        assertEquals("中国工商银行", WalletDriver.column(banks, R.id.card_name).get(0));
        WalletDriver.tap(banks.getChildAt(0));
        ((TextView) bind.findViewById(R.id.bank_card)).setText(account);
        ((TextView) bind.findViewById(R.id.bank_address)).setText("北京市朝阳支行");
        WalletDriver.tap(bind.findViewById(R.id.bing_card));
        // On success the bind screen finishes and shows the R.string.bdcg toast; returnTo then
        // brings the wallet back to the front.
        assertTrue(AppDriver.waitUntil(bind::isFinishing, 10000));
        assertEquals(bind.getString(R.string.bdcg), AppDriver.toastText());
        WalletDriver.returnTo(wallet);
        // The new card is found by its last four digits: substring(12) of a 16-digit number, for
        // example 4444 from 6222000033334444, which the masked account ends with.
        RecyclerView list = cards.findViewById(R.id.recycler);
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(list, R.id.bank_account).stream()
                .anyMatch(a -> a.endsWith(account.substring(12))), 10000));
        return cards;
    }

    /**
     * Taps the e-wallet's bind row and fills its screen's fields, the name in bank_name and the
     * account in bank_address, then submits. Back in the wallet, it waits for the row to hide,
     * which shows the bind took effect.
     */
    private static void bindEWallet(WithdrawalActivity wallet, View row, Class<? extends Activity> screen, String account) {
        WalletDriver.tap(row);
        Activity bind = WalletDriver.show(screen);
        ((TextView) bind.findViewById(R.id.bank_name)).setText("张三");
        ((TextView) bind.findViewById(R.id.bank_address)).setText(account);
        WalletDriver.tap(bind.findViewById(R.id.bing_card));
        assertTrue(AppDriver.waitUntil(bind::isFinishing, 10000));
        WalletDriver.returnTo(wallet);
        AppDriver.waitUntil(() -> row.getVisibility() == View.GONE, 10000);
    }

    /**
     * Selects page 0, the withdrawal form, and waits until the balance text is filled, so callers
     * read a loaded form.
     */
    private static View self(WithdrawalActivity wallet) {
        ((ViewPager) wallet.findViewById(R.id.view_pager)).setCurrentItem(0);
        View self = WalletDriver.fragment(wallet, WithdrawalSelfFragment.class).getView();
        AppDriver.waitUntil(() -> text(self, R.id.account_money).length() > 0, 10000);
        return self;
    }

    /** The first withdrawal asks for a new withdrawal password: sets it and closes the password popup. */
    private static void setPassword(View self, String password) {
        ((TextView) self.findViewById(R.id.withidrawal_money)).setText("100");
        PopupWindow pop = passwordPopup(self);
        // This hint is the one shown when no password exists yet; withdraw expects the entry hint
        // instead.
        assertEquals("提示：请设置并牢记您的提现密码箱密码", text(pop.getContentView(), R.id.tv_pwd));
        ((TextView) pop.getContentView().findViewById(R.id.txt_pin_entry)).setText(password);
        WalletDriver.tap(pop.getContentView().findViewById(R.id.know));
        // The popup closing is the sign that the new password was accepted.
        assertTrue(AppDriver.waitUntil(() -> !pop.isShowing(), 10000));
        assertEquals("提现密码设置成功", AppDriver.toastText());
    }

    /** Withdraws the amount with the password; returns the answer's message (success popup or toast). */
    private static String withdraw(View self, String amount, String password) {
        ((TextView) self.findViewById(R.id.withidrawal_money)).setText(amount);
        PopupWindow pop = passwordPopup(self);
        // The entry hint shows that a password was already set, so setPassword must have run first
        // for this account.
        assertEquals("提示：请输入您的提现密码箱密码", text(pop.getContentView(), R.id.tv_pwd));
        ((TextView) pop.getContentView().findViewById(R.id.txt_pin_entry)).setText(password);
        // Toasts are reset before submitting, so a leftover toast is not mistaken for the answer.
        ShadowToast.reset();
        WalletDriver.tap(pop.getContentView().findViewById(R.id.know));
        // A one-element array lets the lambda hand the message back out.
        String[] msg = new String[1];
        AppDriver.waitUntil(() -> {
            PopupWindow done = WalletDriver.latestPopup();
            // A popup other than the password popup is the success popup, and its msg_tixian text
            // is the answer. Otherwise the latest toast is used; it stays null until a toast
            // shows, so the wait continues.
            msg[0] = done != pop ? text(done.getContentView(), R.id.msg_tixian) : AppDriver.toastText();
            return msg[0] != null;
        }, 10000);
        // The password popup is dismissed by hand, so the next withdraw opens a fresh one.
        pop.dismiss();
        return msg[0];
    }

    /**
     * Notes the latest popup, taps withdraw and returns whichever popup WalletDriver.popupAfter
     * finds opened after the noted one.
     */
    private static PopupWindow passwordPopup(View self) {
        PopupWindow before = WalletDriver.latestPopup();
        WalletDriver.tap(self.findViewById(R.id.btn_withdrawal));
        return WalletDriver.popupAfter(before);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
