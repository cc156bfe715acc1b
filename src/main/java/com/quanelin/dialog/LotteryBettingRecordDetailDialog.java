/*
 * Fills a dialog with one bet record's issue, time, cost, result text and selection, and colors
 * the result by status. A record with a non-empty code also gets a winner label and a three-column
 * card grid built from its comma-separated analyse string. A record without one stops after the
 * text fields. The window is full width and 350dp tall in portrait, and two thirds of the screen
 * width at full height otherwise.
 */
package com.quanelin.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fanwe.library.view.SDRecyclerView;
import com.norratia.hjhsstwo.R;
import com.quanelin.dialog.adapter.PokerAdapter;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.ui.widget.GridSpaceItemDecoration;
import com.quanelin.myframe.utils.ScreenUtils;

import java.util.Arrays;
import java.util.List;

public class LotteryBettingRecordDetailDialog extends CommonDialog {
    Context mActivity;

    TextView tv_lottery_name_issue, tv_result, tv_game_betting_time, tv_game_betting_amount, tv_betting_content, tv_game_winner;
    SDRecyclerView xLotteryRecordRecyclerView;
    LotteryBetRecordModel.DataBeanX.DataBean mLotteryBettingRecord = new LotteryBetRecordModel.DataBeanX.DataBean();

    /**
     * The record must be stored before init runs, since initView reads it at once; this replaces
     * the field's default instance.
     */
    public LotteryBettingRecordDetailDialog(Context context, LotteryBetRecordModel.DataBeanX.DataBean mLotteryBettingRecord) {
        super(context, R.style.dialog);
        this.mLotteryBettingRecord = mLotteryBettingRecord;
        this.mActivity = context;
        init();
    }


    private void init() {
        setContentView(R.layout.dialog_game_dice_lottery_detail);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (ScreenUtils.isScreenOriatationPortrait(mActivity)) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ScreenUtils.dip2px(mActivity, 350);
        } else {
            // Integer division comes first: a 1920-pixel width gives 1920/3 = 640, then 1280.
            params.width = ScreenUtils.getScreenWidth(mActivity) / 3 * 2;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        getWindow().setAttributes(params);
        initView();
    }

    private void initView() {
        tv_lottery_name_issue = findViewById(R.id.tv_lottery_name_issue);
        tv_result = findViewById(R.id.tv_result);
        tv_game_betting_time = findViewById(R.id.tv_game_betting_time);
        tv_game_betting_amount = findViewById(R.id.tv_game_betting_amount);
        tv_betting_content = findViewById(R.id.tv_betting_content);
        tv_game_winner = findViewById(R.id.tv_game_winner);
        xLotteryRecordRecyclerView = findViewById(R.id.lottery_recycler);
        tv_lottery_name_issue.setText(mLotteryBettingRecord.getIssue());
        tv_game_betting_time.setText(mLotteryBettingRecord.getBetTime());
        // Concatenating an empty string turns the cost into text before it reaches setText.
        tv_game_betting_amount.setText(mLotteryBettingRecord.getCost() + "");
        tv_result.setText(mLotteryBettingRecord.getWinOrLoseResult());
        //按状态设置结果颜色：0绿色，1蓝色，其余白色
        if (mLotteryBettingRecord.getStatus() == 0) {
            tv_result.setTextColor(Color.parseColor("#00ff08"));
        } else if (mLotteryBettingRecord.getStatus() == 1) {
            tv_result.setTextColor(Color.parseColor("#4060ff"));
        } else {
            tv_result.setTextColor(Color.parseColor("#ffffff"));
        }
        tv_betting_content.setText(mLotteryBettingRecord.getBetSelect());
        // An empty or null code ends setup here, so the winner label keeps its layout visibility
        // and the grid gets no adapter.
        if (TextUtils.isEmpty(mLotteryBettingRecord.getCode())) {
            return;
        }
        tv_game_winner.setVisibility(View.VISIBLE);
        tv_game_winner.setText(mLotteryBettingRecord.getPlayOrBank() + ":");
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mActivity, 3);
        gridLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        xLotteryRecordRecyclerView.setLayoutManager(gridLayoutManager1);
        xLotteryRecordRecyclerView.addItemDecoration(new GridSpaceItemDecoration(3, 5, true));
        // String.split drops trailing empty pieces, so "x,y,z," yields three cards, and "x,y,z,w"
        // yields four, filling one row of three plus one more.
        List<String> list = Arrays.asList(mLotteryBettingRecord.getAnalyse().split(","));
        // The list from Arrays.asList is fixed-size and backed by the split array, so adding or
        // removing items through it throws.
        PokerAdapter pokerAdapter = new PokerAdapter(mActivity, R.layout.item_dice_lottery, 3, list);
        xLotteryRecordRecyclerView.setAdapter(pokerAdapter);
    }
}
