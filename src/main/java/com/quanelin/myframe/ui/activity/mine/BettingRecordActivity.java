/*
 * Shows betting records as one tab per game platform. initViewAndData sets the title, asks the
 * presenter for the platforms and shows a loading dialog. The success callback dismisses the
 * dialog, takes the platform names as tab titles, and builds a pager whose pages are
 * BettingGameFragment instances, each given its platform id under the "type" key. The error
 * callback only dismisses the dialog, so no pager adapter is set.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.GameTypesBean;
import com.quanelin.myframe.ui.activity.mine.contract.BettingRecordContract;
import com.quanelin.myframe.ui.activity.mine.presentr.BettingRecordPresenter;
import com.quanelin.myframe.ui.fragment.mine.BettingGameFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 投注记录
 */
public class BettingRecordActivity extends BaseMvpActivity<BettingRecordPresenter> implements BettingRecordContract.View {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @Override
    protected int getLayout() {
        return R.layout.activity_betting_record;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("投注记录");
        mPresenter.getGamePlatform();
        dialogShow();
    }


    private List<GameTypesBean.DataDTO> data;
    /**
     * Tab titles, filled in platform order so that index i names page i.
     */
    List<String> titleList = new ArrayList<>();


    @Override
    public void httpGamePlatformCallback(GameTypesBean data) {
        dialogDismiss();
        this.data=data.getData();
        for (int i = 0; i <this. data.size(); i++) {
            titleList.add(this.data.get(i).getName());
        }
        // Keeps one page on either side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter( new BettingRecordPagerAdapter(getSupportFragmentManager(), this.data,titleList));
        // The tabs take their text from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void httpGamePlatformError(String throwab) {
        dialogDismiss();
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


    /**
     * The page count follows the platform list, and titles are read by the same index, so both
     * lists must have the same order and length.
     */
    private class BettingRecordPagerAdapter extends FragmentStatePagerAdapter {

        private List<GameTypesBean.DataDTO> data;
        private List<String> titleList;

        public BettingRecordPagerAdapter(FragmentManager fm, List<GameTypesBean.DataDTO> data, List<String> titleList) {
            super(fm);
            this.data = data;
            this.titleList = titleList;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is made each time the pager asks for one; the state adapter may
            // destroy and later recreate pages outside the offscreen limit.
            BettingGameFragment orderFragment = new BettingGameFragment();
            Bundle bundle = new Bundle();
            // The platform id is passed as the fragment's "type" argument.
            bundle.putString("type", data.get(position).getId());
            orderFragment.setArguments(bundle);
            return orderFragment;
        }
    }
}
