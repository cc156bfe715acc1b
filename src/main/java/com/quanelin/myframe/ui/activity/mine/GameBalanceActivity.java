/*
 * Loads per-platform balances through GameBalancePresenter on open and shows them with
 * GameBalanceAdapter when the answer's code is 0. A click on a row's child view sends that row's
 * id in a GameBalanceParme to esc. httpEscCallback then shows the server message and loads the
 * list again, which sets a new adapter.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameBalanceBean;
import com.quanelin.myframe.bean.parme.GameBalanceParme;
import com.quanelin.myframe.ui.activity.mine.contract.GameBalanceContract;
import com.quanelin.myframe.ui.activity.mine.presentr.GameBalancePresenter;
import com.quanelin.myframe.ui.adapter.mine.GameBalanceAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.List;

/**
 * The balance kept on each game platform; "recall" brings a platform's balance back to the wallet.
 */
public class GameBalanceActivity extends BaseMvpActivity<GameBalancePresenter> implements GameBalanceContract.View {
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
        ((TextView) findViewById(R.id.head_title)).setText(R.string.yxye);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new XLinearLayoutManager(this));
        mPresenter.gameBalance();
    }

    @Override
    public void httpCallback(GameBalanceBean bean) {
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // The click handler captures this answer's list, and each reload sets a new adapter, so
        // position always matches the displayed rows.
        List<GameBalanceBean.DataDTO> data = bean.getData();
        GameBalanceAdapter adapter = new GameBalanceAdapter(R.layout.item_game_balance, data);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            GameBalanceParme parme = new GameBalanceParme();
            parme.setId(data.get(position).getId());
            mPresenter.esc(parme);
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void httpError(String msg) {
    }

    @Override
    public void httpEscCallback(BaseModel model) {
        ToastUtils.showShort(model.getMsg());
        // Reloads after every recall answer, success or not, so the balances shown always come
        // from the server.
        mPresenter.gameBalance();
    }
}
