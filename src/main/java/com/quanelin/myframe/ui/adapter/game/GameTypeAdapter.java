/*
 * Binds a mixed game list in which each item's type picks both its layout and its image source.
 * The constructor maps types 0 to 7 onto two layouts. convert reads the view type back to choose
 * between GlideUtils with a game_bg1 resource and a plain Glide load. is_wh dims the icon just as
 * in GameListAdapter.
 */
package com.quanelin.myframe.ui.adapter.game;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.List;

public class GameTypeAdapter extends BaseMultiItemQuickAdapter<GameListBean.DataDTO, BaseViewHolder> {
    private Context context;

    public GameTypeAdapter(List<GameListBean.DataDTO> data, Context context) {
        super(data);
        this.context=context;
        // Types 0, 2 and 6 use item_game_remen; 1, 3, 4, 5 and 7 use item_lottery_menu. Both
        // layouts must contain item_iv and item_name, since convert reads them for every type.
        addItemType(0, R.layout.item_game_remen);
        addItemType(1, R.layout.item_lottery_menu);
        addItemType(2, R.layout.item_game_remen);
        addItemType(3, R.layout.item_lottery_menu);
        addItemType(4, R.layout.item_lottery_menu);
        addItemType(5, R.layout.item_lottery_menu);
        addItemType(6, R.layout.item_game_remen);
        addItemType(7, R.layout.item_lottery_menu);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameListBean.DataDTO item) {
        ImageView iv=helper.getView(R.id.item_iv);
        helper.setText(R.id.item_name,item.getName());
        // The view type is the item's registered type, so 0, 2 and 6 load edition_icon through
        // GlideUtils with game_bg1. All other types load icon through plain Glide with no
        // placeholder.
        int type=helper.getItemViewType();
        if (type==0||type==6||type==2){
            GlideUtils.loadImage(context,item.getEdition_icon(),iv, R.mipmap.game_bg1,null);
        }else {
            Glide.with(context).load(item.getIcon())
                    .into(iv);
        }
        if (item.getIs_wh()==1){
            iv.setAlpha(0.3f);
        }else {
            iv.setAlpha(1f);
        }
    }
}
