/*
 * Shows the user's withdrawal records in a paged list with pull-to-refresh and load-more. One
 * PageSizeParme built in initViewAndData is shared by the first request and both listeners, which
 * only change its page number before asking the presenter again. httpCallback fills or extends the
 * adapter according to page. A failed or error response undoes a load-more step, so the next
 * attempt asks for the same page.
 */
package com.quanelin.myframe.ui.fragment.mine;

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
import com.quanelin.myframe.bean.WithdrawlFolwBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;
import com.quanelin.myframe.ui.adapter.mine.withdrawal.WithdrawalDetailsAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.WithdrawalFolwContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.WithdrawalDetailPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.List;

public class WithdrawalDetailsFragment extends BaseMvpFragment<WithdrawalDetailPresenter> implements WithdrawalFolwContract.View {

    @BindView(R.id.recycler_detail)
    RecyclerView recyclerDetail;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private WithdrawalDetailsAdapter withdrawalDetailsAdapter;
    private List<WithdrawlFolwBean.DataDTOX.DataDTO> data;
    /**
     * page is the last page requested, starting at 1, and a size of 15 rows is sent with every
     * request.
     */
    private int page = 1, size = 15;

    @Override
    protected int getLayout() {
        return R.layout.fragment_withdrawal_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        PageSizeParme pageSizeParme = new PageSizeParme();
        pageSizeParme.setPage_num(page);
        pageSizeParme.setPage_size(size);
        // The first page is requested before the layout manager and listeners are set, and the
        // adapter itself is attached only in httpCallback.
        mPresenter.getFlowList(pageSizeParme);
        XLinearLayoutManager manager = new XLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerDetail.setLayoutManager(manager);
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                pageSizeParme.setPage_num(page);
                mPresenter.getFlowList(pageSizeParme);
                // finishRefresh is called right after the request is sent, so the header closes
                // without waiting for the response.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, a pull-up sets page to 3. If that
                // request fails, httpError or the failure branch of httpCallback lowers it back to
                // 2.
                page++;
                pageSizeParme.setPage_num(page);
                mPresenter.getFlowList(pageSizeParme);
                refreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void httpCallback(WithdrawlFolwBean bean) {
        if (bean.getCode() == 0) {
            data = bean.getData().getData();
            // The adapter and its empty view are made on the first success only. Later responses
            // reuse them: page 1 replaces the rows, any later page appends to them.
            if (withdrawalDetailsAdapter == null) {
                withdrawalDetailsAdapter = new WithdrawalDetailsAdapter(R.layout.item_withdrawal_detail, data, getActivity());
                withdrawalDetailsAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
                recyclerDetail.setAdapter(withdrawalDetailsAdapter);
            } else if (page == 1) {
                withdrawalDetailsAdapter.setNewData(data);
            } else {
                withdrawalDetailsAdapter.addData(data);
            }
        } else {
            // Page 1 is never lowered, so after a failed refresh page stays at 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpError(String error) {
        // This is the same rollback as in httpCallback's failure branch, so the next load-more
        // asks for the same page again.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(error);
    }
}
