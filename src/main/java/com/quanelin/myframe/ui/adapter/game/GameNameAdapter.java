/*
 * Shows game names, each with a local drawable icon, and marks the one row whose adapter position
 * equals clickId. That row gets a visible indicator view and main_red text. setClickPosition only
 * stores the position, so rows change only after the adapter is refreshed.
 */
package com.quanelin.myframe.ui.adapter.game;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.GameItemBean;

import java.util.List;

public class GameNameAdapter extends BaseQuickAdapter<GameItemBean, BaseViewHolder> {
    private Context context;
    /**
     * Starts at -1, so no row is marked until a position is set.
     */
    private int clickId=-1;
    public GameNameAdapter(int layoutResId, List<GameItemBean> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GameItemBean item) {
        TextView name=helper.getView(R.id.title_game);
        View view=helper.getView(R.id.view);
        ImageView iv=helper.getView(R.id.game_icon);
        LinearLayout ll=helper.getView(R.id.item_layout);
        name.setText(item.getGameName());
        // getImage is a drawable resource id loaded from the app's resources, not a URL.
        iv.setImageDrawable(context.getResources().getDrawable(item.getImage()));
        int lastPosition = helper.getAdapterPosition();
        // Unselected rows hide the indicator with INVISIBLE rather than GONE, which keeps its
        // space so every row has the same height.
        if (clickId==lastPosition) {
            view.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.main_red));
        } else {
            view.setVisibility(View.INVISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    /**
     * Needs an adapter refresh afterwards for the mark to move.
     */
    public void setClickPosition(int id){
        clickId=id;

    }
}
