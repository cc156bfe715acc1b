/*
 * Robolectric tests of the safe box, the part of an account's money that is kept apart from its
 * spendable total. The tests set and enter the box password through a popup on the main screen,
 * then move money in and out through the SafeIntoFragment and SafeOutFragment pages of
 * SafeBoxActivity. They check the two balances shown, the server's balance and the box history
 * page. They also cover rejected input: a wrong password, too little money in the box, a malformed
 * amount, and an amount above the total, which raises a prompt leading to recharge.
 */
package com.quanelin.myframe.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.fragment.mine.SafeDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.ui.fragment.mine.WalletDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SafeBoxTest {

    @Test
    public void boxOpensWithItsPasswordAndMoving100InAnd40OutLeaves60() {
        MainActivity main = WalletDriver.login("13810000040");
        // The first password entry sets the password, as the hint text shows. The popup then
        // closes, and a toast confirms the password was set.
        PopupWindow set = WalletDriver.boxPassword(main, "2580");
        assertEquals("提示：请设置并牢记您的保险箱密码", text(set, R.id.tv_pwd));
        assertEquals("保险箱密码设置成功", AppDriver.toastText());
        assertFalse(set.isShowing());
        // The second entry is checked against the saved password and opens the box screen.
        PopupWindow enter = WalletDriver.boxPassword(main, "2580");
        assertEquals("提示：请输入您的保险箱密码", text(enter, R.id.tv_pwd));
        SafeBoxActivity box = WalletDriver.show(SafeBoxActivity.class);
        assertEquals("0", WalletDriver.text(box, R.id.tv_box_money));
        // A fresh account starts with 0 in the box and 1000 in total.
        assertEquals("1000", WalletDriver.text(box, R.id.tv_total_money));

        assertEquals("转入成功", WalletDriver.moveBox(box, SafeIntoFragment.class, "100"));
        assertEquals("转出成功", WalletDriver.moveBox(box, SafeOutFragment.class, "40"));
        // Moving 100 in and then 40 out leaves 100 − 40 = 60 in the box and 1000 − 100 + 40 = 940
        // in total. The server agrees on 940.
        assertEquals("60", WalletDriver.text(box, R.id.tv_box_money));
        assertEquals("940", WalletDriver.text(box, R.id.tv_total_money));
        assertEquals(940, AppDriver.server().balance("13810000040"), 0);

        RecyclerView history = WalletDriver.fragment(box, SafeDetailFragment.class).getView().findViewById(R.id.recycler);
        // The history lists newest first: the 40 moved out (zc), then the 100 moved in (zr).
        assertTrue(AppDriver.waitUntil(() -> WalletDriver.column(history, R.id.tv_money).equals(Arrays.asList("40", "100")), 10000));
        assertEquals(Arrays.asList(box.getString(R.string.zc), box.getString(R.string.zr)), WalletDriver.column(history, R.id.tv_des));
    }

    @Test
    public void wrongPasswordKeepsTheBoxShutAndMovesNeedTheMoneyOnTheirSide() {
        MainActivity main = WalletDriver.login("13810000041");
        SafeBoxActivity box = WalletDriver.openSafeBox(main);
        // The box was already opened by openSafeBox, so here the password exists and 1111 is
        // rejected. The popup stays open and no activity starts.
        PopupWindow wrong = WalletDriver.boxPassword(main, "1111");
        assertEquals("保险箱密码错误", AppDriver.toastText());
        assertTrue(wrong.isShowing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // The box is empty, so moving 10 out fails.
        assertEquals("保险箱余额不足", WalletDriver.moveBox(box, SafeOutFragment.class, "10"));
        // "." is not a number and is rejected as an invalid amount.
        assertEquals("请输入正确金额", WalletDriver.moveBox(box, SafeIntoFragment.class, "."));
        // 5000 exceeds the 1000 total. No toast comes back; a dialog is shown instead and neither
        // balance changes.
        assertNull(WalletDriver.moveBox(box, SafeIntoFragment.class, "5000"));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(box.getString(R.string.no_enough_money_title),
                ((TextView) prompt.findViewById(com.sd.lib.dialogview.R.id.tv_title)).getText().toString());
        assertEquals("0", WalletDriver.text(box, R.id.tv_box_money));
        assertEquals(1000, AppDriver.server().balance("13810000041"), 0);
        // Confirming the dialog leads to the recharge screen.
        WalletDriver.tap(prompt.findViewById(com.sd.lib.dialogview.R.id.tv_confirm));
        assertNotNull(WalletDriver.show(com.quanelin.myframe.ui.activity.recharge.RechargeActivity.class));
    }

    private static String text(PopupWindow pop, int id) {
        return ((TextView) pop.getContentView().findViewById(id)).getText().toString();
    }
}
