/*
 * Binds notices to expandable rows where at most one row is open at a time, tracked by the
 * `opened` index. Tapping a row's header collapses it if it is the open one. Tapping any other
 * header records that row as open, and both the previous and new rows are rebound so the old one
 * collapses and the new one expands.
 */
package com.quanelin.myframe.ui.adapter.mine.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.MessageNoticeBean;

import java.util.List;

public class MessageNoticeAdapter extends BaseQuickAdapter<MessageNoticeBean.DataDTO, BaseViewHolder> {
    /**
     * Adapter position of the expanded row; -1 means all rows are collapsed.
     */
    private int opened=-1;
    private Context context;
    public MessageNoticeAdapter(int layoutResId, List<MessageNoticeBean.DataDTO> data, Context con) {
        super(layoutResId, data);
        context = con;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeBean.DataDTO item) {
        LinearLayout layout = helper.getView(R.id.layout_down);
        // Visibility is recomputed on each bind, which is what makes `notifyItemChanged` collapse
        // or expand a row.
        if(helper.getAdapterPosition()==opened){
            layout.setVisibility(View.VISIBLE);
        }else{
            layout.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        // The content is written to both the header text and the expanded body.
        helper.setText(R.id.tv_singe_title, item.getContent());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time,item.getPubDateTime());
        helper.setOnClickListener(R.id.layout_up, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it stays correct even if rows shifted after
                // this bind.
                if(opened==helper.getAdapterPosition()){
                    opened = -1;
                    notifyItemChanged(helper.getAdapterPosition());
                }else{
                    int lastOpened = opened;
                    opened = helper.getAdapterPosition();
                    // Rebinding the previous row first makes it collapse, because it no longer
                    // matches `opened`.
                    notifyItemChanged(lastOpened);
                    notifyItemChanged(opened);
                }
            }

        });
    }
}
