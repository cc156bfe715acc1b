/*
 * Shows the play rules of one lottery as a list inside a dialog that fills the screen width and
 * three fifths of its height. The constructor builds the view, attaches the dialog to a
 * RoomLotteryPresenter and requests the rules for lotteryId at once. httpRuleCallback then fills
 * the shared rules list and refreshes the adapter. None of the other contract callbacks does
 * anything here.
 */
package com.quanelin.dialog;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomLotteryContract;
import com.quanelin.myframe.ui.activity.room.presenter.RoomLotteryPresenter;
import com.quanelin.myframe.ui.adapter.room.LotteryTypePlayRuleViewAdapter;
import com.quanelin.myframe.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The play rules of a game lottery (e.g. baccarat 2001), loaded when the dialog opens.
 */
public class GameRuleDialog extends CommonDialog implements RoomLotteryContract.View {
    /**
     * The adapter is given this list, so the list is changed in place and the adapter keeps
     * showing the same object.
     */
    private final List<LotteryRuleModel.DataBean> rules = new ArrayList<>();
    private final LotteryTypePlayRuleViewAdapter adapter;
    private final RoomLotteryPresenter roomLotteryPresenter = new RoomLotteryPresenter();

    public GameRuleDialog(Context context, int lotteryId) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_game_rule);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The integer division happens first: a 1920 px screen gives 1920 / 5 * 3 = 1152 px, and a
        // 1921 px screen gives the same 1152.
        attributes.height = ScreenUtils.getScreenHeight(context) / 5 * 3;
        getWindow().setAttributes(attributes);
        findViewById(R.id.iv_rule_close).setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.ruleRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new LotteryTypePlayRuleViewAdapter(context, R.layout.item_room_lottery_playrules, rules);
        recyclerView.setAdapter(adapter);
        // The view is attached before the request on the next lines, so the reply has a view to
        // reach.
        roomLotteryPresenter.attachView(this);
        LotteryRoomParme parme = new LotteryRoomParme();
        parme.setId(lotteryId);
        roomLotteryPresenter.rule(parme);
    }

    @Override
    public void httpRuleCallback(LotteryRuleModel lotteryRuleModel) {
        // A reply with any code other than 0 leaves the list as it was and shows no message.
        if (lotteryRuleModel.getCode() == 0) {
            rules.clear();
            rules.addAll(lotteryRuleModel.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void httpCallback(LotteryRoomModel lotteryRoomModel) {
    }

    @Override
    public void httpError(String error) {
    }

    @Override
    public void httpBetCallback(RoomBalanceModel roomBalanceModel) {
    }

    @Override
    public void httpBetRecordCallback(LotteryBetRecordModel lotteryBetRecordModel) {
    }

    @Override
    public void httpIssueCallback(LotteryIssueModel lotteryIssueModel) {
    }

    @Override
    public void httpIssueError(String error) {
    }

    @Override
    public void httpRecordCallback(LotteryDetailBean lotteryDetailBean) {
    }
}
