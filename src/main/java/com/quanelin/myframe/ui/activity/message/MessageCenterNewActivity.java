/*
 * Hosts two message pages in a ViewPager with a tab strip, built from matching fragment and title
 * lists in the same order. The activity also implements MessageNumCallBack. Each getMessageNnmber
 * call writes the count to SPUtils under "unRead", where other screens can read it later.
 */
package com.quanelin.myframe.ui.activity.message;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.SPUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.ui.adapter.mine.MyPager1Adapter;
import com.quanelin.myframe.ui.fragment.mine.MessageInsideFragment;
import com.quanelin.myframe.ui.fragment.mine.MessageNoticeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The message centre: inside messages and system notices. The unread count of the inside messages
 * is kept in SP "unRead", which the Mine tab shows as a badge.
 */
public class MessageCenterNewActivity extends BaseMvpActivity implements MessageNumCallBack {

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
        ((TextView) findViewById(R.id.head_title)).setText(R.string.xxzx);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new MessageInsideFragment());
        fragments.add(new MessageNoticeFragment());
        titles.add(getResources().getString(R.string.znx));
        titles.add(getResources().getString(R.string.xtgg));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With two pages, a limit of 1 keeps both pages alive, so switching tabs keeps their
        // state.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyPager1Adapter(getSupportFragmentManager(), fragments, titles));
        ((XTabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    @Override
    public void getMessageNnmber(int num) {
        // Each call overwrites the stored value, so the last count reported wins; a count of 0 is
        // stored like any other.
        SPUtils.getInstance().put("unRead", num);
    }
}
