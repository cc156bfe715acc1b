/*
 * Lists one lottery's draw records with 20 per request. Pull to refresh goes back to page 1, and
 * loading more asks for the next page. A single LotteryRoomParme is reused for every request, with
 * only its page number changed. Replies either build the adapter, replace its rows on page 1, or
 * append them. A failed later page steps the page counter back so the same page is asked for
 * again.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.ui.adapter.home.LotteryDetailAdapter;
import com.quanelin.myframe.ui.fragment.game.contract.OpenLotteryDetailContract;
import com.quanelin.myframe.ui.fragment.game.presenter.OpenLotteryDetailPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The "开奖记录" tab of the lottery details: the lottery's draws, newest first, a page at a time.
 */
@SuppressLint("ValidFragment")
public class OpenLotteryDetailFragment extends BaseMvpFragment<OpenLotteryDetailPresenter> implements OpenLotteryDetailContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int lotteryId;
    /**
     * page is the page last requested and starts at 1. It goes up before a load more and down
     * again when that request fails, so it stays at 1 or above.
     */
    private int page = 1;
    /**
     * Built once in initViewAndData and changed in place by the listeners, so the listeners need
     * initViewAndData to have run.
     */
    private LotteryRoomParme parme;
    private LotteryDetailAdapter lotteryDetailAdapter;

    public OpenLotteryDetailFragment() {
    }

    public OpenLotteryDetailFragment(int lotteryId) {
        this.lotteryId = lotteryId;
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        setArguments(args);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_open_lottery_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Arguments take precedence over the constructor field, so a fragment the system recreates
        // still gets the right lotteryId.
        if (getArguments() != null) {
            lotteryId = getArguments().getInt("lotteryId");
        }
        parme = new LotteryRoomParme();
        parme.setLotteryId(lotteryId);
        // The page size stays fixed at 20 for the fragment's life; only page_num changes between
        // requests.
        parme.setPage_size(20);
        parme.setPage_num(page);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh resets to page 1, so the reply goes through setNewData and replaces
                // every row shown.
                page = 1;
                parme.setPage_num(page);
                mPresenter.record(parme);
                // The refresh indicator closes as soon as the request is sent, not when the reply
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The counter advances before the request, so the reply handler sees the new page.
                // For example, after page 2 it sends 3, and a failure brings it back to 2.
                page++;
                parme.setPage_num(page);
                mPresenter.record(parme);
                refreshlayout.finishLoadMore();
            }
        });
        // The first request uses page 1, set when parme was built.
        mPresenter.record(parme);
    }

    @Override
    public void httpRecordCallback(LotteryDetailBean lotteryDetailBean) {
        if (lotteryDetailBean.getCode() != 0) {
            // Only pages above 1 are stepped back, because page 1 has no earlier page to return
            // to. For example, a failed page 3 leaves page at 2.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(lotteryDetailBean.getMsg());
            return;
        }
        // The first successful reply builds the adapter whatever the page. Later replies replace
        // rows on page 1 and append on higher pages.
        if (lotteryDetailAdapter == null) {
            lotteryDetailAdapter = new LotteryDetailAdapter(R.layout.item_lottery_detail, lotteryDetailBean.getData().getData(), getActivity(), lotteryId);
            recycler.setAdapter(lotteryDetailAdapter);
        } else if (page == 1) {
            lotteryDetailAdapter.setNewData(lotteryDetailBean.getData().getData());
        } else {
            lotteryDetailAdapter.addData(lotteryDetailBean.getData().getData());
        }
    }

    @Override
    public void httpError(String msg) {
        // A transport error rolls back the page in the same way as a non-zero code, so the next
        // load more asks for the failed page again.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(msg);
    }
}
