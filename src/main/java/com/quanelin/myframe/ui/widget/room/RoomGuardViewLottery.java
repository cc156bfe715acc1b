/*
 * A room panel that shows the current user's avatar, nickname, VIP badge and guard status above a
 * paged list of guard members, which it loads through a presenter. init inflates the layout,
 * attaches the presenter, fills the header from the stored person record and the shared room info,
 * wires pull-to-refresh and load-more to getContribution, and requests page 1. The presenter
 * answers through httpCallback or httpError. Both clear the pending flag, end the refresh
 * animations and schedule the room pager's vertical scrolling to be turned back on. The request
 * and response paths share page and datas: a page-1 response replaces the list, and later pages
 * append to it.
 */
package com.quanelin.myframe.ui.widget.room;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fanwe.library.view.SDAppView;
import com.fanwe.library.view.SDRecyclerView;
import com.norratia.hjhsstwo.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.event.EventOpenGuard;
import com.quanelin.myframe.bean.parme.RoomGuardRankParme;
import com.quanelin.myframe.bean.room.RoomGuardAlreadyOpenModel;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.contract.RoomAlreadyOpenGuardContract;
import com.quanelin.myframe.ui.activity.room.manage.LevelImageBgManage;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomAlreadyOpenGuardPresenter;
import com.quanelin.myframe.ui.adapter.room.AlreadyOpenGuardRecyclerViewAdapter;
import com.quanelin.myframe.utils.EmptyUtil;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RoomGuardViewLottery extends SDAppView implements RoomAlreadyOpenGuardContract.View {

    /**
     * The adapter is given this list in init, and httpCallback changes it in place, so the adapter
     * sees each update after notifyDataSetChanged.
     */
    private List<RoomGuardAlreadyOpenModel.ReportMemberhotMonth> datas = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, grows only when a response reports has_next, and is
     * reset to 1 by refresh and by pause.
     */
    private int page = 1;
    // True while a page-1 request is waiting for its response.
    private boolean firstPagePending;
    AlreadyOpenGuardRecyclerViewAdapter alreadyOpenGuardRecyclerViewAdapter;
    private SDRecyclerView recyclerView;
    private SmartRefreshLayout smartRefresh;
    /**
     * One parameter object is reused for every request, and getContribution overwrites its fields
     * each time.
     */
    RoomGuardRankParme roomGuardRankParme = new RoomGuardRankParme();
    private ImageView iv_guard_type;
    private TextView tv_lastDay;
    private LinearLayout ll_already_open,ll_no_open;
    public TextView tv_guard_is_open;
    private TextView tv_open_guard;
    RoomAlreadyOpenGuardPresenter mPresenter;

    public RoomGuardViewLottery(Context context) {
        super(context);
        init();
    }

    public RoomGuardViewLottery(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomGuardViewLottery(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Returns without a request when no room info is loaded. For page 1, firstPagePending blocks a
     * second request until a response or error arrives, for example a resume while init's request
     * is still out. Requests for later pages are not held back this way. The page size is fixed at
     * 10, and the room's room_id is sent as the anchor id.
     */
    private void getContribution() {
        if (EmptyUtil.isEmpty(RoomInformation.roomInfoModel)) {
            return;
        }
        if (page == 1) {
            if (firstPagePending) {
                return;
            }
            firstPagePending = true;
        }
        roomGuardRankParme.setAnchorId(RoomInformation.roomInfoModel.getRoom_id());
        roomGuardRankParme.setPage_size(10);
        roomGuardRankParme.setPage_num(page);
        mPresenter.getContribution(roomGuardRankParme);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. Each
     * setCanVerticalScroll call replaces runnable, but runnables already posted are not removed
     * and still run.
     */
    Handler handler = new Handler();
    Runnable runnable;

    // Re-enables vertical paging of the room pager after a short delay, unless a load-more is still running
    private void setCanVerticalScroll() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // If a load-more is running when the delay ends, this run leaves paging disabled.
                // The next response or error posts a fresh check.
                if (smartRefresh.isLoading()) {
                    return;
                }
                RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
            }
        };
        // The pager's vertical scroll is re-enabled 1500 ms after the response, not straight away.
        handler.postDelayed(runnable, 1500);
    }

    @Override
    public void httpCallback(RoomGuardAlreadyOpenModel model) {
        // Cleared first so that a later page-1 request is no longer blocked in getContribution.
        firstPagePending = false;
        if (smartRefresh != null) {
            smartRefresh.finishRefresh(true);
            smartRefresh.finishLoadMore(true);
        }
        setCanVerticalScroll();
        // This check must come before the increment below. Example: a page-1 response with
        // has_next true clears the list, sets page to 2 and adds its items, and the next load-more
        // requests page 2 and appends to the list.
        if (page == 1) {
            datas.clear();
        }
        // has_next alone decides whether load-more stays enabled, so the last page hides the
        // footer until a refresh brings it back.
        if (model.getData().isHas_next()) {
            page++;
            smartRefresh.setEnableLoadMore(true);
        } else {
            smartRefresh.setEnableLoadMore(false);
        }
        datas.addAll(model.getData().getData());
        alreadyOpenGuardRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void httpError(String error) {
        // page and datas are left unchanged, so the next refresh or load-more asks for the same
        // page again.
        firstPagePending = false;
        if (smartRefresh != null) {
            smartRefresh.finishRefresh(true);
            smartRefresh.finishLoadMore(true);
        }
        setCanVerticalScroll();
    }

    protected void init() {
        // The layout has to be set before any findViewById below can find the child views.
        setContentView(R.layout.view_room_guard_lottery);
        mPresenter = new RoomAlreadyOpenGuardPresenter();
        // Attached before the getContribution call at the end of init, because that call goes
        // through mPresenter.
        mPresenter.attachView(this);
        tv_open_guard = (TextView) findViewById(R.id.tv_open_guard);
        recyclerView = (SDRecyclerView) findViewById(R.id.recyclerView);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        ImageView iv_touxiang = (ImageView) findViewById(R.id.iv_touxiang);
        TextView tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        ImageView iv_vip = (ImageView) findViewById(R.id.iv_vip);
        iv_guard_type = (ImageView) findViewById(R.id.iv_guard_type);
        tv_lastDay = (TextView) findViewById(R.id.tv_lastDay);
        tv_guard_is_open = (TextView) findViewById(R.id.tv_guard_is_open);
        ll_already_open = (LinearLayout) findViewById(R.id.ll_already_open);
        ll_no_open = (LinearLayout) findViewById(R.id.ll_no_open);
        // Avatar, nickname and VIP image all come from the locally stored person record, queried
        // once for each field.
        GlideUtils.loadImage(getActivity(), PersonDaoImpl.getInstances().query().getHead_img(), iv_touxiang, R.mipmap.ic_default_head, null);
        tv_nickname.setText(PersonDaoImpl.getInstances().query().getNick_name());
        iv_vip.setImageResource(LevelImageBgManage.getVipImage(PersonDaoImpl.getInstances().query().getVip()));
        // Guard type 0 shows the open prompt. Type 1 shows the silver icon with the days left, and
        // any other value shows the gold icon with the days left.
        if (RoomInformation.roomInfoModel.getGuardType() == 0){
            ll_no_open.setVisibility(View.VISIBLE);
            iv_guard_type.setVisibility(View.GONE);
            tv_guard_is_open.setVisibility(View.VISIBLE);
            ll_already_open.setVisibility(View.GONE);
        }else if(RoomInformation.roomInfoModel.getGuardType() == 1){
            ll_no_open.setVisibility(View.GONE);
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_silver);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("银之守护剩余" + RoomInformation.roomInfoModel.getLastDay()+"天");
        }else{
            ll_no_open.setVisibility(View.GONE);
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_gold);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("星之守护剩余" + RoomInformation.roomInfoModel.getLastDay()+"天");
        }
        // The header and footer are built from the host activity, and the layout drives the two
        // listeners below.
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Resetting page to 1 makes the response clear the list before adding, so a refresh
        // replaces the data rather than appending to it.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getContribution();
            }
        });
        // Requests whatever page httpCallback last advanced to.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getContribution();
            }
        });
        alreadyOpenGuardRecyclerViewAdapter = new AlreadyOpenGuardRecyclerViewAdapter(getActivity(), R.layout.item_guard_already_open, datas);
        recyclerView.setAdapter(alreadyOpenGuardRecyclerViewAdapter);
        // Both open buttons post a new EventOpenGuard on the default EventBus. Registered
        // subscribers do the actual opening.
        tv_open_guard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventOpenGuard eventOpenGuard = new EventOpenGuard();
                EventBus.getDefault().post(eventOpenGuard);
            }
        });
        tv_guard_is_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventOpenGuard eventOpenGuard = new EventOpenGuard();
                EventBus.getDefault().post(eventOpenGuard);
            }
        });
        // Applies the same guard-type mapping again. Unlike the block above, it leaves ll_no_open
        // as it was.
        if (RoomInformation.roomInfoModel.getGuardType() == 0){
            iv_guard_type.setVisibility(View.GONE);
            tv_guard_is_open.setVisibility(View.VISIBLE);
            ll_already_open.setVisibility(View.GONE);
        }else if(RoomInformation.roomInfoModel.getGuardType() == 1){
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_silver);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("银之守护剩余" + RoomInformation.roomInfoModel.getLastDay()+"天");
        }else{
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_gold);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("星之守护剩余" + RoomInformation.roomInfoModel.getLastDay()+"天");
        }
        // First load on construction, with page still 1.
        getContribution();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Sets page back to 1 so that the request on resume reloads from the start. The list stays
        // visible until that response clears it.
        page=1;
        super.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Reads the guard type again from the shared room info, so the header matches its value at
        // resume time.
        if (RoomInformation.roomInfoModel.getGuardType() == 0){
            ll_no_open.setVisibility(View.VISIBLE);
            iv_guard_type.setVisibility(View.GONE);
            tv_guard_is_open.setVisibility(View.VISIBLE);
            ll_already_open.setVisibility(View.GONE);
        }else if(RoomInformation.roomInfoModel.getGuardType() == 1){
            ll_no_open.setVisibility(View.GONE);
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_silver);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("银之守护剩余" + RoomInformation.roomInfoModel.getLastDay()+"天");
        }else{
            ll_no_open.setVisibility(View.GONE);
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_gold);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("星之守护剩余" + RoomInformation.roomInfoModel.getLastDay()+"天");
        }
        // If init's page-1 request is still pending, firstPagePending drops this call.
        getContribution();
        super.onActivityResumed(activity);
    }
}
