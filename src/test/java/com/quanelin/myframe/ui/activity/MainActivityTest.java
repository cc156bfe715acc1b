package com.quanelin.myframe.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.myframe.AppDriver;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainLogsIntoImAndKeepsTheHomeNotice() {
        MainActivity main = AppDriver.phoneLogin(AppDriver.startApp(LoginActivity.class), "13600000007");
        assertNotNull(main);
        String userId = PersonDaoImpl.getInstances().query().getId();
        AppDriver.waitUntil(() -> userId.equals(V2TIMManager.getInstance().getLoginUser())
                && MyApplication.getInstances().getHomeNoticeBean() != null, 10000);
        assertEquals(userId, V2TIMManager.getInstance().getLoginUser());
        assertNotNull(MyApplication.getInstances().getHomeNoticeBean().getData());
    }
}
