/*
 * Shows the wash-code history in a vertical list. initViewAndData sets the layout manager and asks
 * the presenter for the log, and the presenter answers through httpCallback or httpError. Only a
 * reply with code zero fills the list. httpError does nothing.
 */
package com.quanelin.myframe.ui.fragment.mine;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.WashCodeLogHsitoryBean;
import com.quanelin.myframe.ui.adapter.mine.washing.WashingCodeHistoryAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.WashingCadeContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.WashingCadeFragmentPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The wash-code (rebate) history: time, valid bets washed and the rebate paid.
 */
public class WashingCadeFragment extends BaseMvpFragment<WashingCadeFragmentPresenter> implements WashingCadeContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayout() {
        return R.layout.fragment_washing_cade;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity()));
        mPresenter.getWashCodeLog();
    }

    @Override
    public void httpCallback(WashCodeLogHsitoryBean bean) {
        // For any nonzero code the server message is toasted and the list keeps its old contents.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // The rows sit one level down in the reply, under getData().getData(). Each success sets a
        // fresh adapter in place of the old one.
        recycler.setAdapter(new WashingCodeHistoryAdapter(R.layout.item_washing_code, bean.getData().getData(), getActivity()));
    }

    @Override
    public void httpError(String error) {
    }
}
