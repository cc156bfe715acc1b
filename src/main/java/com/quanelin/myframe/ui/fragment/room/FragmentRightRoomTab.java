/*
 * Shows the rooms of one category in a two-column staggered grid, loaded ten at a time through the
 * presenter's getVideoList. A tapped room is handed to the rest of the app through static
 * DataStroger fields, and then the drawer holding this list is closed. Pull-to-refresh resets page
 * to 1, and load-more reuses the current page. httpCallback moves page forward only when the
 * response reports a next page; it clears the list on page 1 and otherwise appends. httpError only
 * stops the loading indicators.
 */
package com.quanelin.myframe.ui.fragment.room;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cxz.xrecyclerview.XRecyclerView;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.DataStroger;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.bean.parme.VideoParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.adapter.room.RoomListRecyclerViewAdapter;
import com.quanelin.myframe.ui.fragment.live.contract.FollowContract;
import com.quanelin.myframe.ui.fragment.live.presenter.FollowPresenter;

import java.util.ArrayList;
import java.util.List;

public class FragmentRightRoomTab extends BaseMvpFragment<FollowPresenter> implements FollowContract.View {

    private int cate = 0;
    private int page = 1;
    private List<VideoListBean.DataDTOX.DataDTO> datas = new ArrayList<>();
    private RoomListRecyclerViewAdapter roomListRecyclerViewAdapter;
    VideoListBean videoListBean;

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    @BindView(R.id.room_tab)
    LinearLayout roomTab;
    /**
     * Set in newInstance rather than through the arguments, so an instance the framework recreates
     * from its Bundle has this as null; findDrawer uses it only as a fallback.
     */
    DrawerLayout drawalLayout;

    public static FragmentRightRoomTab newInstance(int cate,DrawerLayout layout) {
        Bundle args = new Bundle();
        args.putInt("cate", cate);
        FragmentRightRoomTab fragment = new FragmentRightRoomTab();
        fragment.drawalLayout = layout;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_tab;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        if (getArguments() != null) {
            cate = getArguments().getInt("cate");
        }

        xRecyclerView.setStaggeredGridLayout(2);
        // Load-more stays off until a response reports a next page.
        xRecyclerView.setHasMore(false);
        xRecyclerView.setOnPullLoadMoreListener(new XRecyclerView.PullLoadMoreListener() {
            @Override
            public void onLoadMore() {
                getRoomList();
            }

            @Override

            public void onRefresh() {
                page = 1;
                getRoomList();
            }
        });

        roomListRecyclerViewAdapter = new RoomListRecyclerViewAdapter(R.layout.item_view_room_list, datas, getActivity());
        View emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.empty_view1_centered, roomTab, false);
        roomListRecyclerViewAdapter.setEmptyView(emptyView);
        xRecyclerView.setAdapter(roomListRecyclerViewAdapter);

        roomListRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // DataStroger.roomList gets this same list object, so later refreshes of this tab
                // also change what it holds.
                if (datas.size() != 0 && position != -1) {
                    DataStroger.model = datas.get(position);
                    DataStroger.roomList = datas;
                    DataStroger.cate = cate;
                    DataStroger.pos = position;
                    DataStroger.isLiveNeedRefresh = true;
                    DataStroger.videoListBean = videoListBean;
                    findDrawer().closeDrawer(GravityCompat.END);
                }
            }
        });
        getRoomList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Walks up from this fragment's root view through its parents and returns the first
     * DrawerLayout. If none is found, or there is no view yet, it returns the layout given to
     * newInstance, which may be null.
     */
    private DrawerLayout findDrawer() {
        View v = getView();
        while (v != null) {
            if (v instanceof DrawerLayout) {
                return (DrawerLayout) v;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return drawalLayout;
    }


    /**
     * Requests the current page of this category at 10 rooms per page; the result arrives in
     * httpCallback or in an error method.
     */
    private void getRoomList() {
        VideoParme videoParme = new VideoParme();
        videoParme.setCate(cate);
        videoParme.setPage_num(page);
        videoParme.setPage_size(10);
        mPresenter.getVideoList(videoParme, getActivity());

    }

    @Override
    public void httpCallback(VideoListBean videoListBean) {
        this.videoListBean = videoListBean;
        // The response is stored even when the view is gone, but the list is only updated while
        // the bound view exists.
        if (xRecyclerView == null){
            return;
        }
        xRecyclerView.setRefreshing(false);
        xRecyclerView.setPullLoadMoreCompleted();
        List<VideoListBean.DataDTOX.DataDTO> data = videoListBean.getData().getData();
        // For example, page 1 with has_next true clears the list, adds up to 10 rooms and sets
        // page to 2, so the next load-more asks for page 2. A response with has_next false leaves
        // page as it is and turns load-more off.
        if (page == 1) {
            datas.clear();
        }
        if (videoListBean.getData().isHas_next()) {
            page += 1;
            xRecyclerView.setHasMore(true);
        } else {
            xRecyclerView.setHasMore(false);
        }
        datas.addAll(data);
        roomListRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void httpError(String error) {
        if (xRecyclerView == null){
            return;
        }
        // Only the indicators stop; page and list are kept, so the next pull or load-more requests
        // the same page again.
        xRecyclerView.setRefreshing(false);
        xRecyclerView.setPullLoadMoreCompleted();


    }


    /**
     * Both are left empty: video-list errors and balance results do not change this list.
     */
    @Override
    public void httpVideoListError(String error) {

    }
    @Override
    public void httpCallback(RoomBalanceModel rechargeInfoBean) {

    }

}
