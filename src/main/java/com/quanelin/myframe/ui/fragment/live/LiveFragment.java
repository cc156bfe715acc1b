/*
 * Hosts the live screen's tab bar. It asks RoomMainPresenter for the room categories, then builds
 * one FollowFragment page per category in a ViewPager linked to an XTabLayout. Swipe-to-refresh
 * drives only this category request. A success stops and disables it, while an error only stops
 * the spinner and leaves it enabled for a retry. Of the many RoomMainContract.View callbacks, only
 * the category list and the general error do anything here. Clicks on the customer icon and the
 * search bar open a web page and the search screen.
 */
package com.quanelin.myframe.ui.fragment.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameComBean;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.GetHostCarteBean;
import com.quanelin.myframe.bean.room.FollowInfo;
import com.quanelin.myframe.bean.room.LotteryModel;
import com.quanelin.myframe.bean.room.RoomClassFyModel;
import com.quanelin.myframe.bean.room.RoomInfo;
import com.quanelin.myframe.bean.room.RoomPayFeeModel;
import com.quanelin.myframe.ui.activity.mine.LiveSerchActivity;
import com.quanelin.myframe.ui.activity.room.contract.RoomMainContract;
import com.quanelin.myframe.ui.activity.room.presenter.RoomMainPresenter;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class LiveFragment extends BaseMvpFragment<RoomMainPresenter> implements RoomMainContract.View {
    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.fragment_live;
    }

    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The same list instance is handed to LivePagerAdapter, so the pager's count and titles always
     * follow its contents.
     */
    List<RoomClassFyModel.DataBean> titleList = new ArrayList<>();
    @BindView(R.id.customer)
    ImageView customer;
    @BindView(R.id.layout_serch)
    LinearLayout layout_serch;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull sends the same request as the first load.
                mPresenter.classfy();
            }
        });
        swipeRefreshLayout.setEnabled(true);
        mPresenter.classfy();
    }


    @Override
    public void httpCallback(RoomInfo roomInfo) {

    }

    @Override
    public void httpCallbackSimple(RoomInfo roomInfo) {

    }

    @Override
    public void httpCallbackRoomPay(RoomPayFeeModel model) {

    }

    @Override
    public void httpError(String errorCode) {
        // The views are null once the bindings are cleared, so a late response returns here
        // instead of throwing.
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void httpUser_video_asyncError(String errorCode) {
    }

    @Override
    public void httpCallbackLotteryList(LotteryModel lotteryModel) {
    }

    @Override
    public void httpCallbackRoomClassFyList(RoomClassFyModel model) {
        if (swipeRefreshLayout == null) {
            return;
        }
        swipeRefreshLayout.setRefreshing(false);
        // After a success the list can no longer be pulled to reload the categories.
        swipeRefreshLayout.setEnabled(false);
        // Replacing instead of appending keeps a repeated load from duplicating tabs. addAll
        // throws if getData returns null.
        titleList.clear();
        titleList.addAll(model.getData());
        // A new adapter is set on each load. Child fragments are used because the pages live
        // inside this fragment.
        viewPager.setAdapter(new LivePagerAdapter(getChildFragmentManager(), titleList));
        // Up to two pages on each side stay alive. Pages farther away are destroyed and recreated,
        // which runs their first-page request again.
        viewPager.setOffscreenPageLimit(2);
        // scrollable tab mode
        tabLayout.setTabMode(0);
        // Tab labels come from LivePagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        // The second tab is selected first when there are at least two categories, since otherwise
        // there is no tab at index 1.
        if (tabLayout.getTabCount() > 1) {
            tabLayout.getTabAt(1).select();
        }
    }

    @Override
    public void httpCallbackFollow(FollowInfo followInfo) {

    }

    @Override
    public void httpHostInfo(FollowInfo followInfo) {

    }

    @Override
    public void httpHostCarteError(String message) {

    }

    @Override
    public void httpHostCarteCallback(GetHostCarteBean getHostCarteBean) {

    }

    @Override
    public void httpJoinGameError(String message) {

    }

    @Override
    public void httpJoinGameCallback(GameJoinBean gameJoinBean) {

    }

    @Override
    public void httpAccusationCallback(BaseModel baseModel) {

    }

    @Override
    public void httpAccusationCallbackError(String message) {

    }

    @Override
    public void httpCallbacksports(GameListBean data) {

    }

    @Override
    public void httpErrorsports(String error) {

    }

    @Override
    public void httpCallbackgame(GameComBean data) {

    }

    @Override
    public void httpErrorgame(String error) {

    }

    @OnClick({R.id.customer, R.id.layout_serch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.customer:
                Intent intent = new Intent(getActivity(), CustomerWebViewActivity.class);
                // The customer URL comes from the init model when it and its data are loaded,
                // otherwise from MyApplication.getCustomerUrl.
                intent.putExtra("custom_url", MyApplication.initActModel != null && MyApplication.initActModel.getData() != null ? MyApplication.initActModel.getData().getCustomer_url() : MyApplication.getCustomerUrl());
                startActivity(intent);
                break;
            case R.id.layout_serch:
                startActivity(new Intent(getActivity(), LiveSerchActivity.class));
                break;
        }
    }

    /**
     * One page per category. Each page is a new FollowFragment given the category's classfy value
     * as "type" and titled with the category title.
     */
    private class LivePagerAdapter extends FragmentStatePagerAdapter {

        private List<RoomClassFyModel.DataBean> titleList;

        public LivePagerAdapter(@NonNull FragmentManager fm, List<RoomClassFyModel.DataBean> titleList) {
            super(fm);
            this.titleList = titleList;
        }

        @Override
        public int getCount() {
            return titleList.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // A state pager calls this whenever a page is created or recreated, so a fresh
            // fragment is needed each time.
            FollowFragment followFragment = new FollowFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", titleList.get(position).getClassfy());
            followFragment.setArguments(bundle);
            return followFragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position).getTitle();
        }
    }
}
