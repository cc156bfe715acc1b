/*
 * Shows the VIP level table in a vertical list. initViewAndData sets the layout manager and asks
 * the presenter for the VIP data. A successful reply's level list is handed to a new adapter, a
 * failed code shows a toast, and httpError leaves the screen as it is.
 */
package com.quanelin.myframe.ui.fragment.mine;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.VipInfoBean;
import com.quanelin.myframe.ui.adapter.mine.vip.VipDetailAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.VipDetailContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.VipDetailPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The VIP level table: bets needed and the rewards of each level.
 */
public class VipDetailFragment extends BaseMvpFragment<VipDetailPresenter> implements VipDetailContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayout() {
        return R.layout.fragment_vip_detail;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity()));
        mPresenter.getVipPrivilege();
    }

    @Override
    public void httpCallback(VipInfoBean bean) {
        // A nonzero code shows the server message and keeps the list unchanged.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // The rows come from the reply's VipSetList, and each success replaces the adapter instead
        // of updating it.
        recycler.setAdapter(new VipDetailAdapter(R.layout.item_vip_detail, bean.getData().getVipSetList(), getActivity()));
    }

    @Override
    public void httpError(String error) {
    }
}
