/*
 * Shows one lottery's bet records as a paged list and opens a detail popup when a row is tapped.
 * initViewAndData reads the lottery id and name from the arguments and builds a single
 * LotteryOutParme that the first load, pull-to-refresh and load-more all share. It then asks
 * MyBetPresenter for a page, and the answer comes back through httpCallback or httpError. The page
 * field is the shared state: refresh sets it to 1, load-more raises it before the request, and a
 * failed answer lowers it again. httpCallback reads page to choose between replacing and appending
 * rows.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.LotteryBetRecordBean;
import com.quanelin.myframe.bean.parme.LotteryOutParme;
import com.quanelin.myframe.ui.adapter.game.BetRecordAdapter;
import com.quanelin.myframe.ui.adapter.game.LotteryLotterNewAdapter;
import com.quanelin.myframe.ui.fragment.game.contract.MyBetContract;
import com.quanelin.myframe.ui.fragment.game.presenter.MyBetPresenter;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.Arrays;
import java.util.List;

public class MyBetFragment extends BaseMvpFragment<MyBetPresenter> implements MyBetContract.View {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    /**
     * Current 1-based page number. It is sent as page_num and decides whether a successful
     * response replaces or extends the list.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent once as page_size.
     */
    private int size = 20;

    /**
     * Null until the first successful response, so later code must check it before use.
     */
    private BetRecordAdapter betRecordAdapter;
    private int lotteryId;

    private String lotteryName;


    public MyBetFragment() {
    }

    /**
     * The values are also kept in the arguments, from which a fragment recreated through the
     * no-arg constructor reads them back.
     */
    public MyBetFragment(int lotteryId, String lotteryName) {
        this.lotteryId = lotteryId;
        this.lotteryName = lotteryName;
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putString("lotteryName", lotteryName);
        setArguments(args);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mybet;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Arguments win over the fields. Without arguments, lotteryId stays 0 and lotteryName
        // stays null.
        if (getArguments() != null) {
            lotteryId = getArguments().getInt("lotteryId");
            lotteryName = getArguments().getString("lotteryName");
        }
        // Both listeners capture this one object, so each request must set page_num first.
        // lotteryId and page_size are set only here.
        LotteryOutParme lotteryOutParme = new LotteryOutParme();
        lotteryOutParme.setLotteryId(lotteryId);
        lotteryOutParme.setPage_num(page);
        lotteryOutParme.setPage_size(size);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes httpCallback replace the list instead of appending to
                // it.
                page = 1;
                lotteryOutParme.setPage_num(page);
                mPresenter.lotteryBetRecord(lotteryOutParme);
                // The refresh indicator stops once the request is sent, not when its response
                // arrives.
                refreshlayout.finishRefresh();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request. From page 2 this asks for page 3, and if
                // that fails the page returns to 2.
                page++;
                lotteryOutParme.setPage_num(page);
                mPresenter.lotteryBetRecord(lotteryOutParme);
                refreshlayout.finishLoadMore();
            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        mPresenter.lotteryBetRecord(lotteryOutParme);
    }

    @Override
    public void httpCallback(LotteryBetRecordBean lotteryOpenRecordBean) {

        // Code 0 means success. Any other code shows the server's message as a toast.
        if (lotteryOpenRecordBean.getCode() == 0) {
            List<LotteryBetRecordBean.DataDTOX.DataDTO> data = lotteryOpenRecordBean.getData().getData();
            // The adapter is built lazily on the first successful response; later responses go
            // through setNewData or addData.
            if (betRecordAdapter == null) {
                betRecordAdapter = new BetRecordAdapter(R.layout.item_betrecord, data);
                recycler.setAdapter(betRecordAdapter);
            } else if (page == 1) {
                betRecordAdapter.setNewData(data);
            } else {
                betRecordAdapter.addData(data);
            }
        } else {
            // Undoing the increment makes the next load-more ask for the same page again. The page
            // never drops below 1.
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(lotteryOpenRecordBean.getMsg()
            );
        }
        // The adapter is only created after a successful response
        if (betRecordAdapter == null) {
            return;
        }
        // The listener is set again on every successful response. It reads the row from the
        // adapter's current data, so positions match the appended list.
        betRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                showDetailPop(betRecordAdapter.getData().get(position));
            }
        });

    }

    @Override
    public void httpError(String msg) {
        // Same page rollback as a non-zero code, but no toast is shown.
        if (page > 1) {
            page--;
        }
    }


    /**
     * Inflates pop_detail and shows it at the bottom of linearlayout, at that view's measured
     * width over a darkened background. It then fills the labels from the tapped record.
     */
    private void showDetailPop(LotteryBetRecordBean.DataDTOX.DataDTO dataDTO) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_detail, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popView)
                .size(linearlayout.getMeasuredWidth(), ViewGroup.LayoutParams.MATCH_PARENT)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(linearlayout, Gravity.BOTTOM, 0, 0);
        ImageView back = popView.findViewById(R.id.back);
        TextView headTitle = popView.findViewById(R.id.head_title);
        TextView lotteryName1 = popView.findViewById(R.id.lottery_name);
        TextView qihao = popView.findViewById(R.id.qihao);
        TextView xiazhuTiaoshu = popView.findViewById(R.id.touzhu);
        TextView xiazhu_money = popView.findViewById(R.id.total);
        TextView xiazhu_time = popView.findViewById(R.id.xiazhu_time);
        TextView xiazhu_result = popView.findViewById(R.id.result);
        TextView xiazhu_play = popView.findViewById(R.id.tv_analyse);
        TextView xiazhu_content = popView.findViewById(R.id.tv_content);


        RecyclerView recyclerView = popView.findViewById(R.id.lottery_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The drawn numbers are split on single spaces into a horizontal list. A null or empty
        // code leaves that list without an adapter.
        if (dataDTO.getCode() != null && dataDTO.getCode().length() != 0) {
            List<String> codesList = Arrays.asList(dataDTO.getCode().split(" "));
            recyclerView.setAdapter(new LotteryLotterNewAdapter(R.layout.item_lottery, codesList, getActivity(), lotteryId % 5));
        }


        int subStatus = dataDTO.getStatus();
        // Status 0 and status 1 each get their own text, and every other value falls to the last
        // branch. Only status 1 shows the prize and turns the text red.
        if (subStatus == 0) {
            xiazhu_result.setText("待开奖");
        } else if (subStatus == 1) {
            xiazhu_result.setText("中奖" + dataDTO.getPrize() + "元");
            xiazhu_result.setTextColor(getActivity().getResources().getColor(R.color.main_red));
        } else {
            xiazhu_result.setText("未中奖");
        }


        xiazhu_content.setText(dataDTO.getBetSelect());
        xiazhu_time.setText(dataDTO.getBetTime());
        xiazhu_play.setText(dataDTO.getAnalyse());
        // The cost string is parsed by Double.valueOf and formatted by CommonUtil.double2Str
        // before the currency marks are added.
        xiazhu_money.setText("¥" + CommonUtil.double2Str(Double.valueOf(dataDTO.getCost())) + "元");
        // The bet count is the number of '&'-separated parts. "1,2&3,4&5" gives 3, and a selection
        // with no '&' counts as 1.
        xiazhuTiaoshu.setText(Arrays.asList(dataDTO.getBetSelect().split("&")).size() + "注");
        headTitle.setText("投注详情");
        lotteryName1.setText(lotteryName);
        qihao.setText("第" + dataDTO.getIssue() + "期");


        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes this popup through the builder's returned window.
                customPopWindow.dissmiss();
            }
        });


    }
}
