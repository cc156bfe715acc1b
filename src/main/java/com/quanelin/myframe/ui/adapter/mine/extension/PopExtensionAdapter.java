/*
 * Fills the commission-ratio popup. Each row shows an agent level with the jdl label, and that
 * level's bill share turned into a percentage by double2Str.
 */
package com.quanelin.myframe.ui.adapter.mine.extension;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.ExtensionListBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 推广中心-分佣比例弹出窗
 */
public class PopExtensionAdapter extends BaseQuickAdapter<ExtensionListBean.DataDTO, BaseViewHolder> {

    private Context context;


    public PopExtensionAdapter(int layoutResId, List<ExtensionListBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExtensionListBean.DataDTO item) {
        helper.setText(R.id.tv_dl, item.getLevel() + context.getResources().getString(R.string.jdl)); //第几级别代理
        helper.setText(R.id.tv_fy, double2Str(Double.valueOf(item.getBill()))); //分佣比例
    }

    //分佣 百分比
    public static String double2Str(Double value) {
        if (value == null) {
            return "";
        }
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        String format2 = decimalFormat.format(value * 100);
        return format2 + "%";
    }
}
