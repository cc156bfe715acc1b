/*
 * Asks FollowAnchorPresenter for the followed-host list on open. Each answer with code 0 builds a
 * new FollowAnchorAdapter and wires two click handlers over that answer's list. A row tap opens
 * RoomMainActivity with the tapped position and the whole list, but only when liveIn is "1". A
 * child-view tap sends a follow request for that host, and httpCallbackFollow then shows the
 * server message and loads the list again.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.FollowAnchorBean;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.bean.parme.FollowParme;
import com.quanelin.myframe.bean.room.FollowInfo;
import com.quanelin.myframe.ui.activity.mine.contract.FollowAnchorContract;
import com.quanelin.myframe.ui.activity.mine.presentr.FollowAnchorPresenter;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.adapter.mine.FollowAnchorAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

import java.io.Serializable;
import java.util.List;

/**
 * The hosts the user follows: a live one opens its room; the follow button unfollows.
 */
public class FollowAnchorActivity extends BaseMvpActivity<FollowAnchorPresenter> implements FollowAnchorContract.View {
    private RecyclerView recycler;

    @Override
    protected int getLayout() {
        return R.layout.activity_list;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText(R.string.wdgz);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new XLinearLayoutManager(this));
        mPresenter.followAnchorList();
    }

    @Override
    public void httpCallback(FollowAnchorBean bean) {
        // Here 0 means success, unlike the coin-market screens, which check for 200.
        if (bean.getCode() != 0) {
            ToastUtils.showShort(bean.getMsg());
            return;
        }
        List<VideoListBean.DataDTOX.DataDTO> data = bean.getData();
        FollowAnchorAdapter adapter = new FollowAnchorAdapter(R.layout.item_follow_anchor, data, this);
        // Both lambdas capture data, the list from this answer; a reload sets a new adapter with
        // its own list, so position always indexes the rows on screen.
        adapter.setOnItemClickListener((a, view, position) -> {
            // "1".equals also treats a null liveIn as not live.
            if (!"1".equals(data.get(position).getLiveIn())) {
                ToastUtils.showShort(R.string.zbwkb);
                return;
            }
            Intent intent = new Intent(this, RoomMainActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("record", data.get(position));
            // The cast requires the list returned by getData to be Serializable; the room screen
            // gets the whole list together with pos as the index into it.
            intent.putExtra("records", (Serializable) data);
            startActivity(intent);
        });
        // Any child view the adapter registers for clicks sends the follow request for that row's
        // host id.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            FollowParme parme = new FollowParme();
            parme.setToUserId(data.get(position).getId());
            mPresenter.follow(parme);
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void httpError(String msg) {
    }

    @Override
    public void httpCallbackFollow(FollowInfo info) {
        ToastUtils.showShort(info.getMsg());
        // Reloads whatever the outcome, so the list shows the server's state after the request.
        mPresenter.followAnchorList();
    }
}
