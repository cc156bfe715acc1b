/*
 * Runs a baccarat betting screen for lottery 2001. It loads room data through the presenter and
 * then reacts to EventBus messages of type 101 that open betting, relay other users' bets and
 * balance changes, and deliver draw results. httpCallback stores mLotteryRoomModel, and almost
 * every later step looks up game ids, method ids and the room id in that model. A CountDownTimer
 * splits each round into an open phase and a closed phase using stopBetTime. A Handler-driven
 * runnable turns over player cards and then banker cards, one every 500 ms. onStop cancels posted
 * work and the timer, and onStart then re-fetches room data and reposts any unfinished work.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.dialog.BaijialeLotteryRecordDialog;
import com.quanelin.dialog.BaijieleLotteryBettingRecordDialog;
import com.quanelin.dialog.GameRuleDialog;
import com.quanelin.im.event.EventCustomMsg;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomLotteryContract;
import com.quanelin.myframe.ui.activity.room.presenter.RoomLotteryPresenter;
import com.quanelin.myframe.ui.widget.AnimationUtil;
import com.quanelin.myframe.ui.widget.CommonGameBettingView;
import com.quanelin.myframe.utils.AnimationUtils;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameBaccaratActivity extends BaseMvpActivity<RoomLotteryPresenter> implements RoomLotteryContract.View {
    @BindView(R.id.img_go_lottery_betting_record)
    ImageView              img_go_lottery_betting_record;
    @BindView(R.id.img_go_rules)
    ImageView              img_go_rules;
    @BindView(R.id.ll_go_lottery_record)
    LinearLayout           ll_go_lottery_record;
    @BindView(R.id.img_sound)
    ImageView              img_sound;
    @BindView(R.id.img_baijiale1)
    ImageView              img_baijiale1;
    @BindView(R.id.img_baijiale2)
    ImageView              img_baijiale2;
    @BindView(R.id.img_baijiale3)
    ImageView              img_baijiale3;
    @BindView(R.id.img_baijiale4)
    ImageView              img_baijiale4;
    @BindView(R.id.img_baijiale5)
    ImageView              img_baijiale5;
    @BindView(R.id.img_baijiale6)
    ImageView              img_baijiale6;
    @BindView(R.id.img_baijiale7)
    ImageView              img_baijiale7;
    @BindView(R.id.img_baijiale8)
    ImageView              img_baijiale8;
    @BindView(R.id.img_baijiale9)
    ImageView              img_baijiale9;
    @BindView(R.id.rl_player_betting_one)
    RelativeLayout         rl_player_betting_one;
    @BindView(R.id.rl_player_betting_two)
    RelativeLayout         rl_player_betting_two;
    @BindView(R.id.rl_player_betting_three)
    RelativeLayout         rl_player_betting_three;
    @BindView(R.id.rl_player_betting_four)
    RelativeLayout         rl_player_betting_four;
    @BindView(R.id.rl_player_betting_five)
    RelativeLayout         rl_player_betting_five;
    
    @BindView(R.id.rl_betting_amount_player_one)
    RelativeLayout         rl_betting_amount_player_one;
    @BindView(R.id.rl_betting_amount_player_two)
    RelativeLayout         rl_betting_amount_player_two;
    @BindView(R.id.rl_betting_amount_player_three)
    RelativeLayout         rl_betting_amount_player_three;
    @BindView(R.id.rl_betting_amount_player_four)
    RelativeLayout         rl_betting_amount_player_four;
    @BindView(R.id.rl_betting_amount_player_five)
    RelativeLayout         rl_betting_amount_player_five;
    
    @BindView(R.id.tv_player_select_one)
    TextView               tv_player_select_one;
    @BindView(R.id.tv_player_select_two)
    TextView               tv_player_select_two;
    @BindView(R.id.tv_player_select_three)
    TextView               tv_player_select_three;
    @BindView(R.id.tv_player_select_four)
    TextView               tv_player_select_four;
    @BindView(R.id.tv_player_select_five)
    TextView               tv_player_select_five;
    
    @BindView(R.id.tv_player_odd_one)
    TextView               tv_player_odd_one;
    @BindView(R.id.tv_player_odd_two)
    TextView               tv_player_odd_two;
    @BindView(R.id.tv_player_odd_three)
    TextView               tv_player_odd_three;
    @BindView(R.id.tv_player_odd_four)
    TextView               tv_player_odd_four;
    @BindView(R.id.tv_player_odd_five)
    TextView               tv_player_odd_five;
    
    @BindView(R.id.tv_betting_amount_big)
    TextView               tv_betting_amount_big;
    @BindView(R.id.tv_betting_amount_small)
    TextView               tv_betting_amount_small;
    
    @BindView(R.id.tv_betting_amount_odd)
    TextView               tv_betting_amount_odd;
    @BindView(R.id.tv_betting_amount_even)
    TextView               tv_betting_amount_even;
    @BindView(R.id.tv_betting_amount_tie)
    TextView               tv_betting_amount_tie;
    
    @BindView(R.id.fl_commonGameBettingView)
    FrameLayout            fl_commonGameBettingView;
    @BindView(R.id.img_betting_statue)
    ImageView              img_betting_statue;
    @BindView(R.id.tv_time)
    TextView               tv_time;
    
    
    /**
     * Cards of the last result, shown in img_baijiale8, img_baijiale9 and img_baijiale7; filled
     * from the comma-separated codeJust on load and from analyse on each draw.
     */
    List<String>        result        = new ArrayList<>();
    String              issue         = "";
    /**
     * Child count of the first betting area before any chips are added; recoverChip trims all five
     * areas back to this count, so all five layouts must start with the same number of children.
     */
    int                 removeViewNum = 0;
    String              analyse       = "";
    /**
     * Game id of the winning option from the last draw message; -1 means none yet, and flickerView
     * then returns null.
     */
    int                 analyseGameId = -1;
    LotteryRoomParme    lotteryRoomParme = new LotteryRoomParme();
    Handler             handler       = new Handler();
    /**
     * Pending task that hides the betting-status hint; kept in a field so onStop can remove it and
     * onStart can post it again.
     */
    Runnable            cleanRunable;
    /**
     * Card-reveal task; created once, reused for every draw, and it reposts itself until all cards
     * are shown.
     */
    Runnable            runnable      = null;
    /**
     * Count of player cards already revealed; pokerAnimation compares it with player.size() to
     * decide whether a player card is next.
     */
    int                 playernum     = 0;
    int                 bankernum     = 0;
    List<String>        player        = new ArrayList<>();
    List<String>        banker        = new ArrayList<>();
    LotteryRoomModel    mLotteryRoomModel = new LotteryRoomModel();
    GameRuleDialog      gameRuleDialog;
    CommonGameBettingView commonGameBettingView;
    /**
     * Seconds at the end of the countdown during which betting is closed, taken from
     * getBetBeginSec; read on every tick.
     */
    int                 stopBetTime;
    /**
     * Chip amount of the latest relayed or confirmed bet, passed to the chip animation.
     */
    private int chip = 1;
    private int mIcountfdown=0;
    BaijialeLotteryRecordDialog baijialeLotteryRecordDialog;
    BaijieleLotteryBettingRecordDialog baijieleLotteryBettingRecordDialog;
    Timer timer = new Timer();
    /**
     * User's sound toggle; isPlay is false while the activity is paused, and sound plays only when
     * both are true.
     */
    private boolean isSound = true;
    private boolean isPlay = true;
    /**
     * Set in onStop so the next onStart knows it must resync with the server.
     */
    private boolean isStopped = false;
    
    
    /**
     * Per-area amounts for indexes 0–4 (big, small, odd, even, tie). Left holds the last chip
     * relayed from another user; Right is this user's running total of confirmed bets, which is
     * what is displayed.
     */
    private int bigLeft = 0;
    private int bigRight = 0;
    private int smallLeft = 0;
    private int smallRight = 0;
    private int oddLeft = 0;
    private int oddRight = 0;
    private int evenLeft = 0;
    private int evenRight = 0;
    private int tieLeft = 0;
    private int tieRight = 0;
    private SoundPool sp;
    /**
     * Sound ids returned by SoundPool.load; they only work while sp is not released.
     */
    private int baijialefp;
    //筹码音效
    private int chipSound;
    private int kaijiang;
    private int startbetting;
    private int endbetting;
    /**
     * At most one countdown runs; initCountDown cancels the previous one before starting a new
     * one.
     */
    public CountDownTimer cpCountDownTimer;  //倒计时
    /**
     * Card-back image shown on the three card slots at start.
     */
    Bitmap pokermBitmap;
    
    @OnClick({R.id.img_back, R.id.ll_go_lottery_record, R.id.img_go_rules, R.id.img_go_lottery_betting_record})
    public void onClick(View view) {
        // Back closes the screen; the other buttons each open one of the three dialogs, which
        // guard against duplicates.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_go_lottery_record:
                showLotteryRecordSheetDialog();
                break;
            case R.id.img_go_rules:
                showRuleDescriptionSheetDialog();
                break;
            case R.id.img_go_lottery_betting_record:
                showLotteryBettingRecordSheetDialog();
                break;
        }
    }
    
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }
    
    @Override
    protected int getLayout() {
        return R.layout.activity_baccarat;
    }
    
    @Override
    protected void initViewAndData() {
        // 初始化SoundPool
        sp = new SoundPool.Builder().build();
        // getIdentifier finds each raw sound by name at runtime; the returned ids are later passed
        // to sp.play and to the chip and card animations.
        baijialefp = sp.load(this, getResources().getIdentifier("baijialefp", "raw", getPackageName()), 1);
        chipSound = sp.load(this, getResources().getIdentifier("chip", "raw", getPackageName()), 1);
        kaijiang = sp.load(this, getResources().getIdentifier("kaijiang", "raw", getPackageName()), 1);
        startbetting = sp.load(this, getResources().getIdentifier("bjl_start_bet", "raw", getPackageName()), 1);
        endbetting = sp.load(this, getResources().getIdentifier("bjl_end_bet", "raw", getPackageName()), 1);
        
        // Read before any chip animation adds views, so it captures the layout's own children
        // only.
        removeViewNum = rl_player_betting_one.getChildCount();
        
        // Each of the five areas bets the chip currently chosen in commonGameBettingView on game
        // index 0–4. This click only works after commonGameBettingView exists and room data has
        // loaded.
        rl_player_betting_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Inbet(commonGameBettingView.betChip, 0);
            }
        });
        rl_player_betting_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Inbet(commonGameBettingView.betChip, 1);
            }
        });
        rl_player_betting_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Inbet(commonGameBettingView.betChip, 2);
            }
        });
        rl_player_betting_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Inbet(commonGameBettingView.betChip, 3);
            }
        });
        rl_player_betting_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Inbet(commonGameBettingView.betChip, 4);
            }
        });
        img_sound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the icon to match the new state, then flips isSound; later playback checks
                // the flag.
                if (isSound) {
                    img_sound.setImageDrawable(getResources().getDrawable(R.mipmap.ic_unsound));
                } else {
                    img_sound.setImageDrawable(getResources().getDrawable(R.mipmap.ic_sound));
                }
                isSound = !isSound;
            }
        });
        //初始
        pokermBitmap = AnimationUtil.mBitmap(this, R.mipmap.icon_puke_return);
        // Only slots 1, 4 and 7 get the card back here; recoverChip hides 1 and 4 again at the
        // start of each round.
        img_baijiale1.setImageBitmap(pokermBitmap);
        img_baijiale4.setImageBitmap(pokermBitmap);
        img_baijiale7.setImageBitmap(pokermBitmap);
        // The betting view must exist before any click or balance message reads
        // commonGameBettingView, so it is added before the room request goes out.
        addcommonGameBettingView();
        getLotteryResult();
    }

    protected void addcommonGameBettingView() {
        // Replaces any earlier betting view in the container, so only one instance is shown.
        commonGameBettingView = new CommonGameBettingView(this);
        fl_commonGameBettingView.removeAllViews();
        fl_commonGameBettingView.addView(commonGameBettingView);
    }

    private void getLotteryResult() {
        // Fixed lottery id 2001, the same id the dialogs and Inbet use. lotteryRoomParme is shared
        // with Inbet, which sets other fields on this same object.
        lotteryRoomParme.setId(2001);

        mPresenter.getLottery(lotteryRoomParme);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusAction(EventCustomMsg customEvent) throws Exception {
        // Ignores messages arriving while the activity is closing.
        if (isFinishing()) return;
        if (customEvent.msg.getType() == 101) {
            // Until httpCallback stores room data, no message of any act is handled, because the
            // branches below need the room's games and id.
            if (mLotteryRoomModel.getData()==null){
                return;
            }
            CustomMsgCaipiao customMsgCaipiao = (CustomMsgCaipiao) customEvent.msg;
            // Act 2 carries bet broadcasts (at 2) and balance updates (at 3).
            if (customMsgCaipiao.getAct() == 2) {
                String id= PersonDaoImpl.getInstances().query().getId();
                // The current user's own bets are skipped because httpBetCallback already animates
                // them when the server confirms.
                if (customMsgCaipiao.getData().getAt() == 2) {//播报投注
                    if (id.equals(customMsgCaipiao.getData().getUserId())){
                        return;
                    }
                    chip = customMsgCaipiao.getData().getBetInfo().getPrice();
                    // Maps the bet's game id to area index 0–4. -1 means no match and nothing is
                    // drawn; any index of 4 or more lands on the fifth area.
                    int seleteNum = getSeleteNum(customMsgCaipiao.getData().getBetInfo().getBet_select());
                    if (seleteNum != -1) {
                        if (seleteNum == 0) {
                            AnimationUtil.getInstances().chipAnimation(this, rl_player_betting_one, 10, chip, sp, chipSound, isSound, isPlay);
                            bigLeft = chip;

                        } else if (seleteNum == 1) {
                            AnimationUtil.getInstances().chipAnimation(this, rl_player_betting_two, 10, chip, sp, chipSound, isSound, isPlay);
                            smallLeft =chip;
                        } else if (seleteNum == 2) {
                            AnimationUtil.getInstances().chipAnimation(this, rl_player_betting_three, 10, chip, sp, chipSound, isSound, isPlay);
                            oddLeft = chip;
                        } else if (seleteNum == 3) {
                            AnimationUtil.getInstances().chipAnimation(this, rl_player_betting_four, 10, chip, sp, chipSound, isSound, isPlay);
                            evenLeft = chip;
                        } else {
                            AnimationUtil.getInstances().chipAnimation(this, rl_player_betting_five, 10, chip, sp, chipSound, isSound, isPlay);
                            tieLeft = chip;
                        }
                    }
                } else if (customMsgCaipiao.getData().getAt()==3){
                    if (id.equals(customMsgCaipiao.getData().getUserId())){
                        Person person= PersonDaoImpl.getInstances().query();
                        person.setTotal_account(customMsgCaipiao.getData().getDiamonds());
                        PersonDaoImpl.getInstances().updata(person);
                        commonGameBettingView.tv_amount.setText(CommonUtil.double2Str(Double.valueOf(customMsgCaipiao.getData().getDiamonds())));
                    }
                }
            } else if (customMsgCaipiao.getAct() == 1) {     //开始下注
                // Only a start message for this room's id opens a new round.
                if (mLotteryRoomModel.getData().getBase().getId() == customMsgCaipiao.getData().getId()) {
                    issue = customMsgCaipiao.getData().getLotteryIssue();
                    AnimationUtil.getBettingHintResource(this, 1, img_betting_statue);
                    AnimationUtil.setFlickerAnimation(img_betting_statue);
                    if (isSound&&isPlay) {
                        sp.play(startbetting, 1, 1, 0, 0, 1);
                    }
                    // Restarts the countdown with the round length in seconds from the message.
                    initCountDown(customMsgCaipiao.getData().getCutDown());
                    stopBetting(true);  //可以下注
                    // Re-shows the previous result, then recoverChip clears the last round's
                    // chips, totals and cards.
                    updataLotteryRecord(result, analyse);
                    recoverChip();
                    cleanRunable = new Runnable() {
                        @Override
                        public void run() {
                            // Clears the field only if no newer hide task has replaced it, so
                            // onStart does not repost a task that has already run.
                            if (cleanRunable == this) {
                                cleanRunable = null;
                            }
                            img_betting_statue.clearAnimation();
                            img_betting_statue.setVisibility(View.GONE);
                        }
                    };
                    // The start hint flickers for 3 seconds before this task hides it.
                    handler.postDelayed(cleanRunable, 3000);
                }
            } else if (customMsgCaipiao.getAct() == 4) {     //开奖
                if (mLotteryRoomModel.getData()==null){
                    return;
                }
                if (mLotteryRoomModel.getData().getBase().getId() == customMsgCaipiao.getData().getId()) {
                    CustomMsgCaipiao.DataBean dataBean = customMsgCaipiao.getData();
                    Log.e("直播间外开奖===",String.valueOf(dataBean.getCode()));
                    playernum = 0;
                    bankernum = 0;
                    if (dataBean.getCode() != null) {
                        // Code holds the player and banker cards separated by a space, each side
                        // comma-separated. For example "a,b c,d,e" gives player [a,b] and banker
                        // [c,d,e].
                        String[] code = dataBean.getCode().split(" ");
                        player = Arrays.asList(code[0].split(","));
                        banker = Arrays.asList(code[1].split(","));
                        // Stored for the next round's start message, which passes it to
                        // updataLotteryRecord.
                        result = Arrays.asList(dataBean.getAnalyse().split(","));
                        // Created once; later draws reuse it with the counters reset to zero
                        // above.
                        if (runnable == null) {
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    pokerAnimation();
                                }
                            };
                        }
                        // The reveal starts 100 ms later, then pokerAnimation paces itself at 500
                        // ms per card.
                        handler.postDelayed(runnable, 100);
                    }
                    // Set even when code is null; onFinish uses it to flicker the winning area.
                    analyseGameId = dataBean.getAnalyseGameId();

                }

            }
        }
    }

    private void initCountDown(int seconds) {
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
        }
        // Ticks once per second over seconds * 1000 ms; each tick splits the remaining time around
        // stopBetTime.
        cpCountDownTimer = new CountDownTimer(seconds * 1000, 1000) {

            @Override
            public void onTick(long l) {
                // Example with stopBetTime 5: at l = 65000, totalSec is 65 and secLeft is 60,
                // giving min 1 and sec 0, so the display shows "01:00" and betting stays open.
                // Hours are dropped by the % 60.
                int totalSec = (int) (l / 1000);
                //倒计时
                int secLeft = totalSec - stopBetTime;
                // Only the open phase re-enables betting on every tick, so the areas stay
                // clickable while time remains.
                if (secLeft > 0) {
                    int sec = secLeft % 60;
                    int min = secLeft / 60 % 60;
                    stopBetting(true);
                    if (min == 0) {
                        tv_time.setText(String.format("%02d", sec));
                    } else {
                        tv_time.setText(String.format("%02d:%02d", min, sec));
                    }
                } else {
                    // Closed phase. The closing hint shows only while totalSec is strictly between
                    // 3 and stopBetTime. The end sound plays once, on the tick where totalSec
                    // equals stopBetTime - 1; with stopBetTime 5 that is at 4 s.
                    if (3 < totalSec && totalSec < stopBetTime) {
                        img_betting_statue.setVisibility(View.VISIBLE);
                        AnimationUtil.getBettingHintResource(GameBaccaratActivity.this, 2, img_betting_statue);
                        AnimationUtil.setFlickerAnimation(img_betting_statue);
                        if (totalSec == (stopBetTime - 1) && isSound&&isPlay) {
                            sp.play(endbetting, 1, 1, 0, 0, 1);
                        }
                    }
                        // Once secLeft reaches 0, every tick disables the five areas.
                        stopBetting(false);
                        int sec = totalSec % 60;
                        // When totalSec equals stopBetTime, secLeft is 0 and the display shows "0"
                        // instead of the raw seconds; lower values show as "04", "03" and so on.
                        if (sec==stopBetTime){
                            tv_time.setText(0 + "");
                            return;
                        }
                        tv_time.setText(String.format("%02d", sec));

                }
            }
            @Override
            public void onFinish() {
                // End of the round: show 0, play the draw sound if allowed, and flicker the
                // winning area found from analyseGameId.
                tv_time.setText(0+"");
                img_betting_statue.setVisibility(View.VISIBLE);
                if (isSound&&isPlay) {
                    sp.play(kaijiang, 1, 1, 0, 0, 1);
                }
                AnimationUtils.flickers(flickerView(analyseGameId),GameBaccaratActivity.this);
                AnimationUtil.setFlickerAnimation(img_betting_statue);
            }
        };
        cpCountDownTimer.start();
    }

    /**
     * Toggles clickability of all five areas at once; non-clickable areas ignore taps, which
     * blocks Inbet.
     */
    private void stopBetting(boolean isOpen) {
        rl_player_betting_one.setClickable(isOpen);
        rl_player_betting_two.setClickable(isOpen);
        rl_player_betting_three.setClickable(isOpen);
        rl_player_betting_four.setClickable(isOpen);
        rl_player_betting_five.setClickable(isOpen);
    }

    //更新开奖记录
    private void updataLotteryRecord(List<String> lotteryNum, String analyse) {
        // A two-card result hides the third slot; otherwise the slot is shown.
        if (lotteryNum.size() == 2) {
            img_baijiale7.setVisibility(View.GONE);
        } else {
            img_baijiale7.setVisibility(View.VISIBLE);
        }
        // Index 0 goes to img_baijiale8, index 1 to img_baijiale9, and every later index to
        // img_baijiale7. Three cards fill 8, 9 and 7.
        for (int i = 0; i < lotteryNum.size(); i++) {
            if (i == 0) {
                img_baijiale8.setImageResource(AnimationUtil.getPokerBitmapResource(lotteryNum.get(i)));
            } else if (i == 1) {
                img_baijiale9.setImageResource(AnimationUtil.getPokerBitmapResource(lotteryNum.get(i)));
            } else {
                img_baijiale7.setImageResource(AnimationUtil.getPokerBitmapResource(lotteryNum.get(i)));
            }
        }
    }

    private void showLotteryRecordSheetDialog() {
        // Opens only when no copy is open; the dismiss listener clears the field so the next tap
        // builds a fresh dialog.
        if (baijialeLotteryRecordDialog == null) {
            baijialeLotteryRecordDialog = new BaijialeLotteryRecordDialog(this, 2001);
            baijialeLotteryRecordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    baijialeLotteryRecordDialog = null;
                }
            });
            baijialeLotteryRecordDialog.show();
        }
    }
    private void showLotteryBettingRecordSheetDialog() {
        if (baijieleLotteryBettingRecordDialog == null) {
            baijieleLotteryBettingRecordDialog = new BaijieleLotteryBettingRecordDialog(this, 2001);
            baijieleLotteryBettingRecordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    baijieleLotteryBettingRecordDialog = null;
                    // After this dialog closes, the system navigation bar is hidden again.
                    Util.hideBottomUIMenu(GameBaccaratActivity.this);
                }
            });
            baijieleLotteryBettingRecordDialog.show();
        }
    }

    private void showRuleDescriptionSheetDialog() {
        // Same open-once pattern as the other two dialogs.
        if (gameRuleDialog == null) {
            gameRuleDialog = new GameRuleDialog(this, 2001);
            gameRuleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    gameRuleDialog = null;
                }
            });
            gameRuleDialog.show();
        }
    }

    private List<View> flickerView(int id){
        // -1 means no draw has set a winning game yet.
        if (id==-1){
            return null;
        }
        if (mLotteryRoomModel.getData().getMethods()!=null&& mLotteryRoomModel.getData().getMethods().size()!=0) {
            String gameIs = id + "";
            List<View> list = new ArrayList<>();
            // Compares the id as a string with the ids of the first method's first four games.
            // Anything else, including no match, selects the fifth area, so the first method must
            // hold at least four games.
            if (gameIs.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(0).getId())) {
                list.add(rl_player_betting_one);
            } else if (gameIs.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(1).getId())) {
                list.add(rl_player_betting_two);
            } else if (gameIs.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(2).getId())) {
                list.add(rl_player_betting_three);
            } else if (gameIs.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(3).getId())) {
                list.add(rl_player_betting_four);
            } else {
                list.add(rl_player_betting_five);
            }
            return list;
        }
        return null;
    }
    
    private int getSeleteNum(String gameId) {
        if (mLotteryRoomModel.getData().getMethods()!=null&&mLotteryRoomModel.getData().getMethods().size()!=0) {
            // Linear search over the first method's games, returning the first index whose id
            // matches, or -1 when nothing matches or there are no methods.
            for (int i = 0; i < mLotteryRoomModel.getData().getMethods().get(0).getGames().size(); i++) {
                if (gameId.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getId())) {
                    return i;
                }
            }
        }
        return -1;
    }
    
    private void Inbet(int chip, int i) {
        // Does nothing when room methods have not loaded; index i must exist in the first method's
        // games.
        if (mLotteryRoomModel.getData().getMethods() != null && mLotteryRoomModel.getData().getMethods().size() != 0) {
            lotteryRoomParme.setChip(chip);
            lotteryRoomParme.setLotteryId(2001);
            // Method id and bet id come from game i of the first method, so the area order on
            // screen must match the server's game order.
            lotteryRoomParme.setMethodId(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getMethodId());
            lotteryRoomParme.setBetIds(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getId());
            // The outcome arrives in httpBetCallback.
            mPresenter.bet(lotteryRoomParme);
        }
    }
    
    @Override
    public void onStart() {
        super.onStart();
        // Only runs after onStop. Re-fetching room data restarts the countdown through
        // httpCallback.
        if (isStopped) {
            isStopped = false;
            getLotteryResult();
            if (cleanRunable != null) {
                // Reposts the hide task that onStop removed, with a fresh 3-second delay.
                handler.postDelayed(cleanRunable, 3000);
            }
            // Resumes the reveal only if some cards are still face down; the counters show how far
            // it got.
            if (runnable != null && (player.size() != playernum || banker.size() != bankernum)) {
                handler.post(runnable);
            }
        }
    }


    @Override
    public void httpBetCallback(RoomBalanceModel roomBalanceModel) {
        // Code 0 means the bet was accepted; anything else shows the server's message.
        if (roomBalanceModel.getCode() == 0) {
            ToastUtils.show("下注成功");
            // The new balance from the response is stored in the local Person and shown in the
            // betting view.
            Person person= PersonDaoImpl.getInstances().query();
            person.setTotal_account(roomBalanceModel.getData().getMoney());
            PersonDaoImpl.getInstances().updata(person);
            commonGameBettingView.tv_amount.setText(CommonUtil.double2Str(Double.valueOf(roomBalanceModel.getData().getMoney())));
            chip = roomBalanceModel.getData().getChip();
            int seleteNum = getSeleteNum(roomBalanceModel.getData().getBetId());
            if (seleteNum != -1) {
                if (seleteNum == 0) {
                    rl_betting_amount_player_one.setVisibility(View.VISIBLE);
                    // Right totals accumulate per area for the round. Bets of 10 then 50 on area 0
                    // show 60, until recoverChip resets them.
                    bigRight=roomBalanceModel.getData().getChip()+bigRight;
                    tv_betting_amount_big.setText(bigRight+"");
                    AnimationUtil.getInstances().chipAnimation(GameBaccaratActivity.this, rl_player_betting_one, 10, chip, sp, chipSound, isSound, isPlay);
                } else if (seleteNum == 1) {
                    rl_betting_amount_player_two.setVisibility(View.VISIBLE);
                    smallRight=roomBalanceModel.getData().getChip()+smallRight;
                    tv_betting_amount_small.setText(smallRight+"");
                    AnimationUtil.getInstances().chipAnimation(GameBaccaratActivity.this, rl_player_betting_two, 10, chip, sp, chipSound, isSound, isPlay);
                } else if (seleteNum == 2) {
                    rl_betting_amount_player_three.setVisibility(View.VISIBLE);
                    oddRight =roomBalanceModel.getData().getChip()+oddRight;
                    tv_betting_amount_odd.setText(oddRight+"");
                    AnimationUtil.getInstances().chipAnimation(GameBaccaratActivity.this, rl_player_betting_three, 10, chip, sp, chipSound, isSound, isPlay);
                } else if (seleteNum == 3) {
                    rl_betting_amount_player_four.setVisibility(View.VISIBLE);
                    evenRight =roomBalanceModel.getData().getChip()+ evenRight;
                    tv_betting_amount_even.setText(evenRight+"");
                    AnimationUtil.getInstances().chipAnimation(GameBaccaratActivity.this, rl_player_betting_four, 10, chip, sp, chipSound, isSound, isPlay);
                } else  {
                    rl_betting_amount_player_five.setVisibility(View.VISIBLE);
                    tieRight =roomBalanceModel.getData().getChip()+ tieRight;
                    tv_betting_amount_tie.setText(tieRight+"");
                    AnimationUtil.getInstances().chipAnimation(GameBaccaratActivity.this, rl_player_betting_five, 10, chip, sp, chipSound, isSound, isPlay);
                }
            }
        }else {
            ToastUtils.show(roomBalanceModel.getMsg());
        }
    }
    
    
    /**
     * 开奖动画
     */
    private void pokerAnimation() {
        // Stops the chain once the activity is closing, because each call would otherwise post the
        // next one.
        if (isFinishing()) {
            return;
        }
        // All player cards are revealed before any banker card. Each call reveals exactly one card
        // and advances one counter.
        if (player.size() != playernum) {
            // With three player cards, the first two flip into img_baijiale2 and img_baijiale3,
            // and the third slides into img_baijiale1, which is then made visible. With two cards,
            // only 2 and 3 are used.
            if (player.size()==3){
                if (playernum==0){
                    AnimationUtil.cardDanceAnim(GameBaccaratActivity.this, img_baijiale2, player.get(playernum), 0, sp, baijialefp, isSound, isPlay);
                }else if (playernum==1){
                    AnimationUtil.cardDanceAnim(GameBaccaratActivity.this, img_baijiale3, player.get(playernum), 0, sp, baijialefp, isSound, isPlay);
                }else {
                    AnimationUtil.cardPingyiAnim(GameBaccaratActivity.this, img_baijiale1, player.get(playernum), 270, sp, baijialefp, isSound, isPlay);
                    img_baijiale1.setVisibility(View.VISIBLE);
                }
                playernum++;
            }else {
                if (playernum==0){
                    AnimationUtil.cardDanceAnim(GameBaccaratActivity.this, img_baijiale2, player.get(playernum), 0, sp, baijialefp, isSound, isPlay);
                }else {
                    AnimationUtil.cardDanceAnim(GameBaccaratActivity.this, img_baijiale3, player.get(playernum), 0, sp, baijialefp, isSound, isPlay);
                }
                playernum++;
            }
        } else if (banker.size() != bankernum) {
            // Banker cards follow the same pattern, using img_baijiale5 and img_baijiale6, plus
            // img_baijiale4 for a third card.
            if (banker.size()==3){
                if (bankernum==0){
                    AnimationUtil.cardDanceAnim(GameBaccaratActivity.this, img_baijiale5, banker.get(bankernum), 0, sp, baijialefp, isSound, isPlay);
                }else if (bankernum==1){
                    AnimationUtil.cardDanceAnim(GameBaccaratActivity.this, img_baijiale6, banker.get(bankernum), 0, sp, baijialefp, isSound, isPlay);
                }else {
                    AnimationUtil.cardPingyiAnim(GameBaccaratActivity.this, img_baijiale4, banker.get(bankernum), 270, sp, baijialefp, isSound, isPlay);
                    img_baijiale4.setVisibility(View.VISIBLE);
                }
                bankernum++;
            }else {
                if (bankernum==0){
                    AnimationUtil.cardDanceAnim(GameBaccaratActivity.this, img_baijiale5, banker.get(bankernum), 0, sp, baijialefp, isSound, isPlay);
                }else {
                    AnimationUtil.cardDanceAnim(GameBaccaratActivity.this, img_baijiale6, banker.get(bankernum), 0, sp, baijialefp, isSound, isPlay);
                }
                bankernum++;
            }
        } else {
            // 所有牌已发完，停止轮询
            handler.removeCallbacks(runnable);
            return;
        }
        // Paces the reveal at one card every 500 ms.
        handler.postDelayed(runnable, 500);
    }
    
    private void recoverChip() {
        // Clears the shown totals and resets both sets of per-area counters for the new round.
        tv_betting_amount_big.setText("");
        tv_betting_amount_small.setText("");
        tv_betting_amount_odd.setText("");
        tv_betting_amount_even.setText("");
        tv_betting_amount_tie.setText("");

        bigLeft = 0 ;
        bigRight =0 ;
        smallLeft = 0;
        smallRight = 0;
        oddLeft = 0;
        oddRight = 0;
        evenLeft = 0;
        evenRight = 0;
        tieLeft =0 ;
        tieRight =0 ;
        // Third-card slots stay hidden until pokerAnimation reveals a third card; the other four
        // slots go back to the card back.
        img_baijiale1.setVisibility(View.INVISIBLE);
        img_baijiale4.setVisibility(View.INVISIBLE);
        img_baijiale2.setImageResource(R.mipmap.icon_puke_return);
        img_baijiale3.setImageResource(R.mipmap.icon_puke_return);
        img_baijiale5.setImageResource(R.mipmap.icon_puke_return);
        img_baijiale6.setImageResource(R.mipmap.icon_puke_return);

        // Removes only the views added after the initial children, i.e. the chips dropped by
        // animations in the last round.
        if (removeViewNum!=rl_player_betting_one.getChildCount()) {
            rl_player_betting_one.removeViews(removeViewNum, rl_player_betting_one.getChildCount() - removeViewNum);
        }
        if (removeViewNum!=rl_player_betting_two.getChildCount()) {
            rl_player_betting_two.removeViews(removeViewNum, rl_player_betting_two.getChildCount() - removeViewNum);
        }
        if (removeViewNum!=rl_player_betting_three.getChildCount()) {
            rl_player_betting_three.removeViews(removeViewNum, rl_player_betting_three.getChildCount() - removeViewNum);
        }
        if (removeViewNum!=rl_player_betting_four.getChildCount()) {
            rl_player_betting_four.removeViews(removeViewNum, rl_player_betting_four.getChildCount() - removeViewNum);
        }
        if (removeViewNum!=rl_player_betting_five.getChildCount()) {
            rl_player_betting_five.removeViews(removeViewNum, rl_player_betting_five.getChildCount() - removeViewNum);
        }

    }
    
    @Override
    public void onStop() {
        // Removes pending tasks and cancels the countdown so nothing updates views while the
        // screen is hidden. The runnable fields are kept so onStart can post them again.
        if (handler!=null){
            if (cleanRunable!=null) {
                handler.removeCallbacks(cleanRunable);
            }
            if (runnable!=null) {
                handler.removeCallbacks(runnable);
            }
        }
        if (cpCountDownTimer!=null){
            cpCountDownTimer.cancel();
        }
        isStopped = true;
        super.onStop();
    }
    
    @Override
    protected void onDestroy() {
        if (cpCountDownTimer!=null){
            cpCountDownTimer.cancel();
        }
        // Frees the SoundPool; after release, the loaded sound ids no longer play.
        timer.cancel();
        if (sp != null) {
            sp.release();
        }
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        // Mutes every sound path while paused, including the ones inside chip and card animations,
        // which receive isPlay.
        isPlay =false;
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        isPlay=true;
        super.onResume();
    }
    
    @Override
    public void httpCallback(LotteryRoomModel lotteryRoomModel) {
        // On success this model replaces the stored one, and every later lookup of games, methods
        // and room id reads from it.
        if (lotteryRoomModel.getCode() == 0) {
            mLotteryRoomModel = lotteryRoomModel;
            issue = mLotteryRoomModel.getData().getIssuevo().getIssue();
            // The countdown starts before stopBetTime is set, but ticks read the field on each
            // call, so they use the new value.
            initCountDown(lotteryRoomModel.getData().getIssuevo().getCountdown());
            stopBetTime = lotteryRoomModel.getData().getBase().getBetBeginSec();
            // codeJust holds the last result as comma-separated cards and is shown right away.
            if (mLotteryRoomModel.getData().getIssuevo().getCodeJust() != null) {
                result = Arrays.asList(mLotteryRoomModel.getData().getIssuevo().getCodeJust().split(","));
                updataLotteryRecord(result, analyse);
            }
            if (mLotteryRoomModel.getData().getMethods() != null && mLotteryRoomModel.getData().getMethods().size() != 0) {
                // Each game's label and odds go to the area with the same index, with odds
                // prefixed by "X". Indexes of 4 or more all write to the fifth area.
                for (int i = 0; i < mLotteryRoomModel.getData().getMethods().get(0).getGames().size(); i++) {
                    if (i == 0) {
                        tv_player_select_one.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                        tv_player_odd_one.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                    } else if (i == 1) {
                        tv_player_select_two.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                        tv_player_odd_two.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                    } else if (i == 2) {
                        tv_player_select_three.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                        tv_player_odd_three.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                    } else if (i == 3) {
                        tv_player_select_four.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                        tv_player_odd_four.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                    } else {
                        tv_player_select_five.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                        tv_player_odd_five.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                    }
                }
            }
        }
    }

    @Override
    public void httpError(String msg) {

    }

    @Override
    public void httpRecordCallback(LotteryDetailBean mLotteryDetailBean) {

    }

    @Override
    public void httpRuleCallback(LotteryRuleModel lotteryRuleModel) {

    }

    @Override
    public void httpIssueCallback(LotteryIssueModel lotteryIssueModel) {

    }

    @Override
    public void httpIssueError(String error) {

    }

    @Override
    public void httpBetRecordCallback(LotteryBetRecordModel lotteryBetRecordModel) {
        
    }
}
