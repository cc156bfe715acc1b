/*
 * Shows every lottery's latest draw in a list fed by RunLotteryPresenter, loaded on setup and on
 * each pull, and overlays one lottery's draw history in a panel inside the same fragment. The two
 * lists have separate callbacks: httpCallback fills the main list and ends the pull,
 * httpRecordCallback fills the history adapter made by the last showDetail. Failures of either
 * request reach httpError, which only ends the pull.
 */
package com.quanelin.myframe.ui.fragment.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.AllLotteryBean;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryOpenAdapter;
import com.quanelin.myframe.ui.adapter.home.LotteryDetailAdapter;
import com.quanelin.myframe.ui.fragment.home.contract.RunLotteryContract;
import com.quanelin.myframe.ui.fragment.home.presenter.RunLotteryPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.ArrayList;

/**
 * The draw-results tab: one row per lottery with its latest draw, refreshed by pulling. A tap on
 * a row opens that lottery's draw history over the list; "back" closes it.
 */
public class RunLotteryFragment extends BaseMvpFragment<RunLotteryPresenter> implements RunLotteryContract.View {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler_lottery_open)
    RecyclerView recyclerLotteryOpen;
    @BindView(R.id.ll_lottery_detail)
    LinearLayout llLotteryDetail;
    @BindView(R.id.tv_detail_back)
    TextView tvDetailBack;
    @BindView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @BindView(R.id.recycler_lottery_detail)
    RecyclerView recyclerLotteryDetail;

    private HomeLotteryOpenAdapter homeLotteryOpenAdapter;
    /**
     * Null until the first row tap; replaced on each later tap and kept when the panel is closed.
     */
    private LotteryDetailAdapter lotteryDetailAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_run_lottery;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        recyclerLotteryOpen.setLayoutManager(new XLinearLayoutManager(getActivity()));
        homeLotteryOpenAdapter = new HomeLotteryOpenAdapter(R.layout.item_home_lottery_open, new ArrayList<>(), getActivity());
        homeLotteryOpenAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
        // The item is read from the adapter at tap time, so it matches the list currently shown.
        homeLotteryOpenAdapter.setOnItemClickListener((adapter, view, position) -> showDetail(homeLotteryOpenAdapter.getData().get(position)));
        recyclerLotteryOpen.setAdapter(homeLotteryOpenAdapter);
        recyclerLotteryDetail.setLayoutManager(new XLinearLayoutManager(getActivity()));
        // Back only hides the panel; the history adapter and its rows remain until the next tap
        // replaces them.
        tvDetailBack.setOnClickListener(v -> llLotteryDetail.setVisibility(View.GONE));
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> mPresenter.getAllLottery());
        mPresenter.getAllLottery();
    }

    /**
     * The history adapter draws the numbers by the lottery id, so each lottery gets its own.
     */
    private void showDetail(AllLotteryBean.DataDTO lottery) {
        // A fresh adapter starts empty, so the previous lottery's rows disappear before this
        // lottery's request returns.
        lotteryDetailAdapter = new LotteryDetailAdapter(R.layout.item_lottery_detail, new ArrayList<>(), getActivity(), lottery.getId());
        // Parented to the history list for layout params, not attached.
        lotteryDetailAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, recyclerLotteryDetail, false));
        recyclerLotteryDetail.setAdapter(lotteryDetailAdapter);
        tvDetailTitle.setText(lottery.getName());
        llLotteryDetail.setVisibility(View.VISIBLE);
        LotteryRoomParme parme = new LotteryRoomParme();
        parme.setLotteryId(lottery.getId());
        // Page 1 with size 20: only the first page of 20 draws is requested, and nothing here asks
        // for another page.
        parme.setPage_num(1);
        parme.setPage_size(20);
        mPresenter.record(parme);
    }

    @Override
    public void httpCallback(AllLotteryBean allLotteryBean) {
        // The binding is cleared when a late response arrives after the view is gone.
        if (smartRefresh == null) {
            return;
        }
        smartRefresh.finishRefresh();
        // A non-zero code leaves the previous rows in place.
        if (allLotteryBean.getCode() == 0) {
            homeLotteryOpenAdapter.setNewData(allLotteryBean.getData());
        }
    }

    @Override
    public void httpRecordCallback(LotteryDetailBean lotteryDetailBean) {
        // Also returns when no lottery has been tapped yet, since there is then no history adapter
        // to fill.
        if (smartRefresh == null || lotteryDetailAdapter == null) {
            return;
        }
        // With a non-zero code the history adapter keeps whatever rows it already has.
        if (lotteryDetailBean.getCode() == 0) {
            lotteryDetailAdapter.setNewData(lotteryDetailBean.getData().getData());
        }
    }

    @Override
    public void httpError(String msg) {
        if (smartRefresh == null) {
            return;
        }
        // A failed history load also lands here; the panel then keeps whatever rows its adapter
        // holds.
        smartRefresh.finishRefresh();
    }
}
