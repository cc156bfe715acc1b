/*
 * Shows plain time-range strings in the change-record popup and highlights the row at the selected
 * adapter position. Styling is applied before the text is set; the two steps touch different
 * properties, so their order does not matter. A call to setSelected() takes effect on the next
 * bind.
 */
package com.quanelin.myframe.ui.adapter.mine.account;

import android.content.Context;
import android.widget.TextView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 账户明细-账变记录弹出窗 adapter
 */
public class PopTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> data;
    /**
     * Starts at -1, so no range is highlighted until the caller picks one.
     */
    private int selected = -1;
    private Context context;


    public PopTimeAdapter(int layoutResId, List<String> data, Context context) {
        super(layoutResId,data);
        this.context = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position = helper.getAdapterPosition();//获取该view控件位置
        TextView timeV = helper.getView(R.id.time);

        //选中时变色
        if (position == selected) {
            timeV.setTextColor(context.getResources().getColor(com.allen.library.R.color.white));
            timeV.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.mine_btn_login));
        } else {
            timeV.setTextColor(context.getResources().getColor(com.norratia.hjhsstwo.R.color.color_auxiliary_fond_grey));
            timeV.setBackground(context.getResources().getDrawable(com.norratia.hjhsstwo.R.drawable.mine_btn_unlogin_unshape));
        }

        // Each string is shown exactly as given, with no formatting.
        helper.setText(R.id.time, item);

    }

    public void setSelected(int position) {
        selected = position;
    }
}
