/*
 * Binds VIP level rows on alternating white and color_bg backgrounds, each showing the level, the
 * level money in units of the wan string, and three amounts followed by the yuan string.
 */
package com.quanelin.myframe.ui.adapter.mine.vip;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.VipInfoBean;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

public class VipDetailAdapter extends BaseQuickAdapter<VipInfoBean.DataDTO.VipSetListDTO, BaseViewHolder> {
    private Context context;

    public VipDetailAdapter(int layoutResId, List<VipInfoBean.DataDTO.VipSetListDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VipInfoBean.DataDTO.VipSetListDTO item) {
        // Parity of the position picks the background: even rows white, odd rows color_bg.
        int clickpositin=helper.getPosition();
        LinearLayout linearLayout=helper.getView(R.id.item_bg);
        if (clickpositin%2==0){
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_bg));
        }
        helper.setText(R.id.vip_level,context.getResources().getString(R.string.vip)+item.getLevel_flag());
        // Dividing by 10000.0 keeps the fraction: 25000 becomes 2.5 before the wan string is
        // appended.
        helper.setText(R.id.vip_total,(item.getLevel_money()/10000.0)+context.getString(R.string.wan));
        // These three amounts go through CommonUtil.double2Str before the yuan string is appended.
        helper.setText(R.id.vip_jinji, CommonUtil.double2Str(item.getJjcj())+context.getString(R.string.yuan));
        helper.setText(R.id.vip_tv_week, CommonUtil.double2Str(item.getZfl())+context.getString(R.string.yuan));
        helper.setText(R.id.vip_mouth, CommonUtil.double2Str(item.getYfl())+context.getString(R.string.yuan));

    }
}
