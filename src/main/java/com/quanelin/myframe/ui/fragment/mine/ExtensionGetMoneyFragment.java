/*
 * Requests the first 50 reward records once during setup and shows them in a vertical list, with
 * no further pages. A non-zero code shows the server's message. Transport errors show nothing, and
 * the list stays empty.
 */
package com.quanelin.myframe.ui.fragment.mine;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.ExtensionRewardBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;
import com.quanelin.myframe.ui.adapter.mine.extension.ExtensionRewardAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.ExtensionGetMoneyContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.ExtensionGetMoneyPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * My promotion reward records (commissions and the rewards for users brought in).
 */
public class ExtensionGetMoneyFragment extends BaseMvpFragment<ExtensionGetMoneyPresenter> implements ExtensionGetMoneyContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayout() {
        return R.layout.fragment_extension_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity()));
        // Only paging is set on this request: page 1, size 50.
        PageSizeParme parme = new PageSizeParme();
        parme.setPage_num(1);
        parme.setPage_size(50);
        mPresenter.getRewardsLog(parme);
    }

    @Override
    public void httpCallback(ExtensionRewardBean bean) {
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // Each success installs a fresh adapter over the nested data list, replacing any list
        // already shown.
        recycler.setAdapter(new ExtensionRewardAdapter(R.layout.item_extension_reward, bean.getData().getData()));
    }

    @Override
    public void httpError(String msg) {
    }
}
