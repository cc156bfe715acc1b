/*
 * Shows a VIP screen with two tabbed pages, privilege and detail, and keeps the VIP values passed
 * in its launch intent. initViewAndData reads the intent extras, builds the tab titles and the
 * fragment list in the same order, and links the ViewPager to the tab layout. Public getters
 * expose the stored values, and the back button finishes the activity.
 */
package com.quanelin.myframe.ui.activity.vip;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.ui.adapter.mine.MyPager1Adapter;
import com.quanelin.myframe.ui.fragment.mine.VipDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.VipPrivilegeFragment;

import java.util.ArrayList;
import java.util.List;

public class VipCenterActivity extends BaseMvpActivity{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * fragmentList and titleList run in parallel and both go to MyPager1Adapter. Index 0 pairs the
     * privilege fragment with the first title, and index 1 pairs the detail fragment with the
     * second.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();
    private int vip;
    private double level_integral;
    private double next_level_integral;

    @Override
    protected int getLayout() {
       return R.layout.activity_vip_center;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("VIP");
        titleList.add(getResources().getString(R.string.vip_tequan));
        titleList.add(getResources().getString(R.string.vip_detail));
        Intent intent = getIntent();
        // Missing extras leave vip and both integral values at 0. The keys are case-sensitive, so
        // "level_integral" would not match "Level_integral".
        vip = intent.getIntExtra("vip",0);
        level_integral = intent.getDoubleExtra("Level_integral" ,0);
        next_level_integral = intent.getDoubleExtra("Next_level_integral",0);
        fragmentList.add(new VipPrivilegeFragment());
        fragmentList.add(new VipDetailFragment());
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both stay created
        // while swiping.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyPager1Adapter(getSupportFragmentManager(), fragmentList, titleList));
        // This runs after setAdapter so the tabs can take their pages and titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);

    }

    public int getVip() {
        return vip;
    }

    public double getLevel_integral() {
        return level_integral;
    }

    public double getNext_level_integral() {
        return next_level_integral;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
