/*
 * Drives a paged coin-market list whose shared state is pageNum and lockedOrderId. load() stores
 * the page in pageNum and in the request before it calls the presenter, and httpCallback and
 * httpError read pageNum to replace rows, append them or roll the page back. A tap on an item's
 * child view sends an order lock and sets lockedOrderId, which blocks further taps until the lock
 * reply, the lock error or onPause clears it. A lock reply with code 200 opens the payment screen
 * and reloads page 1.
 */
package com.quanelin.myframe.ui.fragment.mine.market;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.MarketBuyBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.parme.MarketBuyParme;
import com.quanelin.myframe.bean.parme.OrderIdParme;
import com.quanelin.myframe.ui.activity.market.BuyCoinActivity;
import com.quanelin.myframe.ui.adapter.mine.market.SellOrBuyAdapter;
import com.quanelin.myframe.ui.fragment.mine.market.contract.MarketToBuyContract;
import com.quanelin.myframe.ui.fragment.mine.market.presenter.MarketToBuyPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The coin-market offers to buy (list type 1), 10 per page. Taking an offer locks the order and
 * opens BuyCoinActivity to pay it. The market answers code 200 for success.
 */
public class MarketToBuyFragment extends BaseMvpFragment<MarketToBuyPresenter> implements MarketToBuyContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * E.g. page 2, load-more sets 3, a failure returns it to 2, so the next load-more asks for 3
     * again.
     */
    private int pageNum = 1;
    private MarketBuyParme marketBuyParme;
    private SellOrBuyAdapter adapter;
    private String lockedOrderId;

    /**
     * The list type this page shows.
     */
    protected int getType() {
        // Used both for the request type and by the adapter; MarketToSelFragment returns 2.
        return 1;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_market;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        marketBuyParme = new MarketBuyParme();
        marketBuyParme.setType(getType());
        marketBuyParme.setPageSize(10);
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        // Both listeners close their indicator right after sending, not when the reply comes.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            load(1);
            refreshLayout.finishRefresh();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            load(pageNum + 1);
            refreshLayout.finishLoadMore();
        });
        load(1);
    }

    private void load(int page) {
        pageNum = page;
        marketBuyParme.setPageNum(pageNum);
        mPresenter.getMarketList(marketBuyParme);
    }

    @Override
    public void httpCallback(MarketBuyBean marketBuyBean) {
        // Any code other than 200 is a failure: step back a load-more and show the server's
        // message, leaving the list untouched.
        if (marketBuyBean.getCode() != 200) {
            if (pageNum > 1) {
                pageNum--;
            }
            ToastUtils.showShort(marketBuyBean.getMsg());
            return;
        }
        // The adapter and its listener are built once, from the first successful reply whatever
        // its page; later replies replace the rows on page 1 and append otherwise.
        if (adapter == null) {
            adapter = new SellOrBuyAdapter(R.layout.item_sell_or_buy, marketBuyBean.getData(), getActivity(), getType());
            recycler.setAdapter(adapter);
            adapter.setOnItemChildClickListener((a, view, position) -> {
                if (lockedOrderId != null) {
                    return;
                }
                // Read from the adapter's current data, so the position matches the row on screen
                // after refreshes and appends.
                lockedOrderId = adapter.getData().get(position).getOrderId();
                OrderIdParme orderIdParme = new OrderIdParme();
                orderIdParme.setOrderId(lockedOrderId);
                mPresenter.orderLock(orderIdParme);
            });
        } else if (pageNum == 1) {
            adapter.setNewData(marketBuyBean.getData());
        } else {
            adapter.addData(marketBuyBean.getData());
        }
    }

    @Override
    public void httpError(String msg) {
        // Transport failures only step back a load-more; no message is shown.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void httpOrderCallback(OrderWithdrawBean orderWithdrawBean) {
        // Take the id before clearing the guard so the payment screen still gets it.
        String orderId = lockedOrderId;
        lockedOrderId = null;
        if (orderWithdrawBean.getCode() == 200) {
            Intent intent = new Intent(getActivity(), BuyCoinActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
            load(1);
        } else {
            ToastUtils.showShort(orderWithdrawBean.getMsg());
        }
    }

    @Override
    public void httpOrderError(String msg) {
        lockedOrderId = null;
        ToastUtils.showShort(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        // A lock request still out is dropped at pause without an answer, so taps are let
        // through again.
        lockedOrderId = null;
    }
}
