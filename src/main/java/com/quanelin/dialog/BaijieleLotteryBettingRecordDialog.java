/*
 * Shows the user's lottery bet history as a bottom sheet with pull-to-refresh and paged load-more,
 * and opens a detail dialog when a record is tapped. The constructor sizes the window, wires the
 * list and requests the first page through the presenter. The presenter reports back through the
 * contract callbacks on this class. The refresh listener, the load-more listener and
 * httpBetRecordCallback share the page number, the list and the load-more state. Refresh resets
 * the page to 1, and the callback clears the list on page 1, appends rows and advances the page
 * only when more exist.
 */
package com.quanelin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxz.xrecyclerview.rvadapter.MultiItemTypeAdapter;
import com.fanwe.library.view.SDRecyclerView;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanelin.dialog.adapter.LotteryBetttingRecordAdapter;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomLotteryContract;
import com.quanelin.myframe.ui.activity.room.presenter.RoomLotteryPresenter;
import com.quanelin.myframe.ui.widget.GridSpaceItemDecoration;
import com.quanelin.myframe.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import ru.oleg543.utils.Window;

public class BaijieleLotteryBettingRecordDialog extends CommonDialog implements RoomLotteryContract.View {
    Context mActivity;
    SDRecyclerView xLotteryRecordRecyclerView;
    /**
     * Sent as the lottery id of every bet-record request; the constructor overwrites this default.
     */
    int diceType = 1;
    RoomLotteryPresenter roomLotteryPresenter = new RoomLotteryPresenter();
    LotteryRoomParme lotteryRoomParme = new LotteryRoomParme();
    /**
     * Next page to request, starting at 1; refresh resets it, and only a response whose has_next
     * flag is true advances it.
     */
    int pageBettingRecordNum = 1;
    int pageBettingRecordSize = 10;
    LotteryBetttingRecordAdapter lotteryBetttingRecordAdapter;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<LotteryBetRecordModel.DataBeanX.DataBean> lotteryBettingRecord = new ArrayList<>();
    LotteryBettingRecordDetailDialog diceLotteryBettingRecordDetailDialog;
    SmartRefreshLayout lotteryBettingRecordsmartRefresh;
    /**
     * init must run after diceType is set, because it ends by issuing the first request.
     */
    public BaijieleLotteryBettingRecordDialog(Context context,  int diceType) {
        super(context, R.style.dialog);
        this.diceType = diceType;
        this.mActivity = context;
        init();
    }

    private void init() {
        // Attached before any request so the presenter's responses have a view to call back into.
        roomLotteryPresenter.attachView(this);

        // FLAG_FULLSCREEN is passed both as the value and as the mask, so only that flag is set.
        Window.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_lottery_betting_record);
        android.view.Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Division comes before multiplication, so the result is rounded down first: for 1922
        // pixels, 1922/5 is 384 and 384*3 gives 1152.
        params.height = ScreenUtils.getScreenHeight(mActivity)/5*3;
        getWindow().setAttributes(params);
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        initView();
    }

    private void initView() {
        xLotteryRecordRecyclerView = findViewById(R.id.xLotteryRecordRecyclerView);

        lotteryBettingRecordsmartRefresh = findViewById(R.id.refreshLayout);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mActivity, 1);
        gridLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        xLotteryRecordRecyclerView.setLayoutManager(gridLayoutManager1);
        xLotteryRecordRecyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 15, true));
        lotteryBetttingRecordAdapter = new LotteryBetttingRecordAdapter(mActivity, R.layout.item_dice_lottery_record_betting, lotteryBettingRecord);
        xLotteryRecordRecyclerView.setAdapter(lotteryBetttingRecordAdapter);
        lotteryBetttingRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The position indexes the same list the adapter displays, so the detail shows the
                // tapped row.
                showLotteryBettingRecordDetailSheetDialog(lotteryBettingRecord.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        lotteryBettingRecordsmartRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        lotteryBettingRecordsmartRefresh.setRefreshFooter(new ClassicsFooter(mActivity));
        lotteryBettingRecordsmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1; the old rows stay visible until the first-page
                // response clears them.
                pageBettingRecordNum = 1;
                getBettingRecordListByUserId();
            }
        });
        lotteryBettingRecordsmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the current page number, which the previous response already advanced.
                getBettingRecordListByUserId();
            }
        });
        getBettingRecordListByUserId();
    }

    private void showLotteryBettingRecordDetailSheetDialog(LotteryBetRecordModel.DataBeanX.DataBean bean) {
        // Taps while a detail dialog is open are ignored; the dismiss listener clears the field so
        // the next tap builds a new dialog for that row.
        if (diceLotteryBettingRecordDetailDialog == null) {
            diceLotteryBettingRecordDetailDialog = new LotteryBettingRecordDetailDialog(mActivity, bean);
            diceLotteryBettingRecordDetailDialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    diceLotteryBettingRecordDetailDialog = null;
                }
            });
            diceLotteryBettingRecordDetailDialog.show();
        }
    }

    /**
     * 根据用户id获取投注列表
     */
    private void getBettingRecordListByUserId() {
        // The same parameter object is reused and overwritten on each call, so refresh and load
        // more differ only in page number.
        lotteryRoomParme.setLotteryId(diceType);
        lotteryRoomParme.setPage_num(pageBettingRecordNum);
        lotteryRoomParme.setPage_size(pageBettingRecordSize);
        roomLotteryPresenter.betRecord(lotteryRoomParme);
    }

    /**
     * Empty, like the other non-bet-record callbacks, since this dialog only issues bet-record
     * requests.
     */
    @Override
    public void httpCallback(LotteryRoomModel bean) {

    }

    @Override
    public void httpError(String errorMessage) {
        // Both indicators are stopped whichever action failed; the page number is untouched, so
        // the next pull repeats the same page.
        if (lotteryBettingRecordsmartRefresh != null) {
            lotteryBettingRecordsmartRefresh.finishRefresh(true);
            lotteryBettingRecordsmartRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void httpRecordCallback(LotteryDetailBean bean) {

    }

    @Override
    public void httpRuleCallback(LotteryRuleModel bean) {
    }

    @Override
    public void httpIssueCallback(LotteryIssueModel bean) {

    }

    @Override
    public void httpIssueError(String errorMessage) {

    }

    @Override
    public void httpBetCallback(RoomBalanceModel bean) {

    }

    @Override
    public void httpBetRecordCallback(LotteryBetRecordModel bean) {
        // Indicators stop before the code check, so a non-zero code still ends the spinner while
        // the list stays as it was.
        if (lotteryBettingRecordsmartRefresh != null) {
            lotteryBettingRecordsmartRefresh.finishRefresh(true);
            lotteryBettingRecordsmartRefresh.finishLoadMore(true);
        }
        if (bean.getCode() == 0) {
            // Clearing only for page 1 makes refresh replace the list and load more append to it.
            if (pageBettingRecordNum == 1) {
                lotteryBettingRecord.clear();
            }
            if (bean.getData().isHas_next()) {
                // Page 1 with has_next true moves the counter to 2 for the next load more; a last
                // page leaves it unchanged.
                pageBettingRecordNum++;
            }
            // Load more stays off after the last page until a refresh reports more again.
            lotteryBettingRecordsmartRefresh.setEnableLoadMore(bean.getData().isHas_next());
            lotteryBettingRecord.addAll(bean.getData().getData());
            lotteryBetttingRecordAdapter.notifyDataSetChanged();
        }
    }
}
