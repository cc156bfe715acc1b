/*
 * A room panel that shows the current user's avatar, nickname and VIP badge, a guard status block
 * chosen by the guard type of RoomInformation.roomInfoModel, and a paged list of guard
 * contribution rows. init inflates the layout, attaches a RoomAlreadyOpenGuardPresenter to this
 * view and requests the first page. The presenter answers through httpCallback or httpError. Both
 * close the refresh and load-more indicators and schedule re-enabling of RoomMainActivity's
 * vertical pager. httpCallback also replaces or appends rows in the list that backs the adapter.
 * Pausing resets paging to 1 and resuming redraws the guard block and reloads.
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

public class RoomGuardViewC extends SDAppView implements RoomAlreadyOpenGuardContract.View {


    /**
     * Handed to the adapter in init and only changed in place (clear, addAll), so the adapter
     * always renders this same list.
     */
    private List<RoomGuardAlreadyOpenModel.ReportMemberhotMonth> datas = new ArrayList<>();
    RoomAlreadyOpenGuardPresenter mPresenter;

    /**
     * Next page number to request; starts at 1 and only moves forward after a response reports
     * more pages.
     */
    private int page = 1;

    private ImageView iv_guard_type;
    private TextView tv_lastDay;
    private LinearLayout ll_already_open;
    private LinearLayout ll_no_open;
    public TextView tv_guard_is_open;

    private SDRecyclerView recyclerView;
    AlreadyOpenGuardRecyclerViewAdapter alreadyOpenGuardRecyclerViewAdapter;
    private SmartRefreshLayout smartRefresh;
    /**
     * A single parameter object reused for every request; each call to getContribution overwrites
     * its anchor id, page size and page number.
     */
    RoomGuardRankParme roomGuardRankParme = new RoomGuardRankParme();
    private TextView tv_open_guard;
    Handler handler = new Handler();

    Runnable runnable;

    public RoomGuardViewC(Context context) {
        super(context);
        init();
    }

    public RoomGuardViewC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomGuardViewC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void getContribution() {
        // With no room model no request is sent, and page and datas stay as they are.
        if (EmptyUtil.isEmpty(RoomInformation.roomInfoModel)) {
            return;
        }
        roomGuardRankParme.setAnchorId(RoomInformation.roomInfoModel.getRoom_id());
        // Fixed page size of 10, so page 1 asks for rows 1 to 10 and page 2 for rows 11 to 20.
        roomGuardRankParme.setPage_size(10);
        roomGuardRankParme.setPage_num(page);
        mPresenter.getContribution(roomGuardRankParme);
    }

    // Re-enables vertical paging of the room pager after a delay, unless a load-more is still running
    private void setCanVerticalScroll() {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (smartRefresh.isLoading()) {
                    return;
                }
                RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
            }
        };
        // The runnable checks smartRefresh when it fires, 1500 ms after posting, not at the moment
        // it is posted.
        handler.postDelayed(runnable, 1500);
    }

    @Override
    public void httpCallback(RoomGuardAlreadyOpenModel roomGuardRankModel) {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh(true);
            smartRefresh.finishLoadMore(true);
        }
        setCanVerticalScroll();
        // A response for page 1 replaces the list instead of appending. For example, a refresh
        // sets page to 1, this clears datas, and page becomes 2 if has_next is true.
        if (page == 1) {
            datas.clear();
        }
        // Load-more is enabled only while the server reports another page, so no request goes out
        // past the last page.
        if (roomGuardRankModel.getData().isHas_next()) {
            page++;
            smartRefresh.setEnableLoadMore(true);
        } else {
            smartRefresh.setEnableLoadMore(false);
        }
        // Rows are appended after the clear and page check, so a page-2 response adds rows 11 to
        // 20 below the first ten.
        datas.addAll(roomGuardRankModel.getData().getData());
        alreadyOpenGuardRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void httpError(String str) {
        // On failure the indicators close the same way as on success, but page and datas are left
        // unchanged, so the next load-more asks for the same page again.
        if (smartRefresh != null) {
            smartRefresh.finishRefresh(true);
            smartRefresh.finishLoadMore(true);
        }
        setCanVerticalScroll();
    }

    protected void init() {
        setContentView(R.layout.view_room_guard_c);
        mPresenter = new RoomAlreadyOpenGuardPresenter();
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

        // The user's avatar, nickname and VIP level come from the record returned by
        // PersonDaoImpl's query, which is called once for each field.
        GlideUtils.loadImage(getActivity(), PersonDaoImpl.getInstances().query().getHead_img(), iv_touxiang, R.mipmap.ic_default_head, null);
        tv_nickname.setText(PersonDaoImpl.getInstances().query().getNick_name());
        iv_vip.setImageResource(LevelImageBgManage.getVipImage(PersonDaoImpl.getInstances().query().getVip()));

        // Guard type 0 shows the not-opened block. Type 1 shows the silver image. Any other value
        // shows the gold image. Both opened cases show remaining days from getLastDay. Unlike
        // getContribution, this reads roomInfoModel without an empty check.
        if (RoomInformation.roomInfoModel.getGuardType() == 0) {
            ll_no_open.setVisibility(View.VISIBLE);
            iv_guard_type.setVisibility(View.GONE);
            tv_guard_is_open.setVisibility(View.VISIBLE);
            ll_already_open.setVisibility(View.GONE);
        } else if (RoomInformation.roomInfoModel.getGuardType() == 1) {
            ll_no_open.setVisibility(View.GONE);
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_silver);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("银之守护剩余" + RoomInformation.roomInfoModel.getLastDay() + "天");
        } else {
            ll_no_open.setVisibility(View.GONE);
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_gold);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("星之守护剩余" + RoomInformation.roomInfoModel.getLastDay() + "天");
        }

        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        // Pull-to-refresh resets page to 1 before requesting, which makes httpCallback clear the
        // old rows.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getContribution();
            }
        });
        // Load-more leaves page as it is and relies on httpCallback having already advanced it
        // after the previous response.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getContribution();
            }
        });

        alreadyOpenGuardRecyclerViewAdapter = new AlreadyOpenGuardRecyclerViewAdapter(getActivity(), R.layout.item_guard_already_open, datas);

        recyclerView.setAdapter(alreadyOpenGuardRecyclerViewAdapter);

        // Both open buttons post the same EventOpenGuard on the default EventBus, and this view
        // does nothing else on click.
        tv_open_guard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventOpenGuard event = new EventOpenGuard();
                EventBus.getDefault().post(event);
            }
        });

        tv_guard_is_open.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventOpenGuard event = new EventOpenGuard();
                EventBus.getDefault().post(event);
            }
        });

        // Repeats the earlier guard block for the same views except ll_no_open, which keeps the
        // visibility set above.
        if (RoomInformation.roomInfoModel.getGuardType() == 0) {
            iv_guard_type.setVisibility(View.GONE);
            tv_guard_is_open.setVisibility(View.VISIBLE);
            ll_already_open.setVisibility(View.GONE);
        } else if (RoomInformation.roomInfoModel.getGuardType() == 1) {
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_silver);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("银之守护剩余" + RoomInformation.roomInfoModel.getLastDay() + "天");

        } else {
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_gold);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("星之守护剩余" + RoomInformation.roomInfoModel.getLastDay() + "天");
        }

        // First request, made once all listeners and the adapter are in place so the response can
        // update the list.
        getContribution();
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Resetting page here makes the reload in onActivityResumed fetch page 1, which clears the
        // list instead of appending to it.
        page = 1;
        super.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The guard type is read again on each resume, so a change to roomInfoModel made elsewhere
        // shows up in the status block.
        if (RoomInformation.roomInfoModel.getGuardType() == 0) {
            ll_no_open.setVisibility(View.VISIBLE);
            iv_guard_type.setVisibility(View.GONE);
            tv_guard_is_open.setVisibility(View.VISIBLE);
            ll_already_open.setVisibility(View.GONE);
        } else if (RoomInformation.roomInfoModel.getGuardType() == 1) {
            ll_no_open.setVisibility(View.GONE);
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_silver);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("银之守护剩余" + RoomInformation.roomInfoModel.getLastDay() + "天");

        } else {
            ll_no_open.setVisibility(View.GONE);
            iv_guard_type.setVisibility(View.VISIBLE);
            iv_guard_type.setImageResource(R.mipmap.ic_guard_gold);
            tv_guard_is_open.setVisibility(View.GONE);
            ll_already_open.setVisibility(View.VISIBLE);
            tv_lastDay.setText("星之守护剩余" + RoomInformation.roomInfoModel.getLastDay() + "天");
        }
        // Reloads the contribution list with the current page value, which is 1 after a pause.
        getContribution();
        super.onActivityResumed(activity);
    }
}
