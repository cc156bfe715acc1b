/*
 * Shows the system notices in a vertical list. initViewAndData sets the layout manager and asks
 * the presenter for the notices. The presenter answers through httpCallback or httpError, and only
 * a successful reply changes what the list shows.
 */
package com.quanelin.myframe.ui.fragment.mine;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.MessageNoticeBean;
import com.quanelin.myframe.ui.adapter.mine.message.MessageNoticeAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.MessageNoticeContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.MessageNoticePresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The system notices; a tap opens one.
 */
public class MessageNoticeFragment extends BaseMvpFragment<MessageNoticePresenter> implements MessageNoticeContract.View {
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
        mPresenter.getsystemNotice();
    }

    @Override
    public void httpCallback(MessageNoticeBean bean) {
        // Any nonzero code counts as a failure: the server message is toasted and the list keeps
        // whatever it showed before.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // Each successful reply builds a new adapter over the returned list and replaces the
        // earlier one, rather than updating it.
        recycler.setAdapter(new MessageNoticeAdapter(R.layout.item_message, bean.getData(), getActivity()));
    }

    @Override
    public void httpError(String msg) {
    }
}
