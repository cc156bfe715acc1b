/*
 * Sends the first page request on start and keeps page as the last requested page: refresh resets
 * it to 1, load-more raises it before sending, and both failure paths lower it again. The adapter
 * is built from the first successful reply, and later replies replace or append rows according to
 * the value of page.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.RechargeDetailBean;
import com.quanelin.myframe.bean.parme.PageSizeIdParme;
import com.quanelin.myframe.ui.adapter.mine.recharge.RechargeDetailAdapter;
import com.quanelin.myframe.ui.fragment.mine.recharge.contract.OnlineRechargeContract;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.UnlineRechargePresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The offline recharge records (recharge_type 20), 15 per page: pull-to-refresh reloads page 1,
 * load-more appends the next page.
 */
public class UnlineRechargeFragment extends BaseMvpFragment<UnlineRechargePresenter> implements OnlineRechargeContract.View {
    @BindView(R.id.recycler)
    RecyclerView recyclerRechargeDetail;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefresh;
    /**
     * Example: page 2, load-more makes it 3, a failure brings it back to 2, so the next load-more
     * asks for 3 again.
     */
    private int page = 1;
    private int size = 15;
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
        Context context = getActivity();
        smartRefresh.setRefreshHeader(new ClassicsHeader(context));
        smartRefresh.setRefreshFooter(new ClassicsFooter(context));
        // One request object is shared by the first load and both listeners, which change only its
        // page number.
        PageSizeIdParme pageSizeParme = new PageSizeIdParme();
        pageSizeParme.setPage_num(page);
        pageSizeParme.setPage_size(size);
        pageSizeParme.setRecharge_type(20);
        mPresenter.getRechargeDetail(pageSizeParme, context);
        recyclerRechargeDetail.setLayoutManager(new XLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            page = 1;
            pageSizeParme.setPage_num(page);
            mPresenter.getRechargeDetail(pageSizeParme, context);
            // The indicator is closed as soon as the request is sent, not when the reply arrives.
            refreshLayout.finishRefresh();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            page++;
            pageSizeParme.setPage_num(page);
            mPresenter.getRechargeDetail(pageSizeParme, context);
            refreshLayout.finishLoadMore();
        });
    }

    @Override
    public void httpError(String msg) {
        // Transport errors roll back a load-more silently; page is never lowered below 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void httpCallback(RechargeDetailBean data) {
        // A reply code other than 0 is a failure: roll back as httpError does and toast the
        // message.
        if (data.getCode() != 0) {
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(data.getMsg());
            return;
        }
        // Created only once, from the first successful reply whatever its page; later page-1
        // replies replace the rows, others append.
        if (rechargeDetailAdapter == null) {
            rechargeDetailAdapter = new RechargeDetailAdapter(R.layout.item_recharge_detail, data.getData().getData(), getActivity());
            // The empty view is inflated against smartRefresh for its layout parameters without
            // being attached to it.
            rechargeDetailAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
            recyclerRechargeDetail.setAdapter(rechargeDetailAdapter);
        } else if (page == 1) {
            rechargeDetailAdapter.setNewData(data.getData().getData());
        } else {
            rechargeDetailAdapter.addData(data.getData().getData());
        }
    }
}
