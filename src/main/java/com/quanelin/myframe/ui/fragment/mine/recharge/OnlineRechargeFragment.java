/*
 * Lists online recharge records page by page, with pull-to-refresh and load-more. The one
 * PageSizeIdParme built in initViewAndData is captured by both listeners, and only its page number
 * changes between requests. The page field is shared by the listeners and both response callbacks:
 * refresh sets it to 1, load-more increments it, and a failed response steps it back. httpCallback
 * creates the adapter on the first success, then replaces the list for page 1 or appends later
 * pages.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.RechargeDetailBean;
import com.quanelin.myframe.bean.parme.PageSizeIdParme;
import com.quanelin.myframe.ui.adapter.mine.recharge.RechargeDetailAdapter;
import com.quanelin.myframe.ui.fragment.mine.recharge.contract.OnlineRechargeContract;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.OnlineRechargePresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.List;

public class OnlineRechargeFragment extends BaseMvpFragment<OnlineRechargePresenter> implements OnlineRechargeContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerRechargeDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    /**
     * Page currently requested, starting at 1, with 15 records per request.
     */
    private int page = 1;
    private int size = 15;
    private List<RechargeDetailBean.DataDTOX.DataDTO> data_detail;
    private RechargeDetailAdapter rechargeDetailAdapter;


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_online_recharge;
    }


    @Override
    protected void initViewAndData() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        PageSizeIdParme pageSizeParme = new PageSizeIdParme();
        pageSizeParme.setPage_num(page);
        pageSizeParme.setPage_size(size);
        // The same recharge_type 10 is sent with every page.
        pageSizeParme.setRecharge_type(10);
        mPresenter.getRechargeDetail(pageSizeParme, getActivity());
        recyclerRechargeDetail.setLayoutManager(new XLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                pageSizeParme.setPage_num(page);
                mPresenter.getRechargeDetail(pageSizeParme, getActivity());
                // The header is closed as soon as the request is sent, not when its response
                // arrives; load-more does the same with the footer.
                refreshLayout.finishRefresh();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                pageSizeParme.setPage_num(page);
                mPresenter.getRechargeDetail(pageSizeParme, getActivity());
                refreshLayout.finishLoadMore();

            }
        });
    }

    @Override
    public void httpError(String msg) {
        // Undoes the load-more increment, e.g. a failed page 3 sets page back to 2 so the next
        // pull requests page 3 again; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(msg);

    }

    @Override
    public void httpCallback(RechargeDetailBean data) {
        if (data.getCode() == 0) {
            data_detail = data.getData().getData();
            // The first successful response creates the adapter and its empty-state view, whatever
            // the page; later responses reuse it.
            if (rechargeDetailAdapter == null) {
                rechargeDetailAdapter = new RechargeDetailAdapter(R.layout.item_recharge_detail, data_detail, getActivity());
                rechargeDetailAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
                recyclerRechargeDetail.setAdapter(rechargeDetailAdapter);
            } else if (page == 1) {
                rechargeDetailAdapter.setNewData(data_detail);
            } else {
                rechargeDetailAdapter.addData(data_detail);
            }
        } else {
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(data.getMsg());
        }
    }
}
