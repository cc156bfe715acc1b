/*
 * Shows the users muted in the current room and lets one be unmuted. initData builds the list,
 * wires a delete button on each row and calls pageBlack, which asks RoomMutePresenter for the mute
 * list of the room in RoomInformation.roomInfoModel. httpCallback replaces the rows. A delete
 * click goes through cancelblack, and httpCallCancelblackback reports the outcome and closes the
 * screen on success. A loading dialog opens after each request and is dismissed in the list,
 * cancel and error callbacks.
 */
package com.quanelin.myframe.ui.activity.room;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.cxz.xrecyclerview.rvadapter.MultiItemTypeAdapter;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.RoomMuteParme;
import com.quanelin.myframe.bean.room.MuteModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomMuteContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomMutePresenter;
import com.quanelin.myframe.ui.adapter.room.MuteAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.ui.widget.room.SpaceItemDecoration;
import com.quanelin.myframe.utils.EmptyUtil;

import java.util.ArrayList;
import java.util.List;

public class MuteActivity extends BaseMvpActivity<RoomMutePresenter> implements RoomMuteContract.View {
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.head_title)
    TextView headTitle;
    private MuteAdapter muteAdapter;
    /**
     * Backing list shared with the adapter. It is only changed by clearing and refilling in
     * httpCallback, followed by notifyDataSetChanged.
     */
    private final List<MuteModel.Mute> datas = new ArrayList<>();

    /**
     * One parameter object serves both the list request and the cancel request. Each sender sets
     * host_id from the current room before calling the presenter.
     */
    RoomMuteParme roomMuteParme = new RoomMuteParme();

    @Override
    protected int getLayout() {
        return R.layout.activity_mute;
    }

    /*
     * @Description:取消禁言
     * @Param: user_id 被操作人ID
     */
    private void cancelblack(String user_id) {
        // The room id goes out as host_id, together with the id of the user whose mute is lifted.
        roomMuteParme.setHost_id(RoomInformation.roomInfoModel.getRoom_id());
        roomMuteParme.setBuserId(user_id);
        mPresenter.cancelblack(roomMuteParme);
        dialogShow();
    }

    private void initData() {
        headTitle.setText("禁言列表");

        LinearLayoutManager layoutManager = new XLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        xRecyclerView.setLayoutManager(layoutManager);
        muteAdapter = new MuteAdapter(MuteActivity.this, R.layout.item_mute, datas);
        muteAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {
                final TextView tv_delete_mute = view.findViewById(R.id.tv_delete_mute);
                // A row click attaches the delete listener again; it reads the entry at that row's
                // position when it fires.
                tv_delete_mute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        cancelblack(datas.get(position).getUserId());
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        // Every row view that attaches, recycled ones included, gets a delete listener. The
        // listener looks up the row's adapter position when clicked, so the user id matches the
        // row shown even after the list has changed.
        xRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(final View child) {
                TextView tv_delete_mute = child.findViewById(R.id.tv_delete_mute);
                tv_delete_mute.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = xRecyclerView.getChildAdapterPosition(child);
                        // NO_POSITION comes back while the row is being removed or the adapter has
                        // pending changes. The click is then ignored instead of indexing datas
                        // with -1.
                        if (position != RecyclerView.NO_POSITION) {
                            cancelblack(datas.get(position).getUserId());
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
        // The adapter is set after the attach listener is registered, so rows from the very first
        // layout already pass through it.
        xRecyclerView.setAdapter(muteAdapter);
        pageBlack();
    }


    /*
     * @Description:禁言列表
     */
    private void pageBlack() {
        // Without room info, no request is sent and no loading dialog is shown.
        if (EmptyUtil.isEmpty(RoomInformation.roomInfoModel)) {
            return;
        }
        roomMuteParme.setHost_id(RoomInformation.roomInfoModel.getRoom_id());
        mPresenter.pageBlack(roomMuteParme);
        dialogShow();
    }


    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }


    @Override
    public void httpCallAddblackback(BaseModel baseModel) {
        //添加禁言回调
    }

    @Override
    public void httpCallCancelblackback(BaseModel baseModel) {
        //取消禁言回调
        dialogDismiss();
        // Code 0 means success: a toast is shown and the activity finishes, so the list is not
        // reloaded here. Any other code shows the server message and keeps the screen open.
        if (baseModel.getCode() == 0) {
            ToastUtils.showShort("取消禁言成功");
            finish();
        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }
    }

    @Override
    public void httpCallback(MuteModel muteModel) {
        dialogDismiss();
        // Rows are replaced only on code 0. A nonzero code leaves the current rows in place and
        // just closes the dialog.
        if (muteModel.getCode() == 0) {
            datas.clear();
            datas.addAll(muteModel.getData());
            muteAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void httpError(String msg) {
        // Called on failure of either request. The toast text is fixed rather than taken from msg.
        ToastUtils.showShort("取消禁言失败");
        dialogDismiss();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        initData();
    }

}
