/*
 * Checks two answers that BaseObserver handles itself instead of only passing them to the caller.
 * In the first, a stale token sends the app back to the login screen with the session cleared. In
 * the second, answer code 501 raises a prompt whose confirm button opens recharge. Both tests
 * first log in through AppDriver, so a MainActivity and a stored session exist before the answer
 * arrives.
 */
package com.quanelin.myframe.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {

    @Test
    public void unauthorizedAnswerClosesScreensAndReturnsToLogin() {
        MainActivity first = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13700000005");
        // The login stored a real token. Overwriting it means the MainActivity built next sends a
        // token the server did not issue, and the test expects that to end the session.
        SPUtils.getInstance().put(Contants.TOKEN, "stale-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = AppDriver.waitFor(LoginActivity.class, 10000);
        assertNotNull(login);
        // The MainActivity from the login closes too, not only the one that met the stale token,
        // so every open screen is dropped on the way back to login.
        assertTrue(first.isFinishing());
        assertFalse(SPUtils.getInstance(Contants.LOGIN_SHARED).getBoolean(Contants.ISLOGIN, true));
        assertEquals("", SPUtils.getInstance().getString(Contants.TOKEN));
    }

    @Test
    public void notEnoughMoneyPromptOpensRecharge() {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13700000006");
        String[] failure = new String[1];
        BaseModel answer = new BaseModel();
        answer.setCode(501);
        // The observer is fed directly through onNext, so no request is made. It only records
        // which callback ran and with what message.
        new BaseObserver<BaseModel>() {
            @Override
            public void onSuccess(BaseModel data) {
                failure[0] = "success";
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                failure[0] = errorMsg;
            }
        }.onNext(answer);
        // Code 501 reaches onFailure with an empty message, and onSuccess does not run afterwards.
        // The prompt shown below is how the user is told.
        assertEquals("", failure[0]);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(main.getString(com.norratia.hjhsstwo.R.string.no_enough_money_title),
                ((TextView) prompt.findViewById(com.sd.lib.dialogview.R.id.tv_title)).getText().toString());
        // The click only queues a started intent. Robolectric does not create RechargeActivity
        // here, so the test reads the intent's component instead.
        prompt.findViewById(com.sd.lib.dialogview.R.id.tv_confirm).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), next.getComponent().getClassName());
    }
}
