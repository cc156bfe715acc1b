/*
 * Builds a tabbed report screen from the game types the server returns. initViewAndData wires the
 * header and asks the presenter for the types. httpCallback turns each type into a
 * PersonalReportFragment page titled with the type's name, then attaches the pager to the tab bar.
 * The pager has no adapter until that reply arrives, so no tabs exist before it.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.GameTypesBean;
import com.quanelin.myframe.ui.activity.mine.contract.PersonalReportContract;
import com.quanelin.myframe.ui.activity.mine.presentr.PersonalReportPresenter;
import com.quanelin.myframe.ui.adapter.mine.MyPager1Adapter;
import com.quanelin.myframe.ui.fragment.mine.PersonalReportFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal report: one PersonalReportFragment tab per game type (argument "type" = its id).
 */
public class PersonalReportActivity extends BaseMvpActivity<PersonalReportPresenter> implements PersonalReportContract.View {
    /**
     * Kept as a field because it is found in initViewAndData but only given its adapter later, in
     * httpCallback.
     */
    private ViewPager viewPager;

    @Override
    protected int getLayout() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.grbb);
        viewPager = findViewById(R.id.view_pager);
        // The reply comes back later through httpCallback or httpError, and the pager is filled
        // only there.
        mPresenter.getgameTypes();
    }

    @Override
    public void httpCallback(GameTypesBean bean) {
        // Only code 0 counts as success; any other code shows the server message as a toast and
        // builds no tabs.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (GameTypesBean.DataDTO type : bean.getData()) {
            PersonalReportFragment fragment = new PersonalReportFragment();
            Bundle args = new Bundle();
            args.putString("type", type.getId());
            fragment.setArguments(args);
            fragments.add(fragment);
            titles.add(type.getName());
        }
        // The limit equals the page count so pages are not destroyed while swiping; with 4 types
        // the limit is 4 and every report page stays in memory once created.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(new MyPager1Adapter(getSupportFragmentManager(), fragments, titles));
        ((XTabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public void httpError(String msg) {
    }
}
