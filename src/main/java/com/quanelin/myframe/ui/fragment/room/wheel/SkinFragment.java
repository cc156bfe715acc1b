/*
 * Runs the skin turntable. Setup asks the presenter for the wheel info and the rules, and the info
 * reply builds the wheel segments from the prize list and installs the spin listener. A tap on
 * start, allowed only while spins remain, asks the server for a spin. The reply gives the prize
 * won and the new count, and the wheel is rotated to that prize. The start button is disabled
 * while a spin is requested or running, and two other buttons open the records dialog and the
 * rules popup.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelInfoBean;
import com.quanelin.myframe.bean.room.WheelSkinResultBean;
import com.quanelin.myframe.bean.wheel.WheelRuleBean;
import com.quanelin.myframe.ui.fragment.room.wheel.adapter.WheelRuleAdapter;
import com.quanelin.myframe.ui.fragment.room.wheel.contract.SkinContract;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.SkinPresenter;
import com.quanelin.myframe.ui.fragment.room.wheel.view.RotateListener;
import com.quanelin.myframe.ui.fragment.room.wheel.view.WheelSurfView;

import java.util.List;

/**
 * 皮肤转盘: the second turntable (wheelType 1). Same flow as TurntableFragment: prizes and spins
 * left, a spin that lands on the prize the server drew, the rules popup and the spin records.
 */
public class SkinFragment extends BaseMvpFragment<SkinPresenter> implements SkinContract.View {
    /**
     * Created on first use and then reused, so later taps show the same records dialog.
     */
    private TurntableContainFragment turntableContainFragment;
    /**
     * Prizes in server order; their index order fixes the segment layout and maps between a prize
     * and a wheel position.
     */
    private List<WheelInfoBean.DataDTO.WheelPrizeRspsDTO> wheelPrizeRsps;
    /**
     * Spins left, as last reported by the server; rotateBefore checks this value locally before
     * asking for a spin.
     */
    private int rotateTimes;
    /**
     * Rule lines for the popup; this stays null until a rule response with code 0 arrives.
     */
    private List<String> data;
    @BindView(R.id.wheelSurfView)
    WheelSurfView wheelSurfView;
    @BindView(com.allen.library.R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tv_last_money)
    TextView tv_last_money;
    @BindView(R.id.tv_last_times)
    TextView tv_last_times;

    @Override
    protected int getLayout() {
        return R.layout.fragment_turntable;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        TurnTableHistoryParma turnTableHistoryParma = new TurnTableHistoryParma();
        // wheelType 1 selects the rules of the skin wheel; getWheelSkinInfo takes no parameters.
        turnTableHistoryParma.setWheelType(1);
        mPresenter.getWheelSkinInfo();
        mPresenter.getWheelRule(turnTableHistoryParma);
    }

    @OnClick({R.id.zp_detail, R.id.zp_rule})
    public void onClick(View view) {
        if (view.getId() == R.id.zp_detail) {
            if (turntableContainFragment == null) {
                turntableContainFragment = new TurntableContainFragment(1);
            }
            // show is skipped while the dialog is already added, so a second tap does not add it
            // twice.
            if (!turntableContainFragment.isAdded()) {
                turntableContainFragment.show(getChildFragmentManager(), "Dialog");
            }
        } else {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_zhuanpan_rule, null);
            // The popup darkens the background to half alpha, closes on a touch outside it and is
            // centered on layout.
            new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(contentView)
                    .enableBackgroundDark(true)
                    .enableOutsideTouchableDissmiss(true)
                    .setBgDarkAlpha(0.5f)
                    .create()
                    .showAtLocation(layout, Gravity.CENTER, 0, 0);
            RecyclerView mRule = contentView.findViewById(R.id.rule_recycler);
            mRule.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            mRule.setAdapter(new WheelRuleAdapter(R.layout.item_wheel_rule, data));
        }
    }

    @Override
    public void httpCallback(WheelInfoBean wheelInfoBean) {
        // A non-zero code leaves the wheel unconfigured and the spin listener unset.
        if (wheelInfoBean.getCode() != 0) {
            return;
        }
        rotateTimes = wheelInfoBean.getData().getRotateTimes();
        wheelPrizeRsps = wheelInfoBean.getData().getWheelPrizeRsps();
        tv_last_times.setText("剩余抽奖次数:" + rotateTimes);
        tv_last_money.setText(String.valueOf(wheelInfoBean.getData().getLotteryPool()));
        int num = wheelPrizeRsps.size();
        Integer[] mColors = new Integer[num];
        String[] mDeses = new String[num];
        for (int i = 0; i < num; i++) {
            // Segments alternate between two colors, with even indexes taking the first; with 5
            // prizes the pattern is A B A B A.
            mColors[i] = Color.parseColor(i % 2 == 0 ? "#d7ccff" : "#b8a6ff");
            mDeses[i] = wheelPrizeRsps.get(i).getName();
        }
        wheelSurfView.setConfig(new WheelSurfView.Builder()
                .setmColors(mColors)
                .setmDeses(mDeses)
                .setmHuanImgRes(R.mipmap.biankuang1)
                .setmType(1)
                .setmTypeNum(num)
                .setmTextColor(getResources().getColor(R.color.main_red))
                .build());
        // rotateBefore only asks the server for a spin; the rotation itself starts in
        // httpSkinCallback once the drawn prize is known.
        wheelSurfView.setRotateListener(new RotateListener() {
            @Override
            public void rotateBefore(ImageView mStartBtn) {
                if (rotateTimes > 0) {
                    mPresenter.getWheelSkinRotate();
                    // The button stays disabled until rotateEnd, httpError or a refused spin reply
                    // enables it again.
                    mStartBtn.setClickable(false);
                } else {
                    Toast.makeText(getActivity(), "抽奖次数不足", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void rotating(ValueAnimator valueAnimator) {
                if (wheelSurfView != null) {
                    wheelSurfView.getmStart().setClickable(false);
                }
            }

            @Override
            public void rotateEnd(int position, String des) {
                if (wheelSurfView == null) {
                    return;
                }
                // The position maps back to a prize index as size + 1 - position, which inverts
                // the position that httpSkinCallback passes to startRotate: with 8 prizes, index 2
                // is sent as 7, and 8 + 1 - 7 gives 2 again.
                wheelSurfView.getmStart().setClickable(true);
                // A prize of 0 ("谢谢参与") shows its name only.
                if (wheelPrizeRsps.get(wheelPrizeRsps.size() + 1 - position).getPrize() == 0) {
                    Toast.makeText(getActivity(), des, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getActivity(), "恭喜获得" + des, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void httpSkinCallback(WheelSkinResultBean wheelSkinResultBean) {
        // On a refused spin the start button is enabled again and the server's message is shown;
        // rotateTimes keeps its old value.
        if (wheelSkinResultBean.getCode() != 0) {
            wheelSurfView.getmStart().setClickable(true);
            ToastUtils.showShort(wheelSkinResultBean.getMsg());
            return;
        }
        rotateTimes = wheelSkinResultBean.getData().getRotateTimes();
        tv_last_times.setText("剩余抽奖次数:" + rotateTimes);
        // Finds the first prize whose value equals winPrize: if several share that value, the
        // lowest index wins, and if none matches, the method returns without starting a rotation.
        for (int i = 0; i < wheelPrizeRsps.size(); i++) {
            if (wheelPrizeRsps.get(i).getPrize() == wheelSkinResultBean.getData().getWinPrize()) {
                // The position is size + 1 - index; for example, 8 prizes and index 2 give 7.
                wheelSurfView.startRotate(wheelPrizeRsps.size() + 1 - i);
                return;
            }
        }
    }

    @Override
    public void httpWheelRuleCallback(WheelRuleBean wheelRuleBean) {
        if (wheelRuleBean.getCode() == 0) {
            data = wheelRuleBean.getData();
        }
    }

    @Override
    public void httpError(String err) {
        // Enables the start button again after rotateBefore disabled it, so the user can retry.
        wheelSurfView.getmStart().setClickable(true);
        ToastUtils.showShort(err);
    }
}
