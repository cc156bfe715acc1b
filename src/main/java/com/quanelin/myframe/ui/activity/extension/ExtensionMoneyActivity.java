/*
 * Builds a three-tab screen with no presenter. The three fragment pages and their titles go into
 * two lists in the same order. Those lists are handed to MyPager1Adapter, and the tab strip is
 * bound to the pager so its tabs show those titles. Any data loading happens inside the fragments,
 * since initInject is empty.
 */
package com.quanelin.myframe.ui.activity.extension;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.ui.adapter.mine.MyPager1Adapter;
import com.quanelin.myframe.ui.fragment.mine.ExtensionAchievementsFragment;
import com.quanelin.myframe.ui.fragment.mine.ExtensionForMeFragment;
import com.quanelin.myframe.ui.fragment.mine.ExtensionGetMoneyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * "Make money" by promotion: my promotion, the users I brought in, and my reward records.
 */
public class ExtensionMoneyActivity extends BaseMvpActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_tabs;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.tgzq);
        // The two lists are matched by index, so fragment i gets title i; a new page must be added
        // to both lists at the same position.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new ExtensionForMeFragment());
        fragments.add(new ExtensionAchievementsFragment());
        fragments.add(new ExtensionGetMoneyFragment());
        titles.add(getResources().getString(R.string.wdtg));
        titles.add(getResources().getString(R.string.tgyj));
        titles.add(getResources().getString(R.string.jljl));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With three pages, a limit of 2 keeps every page alive while any other is shown (from
        // page 0, pages 1 and 2 stay; from page 2, pages 0 and 1 stay), so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MyPager1Adapter(getSupportFragmentManager(), fragments, titles));
        ((XTabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
