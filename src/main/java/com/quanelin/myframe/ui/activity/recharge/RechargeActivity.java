package com.quanelin.myframe.ui.activity.recharge;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;

/**
 * The recharge screen (opened from the "not enough money" prompts). For now it shows only its
 * title.
 */
public class RechargeActivity extends BaseMvpActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndData() {
    }
}
