/*
 * Requests the rules for one lottery when the view is ready and lists them vertically with
 * LotteryTypePlayRuleViewAdapter. The lottery id travels in the fragment arguments, and a non-zero
 * reply code shows the server's message as a toast.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.ui.adapter.room.LotteryTypePlayRuleViewAdapter;
import com.quanelin.myframe.ui.fragment.game.contract.HowToPayContract;
import com.quanelin.myframe.ui.fragment.game.presenter.HowToPayPresenter;

/**
 * The "玩法介绍" tab of the lottery details: the lottery's play rules.
 */
@SuppressLint("ValidFragment")
public class HowToPayFragment extends BaseMvpFragment<HowToPayPresenter> implements HowToPayContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private int lotteryId;

    public HowToPayFragment() {
    }

    /**
     * The id is also stored in the arguments because a fragment the system recreates goes through
     * the empty constructor. It then has only its restored arguments to rebuild lotteryId.
     */
    public HowToPayFragment(int lotteryId) {
        this.lotteryId = lotteryId;
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        setArguments(args);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_how_to_pay;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Without arguments, lotteryId stays 0, and the request goes out with id 0.
        if (getArguments() != null) {
            lotteryId = getArguments().getInt("lotteryId");
        }
        LotteryRoomParme parme = new LotteryRoomParme();
        // The rule request carries the lottery as id, not as lotteryId as the draw record request
        // does.
        parme.setId(lotteryId);
        mPresenter.rule(parme);
    }

    @Override
    public void httpRuleCallback(LotteryRuleModel lotteryRuleModel) {
        // Code 0 means success. The layout manager and a fresh adapter are set on each successful
        // reply, so a repeated reply replaces the list rather than appending.
        if (lotteryRuleModel.getCode() == 0) {
            recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            recycler.setAdapter(new LotteryTypePlayRuleViewAdapter(getActivity(), R.layout.item_room_lottery_playrules, lotteryRuleModel.getData()));
        } else {
            ToastUtils.showShort(lotteryRuleModel.getMsg());
        }
    }

    @Override
    public void httpError(String msg) {
    }
}
