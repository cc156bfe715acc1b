/*
 * Shows one lottery kind: its current issue, the latest drawn codes, a countdown to the close of
 * betting, and one tab per betting method. initViewAndData reads the kind id and name from the
 * intent and asks the presenter for the initial data. httpCallback fills the header, stores fdown,
 * builds one LottertFragment and one RadioButton per method, and requests a refresh.
 * httpRefreshCallback stores the countdown, shows the new codes and restarts the timer. When the
 * timer finishes it requests another refresh after five seconds, so refreshes repeat until
 * onDestroy cancels the timer. The fragments list, tempFragment, countdown and fdown are shared
 * across these callbacks.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.LotteryOutInitBean;
import com.quanelin.myframe.bean.LotteryRefreshBean;
import com.quanelin.myframe.bean.parme.LotteryOutParme;
import com.quanelin.myframe.ui.adapter.game.LotteryLotterNewAdapter;
import com.quanelin.myframe.ui.fragment.game.LottertFragment;
import com.quanelin.myframe.ui.fragment.game.RoomLotteryDetailFragment;
import com.quanelin.myframe.ui.fragment.game.contract.OriginalLotteryContract;
import com.quanelin.myframe.ui.fragment.game.presenter.OriginalLotteryPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The presenter is injected into mPresenter by initInject, and its results come back through the
 * httpCallback, httpRefreshCallback and httpError methods of OriginalLotteryContract.View.
 */
public class OriginalLotteryActivity extends BaseMvpActivity<OriginalLotteryPresenter> implements OriginalLotteryContract.View{
    @BindView(com.allen.library.R.id.container)
    LinearLayout container;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.head_right)
    TextView headRight;
    @BindView(R.id.view_dot)
    View viewDot;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.bqqs)
    TextView bqqs;

    @BindView(R.id.lottery_recycler)
    RecyclerView lotteryRecycler;

    @BindView(R.id.head_title)
    TextView headTitle;
    @BindView(R.id.right_image)
    ImageView rightImage;
    /**
     * Only one timer is kept, so initCountDown can cancel the previous one and onDestroy can stop
     * the last one.
     */
    private CountDownTimer cpCountDownTimer;
    /**
     * Raw list of the method fragments, in the same order as the radio buttons added to
     * radioGroup, so an index means the same tab in both.
     */
    private  List fragments;
    /**
     * The fragment currently shown in the container; it is null until the first switch.
     */
    private Fragment tempFragment;
    private String name;
    //获取彩票的彩点id
    private int id;
    /**
     * Created on the first "more" click and reused afterwards, so its kind id and name are those
     * from that first click.
     */
    private RoomLotteryDetailFragment roomLotteryDetailFragment;
    /**
     * Returns null while the list is empty; a position past the end makes the list's get throw
     * IndexOutOfBoundsException.
     */
    private Fragment getFragment(int potion){
        Fragment fragment = null;
        if (fragments != null && fragments.size() > 0){
            fragment = (Fragment) fragments.get(potion);
        }
        return fragment;
    }
    /**
     * Carries the kind id and is reused for the initial request and for every refresh request.
     */
    private LotteryOutParme lotteryOutParme;
    //停止销售时间倒计时
    private int countdown;
    //封盘开即停售时间
    private int fdown;
    @BindView(R.id.lottery_time)
    TextView lottery_time;
    /**
     * Cancels any running timer and starts a new one for coutdown seconds, ticking once a second.
     * Inside the timer, fdown means the parameter, while countdown means the field. The clock text
     * shows only while the remaining seconds are at most both countdown and fdown; otherwise the
     * closed label shows. With countdown 90 and fdown 60, tick 90 gives 60 - 90 < 0 and shows the
     * closed label, while tick 60 shows "01:00".
     */
    private void initCountDown(final int coutdown,int fdown) {
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
        }
        CountDownTimer cpCountDownTimer = new CountDownTimer(coutdown * 1000, 1000) {
            private int countTime;
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds come from integer division, so 59 999 ms left reads as 59.
                countTime = (int) (millisUntilFinished / 1000);
                if (countTime <= 0) {
                    lottery_time.setText("封盘中");
                } else {
                    if(countTime<=countdown&&fdown-countTime>=0){
                        // The minutes wrap at an hour: 125 s shows "02:05", and 3725 s also shows
                        // "02:05".
                        String formatTime = String.format("%02d:%02d", countTime / 60 % 60, countTime % 60);
                        if (formatTime != null) {
                            lottery_time.setText(formatTime);
                        }

                    }else {
                        lottery_time.setText("封盘中");

                    }

                }
            }
            @Override
            public void onFinish() {
                lottery_time.setText("封盘中");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.lotteryRefresh(lotteryOutParme);
                    }
                },5000);
            }
        };
        // Stored in the field so the next call and onDestroy can cancel it.
        this.cpCountDownTimer = cpCountDownTimer;
        this.cpCountDownTimer.start();
    }
    /**
     * The first argument is the fragment now visible and the second is the one to show; the second
     * parameter hides the field of the same name. Nothing happens if the target is already
     * current. On its first showing, a fragment is added to the container; after that it is shown
     * again. Hiding instead of removing keeps each tab's state. commitAllowingStateLoss lets the
     * switch go through even after state has been saved.
     */
    private void switchFragment(Fragment fragment,Fragment tempFragment){
       if (this.tempFragment != tempFragment){
           // The field is updated before the null check, so a null target clears tempFragment
           // without changing what is on screen.
           this.tempFragment = tempFragment;
           if (tempFragment != null){
               FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
               if (!tempFragment.isAdded()){
                   if (fragment != null){
                       transaction.hide(fragment);
                   }
                   transaction.add(com.allen.library.R.id.container,tempFragment).commitAllowingStateLoss();
               }else {
                   if (fragment != null){
                       transaction.hide(fragment);
                   }
                   transaction.show(tempFragment).commitAllowingStateLoss();
               }
           }

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_original_lottery;
    }

    /**
     * Errors are ignored: no message is shown and no retry is scheduled.
     */
    @Override
    public void httpError(String error) {

    }

    /**
     * Code 0 means success; any other code only shows the server message in a toast. The codes are
     * split on single spaces into one item each for the horizontal list. id % 5 goes to the
     * adapter, so kind 12 passes 2.
     */
    @Override
    public void httpRefreshCallback(LotteryRefreshBean bean) {
        if (bean.getCode()==0){
            countdown = bean.getData().getCountdown();
            bqqs.setText(bean.getData().getIssue());
            // Uses the fdown stored by httpCallback, which sets it before it requests this
            // refresh.
            initCountDown(countdown,fdown);
            List<String> strings = Arrays.asList(bean.getData().getCodeJust().split(" "));
            LotteryLotterNewAdapter lotteryLotterAdapter = new LotteryLotterNewAdapter(R.layout.item_lottery, strings, this,id%5);
            lotteryRecycler.setAdapter(lotteryLotterAdapter);
        }else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpCallback(LotteryOutInitBean bean) {
        if (bean.getCode()==0){
           LotteryOutInitBean.DataDTO.IssuevoDTO issuevo = bean.getData().getIssuevo();
           bqqs.setText(issuevo.getIssue());
            headTitle.setText(bean.getData().getBase().getName());
            // Must be set before the refresh request below, because the refresh callback passes
            // fdown to initCountDown.
            fdown = bean.getData().getBase().getFdown();
            mPresenter.lotteryRefresh(lotteryOutParme);
            List<String> strings = Arrays.asList(issuevo.getCodeJust().split(" "));
            LotteryLotterNewAdapter lotteryLotterAdapter = new LotteryLotterNewAdapter(R.layout.item_lottery, strings, this,id%5);
            lotteryRecycler.setAdapter(lotteryLotterAdapter);
            List<LotteryOutInitBean.DataDTO.MethodsDTO> methods = bean.getData().getMethods();
            // Method pages that the system restored give way to the new ones.
            FragmentTransaction removal = getSupportFragmentManager().beginTransaction();
            for (Fragment old : getSupportFragmentManager().getFragments()) {
                // Only LottertFragment instances are removed, so a RoomLotteryDetailFragment
                // already in the manager is left in place.
                if (old instanceof LottertFragment) {
                    removal.remove(old);
                }
            }
            removal.commitAllowingStateLoss();
            // Each method adds its fragment and its radio button at the same index. The first
            // button gets the left-shaped background, the second the center one, and all others
            // the right one, so four methods give left, center, right, right.
            for (int i = 0; i < methods.size(); i++) {
                LotteryOutInitBean.DataDTO.MethodsDTO dto = bean.getData().getMethods().get(i);
                List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> games = dto.getGames();
                fragments.add(new LottertFragment(games,id,i,dto.getId()));

                RadioButton radioButton = new RadioButton(this);
                radioButton.setText(methods.get(i).getName());
                if (i==0){
                    radioButton.setBackground(getResources().getDrawable(R.drawable.lottery_bg_selector_left));
                }else if (i==1){
                    radioButton.setBackground(getResources().getDrawable(R.drawable.lottery_bg_selector_center));
                }else {
                    radioButton.setBackground(getResources().getDrawable(R.drawable.lottery_bg_selector_right));
                }
                radioButton.setTextColor(getResources().getColorStateList(R.drawable.action_text_selector1));
                // An empty StateListDrawable removes the radio circle, so only the background and
                // the text mark the selection.
                radioButton.setButtonDrawable(new StateListDrawable());
                radioButton.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // A weight of 1 gives every tab an equal share of the group's width.
                layoutParams.weight = 1;
                radioButton.setLayoutParams(layoutParams);
                radioGroup.addView(radioButton);

            }
            ((RadioButton)radioGroup.getChildAt(0)).setChecked(true);
            switchFragment(tempFragment,(Fragment) fragments.get(0));

        }else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        Intent intent = getIntent();
        name=  intent.getStringExtra("name");
        // Defaults to 0 if the intent has no kind_id.
        id=  intent.getIntExtra("kind_id",0);
        headRight.setText("更多");
        headRight.setTextColor(getResources().getColor(R.color.main_red));
        headTitle.setText(name);
        lotteryOutParme = new LotteryOutParme();
        lotteryOutParme.setId(id);
        lotteryRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        mPresenter.lotteryOutInit(lotteryOutParme);
        fragments = new ArrayList();
        // Looks up the checked button's index among the group's children, which is also its
        // fragment's index, because both are appended in the same loop.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                int potion = group.indexOfChild(radioButton);
                Fragment fragment = getFragment(potion);
                switchFragment(tempFragment,fragment);


            }
        });
    }

    @OnClick({R.id.back, R.id.head_right})
    public void onClick(View view) {
        // back closes the activity; head_right opens the room lottery detail for the current kind.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.head_right:
                addRoomLotteryView(id);
                break;
        }
    }
    /**
     * Creates the detail fragment once, then does not show it again while it is still added, so
     * the same instance is never added twice.
     */
    protected void addRoomLotteryView(int kindId){
        if (roomLotteryDetailFragment == null){
            roomLotteryDetailFragment = new RoomLotteryDetailFragment(kindId,name);
        }
        if (roomLotteryDetailFragment.isAdded()){
            return;
        }
        roomLotteryDetailFragment.show(getSupportFragmentManager(),"Dialog");
    }
    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks and the onFinish refresh from reaching views of a
        // destroyed activity.
        super.onDestroy();
        if (cpCountDownTimer!=null){
            cpCountDownTimer.cancel();
        }
    }
}
