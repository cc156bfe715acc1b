/*
 * Shows the safe box balances passed in the Intent and three tabs, all built locally without a
 * server call. setAccount writes both amounts and asks the history tab to reload. Being public, it
 * can be called from outside to refresh the header, as well as once at start.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.ui.adapter.mine.MyPager1Adapter;
import com.quanelin.myframe.ui.fragment.mine.SafeDetailFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeIntoFragment;
import com.quanelin.myframe.ui.fragment.mine.SafeOutFragment;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The opened safe box: the box and wallet amounts (extras "box_account", "total_account") and the
 * tabs move in, move out and history.
 */
public class SafeBoxActivity extends BaseMvpActivity {
    private TextView tvBoxMoney;
    private TextView tvTotalMoney;
    /**
     * Kept so setAccount can reach the history page; it stays null until partway through
     * initViewAndData.
     */
    private SafeDetailFragment safeDetailFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_safe_box;
    }

    /**
     * Nothing is injected; this screen never uses mPresenter.
     */
    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.bxx);
        tvBoxMoney = findViewById(R.id.tv_box_money);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        // Missing extras read as 0. This call must come after both TextViews are found, because
        // setAccount writes to them.
        setAccount(getIntent().getDoubleExtra("box_account", 0), getIntent().getDoubleExtra("total_account", 0));

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        safeDetailFragment = new SafeDetailFragment();
        fragments.add(new SafeIntoFragment());
        fragments.add(new SafeOutFragment());
        fragments.add(safeDetailFragment);
        titles.add(getResources().getString(R.string.zr));
        titles.add(getResources().getString(R.string.zc));
        titles.add(getResources().getString(R.string.mx));
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With three pages, a limit of 2 keeps every page alive whichever tab is selected.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new MyPager1Adapter(getSupportFragmentManager(), fragments, titles));
        ((XTabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }

    /**
     * Shows the amounts after a move and reloads the history.
     */
    public void setAccount(double boxAccount, double totalAccount) {
        tvBoxMoney.setText(CommonUtil.double2Str(boxAccount));
        tvTotalMoney.setText(CommonUtil.double2Str(totalAccount));
        // The first call, made from initViewAndData, happens before the history page is created,
        // so this check skips the reload then.
        if (safeDetailFragment != null) {
            safeDetailFragment.reload();
        }
    }
}
