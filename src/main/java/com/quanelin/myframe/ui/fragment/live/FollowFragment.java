/*
 * Shows one live category as a two-column grid of videos, with pull-to-refresh and load-more
 * paging. initViewAndData reads the category from the "type" argument into one shared VideoParme
 * request, wires refresh (back to page 1) and load-more (next page), then asks the presenter for
 * the first page. Responses arrive in httpCallback, which creates the adapter on the first
 * success, replaces the list for page 1 and appends for later pages. A failed request or a
 * non-zero code moves page back. Both listeners and both callbacks share page and videoParme, so
 * page must be set on videoParme before each request.
 */
package com.quanelin.myframe.ui.fragment.live;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sd.lib.blocker.FDurationBlocker;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.bean.parme.VideoParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryLiveAdapter;
import com.quanelin.myframe.ui.fragment.live.contract.FollowContract;
import com.quanelin.myframe.ui.fragment.live.presenter.FollowPresenter;
import com.quanelin.myframe.ui.widget.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.List;

public class FollowFragment extends BaseMvpFragment<FollowPresenter> implements FollowContract.View {
    @BindView(R.id.recycler_follow)
    RecyclerView recyclerFollow;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    /**
     * Current page number, starting at 1. Load-more raises it before the request and failure
     * lowers it again, so a retry asks for the same page.
     */
    private int page = 1;
    private int size = 10;
    private VideoParme videoParme;
    /**
     * Layout whose gesture started the last request. It stays null for the first automatic load,
     * so that response finishes no animation.
     */
    RefreshLayout mRefreshLayout;
    int type = 0;
    /**
     * Holds only the page last received, not the whole shown list.
     */
    private List<VideoListBean.DataDTOX.DataDTO> records;
    private HomeLotteryLiveAdapter homeLotteryLiveAdapter;
    boolean isLoading =  false;
    @Override
    protected int getLayout() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Needs arguments to be set, as LivePagerAdapter.getItem does. getInt gives 0 when the
        // "type" key is absent.
        type = getArguments().getInt("type");
        videoParme = new VideoParme();
        videoParme.setCate(type);
        videoParme.setPage_size(size);
        videoParme.setPage_num(page);
        videoParme.setCondition("");
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerFollow.addItemDecoration(new GridSpaceItemDecoration(2, 25, true));
        recyclerFollow.setLayoutManager(gridLayoutManager);
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout = refreshLayout;
                // Going back to page 1 makes the next response replace the list through setNewData
                // instead of appending.
                page = 1;
                videoParme.setPage_num(page);
                videoParme.setCondition("");
                mPresenter.getVideoList(videoParme,getActivity());

            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mRefreshLayout = refreshLayout;
                // For example, with page 2 shown this requests page 3, and a failure returns page
                // to 2.
                page++;
                videoParme.setPage_num(page);

                mPresenter.getVideoList(videoParme,getActivity());
            }
        });

        mPresenter.getVideoList(videoParme,getActivity());
    }
    private FDurationBlocker blocker = new FDurationBlocker();
    @Override
    public void httpCallback(VideoListBean videoListBean) {
        if (mRefreshLayout != null) {
            // One callback serves both gestures, so both finishes are called to stop whichever
            // animation is running.
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        isLoading = false;
        // Only code 0 changes the list. Any other code stops the animations and takes back the
        // page that a load-more moved on.
        if (videoListBean.getCode() == 0) {
            records = videoListBean.getData().getData();
            // The first success builds the adapter whatever the page is. The empty view is
            // inflated with smartRefresh only for layout parameters, not attached to it.
            if (homeLotteryLiveAdapter == null) {
                homeLotteryLiveAdapter = new HomeLotteryLiveAdapter(R.layout.item_lottery_live, records, getActivity());
                homeLotteryLiveAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
                recyclerFollow.setAdapter(homeLotteryLiveAdapter);
            } else if (page == 1){
                homeLotteryLiveAdapter.setNewData(records);
            }else {
                homeLotteryLiveAdapter.addData(records);
            }
            // The listener is set again on each success, so a click passes the latest response and
            // the page current at click time.
            homeLotteryLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (blocker.blockDuration(1500L)) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), RoomMainActivity.class);
                    intent.putExtra("pos",position);
                    intent.putExtra("videoListBean",videoListBean);
                    intent.putExtra("cate",type);
                    intent.putExtra("page",page);
                    // The position indexes the adapter's full data, which holds every appended
                    // page, not only records.
                    intent.putExtra("record", (Serializable) homeLotteryLiveAdapter.getData().get(position));
                    intent.putExtra("records", (Serializable) homeLotteryLiveAdapter.getData());
                    getActivity().startActivity(intent);
                }
            });
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void httpCallback(RoomBalanceModel roomBalanceModel) {

    }

    @Override
    public void httpError(String errorCode) {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
        isLoading = false;
        // A failed page 1 stays at 1, and a failed page 3 goes back to 2.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void httpVideoListError(String errorCode) {

    }
}
