/*
 * Shows the hot live rooms in a two-column grid fed by the injected HotPresenter, called once on
 * setup and again on every pull. Each response ends the pull animation, but only a code of 0
 * replaces the grid's items and keeps the bean for the room screen. A tap hands the room screen
 * the tapped position, the kept bean, the tapped item and the whole list.
 */
package com.quanelin.myframe.ui.fragment.home;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sd.lib.blocker.FDurationBlocker;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryLiveAdapter;
import com.quanelin.myframe.ui.fragment.home.contract.HotContract;
import com.quanelin.myframe.ui.fragment.home.presenter.HotPresenter;
import com.quanelin.myframe.ui.widget.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The hot tab: a two-column grid of the live rooms with the most viewers, refreshed by pulling.
 * A tap opens the room screen on that room; the hot list has no further pages, so no category
 * is passed and the room screen does not page.
 */
public class HotFragment extends BaseMvpFragment<HotPresenter> implements HotContract.View {
    @BindView(R.id.recycler_hot)
    RecyclerView recyclerHot;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    private HomeLotteryLiveAdapter homeLotteryLiveAdapter;
    /**
     * Set only together with the grid's items, so it is non-null whenever there is an item to tap.
     */
    private VideoListBean videoListBean;
    /**
     * One blocker for the whole grid, so the tap window spans all items rather than one per item.
     */
    private final FDurationBlocker blocker = new FDurationBlocker();

    @Override
    protected int getLayout() {
        return R.layout.fragment_hot;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        recyclerHot.addItemDecoration(new GridSpaceItemDecoration(2, 25, true));
        recyclerHot.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        homeLotteryLiveAdapter = new HomeLotteryLiveAdapter(R.layout.item_lottery_live, new ArrayList<>(), getActivity());
        // Inflated with the refresh layout as parent but not attached, so it gets that parent's
        // layout params.
        homeLotteryLiveAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_view1, smartRefresh, false));
        homeLotteryLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // One tap opens one room.
            if (blocker.blockDuration(1500L)) {
                return;
            }
            Intent intent = new Intent(getActivity(), RoomMainActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("videoListBean", videoListBean);
            // These casts throw ClassCastException at run time if the item or the list is not
            // Serializable.
            intent.putExtra("record", (Serializable) homeLotteryLiveAdapter.getData().get(position));
            intent.putExtra("records", (Serializable) homeLotteryLiveAdapter.getData());
            startActivity(intent);
        });
        recyclerHot.setAdapter(homeLotteryLiveAdapter);
        smartRefresh.setRefreshHeader(new ClassicsHeader(getActivity()));
        // Load-more is off, so the grid holds exactly what the last successful response returned.
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(refreshLayout -> mPresenter.getHotList());
        mPresenter.getHotList();
    }

    @Override
    public void httpCallback(VideoListBean videoListBean) {
        // The binding is cleared when a late response arrives after the view is gone.
        if (smartRefresh == null) {
            return;
        }
        // Stops the pull animation for every response, including ones with a non-zero code.
        smartRefresh.finishRefresh();
        // Example: a code of 1 leaves the old items and the old bean in place.
        if (videoListBean.getCode() == 0) {
            this.videoListBean = videoListBean;
            homeLotteryLiveAdapter.setNewData(videoListBean.getData().getData());
        }
    }

    @Override
    public void httpError(String msg) {
        if (smartRefresh == null) {
            return;
        }
        // On failure the grid keeps its current items; only the pull animation ends.
        smartRefresh.finishRefresh();
    }
}
