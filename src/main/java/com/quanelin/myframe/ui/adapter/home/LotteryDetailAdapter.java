/*
 * Binds one past draw per row in a lottery's history: the issue split onto two lines, the analysis
 * text, a background that alternates by position and a nested horizontal list of that draw's
 * numbers. The lottery id comes from the constructor and is the same for every row; it picks
 * either BaijialeLotteryRecordOpenAdapter for 2001 or LotteryLotterAdapter for any other id.
 */
package com.quanelin.myframe.ui.adapter.home;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.dialog.adapter.BaijialeLotteryRecordOpenAdapter;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LotteryDetailAdapter extends BaseQuickAdapter<LotteryDetailBean.DataDTOX.DataDTO, BaseViewHolder> {

    private Context context;
    /**
     * Lottery id for the whole list; it picks the nested adapter and, through
     * LotteryLotterAdapter, the ball style.
     */
    private int id;

    public LotteryDetailAdapter(int layoutResId, List<LotteryDetailBean.DataDTOX.DataDTO> data, Context context, int id) {
        super(layoutResId, data);
        this.context = context;
        this.id = id;
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryDetailBean.DataDTOX.DataDTO item) {
        // Position used only for the stripes: even positions get white and odd positions get
        // color_bg, so rows 0, 2, 4 are white.
        int positions = helper.getPosition();
        TextView time = helper.getView(R.id.time);
        TextView tv_analyse= helper.getView(R.id.tv_analyse);
        if (item.getIssue()!=null){
            // The issue must contain "-": "A-B" shows as "A" above "B", while an issue without "-"
            // yields one element and split[1] throws. A null issue leaves the time text as it was.
            String[] split = item.getIssue().split("-");

            time.setText(split[0]+"\n"+split[1]);
        }
        tv_analyse.setText(item.getAnalyse());
        LinearLayout layout_bg = helper.getView(R.id.layout_bg);
        if (positions % 2 == 0) {
            layout_bg.setBackgroundColor(context.getResources().getColor(com.allen.library.R.color.white));
        } else {
            layout_bg.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
        }

        RecyclerView recy = helper.getView(R.id.recycler);
        recy.setLayoutManager(new XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        String code = item.getCode();

        // With a null code, the nested list's adapter is cleared.
        if (code != null) {
            // Numbers are separated by single spaces, giving one nested ball per part.
            List<String> list = Arrays.asList(code.split(" "));
            recy.setLayoutManager(new XLinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            if (id==2001){
                List<LotteryDetailBean.DataDTOX.DataDTO> dataDTOS = new ArrayList<>();
                // The whole code goes into a single record, so that nested list has one entry.
                LotteryDetailBean.DataDTOX.DataDTO dataDTOX = new LotteryDetailBean.DataDTOX.DataDTO();
                dataDTOX.setCode(code);
                dataDTOS.add(dataDTOX);
                BaijialeLotteryRecordOpenAdapter lotteryAdapter = new BaijialeLotteryRecordOpenAdapter(context, R.layout.item_baijiale_lottery_open, dataDTOS);

                recy.setAdapter(lotteryAdapter);
            }else {
                // Each row gets its own nested adapter, built from this row's numbers.
                LotteryLotterAdapter lotteryAdapter = new LotteryLotterAdapter(R.layout.item_lottery, list, context, id);
                recy.setAdapter(lotteryAdapter);
            }
        } else {
            recy.setAdapter(null);
        }
    }
}
