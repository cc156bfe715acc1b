package com.quanelin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.quanelin.dialog.adapter.BaijialeLotteryRecordAdapter;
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

/**
 * Dialog listing lottery results for one diceType, ten per page, with pull-to-refresh and
 * load-more. Of the presenter callbacks, only the record and error callbacks act.
 */
public class BaijialeLotteryRecordDialog extends CommonDialog implements RoomLotteryContract.View {

    int diceType = 1;
    SDRecyclerView xLotteryRecordRecyclerView;
    SmartRefreshLayout lotteryRecordsmartRefresh;
    BaijialeLotteryRecordAdapter baijialeLotteryRecordAdapter;
    Context mActivity;

    RoomLotteryPresenter roomLotteryPresenter = new RoomLotteryPresenter();
    LotteryRoomParme lotteryRoomParme = new LotteryRoomParme();

    int pageLotteryRecordNum = 1;
    int pageLotteryRecordSize = 10;
    List<LotteryDetailBean.DataDTOX.DataDTO> lotteryRecord = new ArrayList<>();
    BaijieleLotteryBettingRecordDialog baijieleLotteryBettingRecordDialog;


    public BaijialeLotteryRecordDialog(Context mActivity, int diceType) {
        super(mActivity, R.style.dialog);
        this.diceType = diceType;
        this.mActivity = mActivity;
        init();
    }

    private void init() {

        // Attach the view before any request is made, so the record callback reaches this dialog.
        roomLotteryPresenter.attachView(this);
        // The content view must be set before findViewById in initView.
        setContentView(R.layout.dialog_lottery_result);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Integer division happens first: a 1920 screen gives 1920 / 5 = 384, then 384 * 3 = 1152.
        // A 1924 screen gives the same 1152.
        attributes.height = ScreenUtils.getScreenHeight(mActivity) / 5 * 3;
        getWindow().setAttributes(attributes);

        initView();
    }

    private void initView() {
        xLotteryRecordRecyclerView = findViewById(R.id.xLotteryRecordRecyclerView);
        lotteryRecordsmartRefresh = findViewById(R.id.refreshLayout);

        ((TextView) findViewById(R.id.tv_betting_record)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLotteryBettingRecordSheetDialog();
            }
        });

        lotteryRecordsmartRefresh.setRefreshHeader(new ClassicsHeader(mActivity));
        lotteryRecordsmartRefresh.setRefreshFooter(new ClassicsFooter(mActivity));
        lotteryRecordsmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response clear the list instead of appending to
                // it.
                pageLotteryRecordNum = 1;
                lotteryRecordsmartRefresh.setNoMoreData(false);
                getDiceGameResultsList();
            }
        });
        lotteryRecordsmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is not advanced here. It is advanced when a response reports that
                // another page exists.
                getDiceGameResultsList();
            }
        });

        GridLayoutManager layoutDeploy = new GridLayoutManager(mActivity, 1);
        layoutDeploy.setOrientation(GridLayoutManager.VERTICAL);
        xLotteryRecordRecyclerView.setLayoutManager(layoutDeploy);
        xLotteryRecordRecyclerView.addItemDecoration(new GridSpaceItemDecoration(1, 15, true));
        baijialeLotteryRecordAdapter = new BaijialeLotteryRecordAdapter(mActivity, R.layout.item_baijiale_lottery_record, lotteryRecord);
        xLotteryRecordRecyclerView.setAdapter(baijialeLotteryRecordAdapter);
        baijialeLotteryRecordAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Load the first page as soon as the dialog is built.
        getDiceGameResultsList();
    }

    private void getDiceGameResultsList() {
        // One parameter object is reused, and every field is overwritten before each request.
        lotteryRoomParme.setLotteryId(diceType);
        lotteryRoomParme.setPage_num(pageLotteryRecordNum);
        lotteryRoomParme.setPage_size(pageLotteryRecordSize);
        roomLotteryPresenter.record(lotteryRoomParme);
    }

    private void showLotteryBettingRecordSheetDialog() {
        // Only one betting-record dialog exists at a time. While it is open, further taps do
        // nothing.
        if (baijieleLotteryBettingRecordDialog == null) {
            baijieleLotteryBettingRecordDialog = new BaijieleLotteryBettingRecordDialog(mActivity, diceType);
            baijieleLotteryBettingRecordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Clearing the reference lets the next tap create and show a fresh dialog.
                    baijieleLotteryBettingRecordDialog = null;
                }
            });
            baijieleLotteryBettingRecordDialog.show();
        }
    }

    @Override
    public void httpCallback(LotteryRoomModel lotteryRoomModel) {

    }

    @Override
    public void httpError(String e) {
        // Stop both indicators, because the callback does not know whether a refresh or a
        // load-more failed.
        if (lotteryRecordsmartRefresh != null) {
            lotteryRecordsmartRefresh.finishRefresh(true);
            lotteryRecordsmartRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void httpRuleCallback(LotteryRuleModel lotteryRuleModel) {

    }

    @Override
    public void httpIssueCallback(LotteryIssueModel lotteryIssueModel) {

    }

    @Override
    public void httpIssueError(String e) {

    }

    @Override
    public void httpBetCallback(RoomBalanceModel roomBalanceModel) {

    }

    @Override
    public void httpBetRecordCallback(LotteryBetRecordModel lotteryBetRecordModel) {

    }

    @Override
    public void httpRecordCallback(LotteryDetailBean lotteryDetailBean) {
        // Both indicators are finished, since either gesture may have triggered this response.
        if (lotteryRecordsmartRefresh != null) {
            lotteryRecordsmartRefresh.finishRefresh(true);
            lotteryRecordsmartRefresh.finishLoadMore(true);
        }
        // A non-zero code leaves the list and the page counter unchanged.
        if (lotteryDetailBean.getCode() == 0) {
            // Only a first-page response replaces the list. Later pages are appended.
            if (pageLotteryRecordNum == 1) {
                lotteryRecord.clear();
            }
            // The counter moves forward only while the server reports has_next.
            if (lotteryDetailBean.getData().isHas_next()) {
                pageLotteryRecordNum++;
            } else {
                lotteryRecordsmartRefresh.setNoMoreData(true);
            }
            lotteryRecord.addAll(lotteryDetailBean.getData().getData());
            baijialeLotteryRecordAdapter.notifyDataSetChanged();
        }
    }
}
