/*
 * Renders home notice titles as a list in which one row can be highlighted. convert() writes each
 * item's title, then compares the row's adapter position with clickId. setClickPosition() only
 * changes clickId, so rows keep their old look until the caller refreshes the adapter and they are
 * bound again.
 */
package com.quanelin.myframe.ui.adapter.home;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sd.lib.span.R;
import com.quanelin.myframe.bean.HomeNoticeBean;

import java.util.List;

public class PopHomeNoticeAdapter extends BaseQuickAdapter<HomeNoticeBean.DataDTO, BaseViewHolder> {
    /**
     * 当前选中的位置
     */
    private int clickId = -1;

    /**
     * Used only to look up the drawables and colors for the selected and unselected styles.
     */
    private Context context;


    public PopHomeNoticeAdapter(int layoutResId, List<HomeNoticeBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNoticeBean.DataDTO item) {
        TextView textView = helper.getView(R.id.content);
        textView.setText(item.getTitle());
        int position = helper.getAdapterPosition();//获取该view控件位置
        //选中时变色
        if(clickId == position ){
            // Both branches set the background and the text color because row views are recycled.
            // Without the else branch, a view reused from the highlighted row would keep its
            // orange style on another notice.
            textView.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.btn_common_orange_to_red_shape_corners));
            textView.setTextColor(context.getResources().getColor(com.allen.library.R.color.white));
        }else {
            textView.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.btn_home_notice_unselect));
            textView.setTextColor(context.getResources().getColor(com.norratia.hjhsstwo.R.color.black));
        }

    }

    /**
     * Only records the position; convert() reads it the next time each row is bound.
     */
    public void setClickPosition(int click){
        clickId = click;
    }
}
