/*
 * Shows a paged list of bet records for the game type passed in the arguments. One mutable
 * BettingRecordParme holds the request, and refresh, load-more and both filter popups edit it
 * before calling load. load stores the requested page and sends the request; httpCallback then
 * replaces the list for page 1 or appends for later pages. A failed page rolls the counter back so
 * the next load-more asks for it again. The game popup works only after getTradeType has delivered
 * the game list, which is kept in games.
 */
package com.quanelin.myframe.ui.fragment.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.BettingRecordBean;
import com.quanelin.myframe.bean.GameListBean1;
import com.quanelin.myframe.bean.parme.BettingRecordParme;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.ui.adapter.FishingAdapter;
import com.quanelin.myframe.ui.adapter.mine.account.PopBetGameAdapter;
import com.quanelin.myframe.ui.adapter.mine.account.PopTimeAdapter;
import com.quanelin.myframe.ui.fragment.mine.contract.BettingGameContract;
import com.quanelin.myframe.ui.fragment.mine.presenter.BettingGamePresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The bets of one game type (argument "type": the game type id), 15 per page, filtered by time
 * (today / yesterday / last month) and by game. A tap on a bet's id copies it.
 */
public class BettingGameFragment extends BaseMvpFragment<BettingGamePresenter> implements BettingGameContract.View {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_game)
    TextView tvGame;
    @BindView(R.id.layout_select_time)
    LinearLayout layoutSelectTime;
    @BindView(R.id.layout11)
    LinearLayout layout11;

    /**
     * Request values for the time filter, indexed in step with timeList. Position N in the popup
     * selects TIMES[N], so both must keep the same order and length.
     */
    private static final String[] TIMES = {"today", "yesterday", "month"};
    /**
     * The page last requested, starting at 1. Load-more asks for page + 1, and a failure undoes
     * that increment.
     */
    private int page = 1;
    /**
     * One request object reused for every load. A filter set on it stays in force for later pages
     * until it is changed again.
     */
    private BettingRecordParme parme;
    /**
     * Created on the first successful response and reused after that, so its empty view is set
     * only once.
     */
    private FishingAdapter fishingAdapter;
    private final List<String> timeList = new ArrayList<>();
    /**
     * Null until the trade-type request succeeds; showGamePop does nothing before then.
     */
    private List<GameListBean1.DataDTO> games;

    @Override
    protected int getLayout() {
        return R.layout.fragment_betting_game;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // With no arguments, type is null and is sent as it is, both as the record filter and as
        // the game-list id.
        String type = getArguments() == null ? null : getArguments().getString("type");
        timeList.add(getResources().getString(R.string.jt));
        timeList.add(getResources().getString(R.string.zt));
        timeList.add(getResources().getString(R.string.ygyn));
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        recycler.setLayoutManager(new XLinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        parme = new BettingRecordParme();
        parme.setGame_type_id(type);
        // The request starts on TIMES[0] with 15 records per page.
        parme.setEnumReqTime(TIMES[0]);
        parme.setPage_size(15);
        // Pull-to-refresh reloads page 1. finishRefresh is called at once, so the spinner stops
        // before the response arrives.
        smartRefresh.setOnRefreshListener(refreshLayout -> {
            load(1);
            refreshLayout.finishRefresh();
        });
        // Load-more asks for the next page; for example, after the first load it asks for page 2,
        // and if that fails httpError sets page back to 1.
        smartRefresh.setOnLoadMoreListener(refreshLayout -> {
            load(page + 1);
            refreshLayout.finishLoadMore();
        });
        // The first page and the game list are requested together. The game popup stays inert
        // until the game list returns.
        load(1);
        GameIdParme gameIdParme = new GameIdParme();
        gameIdParme.setId(type);
        mPresenter.getTradeType(gameIdParme);
    }

    /**
     * Every request goes through here, so page and the page_num in parme always agree.
     */
    private void load(int pageNum) {
        page = pageNum;
        parme.setPage_num(page);
        mPresenter.getGameDataList(parme);
    }

    @OnClick({R.id.layout_select_time, R.id.layout_select_game})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_select_time:
                showTimePop();
                break;
            case R.id.layout_select_game:
                showGamePop();
                break;
        }
    }

    private void showTimePop() {
        View vi = LayoutInflater.from(getActivity()).inflate(R.layout.pop_layout1, null);
        // The width is taken from layout11's last measurement, so the dropdown lines up with the
        // filter row.
        CustomPopWindow pop = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(vi)
                .size(layout11.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(layoutSelectTime, 0, 20);
        RecyclerView recyclerTime = vi.findViewById(R.id.recycler_time);
        recyclerTime.setLayoutManager(new XLinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        PopTimeAdapter popTimeAdapter = new PopTimeAdapter(R.layout.item_simple_personal, timeList, getActivity());
        // Highlights the entry whose text matches the current label. indexOf returns -1 when the
        // label matches none of them.
        popTimeAdapter.setSelected(timeList.indexOf(tvTime.getText().toString()));
        recyclerTime.setAdapter(popTimeAdapter);
        // Picking a time updates the label, sets the request value at the same position and
        // restarts at page 1, because earlier pages belong to the old filter.
        popTimeAdapter.setOnItemClickListener((adapter, v, position) -> {
            tvTime.setText(timeList.get(position));
            parme.setEnumReqTime(TIMES[position]);
            pop.dissmiss();
            load(1);
        });
    }

    private void showGamePop() {
        if (games == null) {
            return;
        }
        View vi = LayoutInflater.from(getActivity()).inflate(R.layout.pop_layout3, null);
        CustomPopWindow pop = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(vi)
                .size(layout11.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAsDropDown(layout11, 0, 20);
        // The game popup's layout uses the id recycler_time for its list.
        RecyclerView recyclerGame = vi.findViewById(R.id.recycler_time);
        recyclerGame.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        PopBetGameAdapter popBetGameAdapter = new PopBetGameAdapter(R.layout.item_simple, games, getActivity());
        recyclerGame.setAdapter(popBetGameAdapter);
        // position indexes games directly because the adapter was given that same list.
        popBetGameAdapter.setOnItemClickListener((adapter, v, position) -> {
            GameListBean1.DataDTO game = games.get(position);
            tvGame.setText(game.getName());
            // The first entry ("all games", id 0) clears the game filter.
            parme.setPlatform_id(game.getId() == 0 ? null : game.getId());
            pop.dissmiss();
            load(1);
        });
    }

    @Override
    public void httpCallback(BettingRecordBean bean) {
        // A non-zero code means a rejected request. The page counter is rolled back, never below
        // 1, so the next load-more asks for the same page again, and the server's message is
        // shown.
        if (bean.getCode() != 0) {
            if (page > 1) {
                page--;
            }
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        // There are three cases: the first success builds the adapter with its data, a later
        // page-1 result replaces the list (a refresh or a new filter), and any other page appends.
        // For example, after load(1) and then load(2), the second response is appended.
        if (fishingAdapter == null) {
            fishingAdapter = new FishingAdapter(R.layout.item_betting_record, bean.getData().getData(), getActivity());
            fishingAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
            recycler.setAdapter(fishingAdapter);
        } else if (page == 1) {
            fishingAdapter.setNewData(bean.getData().getData());
        } else {
            fishingAdapter.addData(bean.getData().getData());
        }
    }

    @Override
    public void httpError(String msg) {
        // Same rollback as a rejected response: a failed load(3) leaves page at 2.
        if (page > 1) {
            page--;
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void httpTradeTypeCallback(GameListBean1 bean) {
        // Only a successful response sets games; on failure it keeps its earlier value, which may
        // be null.
        if (bean.getCode() == 0) {
            games = bean.getData();
        }
    }

    @Override
    public void httpTradeTypeError(String msg) {
    }
}
