/*
 * Runs the lucky-wheel screen. On start it asks the presenter for the wheel's prizes and for its
 * rules, and the callbacks fill the shared fields that the click handlers and the wheel listener
 * read later. httpCallback builds a ten-slice WheelSurfView from the first ten prizes and installs
 * a RotateListener. A tap on the start button requests a spin only while rotateTimes is above
 * zero, and httpWheelRotateCallback maps the won prize to a wheel position and starts the
 * animation. The start button stays unclickable from the spin request until rotateEnd, httpError
 * or a failed result turns it back on.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norratia.hjhsstwo.R;
import com.blankj.utilcode.util.ToastUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.parme.TurnTableHistoryParma;
import com.quanelin.myframe.bean.room.WheelInfoBean;
import com.quanelin.myframe.bean.room.WheelResultBean;
import com.quanelin.myframe.bean.wheel.WheelRuleBean;
import com.quanelin.myframe.ui.fragment.room.wheel.adapter.WheelRuleAdapter;
import com.quanelin.myframe.ui.fragment.room.wheel.contract.TurntableContract;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.TurntablePresenter;
import com.quanelin.myframe.ui.fragment.room.wheel.view.RotateListener;
import com.quanelin.myframe.ui.fragment.room.wheel.view.WheelSurfView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转盘
 */
public class TurntableFragment extends BaseMvpFragment<TurntablePresenter> implements TurntableContract.View {
    /**
     * Created on the first record click and reused after that, so later clicks show the same
     * dialog instance.
     */
    private TurntableContainFragment turntableContainFragment;
    /**
     * Prize list from the last successful wheel-info response. Its order sets the slice order, and
     * it is also the lookup table that maps results to positions and positions back to prizes.
     */
    private List<WheelInfoBean.DataDTO.WheelPrizeRspsDTO> wheelPrizeRsps;
    /**
     * Remaining spins. It is set from wheel info, refreshed by each spin result and checked in
     * rotateBefore before a spin is requested.
     */
    private int rotateTimes;
    @BindView(R.id.wheelSurfView)
    WheelSurfView wheelSurfView;
    @BindView(R.id.zp_detail)
    TextView zpDetail;
    @BindView(R.id.zp_rule)
    TextView zpRule;
    @BindView(com.allen.library.R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.tv_last_money)
    TextView tv_last_money;
    @BindView(R.id.tv_last_times)
    TextView tv_last_times;
    /**
     * Rule lines from httpWheelRuleCallback. The field stays null until a successful rule response
     * arrives, and the rule popup hands whatever is here to its adapter.
     */
    private List<String> data;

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
        // Wheel type 0 goes with the rule request, matching the 0 passed to the record dialog.
        TurnTableHistoryParma turnTableHistoryParma = new TurnTableHistoryParma();
        turnTableHistoryParma.setWheelType(0);
        // Both requests go out together; the callbacks can arrive in either order because each
        // fills its own field.
        mPresenter.getWheelInfo();
        mPresenter.getWheelRule(turnTableHistoryParma);

    }

    @OnClick({R.id.zp_detail, R.id.zp_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.zp_detail://抽奖记录
                if (turntableContainFragment == null) {
                    turntableContainFragment = new TurntableContainFragment(0);
                }
                // isAdded keeps a second click from showing the dialog while it is still attached,
                // since the FragmentManager rejects adding the same fragment twice.
                if (!turntableContainFragment.isAdded()) {
                    turntableContainFragment.show(getChildFragmentManager(), "Dialog");
                }
                break;
            case R.id.zp_rule://规则
                // Each rule click builds a new popup and adapter and reads data at that moment, so
                // rules that arrive later are only seen on the next click.
                View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_zhuanpan_rule, null);
                //处理popWindow 显示内容
                CustomPopWindow.PopupWindowBuilder mCustomPopBuilder = new CustomPopWindow.PopupWindowBuilder(getActivity())
                        .setView(contentView);
                mCustomPopBuilder.enableBackgroundDark(true)
                        .enableOutsideTouchableDissmiss(true)
                        .setBgDarkAlpha(0.5f)
                        .create()
                        .showAtLocation(layout, Gravity.CENTER, 0, 0);
                RecyclerView mRule = contentView.findViewById(R.id.rule_recycler);
                mRule.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                mRule.setAdapter(new WheelRuleAdapter(R.layout.item_wheel_rule, data));
                break;
            default:
                break;
        }
    }


    @Override
    public void httpCallback(WheelInfoBean wheelInfoBean) {
        // Any non-zero code leaves the wheel unconfigured, and no rotate listener is installed.
        if (wheelInfoBean.getCode() == 0) {

            rotateTimes = wheelInfoBean.getData().getRotateTimes();
            wheelPrizeRsps = wheelInfoBean.getData().getWheelPrizeRsps();
            tv_last_times.setText("剩余抽奖次数:" + rotateTimes);
            tv_last_money.setText(String.valueOf(wheelInfoBean.getData().getLotteryPool()));
            // Ten colors, one per slice, alternating between two shades so neighbouring slices
            // differ.
            Integer[] mColors = {Color.parseColor("#ffdecc"), Color.parseColor("#fbc6a9"), Color.parseColor("#ffdecc"), Color.parseColor("#fbc6a9"),
                    Color.parseColor("#ffdecc"), Color.parseColor("#fbc6a9"), Color.parseColor("#ffdecc"), Color.parseColor("#fbc6a9"), Color.parseColor("#ffdecc"), Color.parseColor("#fbc6a9")};
            // Reads prizes 0 to 9 by index. The response must carry at least ten prizes or get
            // throws IndexOutOfBoundsException, and any prize after the tenth gets no slice.
            String[] mDeses =
                    {wheelPrizeRsps.get(0).getName(), wheelPrizeRsps.get(1).getName(), wheelPrizeRsps.get(2).getName(),
                            wheelPrizeRsps.get(3).getName(), wheelPrizeRsps.get(4).getName(), wheelPrizeRsps.get(5).getName(),
                            wheelPrizeRsps.get(6).getName(), wheelPrizeRsps.get(7).getName(), wheelPrizeRsps.get(8).getName(),
                            wheelPrizeRsps.get(9).getName()};

            // Slice icons are the ten bundled coin images in a fixed order, not images from the
            // response, so icon i sits beside prize name i.
            List<Bitmap> mIconsReal = new ArrayList<>();

            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_1);
            Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_2);
            Bitmap bitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_3);
            Bitmap bitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_4);
            Bitmap bitmap5 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_5);
            Bitmap bitmap6 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_6);
            Bitmap bitmap7 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_7);
            Bitmap bitmap8 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_8);
            Bitmap bitmap9 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_9);
            Bitmap bitmap10 = BitmapFactory.decodeResource(getResources(), R.mipmap.coin_10);

            mIconsReal.add(bitmap1);
            mIconsReal.add(bitmap2);
            mIconsReal.add(bitmap3);
            mIconsReal.add(bitmap4);
            mIconsReal.add(bitmap5);

            mIconsReal.add(bitmap6);
            mIconsReal.add(bitmap7);
            mIconsReal.add(bitmap8);
            mIconsReal.add(bitmap9);
            mIconsReal.add(bitmap10);
            List<Bitmap> mIcons = WheelSurfView.rotateBitmaps(mIconsReal);
            // setmTypeNum(10) matches the ten colors, names and icons; all four must change
            // together if the slice count changes.
            WheelSurfView.Builder builder = new WheelSurfView.Builder().
                    setmColors(mColors).    // 设置颜色
                    setmDeses(mDeses).  // 设置描述
                    setmIcons(mIcons).  //设置图标
                    setmHuanImgRes(R.mipmap.biankuang1).  //外环图片
                    setmType(1).
                    setmTypeNum(10).
                    setmTextColor(getResources().getColor(R.color.main_red)).   //文字颜色
                    build();

            //到此配置项已经配置完毕，wheelSurfView 应用该配置

            wheelSurfView.setConfig(builder);

            wheelSurfView.setRotateListener(new RotateListener() {
                @Override
                public void rotateBefore(ImageView mStartBtn) {
                    // The count check uses the local value, and the spin result later overwrites
                    // rotateTimes. The button is disabled right after the request so a second tap
                    // cannot send another spin while the first is pending.
                    if (rotateTimes > 0) {
                        mPresenter.getWheelRotate();
                        wheelSurfView.getmStart().setClickable(false);
                    } else {
                        Toast.makeText(getActivity(), "抽奖次数不足", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void rotateEnd(int position, String des) {
                    // The listener can fire after unbind has set wheelSurfView to null; returning
                    // early avoids touching the missing view.
                    if (wheelSurfView == null) {
                        return;
                    }
                    ImageView mStart = wheelSurfView.getmStart();
                    mStart.setClickable(true);
                    // Reverses the mapping in httpWheelRotateCallback. With ten prizes, index 2
                    // was sent as position 11 - 2 = 9, and 10 + 1 - 9 gives index 2 again, as long
                    // as rotateEnd reports the position passed to startRotate.
                    WheelInfoBean.DataDTO.WheelPrizeRspsDTO wheelPrizeRspsDTO = wheelPrizeRsps.get(wheelPrizeRsps.size() + 1 - position);
                    // A prize value of 0 shows the prize name; any other value shows the amount
                    // won.
                    if (wheelPrizeRspsDTO.getPrize() == 0) {
                        Toast.makeText(getActivity(), wheelPrizeRspsDTO.getName(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "恭喜获得" + wheelPrizeRspsDTO.getPrize() + "元的奖励", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void rotating(ValueAnimator valueAnimator) {
                    if (wheelSurfView == null) {
                        return;
                    }

                    // Disabled again on every animation update so the button stays unclickable for
                    // the whole rotation.
                    wheelSurfView.getmStart().setClickable(false);
                }
            });
        }
    }


    @Override
    public void httpError(String err) {
        // Re-enables the start button after any request failure so the user can try again.
        // wheelSurfView must still be bound when this runs.
        wheelSurfView.getmStart().setClickable(true);
    }

    @Override
    public void httpWheelRotateCallback(WheelResultBean wheelResultBean) {
        // On success the button stays disabled, and rotateEnd re-enables it once the animation
        // finishes.
        if (wheelResultBean.getCode() == 0) {
            ImageView mStart = wheelSurfView.getmStart();
            mStart.setClickable(false);
            rotateTimes = wheelResultBean.getData().getRotateTimes();
            tv_last_times.setText("剩余抽奖次数:" + rotateTimes);
            // The money label now shows the result's prizeVal, while the wheel-info callback
            // filled it from lotteryPool.
            tv_last_money.setText(String.valueOf(wheelResultBean.getData().getPrizeVal()));
            int winPrize = wheelResultBean.getData().getWinPrize();
            // The first prize whose value equals winPrize is turned into a wheel position with
            // size + 1 - i and starts the rotation.
            for (int i = 0; i < wheelPrizeRsps.size(); i++) {
                // If no prize equals winPrize, the loop finishes without calling startRotate.
                if (wheelPrizeRsps.get(i).getPrize() == winPrize) {
                    // Example with ten prizes: a match at i = 0 gives position 11, and a match at
                    // i = 9 gives position 2.
                    int position = wheelPrizeRsps.size() + 1 - i;
                    wheelSurfView.startRotate(position);
                    break;
                }
            }
        } else {
            // A non-zero code shows the server message and gives the button back, because no
            // rotation will follow.
            ToastUtils.showShort(wheelResultBean.getMsg());
            wheelSurfView.getmStart().setClickable(true);
        }

    }

    @Override
    public void httpWheelRuleCallback(WheelRuleBean wheelRuleBean) {
        // Only a successful response replaces data; after a failure the earlier rule list is kept.
        if (wheelRuleBean.getCode() == 0) {
            data = wheelRuleBean.getData();
        }

    }

    public void show(FragmentManager manager) {
        show(manager);
        manager.executePendingTransactions();
    }

}
