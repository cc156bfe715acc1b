package com.quanelin.myframe.ui.adapter.mine.message;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itingchunyu.badgeview.BadgeTextView;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.MessageInsideBean;
import com.quanelin.myframe.ui.activity.message.MessageNumCallBack;

import java.util.Arrays;
import java.util.List;

/**
 * Message list where one row at a time is expanded and the unread count is reported through the
 * callback.
 */
public class MessageInsideAdapter extends BaseQuickAdapter<MessageInsideBean.DataDTO, BaseViewHolder> {
    private int opened=-1;
    private Context context;
    private MessageNumCallBack messageNumCallBack;
    private int unRead;
    private List<MessageInsideBean.DataDTO> data;
    public MessageInsideAdapter(int layoutResId, List<MessageInsideBean.DataDTO> data, Context con, MessageNumCallBack messageNumCallBack) {
        super(layoutResId, data);
        context = con;
        this.data = data;
        this.messageNumCallBack = messageNumCallBack;
        // "read" holds the ids of read messages, each followed by a comma, such as "12,15,".
        String readStr = SPUtils.getInstance().getString("read");
        String[] avc= readStr.split(",");
        if(avc[0] == ""){
            messageNumCallBack.getMessageNnmber(data.size());
        }else {
            // split drops the trailing empty string, so "12,15," counts 2; with 5 messages the
            // callback gets 3.
            unRead = data.size()-readStr.split(",").length;
            messageNumCallBack.getMessageNnmber(unRead);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageInsideBean.DataDTO item) {
        LinearLayout layout = helper.getView(R.id.layout_down);
        if(helper.getAdapterPosition()==opened){
            layout.setVisibility(View.VISIBLE);

        }else{
            layout.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_singe_title, item.getContent());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_time,item.getPubDateTime());

            // A new badge is made on every bind; read rows hide it, unread rows attach it to the
            // icon.
            BadgeTextView mBadgeView = new BadgeTextView(context);
            String readStr = SPUtils.getInstance().getString("read");
            if (readStr.contains(item.getId())) {
                mBadgeView.setVisibility(View.GONE);
            } else {
                mBadgeView.setTargetView(helper.getView(R.id.icon));
                mBadgeView.setBadgeCount(0);
            }
        helper.setOnClickListener(R.id.layout_up, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String readList = SPUtils.getInstance().getString("read");
                // Marks the message read only once; the id is appended before the count so that
                // the recount includes it.
                if(!readList.contains(item.getId())){
                    SPUtils.getInstance().put("read",readList+item.getId()+",");
                    unRead = data.size()-Arrays.asList( SPUtils.getInstance().getString("read").split(",")).size();
                    messageNumCallBack.getMessageNnmber(unRead);
                }
                // Tapping the open row collapses it; tapping another row refreshes the old and the
                // new row, so only one stays expanded.
                if(opened==helper.getAdapterPosition()){
                    opened = -1;
                    notifyItemChanged(helper.getAdapterPosition());
                    mBadgeView.setVisibility(View.GONE);
                }else{
                    int lastOpened = opened;

                    opened = helper.getAdapterPosition();

                    notifyItemChanged(lastOpened);
                    notifyItemChanged(opened);
                    mBadgeView.setVisibility(View.GONE);
                }
            }

        });
    }
}
