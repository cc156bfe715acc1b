/*
 * Requests the inside messages once during setup and shows them in a vertical list. The adapter
 * gets the host activity cast to MessageNumCallBack, so the host must implement that interface or
 * the cast throws ClassCastException when the response arrives.
 */
package com.quanelin.myframe.ui.fragment.mine;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.MessageInsideBean;
import com.quanelin.myframe.ui.activity.message.MessageNumCallBack;
import com.quanelin.myframe.ui.adapter.mine.message.MessageInsideAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.MessageInsideContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.MessageInsidePresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The inside messages; opening one marks it read. The host (a MessageNumCallBack) is told the
 * unread count.
 */
public class MessageInsideFragment extends BaseMvpFragment<MessageInsidePresenter> implements MessageInsideContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @Override
    protected int getLayout() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity()));
        mPresenter.getInsideMessage();
    }

    @Override
    public void httpCallback(MessageInsideBean bean) {
        // A rejected response shows the server's message and keeps whatever list is already shown.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        recycler.setAdapter(new MessageInsideAdapter(R.layout.item_message, bean.getData(), getActivity(), (MessageNumCallBack) getActivity()));
    }

    /**
     * Transport errors show nothing and leave the list as it was.
     */
    @Override
    public void httpError(String msg) {
    }
}
