/*
 * Binds game rows with a name and an icon loaded by GlideUtils. The list-wide type chosen at
 * construction picks the image resource passed with each icon, and an is_wh flag dims the icon.
 */
package com.quanelin.myframe.ui.adapter.game;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class GameListAdapter extends BaseQuickAdapter<GameListBean.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * Game category for the whole list, fixed at construction.
     */
    private int type;

    public GameListAdapter(int layoutResId, List<GameListBean.DataDTO> data, Context context, int type) {
        super(layoutResId, data);
        this.context=context;
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListBean.DataDTO item) {
        ImageView iv=helper.getView(R.id.item_iv);
        helper.setText(R.id.item_name,item.getName());
        // placeholder image depends on the game category
        if (type==0||type==6||type==2){
            GlideUtils.loadImage(context,item.getEdition_icon(),iv, R.mipmap.game_bg1,null);
        }else if (type==5||type==3){
            GlideUtils.loadImage(context,item.getEdition_icon(),iv,R.mipmap.game_bg4,null);
        }else if (type==1){
            GlideUtils.loadImage(context,item.getEdition_icon(),iv,R.mipmap.game_bg3,null);
        }else if (type==7){
            GlideUtils.loadImage(context,item.getEdition_icon(),iv,R.mipmap.game_bg3,null);
        }else if (type==4){
            GlideUtils.loadImage(context,item.getEdition_icon(),iv,R.mipmap.game_bg2,null);
        }
        // An is_wh of 1 dims the icon to 30% opacity. Every other value restores full opacity,
        // which a recycled view needs after showing a dimmed row.
        if (item.getIs_wh()==1){
            iv.setAlpha(0.3f);
        }else {
            iv.setAlpha(1f);
        }
    }



}
