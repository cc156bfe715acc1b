/*
 * Bottom sheet that shows lottery and plugin entries as a four-column grid of icons and names. The
 * constructor wires up the RecyclerView, a CommonAdapter over the datas list and a click listener.
 * The entries arrive later through onBsCreaterRequestLotterySuccess, which replaces the list, and
 * a tap passes the entry at that position to the callback set by the host.
 */
package com.quanelin.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.MultiItemTypeAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.fanwe.library.listener.SDItemClickCallback;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.room.LotteryModel;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The room's picker of lotteries and plugins: a grid of icons with names; a tap hands the entry to
 * the item click callback.
 */
public class RoomCreaterlotteryDialog extends BottomSheetDialog {
    /**
     * Shared with the adapter, which binds from this same list, so it is edited in place.
     */
    private final List<LotteryModel.DataBean> datas = new ArrayList<>();
    private final CommonAdapter<LotteryModel.DataBean> adapter;
    private SDItemClickCallback<LotteryModel.DataBean> itemClickCallback;

    public RoomCreaterlotteryDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_room_creater_lottery);
        RecyclerView recyclerView = findViewById(R.id.lotteryRecyclerView);
        // With four columns, nine entries, for example, fill two rows and one cell of a third.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new CommonAdapter<LotteryModel.DataBean>(activity, R.layout.item_room_creater_lottery, datas) {
            @Override
            protected void convert(BaseViewHolder holder, LotteryModel.DataBean item, int position) {
                GlideUtils.loadImage(mContext, item.getIcon(), (ImageView) holder.getView(R.id.iv_lottery_icon), 0, null);
                holder.setText(R.id.tv_lottery_name, item.getLotteryName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps are ignored when no callback is set or when the position is outside the
                // list, such as a stale position after the list was cleared.
                if (itemClickCallback != null && position >= 0 && position < datas.size()) {
                    itemClickCallback.onItemClick(position, datas.get(position), view);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled, so they are not consumed.
                return false;
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setItemClickCallback(SDItemClickCallback<LotteryModel.DataBean> itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    /**
     * Shows the entries of the reply (code 0 only).
     */
    public void onBsCreaterRequestLotterySuccess(LotteryModel lotteryModel) {
        // Any other code keeps the entries already shown.
        if (lotteryModel.getCode() != 0) {
            return;
        }
        datas.clear();
        datas.addAll(lotteryModel.getData());
        adapter.notifyDataSetChanged();
    }
}
