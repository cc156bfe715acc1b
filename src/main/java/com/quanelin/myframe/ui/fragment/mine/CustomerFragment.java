/*
 * Requests the customer channel list of type 1 once during setup and shows it in a two-column
 * grid. Each successful response builds a new adapter whose click handler opens
 * CustomerWebViewActivity with the tapped entry's url under the extra "custom_url". A non-zero
 * response code shows the server's message instead, and transport errors are ignored.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.CustomerBean;
import com.quanelin.myframe.bean.parme.CustomerParme;
import com.quanelin.myframe.ui.activity.webview.CustomerWebViewActivity;
import com.quanelin.myframe.ui.adapter.mine.custom.CustomerAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.CustomerContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.CustomerPresenter;

import java.util.List;

/**
 * The customer-service channels as icons; a tap opens the channel's page.
 */
public class CustomerFragment extends BaseMvpFragment<CustomerPresenter> implements CustomerContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayout() {
        return R.layout.fragment_customer;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        CustomerParme parme = new CustomerParme();
        // This screen only ever requests type 1.
        parme.setType(1);
        mPresenter.getCustomerList(parme);
    }

    @Override
    public void httpCallback(CustomerBean bean) {
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        List<CustomerBean.DataDTO> data = bean.getData();
        CustomerAdapter adapter = new CustomerAdapter(R.layout.item_customer, data, getActivity());
        // The lambda captures data, the same list given to the adapter, so position points at the
        // entry that was tapped.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(getActivity(), CustomerWebViewActivity.class);
            intent.putExtra("custom_url", data.get(position).getUrl());
            startActivity(intent);
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void httpError(String msg) {
    }
}
