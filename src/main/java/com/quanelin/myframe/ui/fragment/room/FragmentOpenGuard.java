/*
 * Lets the user pick one guard price option from a two-column grid and buy it for the current
 * room. Tapping an item sets the flag on that option only and keeps its id in payChannelId. The
 * buy button refuses until an id is chosen. It then either asks for confirmation or buys at once,
 * depending on type and on the guard type already held in RoomInformation.roomInfoModel.
 * buyGuardConfig() sends the request through the presenter and shows a progress dialog, which
 * httpCallback or httpGuardBuyError dismisses; on success the shared room model is updated and the
 * host is closed.
 */
package com.quanelin.myframe.ui.fragment.room;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.cxz.xrecyclerview.rvadapter.MultiItemTypeAdapter;
import com.norratia.hjhsstwo.R;
import com.sd.lib.blocker.FDurationBlocker;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.OpenGuardsBean;
import com.quanelin.myframe.bean.parme.RoomGuardBuyParme;
import com.quanelin.myframe.bean.room.RoomGuardOpenModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomGuardBuyContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomGuardBuyPresenter;
import com.quanelin.myframe.ui.adapter.room.GuardOpenAmountAdapter;
import com.quanelin.myframe.ui.widget.GridSpaceItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 开通守护
 */
public class FragmentOpenGuard extends BaseMvpFragment<RoomGuardBuyPresenter> implements RoomGuardBuyContract.View {
    @BindView(R.id.xRecyclerView)
    RecyclerView xRecyclerView;
    @BindView(R.id.tv_guard_buy)
    TextView tv_guard_buy;
    private GuardOpenAmountAdapter guardOpenAmountAdapter;
    /**
     * Which guard this page sells, read from the arguments in onCreate: 0 sells the guard stored
     * as guard type 1, and any other value sells the one stored as 2. It stays -1 when no
     * arguments were given, which takes the non-zero path.
     */
    private int type = -1;
    /**
     * Id of the selected option, sent as the guard config id; -1 means nothing is picked yet, and
     * the buy button stops there.
     */
    private int payChannelId =-1;
    /**
     * The adapter holds this same list object, so flags set on its items show after
     * notifyDataSetChanged. onCreate replaces it with the list passed in the arguments.
     */
    private List<RoomGuardOpenModel.GuardConfig> datas = new ArrayList();
    private FDurationBlocker blocker = new FDurationBlocker();
    /**
     * Reused for every purchase; buyGuardConfig() overwrites both fields before each send.
     */
    RoomGuardBuyParme roomGuardBuyParme = new RoomGuardBuyParme();//开通守护

    @Override
    protected int getLayout() {
        return R.layout.fragment_open_guard;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        initView();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(gridLayoutManager);
        xRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2, 15, true));
        guardOpenAmountAdapter = new GuardOpenAmountAdapter(getActivity(), R.layout.item_guard_open, datas);
        xRecyclerView.setAdapter(guardOpenAmountAdapter);
        guardOpenAmountAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Taps the blocker rejects inside its 300 ms window are dropped, as are positions
                // of -1, which means the holder has no adapter position.
                if (blocker.blockDuration(300))
                    return;
                if (position == -1)
                    return;
                // Sets the tapped item's flag and clears all the others, so exactly one option is
                // highlighted. For example, tapping position 1 of three items gives false, true,
                // false, and payChannelId becomes that item's id.
                for (int i = 0; i < datas.size(); i++) {
                    if (i == position) {
                        datas.get(i).setFlag(true);
                    } else {
                        datas.get(i).setFlag(false);
                    }
                    payChannelId = datas.get(position).getId();
                    guardOpenAmountAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        tv_guard_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payChannelId==-1){
                    ToastUtils.showShort("请选择金额");
                    return;
                }
                // The confirmation depends on what is already held. The same guard type asks to
                // renew, the other guard type warns that its remaining time will be lost, and
                // holding neither buys without asking.
                if (type == 0) {
                    if (RoomInformation.roomInfoModel.getGuardType() == 1) {
                        buyGuardConfig("您已购买此守护，是否续费?");
                    } else if (RoomInformation.roomInfoModel.getGuardType() == 2) {
                        buyGuardConfig("您已购买星之守护，购买银之守护后星之守护剩余时间将消失，是否购买?");
                    } else {
                        buyGuardConfig();
                    }
                } else {
                    if (RoomInformation.roomInfoModel.getGuardType() == 1) {
                        buyGuardConfig("您已购买银之守护，购买星之守护后银之守护剩余时间将消失，是否购买?");
                    } else if (RoomInformation.roomInfoModel.getGuardType() == 2) {
                        buyGuardConfig("您已购买此守护，是否续费?");
                    } else {
                        buyGuardConfig();
                    }
                }

            }
        });

    }


    /**
     * datas is stored as Serializable, so it must be a List implementation that is Serializable,
     * such as ArrayList, or the cast throws ClassCastException.
     */
    public static FragmentOpenGuard newInstance(int type, List<RoomGuardOpenModel.GuardConfig> datas) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("datas", (Serializable) datas);
        FragmentOpenGuard fragment = new FragmentOpenGuard();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            datas = (List<RoomGuardOpenModel.GuardConfig>) getArguments().getSerializable("datas");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void httpCallback(OpenGuardsBean openGuardsBean) {
        dialogDismiss();
        // Code 0 is success. The shared room model gets the new guard type and the remaining days
        // from the server, and the host closes (the open-guard dialog, or else the activity). Any other code shows the server's message
        // instead.
        if (openGuardsBean.getCode() == 0) {
            if (type == 0) {
                RoomInformation.roomInfoModel.setGuardType(1);
                RoomInformation.roomInfoModel.setLastDay(openGuardsBean.getData().getLastDays());
            } else {
                RoomInformation.roomInfoModel.setGuardType(2);
                RoomInformation.roomInfoModel.setLastDay(openGuardsBean.getData().getLastDays());
            }
            ToastUtils.showShort("购买成功");
            if (getParentFragment() instanceof DialogFragment) {
                ((DialogFragment) getParentFragment()).dismiss();
            } else {
                getActivity().finish();
            }
        } else {
            ToastUtils.showShort(openGuardsBean.getMsg());
        }
    }

    @Override
    public void httpGuardBuyError(String error) {
        // Closes the progress dialog opened in buyGuardConfig() and shows a generic failure. The
        // selection is left as it was, so the user can retry.
        dialogDismiss();
        ToastUtils.showShort("购买失败");
    }

    /**
     * Shows the given message in an alert. Only the positive button goes on to buyGuardConfig();
     * cancel just closes the alert.
     */
    private void buyGuardConfig(String content) {
        new AlertDialog.Builder(getActivity()).
                setTitle("提示")
                .setMessage(content)
                .setPositiveButton("购买", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        buyGuardConfig();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();

    }

    /**
     * Builds the request from the room id and the selected option, sends it, then shows the
     * progress dialog that httpCallback or httpGuardBuyError closes. The buy button only reaches
     * here once payChannelId is set, because it returns early on -1.
     */
    public void buyGuardConfig() {
        roomGuardBuyParme.setAnchorId(RoomInformation.roomInfoModel.getRoom_id());
        roomGuardBuyParme.setGuardConfigId(payChannelId + "");
        mPresenter.buyGuardConfig(roomGuardBuyParme);
        dialogShow();
    }

}
