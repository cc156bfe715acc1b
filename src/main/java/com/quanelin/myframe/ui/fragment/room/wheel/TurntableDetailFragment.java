/*
 * Lists the spin history of one turntable, 20 rows a page, with pull-to-refresh and load-more.
 * initViewAndData builds one TurnTableHistoryParma and reuses it: refresh resets page_num to 1,
 * load-more increments it, and each sends the request through the presenter. httpCallback shows
 * page 1 by replacing the list and later pages by appending. It uses the money adapter for type 0
 * and the skin adapter for any other type. A failed page rolls page_num back, so the next
 * load-more asks for that page again.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelDeatailBean;
import com.quanelin.myframe.ui.fragment.room.wheel.adapter.MySkinAdapter;
import com.quanelin.myframe.ui.fragment.room.wheel.adapter.TurnMoneyDetailAdapter;
import com.quanelin.myframe.ui.fragment.room.wheel.contract.TurntableDetailContract;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.TurntableDetailPresenter;

import java.util.List;

/**
 * Every user's spins of one turntable (wheelType 0 money wheel, 1 skin wheel), 20 per page; the
 * counterpart of TurntableMyFragment, which lists the user's own spins.
 */
public class TurntableDetailFragment extends BaseMvpFragment<TurntableDetailPresenter> implements TurntableDetailContract.View {
    /**
     * A 1-based page counter shared by the request and the callback, which uses it to choose
     * between replacing and appending.
     */
    private int page_num = 1;
    private TurnTableHistoryParma turnTableHistoryParma;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private TurnMoneyDetailAdapter turnMoneyDetailAdapter;
    private MySkinAdapter mySkinAdapter;
    private int type;

    /**
     * The type is also stored in the arguments, so a fragment recreated through the no-argument
     * constructor reads it back in initViewAndData.
     */
    public TurntableDetailFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    public TurntableDetailFragment() {
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_turntable_my;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        turnTableHistoryParma = new TurnTableHistoryParma();
        turnTableHistoryParma.setType(0);
        turnTableHistoryParma.setWheelType(type);
        turnTableHistoryParma.setPage_size(20);
        turnTableHistoryParma.setPage_num(page_num);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page_num = 1;
                turnTableHistoryParma.setPage_num(page_num);
                mPresenter.getWheelhistory(turnTableHistoryParma);
                // The refresh indicator closes as soon as the request is sent, not when the reply
                // arrives.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page_num++;
                turnTableHistoryParma.setPage_num(page_num);
                mPresenter.getWheelhistory(turnTableHistoryParma);
                refresh.finishLoadMore();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.getWheelhistory(turnTableHistoryParma);
    }

    @Override
    public void httpCallback(WheelDeatailBean wheelDeatailBean) {
        if (wheelDeatailBean.getCode() != 0) {
            // Example: load-more raised page_num to 3 and the request failed, so page_num drops
            // back to 2 and the next load-more asks for page 3 again.
            if (page_num > 1) {
                page_num--;
            }
            return;
        }
        List<WheelDeatailBean.DataDTOX.DataDTO> data = wheelDeatailBean.getData().getData();
        if (type == 0) {
            // The first successful reply creates the adapter, whatever page it carries, and later
            // replies reuse that adapter.
            if (turnMoneyDetailAdapter == null) {
                turnMoneyDetailAdapter = new TurnMoneyDetailAdapter(R.layout.item_turn_detail, data, getActivity());
                recycler.setAdapter(turnMoneyDetailAdapter);
            } else if (page_num == 1) {
                // A page_num of 1 means a refresh, so the list goes through setNewData instead of
                // addData.
                turnMoneyDetailAdapter.setNewData(data);
            } else {
                turnMoneyDetailAdapter.addData(data);
            }
        } else {
            if (mySkinAdapter == null) {
                mySkinAdapter = new MySkinAdapter(R.layout.item_turn_skin, data, getActivity());
                recycler.setAdapter(mySkinAdapter);
            } else if (page_num == 1) {
                mySkinAdapter.setNewData(data);
            } else {
                mySkinAdapter.addData(data);
            }
        }
    }

    @Override
    public void httpError(String err) {
        // Same rollback as for a non-zero code; page_num never drops below 1.
        if (page_num > 1) {
            page_num--;
        }
    }
}
