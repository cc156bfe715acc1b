/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. Every
 * request goes through WithdrawalDetailPresenter using one shared PageSizeParme whose page number
 * is rewritten before each call. Results return in httpCallback: the first success builds the
 * adapter, page 1 replaces the rows and later pages are appended. On a failed reply or an error,
 * page is stepped back so it keeps matching the last page that actually loaded.
 */
package com.quanelin.myframe.ui.activity.withdrawal;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.WithdrawaDetailBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;
import com.quanelin.myframe.ui.activity.withdrawal.contract.WithdrawalDetailContract;
import com.quanelin.myframe.ui.activity.withdrawal.presenter.WithdrawalDetailPresenter;
import com.quanelin.myframe.ui.adapter.mine.withdrawal.WithdrawlDetailAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.List;

public class WithdrawalDetailActivity extends BaseMvpActivity<WithdrawalDetailPresenter> implements WithdrawalDetailContract.View {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.recycler_withdrawl_detail)
    RecyclerView recyclerWithdrawlDetail;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private WithdrawlDetailAdapter withdrawlDetailAdapter;
    /**
     * A 1-based page counter. It never drops below 1, because both failure paths decrement only
     * when it is above 1.
     */
    private int page = 1;
    /**
     * Fixed at 15 and written to the request once.
     */
    private int size = 15;
    /**
     * Holds only the most recently received page; the adapter holds the accumulated rows.
     */
    private List<WithdrawaDetailBean.DataDTOX.DataDTO> data_detail;

    @Override
    protected int getLayout() {
        return R.layout.activity_withdrawal_detail;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        headTitle.setText("提现记录");
        smartRefresh.setRefreshHeader(new ClassicsHeader(this));
        smartRefresh.setRefreshFooter(new ClassicsFooter(this));
        // This one object is captured by both listeners and reused, so only page_num changes
        // between requests.
        PageSizeParme pageSizeParme = new PageSizeParme();
        pageSizeParme.setPage_num(page);
        pageSizeParme.setPage_size(size);
        mPresenter.getWithdrawalDetail(pageSizeParme);
        recyclerWithdrawlDetail.setLayoutManager(new XLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset to 1 so the reply takes the setNewData branch and replaces the list.
                page = 1;
                pageSizeParme.setPage_num(page);
                mPresenter.getWithdrawalDetail(pageSizeParme);
                // Ends the refresh animation as soon as the request is sent, not when the reply
                // arrives.
                refreshLayout.finishRefresh();
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, this asks for page 3. On success
                // httpCallback appends it; on failure page goes back to 2.
                page++;
                pageSizeParme.setPage_num(page);
                mPresenter.getWithdrawalDetail(pageSizeParme);
                refreshLayout.finishLoadMore();
            }
        });


    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void httpCallback(WithdrawaDetailBean bean) {
        if (bean.getCode() == 0) {
            data_detail = bean.getData().getData();
            // The first successful reply creates the adapter and its empty view, whatever page was
            // requested. Later replies either replace the rows (page 1) or append them.
            if (withdrawlDetailAdapter == null) {
                withdrawlDetailAdapter = new WithdrawlDetailAdapter(R.layout.item_withdrawl_detail, data_detail,this);
                withdrawlDetailAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view1,smartRefresh,false));
                recyclerWithdrawlDetail.setAdapter(withdrawlDetailAdapter);
            } else if (page == 1) {
                withdrawlDetailAdapter.setNewData(data_detail);
            } else {
                withdrawlDetailAdapter.addData(data_detail);
            }
        } else {
            // Undoes the increment from a failed load-more; a failed refresh stays at page 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpError(String error) {
        // A failed load-more gives its page back so the next load-more asks for it again.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(error);
    }
}
