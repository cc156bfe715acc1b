/*
 * Shows two fixed tabs of recharge records, online and offline, built locally in initViewAndData.
 * initInject is empty because this activity never uses mPresenter.
 */
package com.quanelin.myframe.ui.activity.recharge;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.ui.adapter.mine.MyPager1Adapter;
import com.quanelin.myframe.ui.fragment.mine.recharge.OnlineRechargeFragment;
import com.quanelin.myframe.ui.fragment.mine.recharge.UnlineRechargeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The recharge records: one tab for online and one for offline recharges.
 */
public class RechargeDetailActivity extends BaseMvpActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_recharge_detail;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.czjl);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // The fragment and title lists must stay in the same order: index 0 pairs the online page
        // with its title, index 1 the offline one.
        fragments.add(new OnlineRechargeFragment());
        fragments.add(new UnlineRechargeFragment());
        titles.add(getResources().getString(R.string.zxcz));
        titles.add(getResources().getString(R.string.xxcz));
        // No offscreen limit is set; ViewPager's default of 1 already keeps both pages alive
        // whichever tab is selected.
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new MyPager1Adapter(getSupportFragmentManager(), fragments, titles));
        ((XTabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
