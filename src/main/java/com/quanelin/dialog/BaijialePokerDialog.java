/*
 * Runs a baccarat betting panel inside a dialog: it fetches the round setup through
 * RoomLotteryPresenter, shows a countdown, sends bets from five tappable areas and reflects
 * replies and room messages in the UI. Data arrives along two paths. Presenter callbacks bring
 * round setup (httpCallback) and this user's own bets (httpBetCallback). EventBus messages,
 * handled by eventBusAction, start rounds, show other users' chips, update the balance and trigger
 * dealing. Both paths share mLotteryRoomModel, whose first method's game list maps bet IDs to area
 * indices 0 to 4. Messages only arrive between onStart, which registers and reloads sounds, and
 * onStop, which unregisters, removes pending posts, cancels the timer and releases the SoundPool.
 */
package com.quanelin.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.event.EventCustomMsg;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.activity.room.contract.RoomLotteryContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomLotteryPresenter;
import com.quanelin.myframe.ui.widget.AnimationUtil;
import com.quanelin.myframe.ui.widget.CommonGameBettingView;
import com.quanelin.myframe.utils.AnimationUtils;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.EmptyUtil;
import com.quanelin.myframe.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
*百家乐开奖扑克
*/
public class BaijialePokerDialog extends CommonDialog implements RoomLotteryContract.View{

    /**
     * 上下文
     */
    Context mActivity;
    /**
     * 游戏类型
     */
    int diceType;
    /**
     * 是否开启音效 默认开启
     */
    public boolean isPlay=true;

    /**
     * 开奖结果
     */
    List<String> result = new ArrayList<>();
    /**
     * 哪个区域中奖
     */
    String analyse="";

    /**
     * Game ID of the winning area, taken from the act 4 message. -1 means none yet, which makes
     * flickerView return null when the countdown ends.
     */
    int analyseGameId = -1;

    /**
     * 开奖期号
     */
    String issue ="";

    /**
     * 计算下注情况请求
     */
    RoomLotteryPresenter roomLotteryPresenter = new RoomLotteryPresenter();

    /**
     * 请求下注情况接口参数
     */
    LotteryRoomParme lotteryRoomParme =new LotteryRoomParme();
    /**
     * Bound to the looper of the thread that builds the dialog. It runs the dealing chain in
     * runnable and the delayed hint cleanup in cleanRunable, and onStop removes both.
     */
    Handler handler=new Handler();
    /**
     * Created on the first deal and reused afterwards. pokerAnimation reposts this same instance,
     * so removing it from handler is what stops dealing.
     */
    Runnable runnable=null;
    /**
     * Taken from the base config's betBeginSec in httpCallback. onTick subtracts it from the
     * remaining seconds, so the displayed betting time ends that many seconds before the timer
     * does.
     */
    int stopBetTime ;//停投秒数

    /**
     * At most one timer ticks, because initCountDown cancels the previous one before replacing it.
     * onStop cancels it too.
     */
    public CountDownTimer cpCountDownTimer;

    /**
     * Counts of cards already dealt to each side. They are reset to zero on each act 4 message and
     * advanced by pokerAnimation until they reach the sizes of player and banker.
     */
    int playernum =0,bankernum=0;

    /**
     * Filled from the two space-separated halves of the act 4 code string. A size of 3 selects the
     * third-card branch in pokerAnimation.
     */
    List<String> player = new ArrayList<>();//玩家牌面
    List<String> banker = new ArrayList<>();//庄家牌面

    /**
     * 本局下注玩法数据
     */
    LotteryRoomModel mLotteryRoomModel = new LotteryRoomModel();

    /**
     * chip holds the last chip value seen. The Right counters sum this user's confirmed bets per
     * area, while the Left counters keep only the latest chip from another user. recoverChip
     * zeroes them all. The last five fields hold SoundPool sample IDs assigned by loadSounds.
     */
    private int chip =1 ,bigLeft = 0 ,bigRight =0,smallLeft=0,smallRight=0,
            oddLeft=0,oddRight=0,evenLeft=0,evenRight=0,tieLeft=0,tieRight=0,baijialefp,chipSound,kaijiang,startbetting,endbetting;
    /**
     * Toggled by the sound icon. Every play call also requires the public isPlay flag, so either
     * flag being false silences the sounds.
     */
    private boolean isSound= true;
    private SoundPool sp;
    /**
     * Set when onStop releases sp. It makes onStart rebuild the pool and reload the sample IDs,
     * and keeps the pool from being released twice.
     */
    private boolean spReleased = false;

    /**
     * Amount badges for areas 0 to 4, in this order. httpBetCallback shows the one for the area
     * just bet on, and recoverChip hides all five.
     */
    RelativeLayout rl_betting_amount_player_pairs;
    RelativeLayout rl_betting_amount_banker_pairs;
    RelativeLayout rl_betting_amount_player_win;
    RelativeLayout rl_betting_amount_banker_win;
    RelativeLayout rl_betting_amount_tie;

    /**
     * Five tappable betting areas. Their order here is the game index passed to Inbet and returned
     * by getSeleteNum.
     */
    RelativeLayout rl_player_betting_one;
    RelativeLayout rl_player_betting_two;
    RelativeLayout rl_player_betting_three;
    RelativeLayout rl_player_betting_four;
    RelativeLayout rl_player_betting_five;



    /**
     * Slots 2 and 3 take the player's first two cards and slot 1 the third; slots 5, 6 and 4 do
     * the same for the banker. Slots 8, 9 and 7 show the previous result.
     */
    private ImageView img_baijiale1;
    private ImageView img_baijiale2;
    private ImageView img_baijiale3;
    private ImageView img_baijiale4;
    private ImageView img_baijiale5;
    private ImageView img_baijiale6;
    private ImageView img_baijiale7;
    private ImageView img_baijiale8;
    private ImageView img_baijiale9;
    /**
     * Hint image flashed at round start, near the close of betting and at the end of the
     * countdown.
     */
    ImageView img_betting_statue;

    /**
     * Show the summed own bets for areas 0 to 4 respectively; httpBetCallback writes them.
     */
    TextView tv_betting_amount_big;
    TextView tv_betting_amount_small;
    TextView tv_betting_amount_odd;
    TextView tv_betting_amount_even;
    TextView tv_betting_amount_tie;

    /**
     * Game info and odds for areas 0 to 4, written from the first method's games in httpCallback.
     */
    TextView tv_player_select_one;
    TextView tv_player_select_two;
    TextView tv_player_select_three;
    TextView tv_player_select_four;
    TextView tv_player_select_five;

    TextView tv_player_odd_one;
    TextView tv_player_odd_two;
    TextView tv_player_odd_three;
    TextView tv_player_odd_four;
    TextView tv_player_odd_five;

    RecyclerView xChipRecyclerView;

    LinearLayout ll_go_lottery_record;

    TextView tv_time;
    /**
     * 玩法、筹码面板
     */
    FrameLayout fl_commonGameBettingView;
    ImageView img_go_rules;
    ImageView img_go_lottery_betting_record;
    ImageView img_sound;

    /**
     * Supplies the selected chip (betChip) read on each area tap, and the balance label updated
     * after bets and balance messages.
     */
    CommonGameBettingView commonGameBettingView;
    /**
     * 开奖记录
     */
    BaijialeLotteryRecordDialog baijialeLotteryRecordDialog;
    /**
     * Like the other two child dialogs, this field is non-null only while that dialog is open,
     * which keeps a second tap from opening another copy.
     */
    BaijieleLotteryBettingRecordDialog baijieleLotteryBettingRecordDialog;
    /**
     * 游戏规则
     */
    GameRuleDialog gameRuleDialog;

    /**
     * 动画剩余牌面
     */
    Bitmap pokermBitmap;

    /**
     * Hides the hint 3000 ms after a round starts. It is kept in a field so onStop can remove it.
     */
    Runnable cleanRunable;

    /**
     * Child count of the first betting area, measured in initView before any bet. recoverChip
     * trims every area back to this count.
     */
    int removeViewNum = 0;

    /**
     * 构造函数
     * @param context
     * @param diceType
     */
    public BaijialePokerDialog(Context context, int diceType) {
        // The context must be an Activity, because pokerAnimation casts it to check isFinishing.
        // It is also used for sounds, child dialogs and animations.
        super(context, R.style.dialog);
        this.mActivity =context;
        this.diceType =diceType;
        init();
    }

    private void init(){
        setContentView(R.layout.dialog_baijiale_poker_lottery);
        //获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽高可设置具体大小
        // The division happens first. For a 2340 px screen, 2340 / 5 = 468 and 468 * 3 = 1404 px;
        // the result falls a little under three fifths when the height is not a multiple of 5.
        lp.height = ScreenUtils.getScreenHeight(mActivity) / 5 * 3; //高
        dialogWindow.setAttributes(lp);

        // Runs after setContentView so findViewById can locate the layout's views.
        initView();
    }

    private void initCountDown( int cutDown){
        // Cancelling first keeps an older timer from writing to tv_time when a new round or server
        // reply restarts the countdown.
        if (cpCountDownTimer != null){
            cpCountDownTimer.cancel();
        }

        // Ticks once per second for cutDown seconds. onTick splits that span into a betting phase
        // and a closed phase of stopBetTime seconds.
        cpCountDownTimer = new CountDownTimer( cutDown*1000,1000) {
            @Override
            public void onFinish() {
                // At zero the hint stays shown, and the result sound plays if both sound flags
                // allow. The area that analyseGameId maps to through flickerView then flashes.
                tv_time.setText("0");
                img_betting_statue.setVisibility(View.VISIBLE);
                if (isSound&& isPlay) {
                    sp.play(kaijiang, 1f, 1f, 0, 0, 1f);
                }
                AnimationUtils.flickers(flickerView(analyseGameId),mActivity);
                AnimationUtil.setFlickerAnimation(img_betting_statue);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated: 59,400 ms gives 59.
                int time = (int) (millisUntilFinished / 1000);
                // Worked example with stopBetTime 15: time 100 gives betTime 85, shown as 01:25,
                // and time 40 gives 25, shown as 25. From time 15 down, the else branch runs.
                int betTime = time - stopBetTime;
                if (betTime > 0){
                    int second =  betTime % 60;//秒数
                    int minuts = betTime / 60 % 60;//分钟数
                    // Passes true, which stopBetting hands straight to setClickable, so the areas
                    // accept taps while betTime is positive.
                    stopBetting(true);
                    if (minuts == 0){
                        tv_time.setText(String.format("%02d", second));
                    }else{
                        tv_time.setText(String.format("%02d:%02d", minuts, second));
                    }
                }else {
                    // The closing hint shows only while strictly between 3 and stopBetTime seconds
                    // remain. The end-of-betting sound fires once, on the tick where time equals
                    // stopBetTime - 1, and needs both sound flags.
                    if (3 < time && time < stopBetTime) {
                        img_betting_statue.setVisibility(View.VISIBLE);
                        AnimationUtil.getBettingHintResource(mActivity,2,img_betting_statue);
                        AnimationUtil.setFlickerAnimation(img_betting_statue);
                        if (time == stopBetTime - 1&&isSound) {
                            if (isPlay){
                                sp.play(endbetting, 1f, 1f, 0, 0, 1f);
                            }
                        }
                    }
                    // Makes the five areas unclickable for the rest of the countdown.
                    stopBetting(false);
                    int second = time % 60;//秒数
                    // The tick where time equals stopBetTime (betTime 0) shows 0 instead of the
                    // seconds. With stopBetTime 15, time 15 shows 0 and time 14 shows 14.
                    if (second == stopBetTime){
                        tv_time.setText("0");
                    }else {
                        tv_time.setText(String.format("%02d", second));
                    }
                }
            }
        };
        cpCountDownTimer.start();
    }

    private void loadSounds() {
        // Builds a fresh pool and stores each sample ID. Play calls use these IDs, so after a
        // release they must be loaded again, which onStart does.
        sp = new SoundPool.Builder().build();
        baijialefp=sp.load(mActivity, R.raw.baijialefp,1);
        chipSound=sp.load(mActivity,R.raw.chip,1);
        kaijiang=sp.load(mActivity,R.raw.kaijiang,1);
        startbetting=sp.load(mActivity,R.raw.bjl_start_bet,1);
        endbetting=sp.load(mActivity,R.raw.bjl_end_bet,1);
    }

    private void initView(){
        loadSounds();

        // Attached before getLotteryResult runs at the end of initView, so the presenter can
        // deliver httpCallback to this view.
        roomLotteryPresenter.attachView(this);

        rl_player_betting_one = (RelativeLayout)this.findViewById(R.id.rl_player_betting_one);
        rl_player_betting_two = (RelativeLayout)this.findViewById(R.id.rl_player_betting_two);
        rl_player_betting_three = (RelativeLayout)this.findViewById(R.id.rl_player_betting_three);
        rl_player_betting_four = (RelativeLayout)this.findViewById(R.id.rl_player_betting_four);
        rl_player_betting_five = (RelativeLayout)this.findViewById(R.id.rl_player_betting_five);

        img_baijiale1 = (ImageView)this.findViewById(R.id.img_baijiale1);
        img_baijiale2 = (ImageView)this.findViewById(R.id.img_baijiale2);
        img_baijiale3 = (ImageView)this.findViewById(R.id.img_baijiale3);
        img_baijiale4 = (ImageView)this.findViewById(R.id.img_baijiale4);
        img_baijiale5 = (ImageView)this.findViewById(R.id.img_baijiale5);
        img_baijiale6 = (ImageView)this.findViewById(R.id.img_baijiale6);
        img_baijiale7 = (ImageView)this.findViewById(R.id.img_baijiale7);
        img_baijiale8 = (ImageView)this.findViewById(R.id.img_baijiale8);
        img_baijiale9 = (ImageView)this.findViewById(R.id.img_baijiale9);
        img_betting_statue = (ImageView)this.findViewById(R.id.img_betting_statue);

        rl_betting_amount_player_pairs = (RelativeLayout)this.findViewById(R.id.rl_betting_amount_player_pairs);
        rl_betting_amount_banker_pairs = (RelativeLayout)this.findViewById(R.id.rl_betting_amount_banker_pairs);
        rl_betting_amount_player_win = (RelativeLayout)this.findViewById(R.id.rl_betting_amount_player_win);
        rl_betting_amount_banker_win = (RelativeLayout)this.findViewById(R.id.rl_betting_amount_banker_win);
        rl_betting_amount_tie = (RelativeLayout)this.findViewById(R.id.rl_betting_amount_tie);

        tv_betting_amount_big = (TextView)this.findViewById(R.id.tv_betting_amount_big);
        tv_betting_amount_small = (TextView)this.findViewById(R.id.tv_betting_amount_small);
        tv_betting_amount_odd = (TextView)this.findViewById(R.id.tv_betting_amount_odd);
        tv_betting_amount_even = (TextView)this.findViewById(R.id.tv_betting_amount_even);
        tv_betting_amount_tie = (TextView)this.findViewById(R.id.tv_betting_amount_tie);

        tv_player_select_one = (TextView)this.findViewById(R.id.tv_player_select_one);
        tv_player_select_two = (TextView)this.findViewById(R.id.tv_player_select_two);
        tv_player_select_three = (TextView)this.findViewById(R.id.tv_player_select_three);
        tv_player_select_four = (TextView)this.findViewById(R.id.tv_player_select_four);
        tv_player_select_five = (TextView)this.findViewById(R.id.tv_player_select_five);

        tv_player_odd_one = (TextView)this.findViewById(R.id.tv_player_odd_one);
        tv_player_odd_two = (TextView)this.findViewById(R.id.tv_player_odd_two);
        tv_player_odd_three = (TextView)this.findViewById(R.id.tv_player_odd_three);
        tv_player_odd_four = (TextView)this.findViewById(R.id.tv_player_odd_four);
        tv_player_odd_five = (TextView)this.findViewById(R.id.tv_player_odd_five);

        xChipRecyclerView = (RecyclerView)this.findViewById(R.id.xChipRecyclerView);

        ll_go_lottery_record = (LinearLayout)this.findViewById(R.id.ll_go_lottery_record);

        tv_time = (TextView)this.findViewById(R.id.tv_time);

        fl_commonGameBettingView = (FrameLayout)this.findViewById(R.id.fl_commonGameBettingView);
        img_go_rules = (ImageView)this.findViewById(R.id.img_go_rules);
        img_go_lottery_betting_record = (ImageView)this.findViewById(R.id.img_go_lottery_betting_record);
        img_sound = (ImageView)this.findViewById(R.id.img_sound);

        // Measured before any bet, so it is the baseline that recoverChip restores. The same count
        // is applied to all five areas.
        removeViewNum = rl_player_betting_one.getChildCount();

        // Each tap sends the currently selected chip for that area's index. Whether taps are
        // accepted is controlled by stopBetting.
        rl_player_betting_one.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //区域选择
                Inbet(commonGameBettingView.betChip,0);
            }
        });

        rl_player_betting_two.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //区域选择
                Inbet(commonGameBettingView.betChip,1);
            }
        });

        rl_player_betting_three.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //区域选择
                Inbet(commonGameBettingView.betChip,2);
            }
        });

        rl_player_betting_four.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //区域选择
                Inbet(commonGameBettingView.betChip,3);
            }
        });

        rl_player_betting_five.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //区域选择
                Inbet(commonGameBettingView.betChip,4);
            }
        });

        ll_go_lottery_record.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBaijialeLotteryRecordSheetDialog();
            }
        });

        img_go_rules.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRuleDescriptionSheetDialog();
            }
        });

        img_go_lottery_betting_record.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLotteryBettingRecordSheetDialog();
            }
        });

        img_sound.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon switches to the state being entered, then the flag flips. With sound
                // on, a tap shows the muted icon and sets isSound to false.
                if (isSound){
                    img_sound.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_unsound));
                }else {
                    img_sound.setImageDrawable(mActivity.getResources().getDrawable(R.mipmap.ic_sound));
                }
                isSound = !isSound;
            }
        });
        // The card-back bitmap covers the two third-card slots and the third history slot until
        // real cards are drawn.
        pokermBitmap = AnimationUtil.mBitmap(mActivity,R.mipmap.icon_puke_return);
        img_baijiale1.setImageBitmap(pokermBitmap);
        img_baijiale4.setImageBitmap(pokermBitmap);
        img_baijiale7.setImageBitmap(pokermBitmap);
        // The betting view must exist before any tap or bet reply, since both read it. The round
        // request goes out last.
        addcommonGameBettingView();
        getLotteryResult();
    }

    /**
     * 获取当前彩种信息，下注情况
     */
    private void getLotteryResult() {
        // diceType becomes the lottery ID. The same parameter object is reused and further filled
        // by Inbet.
        lotteryRoomParme.setId(diceType);
        roomLotteryPresenter.getLottery(lotteryRoomParme);
    }

    /**
     * 添加玩法按键
     */
    protected void addcommonGameBettingView(){
        commonGameBettingView = new CommonGameBettingView(mActivity);
        // Clearing the frame first leaves exactly one betting view inside, even if this runs
        // again.
        fl_commonGameBettingView.removeAllViews();
        fl_commonGameBettingView.addView(commonGameBettingView);
    }

    /**
     * 开奖记录
     */
    private void showBaijialeLotteryRecordSheetDialog() {
        // Opens at most one record dialog. The dismiss listener clears the field so the next tap
        // creates a new one.
        if (baijialeLotteryRecordDialog == null) {
            baijialeLotteryRecordDialog = new BaijialeLotteryRecordDialog(mActivity,diceType);

            baijialeLotteryRecordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    baijialeLotteryRecordDialog = null;
                }
            });

            baijialeLotteryRecordDialog.show();
        }
    }

    /**
     * 显示游戏规则
     */
    private void showRuleDescriptionSheetDialog() {
        if (gameRuleDialog == null) {
            gameRuleDialog = new GameRuleDialog(mActivity,diceType);

            gameRuleDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    gameRuleDialog = null;
                }
            });

            gameRuleDialog.show();
        }
    }

    /**
     * 显示投注记录
     */
    private void showLotteryBettingRecordSheetDialog() {
        if (baijieleLotteryBettingRecordDialog == null) {
            // Uses the fixed ID 2001 rather than diceType; this is the same number eventBusAction
            // filters messages on.
            baijieleLotteryBettingRecordDialog = new BaijieleLotteryBettingRecordDialog(mActivity,2001);

            baijieleLotteryBettingRecordDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    baijieleLotteryBettingRecordDialog = null;
                    // After this child dialog closes, Util.hideBottomUIMenu is called again on the
                    // activity.
                    com.quanelin.myframe.utils.Util.hideBottomUIMenu(mActivity);
                }
            });
            baijieleLotteryBettingRecordDialog.show();
        }
    }

    @Override
    public void httpCallback(LotteryRoomModel mLotteryRoomModel) {
        // Only code 0 is handled. Any other code leaves the previous model, countdown and labels
        // untouched.
        if (mLotteryRoomModel.getCode()== 0){
            this.mLotteryRoomModel = mLotteryRoomModel;
            issue = mLotteryRoomModel.getData().getIssuevo().getIssue();
            // The countdown restarts from the server's remaining seconds for the current issue.
            initCountDown( mLotteryRoomModel.getData().getIssuevo().getCountdown());
            stopBetTime = mLotteryRoomModel.getData().getBase().getBetBeginSec();
            // When the issue carries a previous result, it is split on commas and drawn into the
            // history slots. The list is kept in result for the next round start.
            if (mLotteryRoomModel.getData().getIssuevo().getCodeJust() !=null){
                //展示历史开奖结果
                String lotteryResult = mLotteryRoomModel.getData().getIssuevo().getCodeJust();
                result = Arrays.asList(lotteryResult.split(","));
                updataLotteryRecord(result,analyse);
            }

            // Without methods, the area labels stay as they were. getSeleteNum, flickerView and
            // Inbet also check for methods before using them.
            if (mLotteryRoomModel.getData().getMethods() == null || mLotteryRoomModel.getData().getMethods().size() == 0){
                return;
            }

            // Only the first method's games are used. Indices 0 to 3 fill the first four label
            // pairs, and every later index writes into the fifth, so the fifth shows the last game
            // in the list. Odds are prefixed with X, so 1.95 shows as X1.95.
            for (int i = 0;i <mLotteryRoomModel.getData().getMethods().get(0).getGames().size();i++){
                if (i == 0){
                    tv_player_select_one.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                    tv_player_odd_one.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                }else if (i == 1){
                    tv_player_select_two.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                    tv_player_odd_two.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                }else if (i == 2){
                    tv_player_select_three.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                    tv_player_odd_three.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                }else if (i == 3){
                    tv_player_select_four.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                    tv_player_odd_four.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                }else {
                    tv_player_select_five.setText(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getInfo());
                    tv_player_odd_five.setText("X" + mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getOdds());
                }
            }
        }
    }

    @Override
    public void httpRecordCallback(LotteryDetailBean lotteryDetailBean) {

    }

    @Override
    public void httpError(String error) {

    }

    @Override
    public void httpBetCallback(RoomBalanceModel data) {
        // On success, the stored Person balance and the displayed amount are both replaced by the
        // server's money value. On failure, the server message is shown as a toast.
        if (data.getCode() == 0){
            ToastUtils.show("下注成功");
            Person person = PersonDaoImpl.getInstances().query();
            person.setTotal_account(data.getData().getMoney());
            PersonDaoImpl.getInstances().updata(person);
            commonGameBettingView.tv_amount.setText(CommonUtil.double2Str(Double.valueOf(data.getData().getMoney())));

            // The server's chip value, not the one tapped, drives the totals and the animation.
            this.chip = data.getData().getChip();
            // Maps the confirmed bet ID back to an area. An unmatched ID (-1) updates nothing
            // beyond the balance.
            int num = getSeleteNum(data.getData().getBetId());
            if (num != -1){
                if (num == 0){
                    rl_betting_amount_player_pairs.setVisibility(View.VISIBLE);
                    // Totals accumulate until recoverChip runs at the next round start. Bets of 10
                    // then 50 on area 0 give bigRight 60, shown as 60.
                    bigRight = data.getData().getChip() +bigRight;
                    tv_betting_amount_big.setText( bigRight +"");
                    AnimationUtil.getInstances().chipAnimation(mActivity,rl_player_betting_one,10,chip,sp,chipSound,isSound,isPlay);
                }else if (num == 1){
                    rl_betting_amount_banker_pairs.setVisibility(View.VISIBLE);
                    smallRight = data.getData().getChip() +smallRight;
                    tv_betting_amount_small.setText(smallRight+"");
                    AnimationUtil.getInstances().chipAnimation(mActivity,rl_player_betting_two,10,chip,sp,chipSound,isSound,isPlay);
                }else if (num == 2){
                    rl_betting_amount_player_win.setVisibility(View.VISIBLE);
                    oddRight = data.getData().getChip() +oddRight;
                    tv_betting_amount_odd.setText(oddRight+"");
                    AnimationUtil.getInstances().chipAnimation(mActivity,rl_player_betting_three,10,chip,sp,chipSound,isSound,isPlay);
                }else if(num == 3){
                    rl_betting_amount_banker_win.setVisibility(View.VISIBLE);
                    evenRight = data.getData().getChip() +evenRight;
                    tv_betting_amount_even.setText(evenRight +"");
                    AnimationUtil.getInstances().chipAnimation(mActivity,rl_player_betting_four,10,chip,sp,chipSound,isSound,isPlay);
                }else {
                    rl_betting_amount_tie.setVisibility(View.VISIBLE);
                    tieRight = data.getData().getChip() +tieRight;
                    tv_betting_amount_tie.setText(tieRight+"");
                    AnimationUtil.getInstances().chipAnimation(mActivity,rl_player_betting_five,10,chip,sp,chipSound,isSound,isPlay);
                }
            }
        }else {
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void httpBetRecordCallback(LotteryBetRecordModel lotteryBetRecordModel) {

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

    /**
     * 消息监听
     * @param customMsgCaipiao
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusAction(EventCustomMsg customMsgCaipiao) throws Exception {
        // Messages are ignored while the dialog is hidden, even though it stays registered between
        // onStart and onStop.
        if (!isShowing()){
            return;
        }
        // Only type 101 messages reach the cast to CustomMsgCaipiao below.
        if (customMsgCaipiao.msg.getType() == 101) {
            String id = RoomInformation.roomInfoModel.getGroup_id();
            String tPeer = customMsgCaipiao.msg.getConversationtPeer();
            CustomMsgCaipiao customMsg = (CustomMsgCaipiao) customMsgCaipiao.msg;
            // Act 2 for ID 2001 carries bets and balance changes. Messages from a conversation
            // other than this room's group are dropped.
            if (customMsg.getData().getId() == 2001&&customMsg.getAct()==2) {//投注
                if (!id.equals(tPeer)) {
                    return;
                }
                String userId = PersonDaoImpl.getInstances().query().getId();
                if (customMsg.getData().getAt()==2){//下注
                    // This user's own bets are skipped here because httpBetCallback already
                    // animated and counted them.
                    if (userId.equals(customMsg.getData().getUserId())) {
                        //自己投注不管
                        return;
                    }
                    // The bet's price overwrites chip before the area is looked up, so the
                    // animation shows that amount.
                    chip = customMsg.getData().getBetInfo().getPrice();
                    int num = getSeleteNum(customMsg.getData().getBetInfo().getBet_select());
                    if (num != -1) {
                        Log.e("筹码====", chip+"");
                        Log.e("筹码区域====", customMsg.getData().getBetInfo().getBet_select());
                        // Each Left counter stores only the latest chip from another user, not a
                        // sum.
                        if (num == 0) {
                            AnimationUtil.getInstances().chipAnimation(mActivity, rl_player_betting_one, 10, chip, sp, chipSound, isSound, isPlay);
                            bigLeft = chip;
                        } else if (num == 1) {
                            AnimationUtil.getInstances().chipAnimation(mActivity, rl_player_betting_two, 10, chip, sp, chipSound, isSound, isPlay);
                            smallLeft = chip;
                        } else if (num == 2) {
                            AnimationUtil.getInstances().chipAnimation(mActivity, rl_player_betting_three, 10, chip, sp, chipSound, isSound, isPlay);
                            oddLeft = chip;
                        } else if (num == 3) {
                            AnimationUtil.getInstances().chipAnimation(mActivity, rl_player_betting_four, 10, chip, sp, chipSound, isSound, isPlay);
                            evenLeft = chip;
                        } else {
                            AnimationUtil.getInstances().chipAnimation(mActivity, rl_player_betting_five, 10, chip, sp, chipSound, isSound, isPlay);
                            tieLeft = chip;
                        }
                    }
                }else if (customMsg.getData().getAt()==3){//余额变化
                    // Balance changes for other users are ignored. For this user, the diamonds
                    // value replaces both the stored and the displayed balance.
                    if (userId.equals(customMsg.getData().getUserId())) {
                        Person person = PersonDaoImpl.getInstances().query();
                        person.setTotal_account(customMsg.getData().getDiamonds());
                        PersonDaoImpl.getInstances().updata(person);
                        commonGameBettingView.tv_amount.setText(CommonUtil.double2Str(Double.valueOf(customMsg.getData().getDiamonds())));
                    }
                }
            }else if (customMsg.getAct()==1){
                // A round start (act 1) is handled only when the room has at least one H5 plugin.
                if (RoomInformation.roomInfoModel.getH5Plugins()==null ||  RoomInformation.roomInfoModel.getH5Plugins().size()==0){
                    return;
                }
                if (customMsg.getData().getId() ==2001){
                    issue = customMsg.getData().getLotteryIssue();
                    AnimationUtil.getBettingHintResource(mActivity,1,img_betting_statue);
                    AnimationUtil.setFlickerAnimation(img_betting_statue);
                    if (isSound&& isPlay) {
                        sp.play(startbetting, 1f, 1f, 0, 0, 1f);
                    }
                    // Round start runs in this order: restart the timer, enable the areas, draw
                    // the previous result into history, clear chips and cards, then hide the hint
                    // 3000 ms later.
                    initCountDown(customMsg.getData().getCutDown());
                    stopBetting(true);
                    // result still holds the last act 4 analyse list here, so the history slots
                    // show the previous round.
                    updataLotteryRecord(result,analyse);
                    recoverChip();
                    cleanRunable = new Runnable() {
                        @Override
                        public void run() {
                            img_betting_statue.clearAnimation();
                            img_betting_statue.setVisibility(View.GONE);
                        }
                    };
                    handler.postDelayed(cleanRunable,3000);
                }
            }else if (customMsg.getAct() == 4){
                if (customMsg.getData().getId() == 2001) {
                    CustomMsgCaipiao.DataBean customdata = customMsg.getData();
                     // Counters are reset before dealing so pokerAnimation starts from each side's
                     // first card.
                     playernum =0;bankernum=0;
                    if (customMsg.getData().getCode() != null) {
                        // The code holds the player's cards and the banker's cards separated by a
                        // space, each side comma-separated: "a,b c,d,e" gives player [a,b] and
                        // banker [c,d,e]. This local array shadows the result field, hence
                        // this.result below.
                        String[] result =customdata.getCode().split(" ");//分割发牌
                        player = Arrays.asList(result[0].split(","));
                        banker = Arrays.asList(result[1].split(","));
                        // It is the analyse list, not the dealt cards, that updataLotteryRecord
                        // draws at the next round start.
                        this.result = Arrays.asList(customMsg.getData().getAnalyse().split(","));
                        if(runnable ==null) {
                            runnable = new Runnable() {
                                @Override
                                public void run() {
                                    pokerAnimation();
                                }
                            };
                        }
                        // Dealing starts 100 ms later, and pokerAnimation then reposts runnable
                        // every 500 ms.
                        handler.postDelayed(runnable, 100);
                    }
                    // Set whether or not a code was present. onFinish flashes the area this ID
                    // maps to.
                    analyseGameId = customMsg.getData().getAnalyseGameId();
                }
            }
        }
    }

    /**
     * 根据本局游戏下注ID查找投注区域
     * @param betId 本局游戏下注ID
     * @return
     */
    private int getSeleteNum( String betId){
        // Linear search over the first method's games. With game IDs A, B, C, betId B returns 1;
        // no methods or no match returns -1.
        int num =-1;
        if (mLotteryRoomModel.getData().getMethods() == null || mLotteryRoomModel.getData().getMethods().size() == 0){
            return num;
        }
        for (int i = 0; i <mLotteryRoomModel.getData().getMethods().get(0).getGames().size(); i++ ){
            if (betId.equals( mLotteryRoomModel.getData().getMethods().get(0).getGames().get(i).getId())){
                return i;
            }
        }
        return num;
    }

    /**
     * 是否停投注
     * @param isStop true停投，false投注
     */
    private void stopBetting(boolean isStop){
        // The flag goes straight to setClickable, so true enables taps on all five areas and false
        // blocks them.
        rl_player_betting_one.setClickable( isStop);
        rl_player_betting_two.setClickable( isStop);
        rl_player_betting_three.setClickable( isStop);
        rl_player_betting_four.setClickable( isStop);
        rl_player_betting_five.setClickable( isStop);
    }

    /**
     * 发牌动画逻辑
     */
    private void pokerAnimation(){
        // The context is cast to Activity. A finishing Activity ends the chain without reposting.
        if (((Activity)mActivity).isFinishing()){
            return;
        }
        // Each run deals exactly one card, player side first, then reposts itself. With player
        // [a,b] and banker [c,d,e], runs 1 and 2 fill slots 2 and 3, and runs 3 to 5 fill 5, 6 and
        // then 4 with a slide at 270. Run 6 removes callbacks and stops, about 2.6 s after the
        // message.
        if (player.size()!= playernum){//玩家牌面没发完
            if (player.size()==3){//玩家要补牌
                if (playernum ==0){//第一张牌
                    AnimationUtil.cardDanceAnim(mActivity,img_baijiale2,player.get(playernum),0,sp,baijialefp,isSound,isPlay);
                }else if (playernum == 1){//第二张牌
                    AnimationUtil.cardDanceAnim(mActivity,img_baijiale3,player.get(playernum),0,sp,baijialefp,isSound,isPlay);
                }else {//补牌
                    // The third card slides into slot 1, which recoverChip hid, so it is made
                    // visible here.
                    AnimationUtil.cardPingyiAnim(mActivity,img_baijiale1,player.get(playernum),270,sp,baijialefp,isSound,isPlay);
                    img_baijiale1.setVisibility(View.VISIBLE);
                }
                playernum++;
            }else {
                // Hands of two cards or fewer use only slots 2 and 3; a one-card hand fills only
                // slot 2.
                if (playernum ==0){//第一张牌
                    AnimationUtil.cardDanceAnim(mActivity,img_baijiale2,player.get(playernum),0,sp,baijialefp,isSound,isPlay);
                }else {//第二张牌
                    AnimationUtil.cardDanceAnim(mActivity,img_baijiale3,player.get(playernum),0,sp,baijialefp,isSound,isPlay);
                }
                playernum++;
            }

        }else if (banker.size()!= bankernum){//庄家牌面没发完
            if (banker.size()==3){//庄家要补牌
                if (bankernum ==0){//第一张牌
                    AnimationUtil.cardDanceAnim(mActivity,img_baijiale5,banker.get(bankernum),0,sp,baijialefp,isSound,isPlay);
                }else if (bankernum == 1){
                    AnimationUtil.cardDanceAnim(mActivity,img_baijiale6,banker.get(bankernum),0,sp,baijialefp,isSound,isPlay);
                }else {
                    AnimationUtil.cardPingyiAnim(mActivity,img_baijiale4,banker.get(bankernum),270,sp,baijialefp,isSound,isPlay);
                    img_baijiale4.setVisibility(View.VISIBLE);
                }
                bankernum++;
            }else {
                if (bankernum ==0){//第一张牌
                    AnimationUtil.cardDanceAnim(mActivity,img_baijiale5,banker.get(bankernum),0,sp,baijialefp,isSound,isPlay);
                }else {
                    AnimationUtil.cardDanceAnim(mActivity,img_baijiale6,banker.get(bankernum),0,sp,baijialefp,isSound,isPlay);
                }
                bankernum++;
            }
        }else {//已经发完了
            // Both counters have reached their list sizes. Removing runnable without reposting
            // ends the chain until the next act 4 message posts it again.
            handler.removeCallbacks(runnable);
            return;
        }
        handler.postDelayed(runnable,500);
    }

    /**
     * 更新走势图数据
     * @param result
     * @param analyse
     */
    private void updataLotteryRecord(List<String> result,String analyse){
        // Exactly two entries hide the third history slot; any other size, including zero, shows
        // it. Entries map in order to slots 8, 9 and 7. Any entry past the third also lands in
        // slot 7, so the last one is what stays shown.
        if (result.size()==2){
            img_baijiale7.setVisibility(View.GONE);
        }else {
            img_baijiale7.setVisibility(View.VISIBLE);
        }
        for (int i = 0;i<result.size();i++){
            if (i==0){
                img_baijiale8.setImageResource(AnimationUtil.getPokerBitmapResource(result.get(i)));
            }else if (i==1){
                img_baijiale9.setImageResource(AnimationUtil.getPokerBitmapResource(result.get(i)));
            }else {
                img_baijiale7.setImageResource(AnimationUtil.getPokerBitmapResource(result.get(i)));
            }
        }
    }

    /**
     * 一轮结束后恢复界面
     */
    private void recoverChip(){
        // Clears what a round leaves behind: the amount badges and texts, all counters, and the
        // two third-card slots. The four main card slots go back to the card back.
        rl_betting_amount_player_pairs.setVisibility(View.GONE);
        rl_betting_amount_banker_pairs.setVisibility(View.GONE);
        rl_betting_amount_player_win.setVisibility(View.GONE);
        rl_betting_amount_banker_win.setVisibility(View.GONE);
        rl_betting_amount_tie.setVisibility(View.GONE);
        tv_betting_amount_big.setText("");
        tv_betting_amount_small.setText("");
        tv_betting_amount_odd.setText("");
        tv_betting_amount_even.setText("");
        tv_betting_amount_tie.setText("");
        bigLeft = 0;bigRight =0;smallLeft=0;smallRight=0;
        oddLeft=0;oddRight=0;evenLeft=0;evenRight=0;tieLeft=0;tieRight=0;

        img_baijiale1.setVisibility(View.INVISIBLE);
        img_baijiale4.setVisibility(View.INVISIBLE);
        img_baijiale2.setImageResource(R.mipmap.icon_puke_return);
        img_baijiale3.setImageResource(R.mipmap.icon_puke_return);
        img_baijiale5.setImageResource(R.mipmap.icon_puke_return);
        img_baijiale6.setImageResource(R.mipmap.icon_puke_return);

        if (removeViewNum != rl_player_betting_one.getChildCount()){
            // Removes views added after initView. With a baseline of 3 and 7 children now,
            // removeViews(3, 4) leaves the first 3.
            rl_player_betting_one.removeViews(removeViewNum,rl_player_betting_one.getChildCount()-removeViewNum);
        }

        if (removeViewNum != rl_player_betting_two.getChildCount()){
            rl_player_betting_two.removeViews(removeViewNum,rl_player_betting_two.getChildCount()-removeViewNum);
        }

        if (removeViewNum != rl_player_betting_three.getChildCount()){
            rl_player_betting_three.removeViews(removeViewNum,rl_player_betting_three.getChildCount()-removeViewNum);
        }

        if (removeViewNum != rl_player_betting_four.getChildCount()){
            rl_player_betting_four.removeViews(removeViewNum,rl_player_betting_four.getChildCount()-removeViewNum);
        }

        if (removeViewNum != rl_player_betting_five.getChildCount()){
            rl_player_betting_five.removeViews(removeViewNum,rl_player_betting_five.getChildCount()-removeViewNum);
        }

    }

    /**
     * 下注玩法界面
     * @param betNum 下注金额
     * @param positon 下注ID
     */
    private void Inbet(int betNum,int positon){
        // No bet is sent without methods. position must be a valid game index; the area clicks
        // pass 0 to 4.
        if (EmptyUtil.isEmpty(mLotteryRoomModel.getData().getMethods()) ){
            return;
        }
        // Fills the shared parameter object with the chip, room ID, lottery ID and the tapped
        // game's method and bet IDs. The reply arrives in httpBetCallback, which does all UI
        // updates.
        lotteryRoomParme.setChip(betNum);
        lotteryRoomParme.setAnchor(RoomInformation.roomInfoModel.getRoom_id());
        lotteryRoomParme.setLotteryId(diceType);
        lotteryRoomParme.setMethodId(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(positon).getMethodId());
        lotteryRoomParme.setBetIds(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(positon).getId() );
        roomLotteryPresenter.bet(lotteryRoomParme);
    }

    private List<View> flickerView( int gameId){
        // Returns null for -1 or when there are no methods. Otherwise it compares the ID, as a
        // string, with the first four game IDs and falls back to the fifth area when none match.
        if (gameId == -1 || mLotteryRoomModel.getData().getMethods() == null || mLotteryRoomModel.getData().getMethods().size()==0){
            return null;
        }
        String id = gameId + "";
        List<View> views = new ArrayList<>();
        if (id.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(0).getId())){
            views.add(rl_player_betting_one);
        }else if(id.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(1).getId())){
            views.add(rl_player_betting_two);
        }else if(id.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(2).getId())){
            views.add(rl_player_betting_three);
        }else if(id.equals(mLotteryRoomModel.getData().getMethods().get(0).getGames().get(3).getId())){
            views.add(rl_player_betting_four);
        }else {
            views.add(rl_player_betting_five);
        }
        return views;
    }

    @Override
    protected void onStart() {
        // Registered only while started. onStop unregisters, removes pending posts, cancels the
        // timer and releases the sound pool.
        if (spReleased){
            // The first start uses the pool from initView. Later starts rebuild it because onStop
            // released it.
            loadSounds();
            spReleased = false;
        }
        EventBus.getDefault().register(this);
        super.onStart();
    }

    @Override
    protected void onStop() {
        // Stopping undoes onStart: no more messages, no pending deal or hint cleanup, and no
        // ticking timer.
        EventBus.getDefault().unregister(this);
        if (handler !=null){
            if (cleanRunable != null){
                handler.removeCallbacks(cleanRunable);
            }
            if (runnable != null){
                handler.removeCallbacks(runnable);
            }
        }
        if (cpCountDownTimer != null){
            cpCountDownTimer.cancel();
        }
        // The flag prevents a second release and tells onStart to reload.
        if (sp != null && !spReleased){
            sp.release();
            spReleased = true;
        }
        super.onStop();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);

    }
}
