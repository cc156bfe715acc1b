/*
 * Binds question-and-answer rows where at most one row is expanded. opened holds that row's
 * position; convert shows layout_down only on the matching row, and tapping layout_up updates
 * opened and rebinds the rows that change.
 */
package com.quanelin.myframe.ui.adapter.mine.problem;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.ProblemBean;

import java.util.List;

public class ProblemAdapter extends BaseQuickAdapter<ProblemBean.DataDTOX.DataDTO, BaseViewHolder> {
    /**
     * Position of the expanded row; -1 means every row is collapsed.
     */
    private int opened=-1;
    public ProblemAdapter(int layoutResId, List<ProblemBean.DataDTOX.DataDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProblemBean.DataDTOX.DataDTO item) {
        LinearLayout layoutDown=helper.getView(R.id.layout_down);

        // Both branches set visibility because a recycled row keeps its earlier state.
        if (helper.getAdapterPosition()==opened)
        {
            layoutDown.setVisibility(View.VISIBLE);
        }else {
            layoutDown.setVisibility(View.GONE);
        }
        helper.setText(R.id.title1,item.getTitle());
        helper.setText(R.id.content1,item.getContent());
        helper.setOnClickListener(R.id.layout_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open item collapses it; otherwise the tapped item opens and the previous one closes
                if (opened==helper.getAdapterPosition()){
                    opened=-1;
                    notifyItemChanged(helper.getAdapterPosition());
                }else {
                  int oldposition=opened;
                  // Example: with row 2 open, tapping row 5 rebinds rows 2 and 5, so 2 collapses
                  // and 5 expands.
                  opened=helper.getAdapterPosition();
                  notifyItemChanged(oldposition);
                  notifyItemChanged(opened);
              }
            }
        });
    }
}
