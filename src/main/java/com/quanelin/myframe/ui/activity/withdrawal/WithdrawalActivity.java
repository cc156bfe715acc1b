/*
 * Hosts the withdrawal screen. Three fragments appear as tabs in a ViewPager backed by
 * MyPager1Adapter, with titles from string resources. The header's right-hand text is made visible
 * and opens WithdrawalDetailActivity. titleList and fragmentList are filled in matching order, so
 * the title at each index labels the fragment at that same index.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.content.Intent;
import android.view.View;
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
import com.quanelin.myframe.ui.fragment.mine.WithdrawalDetailsFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalMoneyFragment;
import com.quanelin.myframe.ui.fragment.mine.WithdrawalSelfFragment;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalActivity extends BaseMvpActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.head_right)
    TextView head_right;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal;
    }

    /**
     * No injection is done here, and nothing in this class uses a presenter.
     */
    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("提现");
        head_right.setVisibility(View.VISIBLE);
        head_right.setText("提现记录");
        head_right.setTextColor(getResources().getColor(R.color.main_red));
        // Added in the same order as the fragments below, index 0 to 2.
        titleList.add(getResources().getString(R.string.zztx));
        titleList.add(getResources().getString(R.string.lsxq));
        titleList.add(getResources().getString(R.string.qbgl));

        WithdrawalSelfFragment withdrawalSelfFragment = new WithdrawalSelfFragment();
        WithdrawalDetailsFragment withdrawalDetailsFragment = new WithdrawalDetailsFragment();
        WithdrawalMoneyFragment withdrawalMoneyFragment = new WithdrawalMoneyFragment();
        fragmentList.add(withdrawalSelfFragment);
        fragmentList.add(withdrawalDetailsFragment);
        fragmentList.add(withdrawalMoneyFragment);

        // A limit of 1 keeps one page on each side of the current one alive. Example: while on tab
        // 0, tab 2 may be destroyed and rebuilt when it is revisited.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(new MyPager1Adapter(getSupportFragmentManager(), fragmentList, titleList));
        // Called after setAdapter so the tabs are built from the adapter just attached.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.back, R.id.head_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.head_right:
                startActivity(new Intent(this, WithdrawalDetailActivity.class));
                break;
        }
    }
}
