/*
 * Shows customer-service icons, one per row, each loaded through GlideUtils from the item's icon
 * value with the game_bg1 mipmap resource passed alongside.
 */
package com.quanelin.myframe.ui.adapter.mine.custom;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.CustomerBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class CustomerAdapter extends BaseQuickAdapter<CustomerBean.DataDTO, BaseViewHolder> {

    /**
     * Comes from the constructor and is handed to GlideUtils for every image load.
     */
    private Context context;


    public CustomerAdapter(int layoutResId, List<CustomerBean.DataDTO> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerBean.DataDTO item) {
        ImageView imageView = helper.getView(R.id.custom_icon);
        GlideUtils.loadImage(context,item.getIcon(),imageView,R.mipmap.game_bg1,null);
    }
}
