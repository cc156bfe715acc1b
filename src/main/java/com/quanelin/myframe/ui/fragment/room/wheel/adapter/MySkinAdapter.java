/*
 * Binds each record in the list to a row: the record's ctime goes into the time view, and its name
 * and prize are built into one HTML sentence for the content view. BaseQuickAdapter calls convert
 * once for each item it binds.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quanelin.myframe.bean.room.WheelDeatailBean;

import java.util.List;

public class MySkinAdapter  extends BaseQuickAdapter<WheelDeatailBean.DataDTOX.DataDTO, BaseViewHolder> {
    private Context context;

    public MySkinAdapter(int layoutResId, List<WheelDeatailBean.DataDTOX.DataDTO> data ,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WheelDeatailBean.DataDTOX.DataDTO item) {
        helper.setText(R.id.time, item.getCtime());
        TextView content = helper.getView(com.sd.lib.span.R.id.content);
        // Name and prize are wrapped in #FFF600 font tags and the fixed text sits between them in
        // #ffffff. Html.fromHtml turns these tags into coloured spans.
        String text = "<font color='#FFF600'>" + item.getName() + "</font><font color='#ffffff'>获得奖金池中的</font><font color='#FFF600'>"+item.getPrize()+"</font></font><font color='#FFF600'> 元现金奖励</font>";
        content.setText(Html.fromHtml(text));
    }
}
