/*
 * Binds baccarat draw records into rows of a player card grid and a banker card grid, three
 * columns each, with the issue shown in tv_game_statue. Each bind splits the record's code into
 * the two sides and gives each side its own PokerAdapter, sharing one spacing decoration.
 */
package com.quanelin.dialog.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxz.xrecyclerview.rvadapter.CommonAdapter;
import com.cxz.xrecyclerview.rvadapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.ui.widget.GridSpaceItemDecoration;

import java.util.Arrays;
import java.util.List;

public class BaijialeLotteryRecordOpenDetailAdapter extends CommonAdapter<LotteryDetailBean.DataDTOX.DataDTO> {
    private Context mContext;

    public BaijialeLotteryRecordOpenDetailAdapter(Context context, int layoutId, List<LotteryDetailBean.DataDTOX.DataDTO> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, LotteryDetailBean.DataDTOX.DataDTO item, int position) {
        TextView tv_game_name = viewHolder.getView(R.id.tv_game_name);
        TextView tv_game_statue = viewHolder.getView(R.id.tv_game_statue);
        // Nested grids per row; fresh GridLayoutManagers each bind replace those left on a
        // recycled row.
        RecyclerView playerxRecyclerView = viewHolder.getView(R.id.playerxRecyclerView);
        RecyclerView bankerxRecyclerView = viewHolder.getView(R.id.bankerxRecyclerView);
        GridLayoutManager playerlayoutManager = new GridLayoutManager(mContext, 3);
        playerlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        GridLayoutManager bankerlayoutManager = new GridLayoutManager(mContext, 3);
        bankerlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        playerxRecyclerView.setLayoutManager(playerlayoutManager);
        // The shared decoration is removed before adding so recycled rows don't accumulate
        // repeated spacing.
        playerxRecyclerView.removeItemDecoration(gridSpaceItemDecoration);
        playerxRecyclerView.addItemDecoration(gridSpaceItemDecoration);
        bankerxRecyclerView.setLayoutManager(bankerlayoutManager);
        bankerxRecyclerView.removeItemDecoration(gridSpaceItemDecoration);
        bankerxRecyclerView.addItemDecoration(gridSpaceItemDecoration);
        // The first space splits player cards from banker cards, commas split cards, e.g. "7,0,3
        // 9,9" gives [7, 0, 3] and [9, 9]; a code without a space throws when codes[1] is read.
        String[] codes = item.getCode().split(" ");
        List<String> plyers = Arrays.asList(codes[0].split(","));

        PokerAdapter playerpokerAdapter = new PokerAdapter(mContext, R.layout.item_dice_lottery, 3, plyers);
        playerxRecyclerView.setAdapter(playerpokerAdapter);

        // Arrays.asList yields a fixed-size view of the split array for the banker side.
        List<String> banks = Arrays.asList(codes[1].split(","));
        PokerAdapter bankerpokerAdapter = new PokerAdapter(mContext, R.layout.item_dice_lottery, 3, banks);
        bankerxRecyclerView.setAdapter(bankerpokerAdapter);

        // Issue text is rewritten on every bind, so recycled rows never keep an old issue.
        tv_game_statue.setText(item.getIssue());
    }

    /**
     * Single decoration shared across every row and both grids, hence the remove-before-add in
     * convert.
     */
    GridSpaceItemDecoration gridSpaceItemDecoration = new GridSpaceItemDecoration(3, 3, false);
}
