/*
 * Binds one row per lottery: icon, name, issue, analysis text and a nested horizontal list of the
 * latest drawn numbers. The code string is split into the numbers for that nested list. Id 2001
 * hands the whole code to BaijialeLotteryRecordOpenAdapter; every other id uses
 * LotteryLotterAdapter, which styles the balls from the id.
 */
package com.quanelin.myframe.ui.adapter.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.dialog.adapter.BaijialeLotteryRecordOpenAdapter;
import com.quanelin.myframe.bean.AllLotteryBean;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeLotteryOpenAdapter extends BaseQuickAdapter<AllLotteryBean.DataDTO, BaseViewHolder> {

    private Context context;

    public HomeLotteryOpenAdapter(int layoutResId, List<AllLotteryBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AllLotteryBean.DataDTO item) {
        ImageView img = helper.getView(R.id.item_icon);
        TextView tv_analyse = helper.getView(R.id.tv_analyse);
        RecyclerView mRe = helper.getView(R.id.recyler_lottery);
        GlideUtils.loadImage(context, item.getIcon(), img, 0, null);
        helper.setText(R.id.lottery_name, item.getName());
        helper.setText(R.id.issue, item.getIssue());
        tv_analyse.setText(item.getAnalyse());
        String code = item.getCode();
        // Without a code, the row shows the name, issue and analysis, and its number list is
        // cleared.
        if (code == null) {
            mRe.setAdapter(null);
            return;
        }
        // Split on single spaces, so "01 02 03" gives three balls; two spaces in a row would
        // produce an empty ball.
        List<String> list = Arrays.asList(code.split(" "));
        // A new layout manager and a new adapter are created on each bind, so the nested list
        // never reuses the state of a recycled row.
        mRe.setLayoutManager(new XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        if (item.getId() == 2001){
            List<LotteryDetailBean.DataDTOX.DataDTO> dataDTOS = new ArrayList<>();
            // The nested adapter expects detail records, so the code is wrapped in one record to
            // form a list of one entry.
            LotteryDetailBean.DataDTOX.DataDTO dataDTOX = new LotteryDetailBean.DataDTOX.DataDTO();
            dataDTOX.setCode(code);
            dataDTOS.add(dataDTOX);
            BaijialeLotteryRecordOpenAdapter lotteryAdapter = new BaijialeLotteryRecordOpenAdapter(context, R.layout.item_baijiale_lottery_open, dataDTOS);

            mRe.setAdapter(lotteryAdapter);
        }else {
            // The lottery id is passed on and used there as id % 5 to pick the ball style, e.g. id
            // 1003 uses style 3.
            LotteryLotterAdapter lotteryAdapter = new LotteryLotterAdapter(R.layout.item_lottery, list, context, item.getId());

            mRe.setAdapter(lotteryAdapter);
        }
    }


}
