/*
 * Shows one paged history list for a wheel, picked by type: 0 fills a money-detail adapter and 1
 * fills a skin adapter. initViewAndData restores type from the arguments, builds one request
 * object reused for every call, installs refresh and load-more listeners and asks for page 1.
 * Refresh resets page_num to 1 and load-more increments it before each request. httpCallback
 * replaces or appends rows depending on page_num, and a failed page rolls page_num back.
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
import com.quanelin.myframe.ui.fragment.room.wheel.contract.TurntableMyContract;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.TurntableMyPresenter;

import java.util.List;

public class TurntableMyFragment extends BaseMvpFragment<TurntableMyPresenter> implements TurntableMyContract.View {
    /**
     * One-based page counter shared by the listeners and the callbacks. It moves before the
     * response arrives, so the callbacks read the page most recently requested.
     */
    private int page_num = 1;
    private int page_size = 20;

    /**
     * A single request object, changed in place for every page request.
     */
    private TurnTableHistoryParma turnTableHistoryParma;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private TurnMoneyDetailAdapter turnMoneyDetailAdapter;
    private MySkinAdapter mySkinAdapter;
    /**
     * 0 selects the money-detail list and 1 the skin list; any other value receives data but shows
     * nothing.
     */
    private int type;

    public TurntableMyFragment(int type) {
        // Stored in the arguments as well as the field, so a fragment recreated through the
        // no-argument constructor gets the same type back.
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    /**
     * Used when the system recreates the fragment; type then comes back from the arguments.
     */
    public TurntableMyFragment() {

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
        // Arguments override the field, which covers both constructors.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }

        turnTableHistoryParma = new TurnTableHistoryParma();
        // setType(1) is the same on every request; only the wheel type and the page number change.
        turnTableHistoryParma.setType(1);
        turnTableHistoryParma.setWheelType(type);


        turnTableHistoryParma.setPage_size(page_size);
        turnTableHistoryParma.setPage_num(page_num);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page_num = 1;
                turnTableHistoryParma.setPage_num(page_num);
                mPresenter.getWheelhistory(turnTableHistoryParma);
                // finishRefresh runs right after the request is sent, not when its response
                // arrives, so the refresh indicator stops before the new data is shown.
                refresh.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves first; httpCallback or httpError rolls it back if this page
                // fails.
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
        if (wheelDeatailBean.getCode() == 0) {
            List<WheelDeatailBean.DataDTOX.DataDTO> data = wheelDeatailBean.getData().getData();
            if (type == 0) {
                // The adapter is created once with the first page; later pages go through
                // setNewData or addData.
                if (turnMoneyDetailAdapter == null) {
                    turnMoneyDetailAdapter = new TurnMoneyDetailAdapter(R.layout.item_turn_detail, data, getActivity());
                    recycler.setAdapter(turnMoneyDetailAdapter);
                } else if (page_num == 1) {
                    turnMoneyDetailAdapter.setNewData(data);
                } else {
                    turnMoneyDetailAdapter.addData(data);
                }


            } else if (type == 1) {
                if (mySkinAdapter == null) {
                    mySkinAdapter = new MySkinAdapter(R.layout.item_turn_skin, data, getActivity());
                    recycler.setAdapter(mySkinAdapter);
                } else if (page_num == 1) {
                    mySkinAdapter.setNewData(data);
                } else {
                    mySkinAdapter.addData(data);
                }
            }


        } else if (page_num > 1) {
            page_num--;
        }

    }


    @Override
    public void httpError(String err) {
        // Page 1 is never decremented, so the counter never drops below 1.
        if (page_num > 1) {
            page_num--;
        }
    }
}
