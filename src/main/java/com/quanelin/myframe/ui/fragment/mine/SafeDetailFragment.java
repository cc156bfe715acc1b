/*
 * Lists the safe-box ledger lines page by page, with pull-to-refresh and load-more. One
 * AccountDetailsParme is built in initViewAndData and reused for every request, and only its page
 * number changes between calls. page is the number of the page last asked for. httpCallback
 * creates the adapter on the first success, replaces its rows for page 1 and appends rows for
 * later pages. Both failure paths roll page back, so the next load-more asks for the same page
 * again.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.AccountDetailsBean;
import com.quanelin.myframe.bean.parme.AccountDetailsParme;
import com.quanelin.myframe.ui.adapter.mine.safe.SafeDetailAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.SafeDetailContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.SafeDetailPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The history tab of SafeBoxActivity: the safe-box lines of the ledger ("box") of the last month,
 * 15 per page.
 */
public class SafeDetailFragment extends BaseMvpFragment<SafeDetailPresenter> implements SafeDetailContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Null until initViewAndData runs, so reload does nothing if it is called before the views are
     * set up.
     */
    private AccountDetailsParme parme;
    private SafeDetailAdapter safeDetailAdapter;
    /**
     * Page last requested, starting at 1. reload sets it, load-more raises it, and a failure
     * lowers it.
     */
    private int page = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_safe_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        parme = new AccountDetailsParme();
        parme.setEnumReqTime("month");
        parme.setEnumMoney("box");
        parme.setPage_size(15);
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            reload();
            // The refresh spinner stops at once instead of waiting for the reply to arrive.
            refreshLayout.finishRefresh();
        });
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: with pages 1 and 2 loaded, page becomes 3 before the request goes out. If
            // that request fails, httpCallback or httpError sets it back to 2, so the next pull
            // asks for page 3 again.
            page++;
            parme.setPage_num(page);
            mPresenter.getAccountDetail(parme);
            refreshLayout.finishLoadMore();
        });
        reload();
    }

    /**
     * Loads the first page again (SafeBoxActivity calls it after every move).
     */
    public void reload() {
        if (parme == null) {
            return;
        }
        page = 1;
        parme.setPage_num(page);
        mPresenter.getAccountDetail(parme);
    }

    @Override
    public void httpCallback(AccountDetailsBean bean) {
        if (bean.getCode() != 0) {
            // Undoes the load-more increment. Page 1 is never lowered, so a failed refresh leaves
            // page at 1.
            if (page > 1) page--;
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // The first success creates the adapter whatever page it answers, and attaches an empty
        // view that shows when the list has no rows.
        if (safeDetailAdapter == null) {
            safeDetailAdapter = new SafeDetailAdapter(R.layout.item_safe_detail, bean.getData().getData(), getActivity());
            safeDetailAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
            recycler.setAdapter(safeDetailAdapter);
        } else if (page == 1) {
            safeDetailAdapter.setNewData(bean.getData().getData());
        } else {
            safeDetailAdapter.addData(bean.getData().getData());
        }
    }

    @Override
    public void httpError(String msg) {
        if (page > 1) page--;
    }
}
