/*
 * Reuses FollowPresenter and its contract for a one-shot search. search reads the trimmed text,
 * builds a VideoParme for page 1 and calls getVideoList, showing the progress dialog until one of
 * the callbacks dismisses it. A successful answer is kept in videoListBean, and its rooms replace
 * the adapter's data. A tap then sends the position, the stored answer and the list on screen to
 * RoomMainActivity, while the room-balance callback of the contract does nothing here.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norratia.hjhsstwo.R;
import com.sd.lib.blocker.FDurationBlocker;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.bean.parme.VideoParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.adapter.home.HomeLotteryLiveAdapter;
import com.quanelin.myframe.ui.fragment.live.contract.FollowContract;
import com.quanelin.myframe.ui.fragment.live.presenter.FollowPresenter;
import com.quanelin.myframe.ui.widget.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Search of the live rooms by host name or title (opened from the live tab). The results are one
 * page of up to 20 rooms in all categories; a tap opens the room screen on that room, without
 * further pages.
 */
public class LiveSerchActivity extends BaseMvpActivity<FollowPresenter> implements FollowContract.View {

    private EditText etSearch;
    private HomeLotteryLiveAdapter homeLotteryLiveAdapter;
    /**
     * Null before the first successful search, while the list is still empty and cannot be tapped.
     */
    private VideoListBean videoListBean;
    /**
     * One blocker shared by all taps: a tap that blockDuration(1500L) blocks is dropped, so rapid
     * repeat taps within that window do not open the room twice.
     */
    private final FDurationBlocker blocker = new FDurationBlocker();

    @Override
    protected int getLayout() {
        return R.layout.activity_live_serch;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        etSearch = findViewById(R.id.et_search);
        RecyclerView recyclerSearch = findViewById(R.id.recycler_search);
        // The span count of 2 here matches the two columns of the GridLayoutManager set on the
        // next line.
        recyclerSearch.addItemDecoration(new GridSpaceItemDecoration(2, 25, true));
        recyclerSearch.setLayoutManager(new GridLayoutManager(this, 2));
        // Starts with an empty list and no empty view, so nothing shows before the first search.
        homeLotteryLiveAdapter = new HomeLotteryLiveAdapter(R.layout.item_lottery_live, new ArrayList<>(), this);
        homeLotteryLiveAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (blocker.blockDuration(1500L)) {
                return;
            }
            Intent intent = new Intent(this, RoomMainActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("videoListBean", videoListBean);
            intent.putExtra("record", (Serializable) homeLotteryLiveAdapter.getData().get(position));
            intent.putExtra("records", (Serializable) homeLotteryLiveAdapter.getData());
            startActivity(intent);
        });
        recyclerSearch.setAdapter(homeLotteryLiveAdapter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_search).setOnClickListener(v -> search());
        // The keyboard's search key runs the same search as the button; returning true consumes
        // it, and other actions fall through to the default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String condition = etSearch.getText().toString().trim();
        // The text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        if (TextUtils.isEmpty(condition)) {
            show_Toast(getString(R.string.live_search_empty));
            return;
        }
        // A new VideoParme for each search, so nothing from an earlier search carries into this
        // one.
        VideoParme videoParme = new VideoParme();
        videoParme.setCate(0);
        videoParme.setPage_num(1);
        videoParme.setPage_size(20);
        videoParme.setCondition(condition);
        // Dismissed by httpCallback, httpError or httpVideoListError.
        dialogShow();
        mPresenter.getVideoList(videoParme, this);
    }

    @Override
    public void httpCallback(VideoListBean videoListBean) {
        dialogDismiss();
        if (videoListBean.getCode() == 0) {
            // Stored only on success, so a failed search keeps the previous answer and the list
            // already shown.
            this.videoListBean = videoListBean;
            // The empty view appears once a search has been made.
            homeLotteryLiveAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.empty_view1, null, false));
            // setNewData replaces the list rather than appending to it.
            homeLotteryLiveAdapter.setNewData(videoListBean.getData().getData());
        } else {
            show_Toast(videoListBean.getMsg());
        }
    }

    @Override
    public void httpCallback(RoomBalanceModel roomBalanceModel) {
    }

    @Override
    public void httpError(String errorCode) {
        dialogDismiss();
    }

    @Override
    public void httpVideoListError(String errorCode) {
        dialogDismiss();
    }
}
