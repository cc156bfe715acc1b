package com.quanelin.myframe.ui.adapter.mine.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itingchunyu.badgeview.BadgeTextView;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.MessageInsideBean;

import java.util.Arrays;
import java.util.List;

/**
 * Message list where one row at a time is expanded; read messages are grey, and the unread count
 * goes to a badge on a view supplied by the caller.
 */
public class MessageInsideNewAdapter extends BaseQuickAdapter<MessageInsideBean.DataDTO, BaseViewHolder> {
    private int opened=-1;
    private Context context;
    private BadgeTextView badgeTextView;
    private View view;
    private int unRead;
    private List<MessageInsideBean.DataDTO> data;
    public MessageInsideNewAdapter(int layoutResId, List<MessageInsideBean.DataDTO> data, Context con, View view, BadgeTextView badgeTextView) {
        super(layoutResId, data);
        context = con;
        this.data = data;
        this.view = view;
        this.badgeTextView = badgeTextView;



    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInsideBean.DataDTO item) {
        LinearLayout layout = helper.getView(R.id.layout_down);
        if(helper.getAdapterPosition()==opened){
            layout.setVisibility(View.VISIBLE);

        }else{
            layout.setVisibility(View.GONE);
        }
        TextView title = helper.getView(R.id.tv_title);
        TextView single_title = helper.getView(R.id.tv_singe_title);
        TextView content = helper.getView(R.id.tv_content);
        TextView time = helper.getView(R.id.tv_time);
        title.setText(item.getTitle());
        single_title.setText(item.getContent());
        content.setText(item.getContent());
        time.setText(item.getPubDateTime());
        String readStr = SPUtils.getInstance().getString("read");
        // Both branches set all four colours because recycled rows keep the colours of the
        // previous item.
        if (readStr.contains(item.getId())) {
            title.setTextColor(context.getResources().getColor(R.color.color_auxiliary_fond_grey));
            single_title.setTextColor(context.getResources().getColor(R.color.color_auxiliary_fond_grey));
            content.setTextColor(context.getResources().getColor(R.color.color_auxiliary_fond_grey));
            time.setTextColor(context.getResources().getColor(R.color.color_auxiliary_fond_grey));
        } else {
            title.setTextColor(context.getResources().getColor(R.color.black));
            single_title.setTextColor(context.getResources().getColor(R.color.black));
            content.setTextColor(context.getResources().getColor(R.color.black));
            time.setTextColor(context.getResources().getColor(R.color.black));
        }
        helper.setOnClickListener(R.id.layout_up, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String readList = SPUtils.getInstance().getString("read");
                // Marks the message read only once; the id is appended before the count so that
                // the recount includes it. With 5 messages and "12,15,15a," stored, unRead is 2.
                if(!readList.contains(item.getId())){
                    SPUtils.getInstance().put("read",readList+item.getId()+",");
                    unRead = data.size()-Arrays.asList( SPUtils.getInstance().getString("read").split(",")).size();
                    // The badge sits on the view passed to the constructor, not on a row, and is
                    // hidden once nothing is unread.
                    badgeTextView.setTargetView(MessageInsideNewAdapter.this.view);
                    if(unRead == 0 ){
                        badgeTextView.setVisibility(View.GONE);
                    }else {
                        badgeTextView.setVisibility(View.VISIBLE);
                        badgeTextView.setBadgeCount(unRead);
                    }
                    // Stored under "unRead" as well.
                    SPUtils.getInstance().put("unRead",unRead);
                }
                // Tapping the open row collapses it; tapping another row refreshes the old and the
                // new row, so only one stays expanded.
                if(opened==helper.getAdapterPosition()){
                    opened = -1;
                    notifyItemChanged(helper.getAdapterPosition());
                }else{
                    int lastOpened = opened;
                    opened = helper.getAdapterPosition();
                    notifyItemChanged(lastOpened);
                    notifyItemChanged(opened);
                }
            }

        });
    }
}
