/*
 * Shows the FAQ list. initViewAndData sets up the header and an empty RecyclerView and asks the
 * presenter for the questions. httpCallback then hands the returned entries to a ProblemAdapter
 * bound to item_problem.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.ProblemBean;
import com.quanelin.myframe.ui.activity.mine.contract.ProblemContract;
import com.quanelin.myframe.ui.activity.mine.presentr.ProblemPresenter;
import com.quanelin.myframe.ui.adapter.mine.problem.ProblemAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * The frequently asked questions; a tap opens or closes the answer.
 */
public class ProblemActivity extends BaseMvpActivity<ProblemPresenter> implements ProblemContract.View {
    private RecyclerView recycler;

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.cjwt);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new XLinearLayoutManager(this));
        // The list stays empty until httpCallback sets an adapter.
        mPresenter.getProblemList();
    }

    @Override
    public void httpCallback(ProblemBean bean) {
        // Only code 0 counts as success; other codes show the server message as a toast and leave
        // the list empty.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // The entries are nested: getData() of the reply, then getData() of that object.
        recycler.setAdapter(new ProblemAdapter(R.layout.item_problem, bean.getData().getData()));
    }

    @Override
    public void httpError(String msg) {
    }
}
