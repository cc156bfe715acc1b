/*
 * Shows one room ranking (consumption, contribution or profit, chosen by the type argument) as a
 * paged pull-to-refresh list, with a header row for the ranking entry returned alongside each
 * page. Every load goes through consumption(). It locks vertical paging on the room screen's
 * layout manager, then sends the current page request through the injected presenter. httpCallback
 * or httpError then closes the refresh UI and schedules the unlock. The page counter, the request
 * parameters and the datas list carry over between refresh and load-more. Tapping an entry in the
 * consumption list asks a separate room presenter whether that room is live, and if it is, posts
 * an event to switch to it.
 */
package com.quanelin.myframe.ui.fragment.room;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cxz.xrecyclerview.rvadapter.MultiItemTypeAdapter;
import com.fanwe.library.utils.SDViewBinder;
import com.fanwe.library.view.SDRecyclerView;
import com.norratia.hjhsstwo.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.event.RoomRefreshEvent;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameComBean;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.GetHostCarteBean;
import com.quanelin.myframe.bean.parme.RoomInfoParme;
import com.quanelin.myframe.bean.parme.RoomRankingParme;
import com.quanelin.myframe.bean.room.FollowInfo;
import com.quanelin.myframe.bean.room.LotteryModel;
import com.quanelin.myframe.bean.room.RoomClassFyModel;
import com.quanelin.myframe.bean.room.RoomInfo;
import com.quanelin.myframe.bean.room.RoomPayFeeModel;
import com.quanelin.myframe.bean.room.RoomRankingModel;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.contract.RoomMainContract;
import com.quanelin.myframe.ui.activity.room.contract.RoomRankingContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomMainPresenter;
import com.quanelin.myframe.ui.activity.room.presenter.RoomRankingPresenter;
import com.quanelin.myframe.ui.adapter.room.RoomRankingAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.utils.EmptyUtil;
import com.quanelin.myframe.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements RoomMainContract.View only so the room presenter created in the item click handler
 * can report back through httpCallbackSimple; the other callbacks of that contract do nothing
 * here.
 */
public class FragmentRoomRanking extends BaseMvpFragment<RoomRankingPresenter> implements RoomRankingContract.View, RoomMainContract.View {

    @BindView(R.id.recyclerView)
    SDRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout smartRefresh;
    public RoomRankingAdapter roomRankingAdapter;
    /**
     * The adapter is built over this same list object, so rows change by mutating it and then
     * calling notifyDataSetChanged.
     */
    public List<RoomRankingModel.Ranking> datas = new ArrayList<>();
    private int type;       // 0: consumption ranking, 1: contribution ranking, other: profit ranking

    /**
     * Reused for every request: page size 10 is set once in initView, while anchor id and time
     * type persist until changed; only page_num is rewritten per load.
     */
    RoomRankingParme roomRankingParme = new RoomRankingParme();

    @BindView(R.id.iv_mingci_zb)
    ImageView iv_mingci_zb;
    @BindView(R.id.tv_mingci_zb)
    TextView tv_mingci_zb;
    @BindView(R.id.iv_touxiang_zb_zb)
    ImageView iv_touxiang_zb_zb;
    @BindView(R.id.tv_zb_nickname_zb)
    TextView tv_zb_nickname_zb;
    @BindView(R.id.tv_redu_num_zb)
    TextView tv_redu_num_zb;

    /**
     * Holds whichever instance the latest newInstance call created; getFragment returns null
     * before the first call.
     */
    private static FragmentRoomRanking fragment;

    public static FragmentRoomRanking getFragment() {
        return fragment;
    }


    /**
     * runnable keeps the pending scroll unlock so consumption can cancel it before starting a new
     * request.
     */
    Handler handler = new Handler();
    Runnable runnable;


    public static FragmentRoomRanking newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment = new FragmentRoomRanking();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Next page to request, starting at 1; httpCallback advances it only when the server reports
     * another page.
     */
    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_room_ranking_list;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initViewAndData() {
        initView();
    }

    /**
     * Set by the item click and read later in httpCallbackSimple to fill the event's room id.
     */
    int roomId;

    private void initView() {
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setRefreshFooter(new ClassicsFooter(getActivity()));
        roomRankingParme.setPage_num(page);
        roomRankingParme.setPage_size(10);

        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes httpCallback clear datas before adding the fresh first
                // page.
                page = 1;
                consumption();
            }
        });

        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends whatever page the previous successful response advanced to.
                consumption();
            }
        });


        XLinearLayoutManager xLinearLayoutManager = new XLinearLayoutManager(getActivity());
        xLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        roomRankingAdapter = new RoomRankingAdapter(getActivity(), R.layout.item_room_ranking, datas);
        roomRankingAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Only the consumption list (type 0) reacts to taps; a new RoomMainPresenter is
                // attached to this fragment for each tap.
                if (type == 0 && position >= 0) {
                    RoomMainPresenter roomMainPresenter = new RoomMainPresenter();
                    roomMainPresenter.attachView(FragmentRoomRanking.this);
                    RoomInfoParme roomInfoParme = new RoomInfoParme();
                    try {
                        // A non-numeric id, or any other exception here, drops the tap without
                        // sending a request.
                        roomId = Integer.parseInt(datas.get(position).getId());
                        roomInfoParme.setRoom_id(roomId);
                        roomMainPresenter.simple(roomInfoParme);
                    } catch (Exception e) {

                    }

                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(roomRankingAdapter);


        // For types 0 and 1, a missing room info model or a room id of 0 returns before
        // consumption(), so no initial load happens and the list stays empty until a refresh.
        if (type == 0) {
            if (EmptyUtil.isEmpty(RoomInformation.roomInfoModel)|| RoomInformation.roomInfoModel.getRoom_id() == 0) {
                return;
            }
            roomRankingParme.setAnchorid(RoomInformation.roomInfoModel.getRoom_id() + "");
            roomRankingParme.setTime_type(0);
        } else if (type == 1) {
            if (EmptyUtil.isEmpty(RoomInformation.roomInfoModel) || RoomInformation.roomInfoModel.getRoom_id() == 0) {
                return;
            }
            roomRankingParme.setAnchorid(RoomInformation.roomInfoModel.getRoom_id() + "");
            roomRankingParme.setTime_type(0);
        } else {
            // The profit list is requested without an anchor id.
            roomRankingParme.setTime_type(0);
        }
        consumption();
    }



    /**
     * Sends the ranking request for the current page, picking the presenter call by type.
     */
    private void consumption() {
        // Cancels any unlock still pending from the previous response, so it cannot fire while
        // this request runs.
        handler.removeCallbacks(runnable);
        // Vertical paging of the room screen stays off until the response arrives and the delayed
        // unlock runs.
        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(false);
        roomRankingParme.setPage_num(page);
        if (type == 0) {
            mPresenter.consumption(roomRankingParme);
        } else if (type == 1) {
            mPresenter.contribution(roomRankingParme);
        } else {
            mPresenter.rprofit(roomRankingParme);
        }
    }

    /**
     * Schedules the scroll unlock 1500 ms later. If the refresh layout is gone by then, it unlocks
     * anyway so paging is not left disabled.
     */
    private void setCanVerticalScroll() {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (smartRefresh == null) {
                    RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
                    return;
                }
                // If a load-more is still running when the delay ends, the unlock is skipped and
                // paging stays off until the next response schedules it again.
                if (smartRefresh.isLoading()) {
                    return;
                }
                RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
            }
        };
        handler.postDelayed(runnable, 1500);
    }

    @Override
    public void httpCallbackRoomClassFyList(RoomClassFyModel roomClassFyModel) {

    }

    @Override
    public void httpError(String msg) {
        // A null refresh layout means the views are gone, so the scroll is unlocked at once;
        // otherwise both refresh and load-more indicators are closed.
        if (smartRefresh == null) {
            RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
        } else {
            smartRefresh.finishRefresh(true);
            smartRefresh.finishLoadMore(true);
        }
        setCanVerticalScroll();
    }

    @Override
    public void httpUser_video_asyncError(String str) {

    }

    @Override
    public void httpCallback(RoomRankingModel roomRankModel) {
        // With no views, the data is ignored and only the scroll lock is released.
        if (smartRefresh == null) {
            RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
        } else {
            smartRefresh.finishRefresh(true);
            // The 0 argument is a delay in milliseconds, so the footer closes immediately.
            smartRefresh.finishLoadMore(0);
            setCanVerticalScroll();
            // Responses with a non-zero code leave the list and header untouched.
            if (roomRankModel.getCode() == 0) {
                if (page == 1) {
                    datas.clear();
                }
                // For example, a first load at page 1 with has_next true sets page to 2 and keeps
                // load-more enabled, so the next pull requests page 2. has_next false disables
                // load-more and leaves page unchanged.
                if (roomRankModel.getData().getRspRankPageInfo().isHas_next()) {
                    page++;
                    smartRefresh.setEnableLoadMore(true);
                } else {
                    smartRefresh.setEnableLoadMore(false);
                }

                // The header is rebound on every page, not only the first.
                bindZhubo(roomRankModel.getData().getRspRank());

                datas.addAll(roomRankModel.getData().getRspRankPageInfo().getData());
                roomRankingAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the header row from the entry returned with the page. Sorts 1, 2 and 3 show a medal
     * image, and any other sort shows the number as text. A null entry shows the not-listed label
     * with a fallback avatar and name.
     */
    public void bindZhubo(RoomRankingModel.Ranking myRanking) {
        // Visibility is reset first because the same views are rebound on every response, and an
        // earlier medal state would otherwise remain.
        iv_mingci_zb.setVisibility(View.VISIBLE);
        tv_mingci_zb.setVisibility(View.GONE);
        if (type == 0) {
            if (myRanking != null) {
                if (myRanking.getSort() == 1) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_jin);
                } else if (myRanking.getSort() == 2) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_yin);
                } else if (myRanking.getSort() == 3) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_tong);
                } else {
                    iv_mingci_zb.setVisibility(View.GONE);
                    tv_mingci_zb.setVisibility(View.VISIBLE);
                }
                GlideUtils.loadImage(getActivity(), myRanking.getHeadImage(), iv_touxiang_zb_zb, 0, null);
                tv_redu_num_zb.setVisibility(View.VISIBLE);
                // The value is shown with two decimals, e.g. 12.5 becomes "12.50".
                SDViewBinder.setTextView(tv_redu_num_zb, String.format("%.2f", myRanking.getDayTicket()));
                SDViewBinder.setTextView(tv_zb_nickname_zb, myRanking.getNickname());
                SDViewBinder.setTextView(tv_mingci_zb, String.format("%d", myRanking.getSort()));
            } else {
                iv_mingci_zb.setVisibility(View.GONE);
                tv_mingci_zb.setVisibility(View.VISIBLE);
                tv_mingci_zb.setText("未上榜");
                // In the consumption list the fallback identity comes from the current room's info
                // model, not from the logged-in user.
                GlideUtils.loadImage(getActivity(), RoomInformation.roomInfoModel.getHead_image(), iv_touxiang_zb_zb, R.mipmap.ic_default_head, null);
                SDViewBinder.setTextView(tv_zb_nickname_zb, RoomInformation.roomInfoModel.getNickName());
                tv_redu_num_zb.setVisibility(View.INVISIBLE);
            }
        } else if (type == 1) {
            if (myRanking != null) {
                if (myRanking.getSort() == 1) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_jin);
                } else if (myRanking.getSort() == 2) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_yin);
                } else if (myRanking.getSort() == 3) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_tong);
                } else {
                    iv_mingci_zb.setVisibility(View.GONE);
                    tv_mingci_zb.setVisibility(View.VISIBLE);
                }
                GlideUtils.loadImage(getActivity(), myRanking.getHeadImage(), iv_touxiang_zb_zb, R.mipmap.ic_default_head, null);
                SDViewBinder.setTextView(tv_redu_num_zb, String.format("%.2f", myRanking.getDayTicket()));
                SDViewBinder.setTextView(tv_zb_nickname_zb, myRanking.getNickname());
                SDViewBinder.setTextView(tv_mingci_zb, String.format("%d", myRanking.getSort()));
                tv_redu_num_zb.setVisibility(View.VISIBLE);
            } else {
                iv_mingci_zb.setVisibility(View.GONE);
                tv_mingci_zb.setVisibility(View.VISIBLE);
                tv_mingci_zb.setText("未上榜");
                // The contribution and profit lists fall back to the user record held by
                // PersonDaoImpl; it is queried once for the image and again for the name.
                GlideUtils.loadImage(getActivity(), PersonDaoImpl.getInstances().query().getHead_img(), iv_touxiang_zb_zb, R.mipmap.ic_default_head, null);
                SDViewBinder.setTextView(tv_zb_nickname_zb, PersonDaoImpl.getInstances().query().getNick_name());
                tv_redu_num_zb.setVisibility(View.INVISIBLE);
            }
        } else {
            if (myRanking != null) {
                if (myRanking.getSort() == 1) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_jin);
                } else if (myRanking.getSort() == 2) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_yin);
                } else if (myRanking.getSort() == 3) {
                    iv_mingci_zb.setImageResource(R.mipmap.room_paihang_tong);
                } else {
                    iv_mingci_zb.setVisibility(View.GONE);
                    tv_mingci_zb.setVisibility(View.VISIBLE);
                }
                GlideUtils.loadImage(getActivity(), myRanking.getHeadImage(), iv_touxiang_zb_zb, R.mipmap.ic_default_head, null);
                SDViewBinder.setTextView(tv_redu_num_zb, String.format("%.2f", myRanking.getDayTicket()));
                SDViewBinder.setTextView(tv_zb_nickname_zb, myRanking.getNickname());
                SDViewBinder.setTextView(tv_mingci_zb, String.format("%d", myRanking.getSort()));
                tv_redu_num_zb.setVisibility(View.VISIBLE);
            } else {
                iv_mingci_zb.setVisibility(View.GONE);
                tv_mingci_zb.setVisibility(View.VISIBLE);
                tv_mingci_zb.setText("未上榜");
                GlideUtils.loadImage(getActivity(), PersonDaoImpl.getInstances().query().getHead_img(), iv_touxiang_zb_zb, R.mipmap.ic_default_head, null);
                SDViewBinder.setTextView(tv_zb_nickname_zb, PersonDaoImpl.getInstances().query().getNick_name());
                tv_redu_num_zb.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        // The scroll lock is released here and in onDestroy, so leaving while a request is pending
        // does not leave the room screen unable to page.
        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
        super.onDestroy();
    }

    @Override
    public void httpCallbackFollow(FollowInfo followInfo) {

    }


    @Override
    public void httpHostInfo(FollowInfo followInfo) {

    }

    @Override
    public void httpHostCarteCallback(GetHostCarteBean getHostCarteBean) {

    }

    @Override
    public void httpHostCarteError(String msg) {

    }

    @Override
    public void httpJoinGameCallback(GameJoinBean gameJoinBean) {

    }

    @Override
    public void httpJoinGameError(String msg) {

    }

    @Override
    public void httpAccusationCallback(BaseModel baseModel) {

    }

    @Override
    public void httpAccusationCallbackError(String msg) {

    }

    @Override
    public void httpCallbackSimple(RoomInfo roomInfo) {
        // A live value of 1 posts a RoomRefreshEvent carrying the tapped room id, play stream,
        // host name and group id; any other value only shows a short toast.
        if (roomInfo.getData().getLiveIn() == 1) {
            RoomRefreshEvent roomRefreshEvent = new RoomRefreshEvent();
            roomRefreshEvent.id = String.valueOf(roomId);
            roomRefreshEvent.nPlayFlv = roomInfo.getData().getnPlayFlv();
            roomRefreshEvent.hostName = roomInfo.getData().getHostName();
            roomRefreshEvent.group_id = roomInfo.getData().getGroup_id();
            EventBus.getDefault().post(roomRefreshEvent);
        } else {
            ToastUtils.showShort("主播未开播");
        }
    }

    @Override
    public void httpErrorgame(String msg) {

    }

    @Override
    public void httpErrorsports(String msg) {

    }

    @Override
    public void httpCallbackgame(GameComBean gameComBean) {

    }

    @Override
    public void httpCallbacksports(GameListBean gameListBean) {

    }

    @Override
    public void httpCallbackLotteryList(LotteryModel lotteryModel) {

    }

    @Override
    public void httpCallback(RoomInfo roomInfo) {

    }

    @Override
    public void httpCallbackRoomPay(RoomPayFeeModel roomPayFeeModel) {

    }

    /**
     * Switches the time range and reloads from page 1, so the next response replaces the list
     * instead of appending to it.
     */
    public void chooseConsumption(int type) {
        this.page = 1;
        roomRankingParme.setTime_type(type);
        consumption();
    }
}
