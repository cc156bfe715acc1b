/*
 * Fills a RecyclerView list of top-type models, writing each item's name into tv_type_name.
 */
package com.quanelin.myframe.ui.adapter.room;

import android.content.Context;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.TopTypeModel;

import java.util.List;

public class RoomTopRecyclerViewAdapter extends CommonAdapter<TopTypeModel> {
    private Context mContext;

    /**
     * The layout passed in must contain a tv_type_name view, which convert writes to for each row.
     */
    public RoomTopRecyclerViewAdapter(Context context, int layoutId,
                                      List<TopTypeModel> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, TopTypeModel item, int position) {
        holder.setText(R.id.tv_type_name, item.getName());

    }
}
