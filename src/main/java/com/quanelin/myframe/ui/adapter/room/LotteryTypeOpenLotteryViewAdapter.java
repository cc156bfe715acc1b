/*
 * Lists past lottery draws. Each row shows the issue and the analysis text above a horizontal
 * child RecyclerView of the drawn numbers. convert splits the draw's space-separated code into a
 * list and picks the child adapter by type: 2 uses LotteryOpenSaiziViewAdapter, 3 uses
 * LotteryOpenSaicheViewAdapter, 4 uses LotteryOpenLiuheViewAdapter with a "+" separator, and any
 * other type uses LotteryOpenViewAdapter. The child adapter fields and mOpenstr hold only the
 * objects of the row bound most recently.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LotteryTypeOpenLotteryViewAdapter extends CommonAdapter<LotteryDetailBean.DataDTOX.DataDTO> {
    private Context mContext;
    LotteryOpenViewAdapter lotteryOpenViewAdapter;
    LotteryOpenSaiziViewAdapter lotteryOpenSaiziViewAdapter;
    LotteryOpenSaicheViewAdapter lotteryOpenSaicheViewAdapter;
    LotteryOpenLiuheViewAdapter lotteryOpenLiuheViewAdapter;
    List<String> mOpenstr = new ArrayList<>();

    public LotteryTypeOpenLotteryViewAdapter(Context context, int layoutResId, List<LotteryDetailBean.DataDTOX.DataDTO> data) {
        super(context, layoutResId, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LotteryDetailBean.DataDTOX.DataDTO dataBean, int position) {
        TextView tvIssue = (TextView) holder.getView(R.id.tv_issue);
        TextView tvAnalyse = (TextView) holder.getView(R.id.tv_analyse);
        RecyclerView childOpen = (RecyclerView) holder.getView(R.id.lotteryTypeOpenChildRecyclerView);
        tvAnalyse.setText(dataBean.getAnalyse());
        tvIssue.setText(dataBean.getIssue() + "期");

        // Splitting on a single space turns "03 07 12" into three numbers. A doubled space
        // produces an empty entry, which is shown as an empty cell.
        String[] split = dataBean.getCode().split(" ");
        // mOpenstr is replaced with a new list for each row, not cleared, and the new list goes to
        // this row's child adapter.
        mOpenstr = new ArrayList<>();
        // Each bind gives the child RecyclerView a new horizontal XLinearLayoutManager and, below,
        // a new child adapter, so a recycled row never shows the previous row's numbers.
        LinearLayoutManager mLinearLayoutManager = new XLinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        childOpen.setLayoutManager(mLinearLayoutManager);
        if (dataBean.getType() == 2){
            for (String str : split) {
                mOpenstr.add(str);
            }
            lotteryOpenSaiziViewAdapter = new LotteryOpenSaiziViewAdapter(mContext, R.layout.item_open_lottery_saizi, mOpenstr);
            childOpen.setAdapter(lotteryOpenSaiziViewAdapter);
        }else if (dataBean.getType() == 4){
            // a "+" is inserted before the last number
            for (int i = 0; i < split.length+1; i++) {
                String str;
                if(i==6){
                    str="+";
                }else if(i==7){
                    str=split[i-1];
                }else{
                    str=split[i];
                }
                mOpenstr.add(str);
            }
            // Type 4 uses the common item layout. The Liuhe adapter colors each number and shrinks
            // the "+" at index 6.
            lotteryOpenLiuheViewAdapter = new LotteryOpenLiuheViewAdapter(mContext, R.layout.item_open_lottery_common, mOpenstr);
            childOpen.setAdapter(lotteryOpenLiuheViewAdapter);
        }else if (dataBean.getType() == 3){
            for (String str : split) {
                mOpenstr.add(str);
            }
            // Type 3 numbers are passed unchanged. The Saiche adapter colors them only by exact
            // values 01 to 09.
            lotteryOpenSaicheViewAdapter = new LotteryOpenSaicheViewAdapter(mContext, R.layout.item_open_lottery_saiche, mOpenstr);
            childOpen.setAdapter(lotteryOpenSaicheViewAdapter);
        }else{
            for (String str : split) {
                mOpenstr.add(str);
            }
            // Every type other than 2, 3 and 4, for example 1 or 0, falls back to plain text cells
            // in the common layout.
            lotteryOpenViewAdapter = new LotteryOpenViewAdapter(mContext, R.layout.item_open_lottery_common, mOpenstr);
            childOpen.setAdapter(lotteryOpenViewAdapter);
        }
    }
}
