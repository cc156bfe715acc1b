/*
 * Requests the first 50 promoted-user records once during setup and shows them in a vertical list.
 * There is no paging, so entries past the fiftieth are never fetched. A non-zero code shows the
 * server's message; transport errors show nothing.
 */
package com.quanelin.myframe.ui.fragment.mine;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.ExtensionUserBean;
import com.quanelin.myframe.bean.parme.ExtensionUserParme;
import com.quanelin.myframe.ui.adapter.mine.extension.ExtensionAchievementsAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.ExtensionAchievementsContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.ExtensionAchievementsPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The users brought in by my promotion: account, join time, the commission earned and their agent
 * level.
 */
public class ExtensionAchievementsFragment extends BaseMvpFragment<ExtensionAchievementsPresenter> implements ExtensionAchievementsContract.View {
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
        ExtensionUserParme parme = new ExtensionUserParme();
        parme.setPage_num(1);
        parme.setPage_size(50);
        mPresenter.getUserLog(parme);
    }

    @Override
    public void httpCallback(ExtensionUserBean bean) {
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // Each success sets a new adapter over the nested data list, which replaces what is shown
        // instead of adding to it.
        recycler.setAdapter(new ExtensionAchievementsAdapter(R.layout.item_extension_achievements, bean.getData().getData(), getActivity()));
    }

    @Override
    public void httpError(String msg) {
    }
}
