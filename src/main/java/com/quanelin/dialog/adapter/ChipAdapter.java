/*
 * Shows each ChipBean in a list row as a chip picture chosen from its amount and its selected
 * state. The list framework calls convert once per bound row. Each call first forces the row's
 * icon to a fixed square size and then picks a drawable from the mipmap resources of the
 * com.norratia.hjhsstwo package.
 */
package com.quanelin.dialog.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.R;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.quanelin.myframe.bean.ChipBean;
import com.quanelin.myframe.utils.ScreenUtils;

import java.util.List;

public class ChipAdapter extends CommonAdapter<ChipBean> {

    /**
     * Kept from the constructor so that convert can turn the 40 dp icon size into pixels.
     */
    private Context mContext;

    /**
     * layoutId is the row layout that CommonAdapter inflates. It must hold an ImageView with id
     * icon whose parent is a LinearLayout, because convert casts both of them.
     */
    public ChipAdapter(Context context, int layoutId, List<ChipBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChipBean item,int position) {
        // The cast fails with a ClassCastException if the view found under this id is not an
        // ImageView.
        ImageView iconImageView = (ImageView) helper.getView(R.id.icon);

        // The cast needs the icon's parent to be a LinearLayout, since only then are its layout
        // params LinearLayout.LayoutParams.
        LinearLayout.LayoutParams linearParams =(LinearLayout.LayoutParams) iconImageView.getLayoutParams();
        // Width and height are both converted from the same value 40, so the icon is always square
        // whatever the screen density.
        linearParams.height =ScreenUtils.dip2px(mContext,40);
        linearParams.width =ScreenUtils.dip2px(mContext,40);
        // The params are written back on every bind. A recycled row therefore keeps the 40 dp size
        // even if something else resized it.
        iconImageView.setLayoutParams(linearParams);

        // There are fifteen listed amounts: 1, 5, 10, 20, 50, 100, 200, 500, 1000, 2000, 2500,
        // 5000, 10000, 20000 and 50000. There is no default branch. For any other value, including
        // 0 or a negative amount, setImageResource is not called and the row keeps the image it
        // last had.
        switch (item.getChipAmount()){
            case 1:
                // Every case follows the same rule: when isFlag() is true the icon_chip_N image is
                // used, otherwise icon_chip_unclick_N. For example, amount 100 with the flag false
                // shows icon_chip_unclick_100.
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_1);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_1);
                }
                break;
            case 5:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_5);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_5);
                }
                break;
            case 10:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_10);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_10);
                }
                break;
            case 20:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_20);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_20);
                }
                break;
            case 50:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_50);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_50);
                }
                break;
            case 100:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_100);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_100);
                }
                break;
            case 200:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_200);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_200);
                }
                break;
            case 500:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_500);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_500);
                }
                break;
            case 1000:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_1000);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_1000);
                }
                break;
            case 2000:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_2000);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_2000);
                }
                break;
            case 2500:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_2500);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_2500);
                }
                break;
            case 5000:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_5000);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_5000);
                }
                break;
            case 10000:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_10000);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_10000);
                }
                break;
            case 20000:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_20000);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_20000);
                }
                break;
            // This is the last listed amount. A new chip value needs both of its images added to
            // the resources and a matching case here, or it falls through with no image set.
            case 50000:
                if(item.isFlag()){
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_50000);
                }else{
                    iconImageView.setImageResource(com.norratia.hjhsstwo.R.mipmap.icon_chip_unclick_50000);
                }
                break;
        }
    }

}
