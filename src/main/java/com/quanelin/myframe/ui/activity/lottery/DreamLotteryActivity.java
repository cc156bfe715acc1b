/*
 * Runs a card-flipping jackpot game screen in which card positions 0 to 14 sit in a horizontal
 * snapping list. The user whose id matches the server's current user acts as the player and opens
 * cards through presenter requests, while other users follow the same round through IM group
 * messages delivered on EventBus. A five-second welcome phase gates the start. After it, countdown
 * timers preselect and auto-open a card when the player does not act, and each opened card ticks
 * one of five prize tiers on the score board. A third tick or a positive win amount plays the win
 * animation, counts up the prize and resets the board ten seconds later. The five pool counters
 * are written by a background Timer task and by server data, both under the activity's monitor,
 * and onDestroy cancels the timers, leaves the group and releases audio.
 */
package com.quanelin.myframe.ui.activity.lottery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.media.SoundPool;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.example.zhouwei.library.CustomPopWindow;
import com.fanwe.library.view.CircleImageView;
import com.hjq.toast.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sd.lib.blocker.FDurationBlocker;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.LiveViewerIM;
import com.quanelin.im.event.EventCustomMsg;
import com.quanelin.im.model.CustomWheelCard;
import com.quanelin.im.model.CustomWheelCardLookerAndPool;
import com.quanelin.im.model.CustomWheelData;
import com.quanelin.myframe.CardModel;
import com.quanelin.myframe.DataSource;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.WheelInfoParme;
import com.quanelin.myframe.bean.parme.WheelListParme;
import com.quanelin.myframe.bean.parme.WheelPoolClickParme;
import com.quanelin.myframe.bean.wheel.LotteryBean;
import com.quanelin.myframe.bean.wheel.LotteryMemberBean;
import com.quanelin.myframe.bean.wheel.WheelListBean;
import com.quanelin.myframe.bean.wheel.WheelPoolInfoBean;
import com.quanelin.myframe.ui.activity.lottery.util.CenterLayoutManager;
import com.quanelin.myframe.ui.activity.lottery.util.DreamScoringBoard;
import com.quanelin.myframe.ui.activity.lottery.util.RecordAdapter;
import com.quanelin.myframe.ui.adapter.game.djlottery.ItemAdapter;
import com.quanelin.myframe.ui.adapter.game.djlottery.WatchersDataAdapter;
import com.quanelin.myframe.ui.fragment.room.wheel.contract.WheelPoolInfoContract;
import com.quanelin.myframe.ui.fragment.room.wheel.presenter.WheelPoolPresenter;
import com.quanelin.myframe.utils.BackgroundMusic;
import com.quanelin.myframe.utils.CustomTextViewOutline;
import com.quanelin.myframe.utils.EmptyUtil;
import com.quanelin.myframe.utils.GlideUtils;
import com.quanelin.myframe.utils.LogUtil;
import com.quanelin.myframe.utils.SDFormatUtil;
import com.quanelin.myframe.view.MyRecycler;
import com.quanelin.myframe.view.SmoothScrollLayoutManager;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class DreamLotteryActivity  extends BaseMvpActivity<WheelPoolPresenter>

        implements WheelPoolInfoContract.View, ItemAdapter.ItemClickListener, PlayerListAdapter.PlayerLisItemClickListener{

    /**
     * Plays the tier win animations chosen by winAnimator, and createTimer shows it during its
     * five-second hold.
     */
    @BindView(R.id.jackpot) SVGAImageView jackpot;

    @BindView(R.id.playLayout) LinearLayout playLinear;

    /**
     * Card list, a custom recycler whose scrolling setDisablerRecycler switches through
     * enableVerticalScroll.
     */
    @BindView(R.id.card_venue) MyRecycler recyclerView;

    @BindView(R.id.goPlayGame) View goPlay;

    @BindView(R.id.select1) RelativeLayout select1;

    /**
     * Seconds left in the running countdown, written by startTimer only after the welcome phase
     * has ended.
     */
    @BindView(R.id.seconds_timer) TextView seconds_timer;

    /**
     * Confirm button, which opens the selected card when the current user is the player.
     */
    @BindView(R.id.comfirm_choose) RelativeLayout comfirm_choose;

    @BindView(R.id.lotteryMoney) CustomTextViewOutline lotteryMoney;

    @BindView(R.id.lotteryMoneySign) CustomTextViewOutline lotteryMoneySign;

    /**
     * Banner shown during the five-second hold in createTimer, in place of the confirm button.
     */
    @BindView(R.id.selected_char) RelativeLayout selected_char;

    @BindView(R.id.jackpot_coin) SVGAImageView jackpot_coin;

    @BindView(R.id.user_error) CircleImageView user_error;

    @BindView(R.id.account_name) TextView account_name;

    @BindView(R.id.tv_lottery_result) TextView tv_lottery_result;

    @BindView(R.id.countdown) TextView timerCount;

    @BindView(R.id.welcome_animation) SVGAImageView welcome_animation;

    @BindView(R.id.watcherLotteryWin) CustomTextViewOutline watcherLotteryWin;

    @BindView(R.id.watching) TextView watch;

    @BindView(R.id.userImgOne) ImageView userImgOne;

    @BindView(R.id.userImgThree) ImageView userImgThree;

    @BindView(R.id.userImgTwo) ImageView userImgTwo;

    @BindView(R.id.marquee) LinearLayout marquee;

    @BindView(R.id.about) ImageView aboutBtn;

    @BindView(R.id.notification) ImageView gameListButton;

    @BindView(R.id.loading) RelativeLayout loading;

    @BindView(R.id.timer15sec) SVGAImageView timer15sec;

    @BindView(R.id.timeUnknownLayout) SVGAImageView timeUnknownLayout;

    @BindView(R.id.tab_top_bg) LinearLayout tab_top_bg;

    @BindView(R.id.watchersDataView) ConstraintLayout watchersDataView;

    /**
     * Overlay that setDisablerRecycler shows while enableRecycler is false and hides when it is
     * true.
     */
    @BindView(R.id.recyclerDisabler) View recyclerDisabler;

    @BindView(R.id.exit) ImageView exitBtn;

    @BindView(R.id.top_nav) LinearLayout top_nav;

    @BindView(R.id.top_nav_user) RelativeLayout top_nav_user;

    @BindView(R.id.playerRecyclerview) RecyclerView playerRecyclerview;

    @BindView(R.id.collapseBtn) ImageView collapseBtn;

    @BindView(R.id.playerLinear) LinearLayout playerLinear;

    @BindView(R.id.hot_pick) ImageView hot_pick;

    @BindView(R.id.livePlayersView) ConstraintLayout livePlayersView;

    /**
     * Score board shared by two uses: the live tally of the current round, and the record of a
     * player picked from the side list; resetScore clears it between the two.
     */
    @BindView(R.id.watcherScoreBoard) DreamScoringBoard watcherScoreBoard;
    /**
     * Horizontal list for a picked player's past cards. Its adapter and layout manager are created
     * on the first record shown.
     */
    @BindView(R.id.watchersRecycler) RecyclerView watchersRecycler;

    @BindView(R.id.watcher_jackpot) SVGAImageView watcher_jackpot;
    @BindView(R.id.watcher_jackpot_coin) SVGAImageView watcher_jackpot_coin;

    @BindView(R.id.layout) ConstraintLayout layout;
    /**
     * Bound by gameHistory each time the record dialog opens, so httpCallbackWheelListBean can
     * switch between the empty image and the list.
     */
    ImageView playerEmptyImageView;
    RecyclerView recyclerDialogList;
    private PlayerListAdapter playerListAdapter;
    private WatchersDataAdapter watchersDataAdapter;
    /**
     * Created once, on the first gameHistory call; httpCallbackWheelListBean only touches the
     * dialog views once this exists.
     */
    private RecordAdapter recordAdapter;
    private SVGAParser parser;
    /**
     * IM group id taken from the app config; eventBusAction compares each message's conversation
     * peer with it before acting.
     */
    String wheel_pool_group_id;

    private final int delay = 1000;
    /**
     * Each tier's status field is set to 1 in scoring when that tier completes; nothing in this
     * class reads them back.
     */
    public  int major_status = 0;
    public  int grand_status = 0;
    public  int greater_status = 0;
    public  int minor_status = 0;
    public  int superior_status = 0;
    /**
     * Tick counts per tier for draw types "1" to "5", raised by addScoreNum and scoring and
     * cleared by globalReset; a count of 3 ends the round in setclickCard.
     */
    int scoreNum1 = 0;
    int scoreNum2 = 0;
    int scoreNum3 = 0;
    int scoreNum4 = 0;
    int scoreNum5 = 0;

    List<DataSource> list = new ArrayList<>();
    /**
     * resetTimer only cancels the countdown and zeroes the seconds text while this flag is true.
     */
    boolean timerChecker = false;
    /**
     * Set when a flip finishes in showCardView and cleared when a new 15 s countdown starts or the
     * board resets.
     */
    boolean isCount15Finished = false;
    /**
     * Position of the card currently selected or being opened, shared by the auto-pick, item
     * clicks, incoming messages, the click request and the flip animation; -1 means no selection
     * and is checked before use.
     */
    int randomNumber = 0;
    /**
     * Countdown lengths in milliseconds: 15 s for a fresh turn, 30 s after a tier animation, and 5
     * s for the welcome phase and the hold before a countdown.
     */
    int countTime15 = 15000,countTime30 = 30000,countTime5 = 5000;
    BackgroundMusic backgroundMusic;
    private CountDownTimer countDownTimer;
    private CountDownTimer delay5seconds;
    private CountDownTimer timerDelay;
    private CountDownTimer welcome5seconds;
    private SoundPool sp;
    /**
     * Sample ids returned by SoundPool.load, used by play for the flip, coin and tier sounds.
     */
    private int card_turn,coin_drop,major;
    // Positions of the cards that have not been opened yet
    ArrayList<Integer> integerList = new ArrayList<>(Arrays.asList(0,1,2,3,4,5,6,7,8,9,10,11,12,13,14));
    /**
     * Set on each tick of the hold and countdown timers and cleared when they finish;
     * resetDelayTimer cancels countDownTimer only while it is true.
     */
    boolean delayTimerChecker = false;
    /**
     * Join attempt counter for RoomJoinGroup, starting at 1; see that method for when the failure
     * toast appears.
     */
    int ImconnetedCount = 1;
    private LinearLayoutManager watchersLayoutManager;
    private LinearLayoutManager playerListLayoutManager;
    private LiveViewerIM mViewerIM;
    /**
     * Card models backing itemAdapter. Lookups by position in the click response and in message
     * type 201 read from this list, so globalReset replaces it together with the adapter data.
     */
    List<CardModel> cardDatalist = new ArrayList<>();
    /**
     * Last card model passed to setclickCard.
     */
    CardModel cardModels = new CardModel();

    private LinearLayoutManager linearLayoutManager;
    /**
     * isCollapsed tracks the side player list width. isImmediateClick makes setclickCard flip the
     * card right after the player's click response.
     */
    Boolean isCollapsed = false,
            isImmediateClick = false;

    /**
     * Displayed pool amounts for the five tiers. The Timer thread in addWheelAccount and the
     * main-thread setters both change them while holding the activity's monitor.
     */
    private float
            counter_major_increment = 0, counter_grand_increment = 0, counter_greater_increment = 0, counter_minor_increment = 0, counter_superior_increment = 0;

    private WheelListBean wheelListBean = new WheelListBean();

    /**
     * Last successful pool info response. The instruction dialog and the pool growth task both
     * read from it.
     */
    WheelPoolInfoBean wheelPoolInfoBean = new WheelPoolInfoBean();
    private WheelInfoParme wheelInfoParme = new WheelInfoParme();
    private WheelListParme wheelListParme = new WheelListParme();
    private WheelPoolClickParme wheelPoolClickParme = new WheelPoolClickParme();
    private ItemAdapter itemAdapter;
    private SnapHelper snapHelper;
    /**
     * Last successful click result. For watchers, message type 201 writes the draw sort into it,
     * and showCardView reads status, win amount and draw sort from it.
     */
    LotteryBean lotteryBean = new LotteryBean();
    /**
     * Index of the player whose record the score board shows, or -1 when the live view is shown;
     * tapping the same row again toggles back.
     */
    int playerPos = -1;
    SmoothScrollLayoutManager smoothScroller;
    private ValueAnimator valueAnimator;
    /**
     * Round state flags: isHaveWheel means a turn is in progress on the server, isMyselfHaveWhell
     * and isMyselfAndHaveCard mean the current user is the server's current user, isPlayer means
     * this device is flipping cards, isEndOfWelcomeSVGA gates animations and countdown text,
     * enableRecycler locks or unlocks the card list, and endOfGame marks a finished round.
     */
    boolean isHaveWheel = false,
            isMyselfHaveWhell = false,
            isMyselfAndHaveCard = false,
            isPlayer = false,
            isEndOfWelcomeSVGA = false,
            enableRecycler = false,
            endOfGame = false;
    /**
     * Throttles the confirm button; see the click listener in initViewAndData.
     */
    private FDurationBlocker blocker = new FDurationBlocker();

    /**
     * Pool growth task, created at most once by addWheelAccount and cancelled with its timer in
     * onDestroy.
     */
    TimerTask wheelAMountTask = null;
    Timer wheelAMountTimer = new Timer();


    TimerTask waittingTask = null;
    Timer waittingTimer = new Timer();

    /**
     * Plays a tier animation from assets, only after the welcome phase has ended. When parsing
     * completes and the round has not ended, it calls createTimer(30000): a five-second hold with
     * the jackpot view shown, then a 30 s countdown. On a parse error no animation or timer
     * starts.
     */
    private void winAnimator(String filePath){
        if (!isEndOfWelcomeSVGA){
            return;
        }
        parser = new SVGAParser(getApplicationContext());
        parser.decodeFromAssets(filePath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                jackpot.setImageDrawable(drawable);
                jackpot.startAnimation();
                if (endOfGame)
                    return;
                createTimer(countTime30);
            }

            @Override
            public void onError() {

            }
        });
    }
    @Override
    protected int getLayout() {
        return R.layout.lottery_game_layout;
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Builds the screen in a fixed order. It loads sounds, joins the IM group so messages arrive,
     * installs the card list with its snapping and adapter, starts the welcome phase, wires the
     * buttons and requests pool info and members. The pool info and member replies return through
     * the http callbacks below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void initViewAndData() {

        backgroundMusic = new BackgroundMusic(this);
        backgroundMusic.playBackgroundMusic("main_bgm.mp3", true);

        // load returns sample ids at once while decoding continues in the background, so a play
        // call made before decoding ends may stay silent.
        sp = new SoundPool.Builder().build();
        card_turn = sp.load(this, R.raw.card_turn, 1);
        major = sp.load(this, R.raw.major, 1);
        coin_drop = sp.load(this, R.raw.coin_drop, 1);

        wheel_pool_group_id = MyApplication.initActModel.getData().getLive_config().getWheel_pool_group_id();
        RoomJoinGroup(wheel_pool_group_id);


        // showCardView finds card views through this same manager, so it must stay the one
        // installed on the card list.
        linearLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);

        smoothScroller = new SmoothScrollLayoutManager(this);
        // A fresh card set. Its positions line up with integerList, 0 to 14.
        cardDatalist = new DataSource().getList();

        itemAdapter = new ItemAdapter(R.layout.list_item,this, cardDatalist, this);
        recyclerView.setAdapter(itemAdapter);

        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setOnFlingListener(snapHelper);

        tab_top_bg.setVisibility(View.INVISIBLE);

        // Until the welcome timer finishes, isEndOfWelcomeSVGA stays false, so win animations and
        // countdown text updates are skipped.
        startDelayGame();

        aboutBtn.setOnClickListener(v -> {
            instruction();
        });
        gameListButton.setOnClickListener(v -> {
            gameHistory();
        });
        comfirm_choose.setOnClickListener(v -> {
            // A tap that falls inside the blocker's 1000 ms window gets a toast and is dropped, so
            // one card cannot be requested twice in quick succession.
            if(blocker.blockDuration(1000)){
                ToastUtils.show("别点击太快!!!");
                return;
            }
            // Watchers can tap confirm, but only the player's tap sends a card request.
            if(isPlayer){
                openCard();
            }

        });
        // Replies arrive in httpCallbackWheelPoolInfoBean, which sets the player flags and pool
        // counters, and in httpCallbackMemberListBean, which fills the side list.
        mPresenter.getWheelInfoParme(wheelInfoParme);
        mPresenter.getWheelMemberList();
        exitBtn.setOnClickListener(v -> {

            exit();

        });
        select1.setOnClickListener(v -> {
            // Asks the server for the turn; httpCallbackSnatchBean makes this user the player on
            // success.
            mPresenter.snatch();
        });
        collapseBtn.setOnClickListener(v -> {

            // Collapsing narrows the side list from its current width to a quarter of
            // playerLinear's height over 500 ms. With a height of 800 the width goes to 200, and
            // the button hides on the frame whose value equals 200.
            if (!isCollapsed) {


                ValueAnimator valueAnimator = ValueAnimator.ofInt(playerRecyclerview.getWidth(), playerLinear.getHeight() / 4);

                valueAnimator.addUpdateListener(animation -> {

                    int value = (int) animation.getAnimatedValue();

                    if (value == playerLinear.getHeight() / 4){
                        collapseBtn.setVisibility(View.INVISIBLE);
                    }

                    ViewGroup.LayoutParams params = playerRecyclerview.getLayoutParams();

                    params.width = value;

                    playerRecyclerview.setLayoutParams(params);

                });


                valueAnimator.setDuration(500);

                valueAnimator.start();


                // The flag flips when the animation starts rather than when it ends, so a touch
                // during the animation can already trigger expandWatchers.
                isCollapsed = true;

            }

        });

        // Touching the collapsed side list widens it again. ACTION_DOWN is consumed here; all
        // other events return false.
        playerRecyclerview.setOnTouchListener((v, event) -> {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                expandWatchers();
                return true;
            }else {
                return false;
            }
        });

    }

    /**
     * Each commonUI method picks the asset for one tier and hands it to winAnimator; scoring calls
     * them on the first, second and third tick of that tier.
     */
    private void commonUIMinor(){
        winAnimator("minor.svga");
    }
    private void commonUIMajor(){
        winAnimator("major.svga");
    }
    private void commonUIGrand(){
        winAnimator("grand.svga");
    }
    private void commonUIGreater(){
        winAnimator("greater.svga");
    }

    private void commonUISupreme(){
        winAnimator("supreme.svga");
    }

    /**
     * Shows the win state. It hides the countdown, plays the coin sound and coin animation, and
     * for the player fills the result card from the local user record. It then hands the draw sort
     * to lotteryOpenRefresh. isPlayer is read here before lotteryOpenRefresh clears it, so this
     * order must be kept.
     */
    private void commonWin(List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> data){
        jackpot_coin.setVisibility(View.VISIBLE);
        timer15sec.setVisibility(View.INVISIBLE);
        seconds_timer.setVisibility(View.INVISIBLE);
        sp.play(coin_drop, 1, 1, 0, 0, 1);
        if(isPlayer){
            String nickname = PersonDaoImpl.getInstances().query().getNick_name();
            String avatar = PersonDaoImpl.getInstances().query().getHead_img();
            GlideUtils.loadCircleImage(getApplicationContext(), avatar, user_error);
            account_name.setText(nickname);
            tv_lottery_result.setText("已中奖");
        }
        parser = new SVGAParser(getApplicationContext());
        parser.decodeFromAssets("coins.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                jackpot_coin.setImageDrawable(drawable);
                jackpot_coin.startAnimation();
            }

            @Override
            public void onError() {

            }
        });
        lotteryOpenRefresh(data);

    }
    /**
     * Starts a player turn's 15 s countdown. The player gets a random unopened card preselected
     * first, and resetDelayTimer cancels a countdown still running from earlier. startTimer also
     * calls resetTimer before it creates the new timer.
     */
    private void countdown15(){
        if (seconds_timer != null) seconds_timer.setVisibility(View.VISIBLE);
        if (timer15sec != null) timer15sec.setVisibility(View.VISIBLE);
        if (isPlayer)
            randomNumber();
        resetDelayTimer();
        startTimer(countTime15);
        isCount15Finished = false;
    }
    /**
     * Stops both countdowns and marks the round ended. endOfGame then blocks card taps, the
     * countdown that follows a tier animation, the waiting animation in readyPlayer and score
     * ticks in isOpenCardList until globalReset clears it.
     */
    private void endOfGameReset(){
        resetDelayTimer();
        resetTimer();
        if (timerDelay != null){
            timerDelay.cancel();
            timerDelay = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        endOfGame = true;
        itemAdapter.setAsEnded();
    }
    /**
     * Leaving mid-round asks for confirmation when the user is the player or the server's current
     * user; anyone else exits at once. Exiting goes through the presenter, and both its success
     * and error callbacks call finish.
     */
    private void exit(){
        if(isPlayer || isMyselfHaveWhell) {

            Context context = DreamLotteryActivity.this;

            boolean isPlayerExit = isPlayer;

            View view = LayoutInflater.from(DreamLotteryActivity.this).inflate(R.layout.dream_dialog_exit, null);

            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(view)
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.7f)
                    .create()
                    .showAtLocation(layout, Gravity.CENTER, 0, 0);

            view.findViewById(R.id.exitContinue).setOnClickListener(v -> {

                // Continue puts back the live player list and hides any player record that was
                // open.
                livePlayersView.setVisibility(View.VISIBLE);

                watchersDataView.setVisibility(View.GONE);

                // A playerPos other than -1 means the board is showing another player's record, so
                // it is cleared before the live view comes back.
                if (playerPos != -1) watcherScoreBoard.resetScore();

                customPopWindow.dissmiss();

            });

            view.findViewById(R.id.exitGiveUp).setOnClickListener(v -> {

                mPresenter.exitGame();

                customPopWindow.dissmiss();

            });

        } else {
            mPresenter.exitGame();
        }
    }
    /**
     * Starts a fresh round on the board. It refills the unopened positions, closes cards, reloads
     * card data, hides all win and countdown views, shows the snatch button and clears the flags
     * and tier counts. The isFinishing check matters because this also runs from a ten-second
     * timer after a win, which can fire after the user has left.
     */
    private void globalReset(){
        if (isFinishing())
            return;
        integerList =new ArrayList<Integer>(Arrays.asList(0,1,2,3,4,5,6,7,8,9,10,11,12,13,14));
        for (int i=0; i<integerList.size()-1; i++) {
            itemAdapter.setClose(i);
        }
        timeUnknownLayout.setVisibility(View.INVISIBLE);
        timer15sec.setVisibility(View.INVISIBLE);
        timerCount.setVisibility(View.INVISIBLE);
        seconds_timer.setVisibility(View.INVISIBLE);
        // Replaces the models that position lookups use, so no image set on a card from the last
        // round carries over.
        cardDatalist = new DataSource().getList();
        itemAdapter.setNewData(cardDatalist);
        jackpot.setVisibility(View.INVISIBLE);
        lotteryMoney.setVisibility(View.INVISIBLE);
        lotteryMoneySign.setVisibility(View.INVISIBLE);
        jackpot_coin.setVisibility(View.INVISIBLE);
        marquee.setVisibility(View.INVISIBLE);
        selected_char.setVisibility(View.GONE);
        select1.setVisibility(View.VISIBLE);
        comfirm_choose.setVisibility(View.GONE);
        recyclerView.setClickable(false);
        timerChecker = false;
        isCount15Finished = false;
        endOfGame = false;
        enableRecycler = false;
        scoreNum1 = 0;
        scoreNum2 = 0;
        scoreNum3 = 0;
        scoreNum4 = 0;
        scoreNum5 = 0;
        watcherScoreBoard.resetScore();
        tab_top_bg.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the rule text from the last pool info response, rendered from HTML and scrollable
     * inside the dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void instruction(){
        Dialog mDialog = new Dialog(DreamLotteryActivity.this, R.style.tDialog);
        Window window = mDialog.getWindow();

        WindowManager.LayoutParams params  = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // Clears the dim flag so the game stays undimmed behind the dialog.
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        mDialog.setContentView(R.layout.home_dialog);

        mDialog.findViewById(R.id.closeDialog).setOnClickListener(v -> mDialog.dismiss());

        TextView textInstruction = mDialog.findViewById(R.id.rule_content);
        textInstruction.setMovementMethod(ScrollingMovementMethod.getInstance());
        textInstruction.setText(Html.fromHtml(wheelPoolInfoBean.getData().getDesc()));

        mDialog.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void gameHistory(){
        Dialog mDialog = new Dialog(DreamLotteryActivity.this, R.style.tDialog);
        Window window = mDialog.getWindow();

        WindowManager.LayoutParams params  = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        mDialog.setContentView(R.layout.home_dialog_notif);

        playerEmptyImageView = mDialog.findViewById(R.id.playerEmpty);
        recyclerDialogList = mDialog.findViewById(R.id.list_of_players);
        recyclerDialogList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        if (recordAdapter ==null){
            recordAdapter = new RecordAdapter(R.layout.list_player_layout,
                    wheelListBean.getData());
        } recyclerDialogList.setAdapter(recordAdapter);

        mDialog.findViewById(R.id.closeDialogNotif).setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
        getRecord();
    }
    @SuppressLint("ClickableViewAccessibility")
    private void gameHistoryViewer(){
        Dialog mDialog = new Dialog(DreamLotteryActivity.this, R.style.tDialog);
        Window window = mDialog.getWindow();

        WindowManager.LayoutParams params  = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        mDialog.setContentView(R.layout.home_dialog_notif_viewer);

        mDialog.findViewById(R.id.closeDialogNotif).setOnClickListener(v -> mDialog.dismiss());

        mDialog.show();
    }

    /**
     * Handles IM custom messages on the main thread and ignores them once the activity is
     * finishing. Types 201, 202, 205 and 203 act only on messages from this game's group, and 201,
     * 202, 205 and 200 are skipped when this device is the player. The other types fall through
     * without action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusAction(EventCustomMsg msg) throws Exception{
        System.gc();
        if(isFinishing())
            return;

        String conversationId = msg.msg.getConversationtPeer();

        switch (msg.msg.getType()){
            case 201:
                // Type 201 replays another user's card opening for watchers: it locks the snatch
                // button and the player list, then selects, scrolls to and flips the same card.
                if(wheel_pool_group_id.equals(conversationId)){
                    if(isPlayer)
                        return;

                    CustomWheelCard cardDatas = (CustomWheelCard) msg.msg;

                    if (select1 != null) select1.setVisibility(View.INVISIBLE);

                    if (playerListAdapter != null) playerListAdapter.setClickable(false);

                    String card = cardDatas.getData().getCard();

                    // The message's position becomes the shared selection, which the flip
                    // animation and recheckCard then use.
                    randomNumber = cardDatas.getData().getCurPosition();

                    CardModel cardModel = cardDatalist.get(randomNumber);

                    boolean iswinner = cardDatas.getData().isWin();

                    float prize = cardDatas.getData().getPrize();

                    livePlayersView.setVisibility(View.VISIBLE);

                    watchersDataView.setVisibility(View.GONE);

                    // Stores the server's draw sort so that showCardView scores the flipped card
                    // against it.
                    lotteryBean.getData().setPositionDrawTypeSort(cardDatas.getData().getPositionDrawTypeSort());

                    // The card scroll and highlight are posted 50 ms later. The flip is posted to
                    // the UI thread about 500 ms later, after the scroll has begun.
                    new Handler().postDelayed(() -> {
                        recyclerView.smoothScrollToPosition(randomNumber);

                        itemAdapter.setAsSelect(randomNumber);
                    }, 50);

                    new Thread() {
                        public void run() {
                            try {
                                sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // With isPlayer false, setclickCard goes on to flipCard, which waits
                            // for the next layout pass after the scroll before it flips the card.
                            runOnUiThread(() -> setclickCard(card,  cardModel));
                        }
                    }.start();

                    // A winning card ends the round here: the play area hides, the prize is scored
                    // from the message, the timers stop and the sender's avatar and name fill the
                    // result card.
                    if (iswinner) {
                        if (playLinear != null) playLinear.setVisibility(View.INVISIBLE);
                        cardDatas.getData().getPositionDrawTypeSort();

                        scoring(card, prize, cardDatas.getData().getPositionDrawTypeSort());
                        endOfGameReset();
                        String avatar = cardDatas.getSender().getHead_image();
                        GlideUtils.loadCircleImage(getApplicationContext(), avatar, user_error);
                        account_name.setText(cardDatas.getSender().getNick_name());
                        tv_lottery_result.setText("已中奖");
                    }

                    // Calling onFinish by hand ends the welcome phase at once instead of after
                    // five seconds. onFinish nulls the field, so later messages cannot run it
                    // again.
                    if(welcome5seconds != null) {
                        welcome5seconds.cancel();
                        welcome5seconds.onFinish();
                    }

                    if(timeUnknownLayout != null)
                        timeUnknownLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case 202:
                if(!(wheel_pool_group_id.equals(conversationId)))
                    return;
                if(isPlayer)
                    return;

                // Type 202 marks a turn as in progress, so the welcome end shows confirm in place
                // of snatch and record taps in the side list are ignored.
                isHaveWheel = true;

                if (playerListAdapter != null) playerListAdapter.setClickable(false);

                if(welcome5seconds != null) {
                    welcome5seconds.cancel();
                    welcome5seconds.onFinish();
                }
                break;
            case 200: {
                if(isPlayer)
                    return;
                String agent = msg.msg.getSender().getAgent();
                // Type 200 restores the live view only when the sender has the app's agent and the
                // sender's user id equals the local user's id.
                if (EmptyUtil.isNotEmpty(agent) && agent.equals(MyApplication.getAGENT()) && ((CustomWheelData) msg.msg).getSender().getUser_id().equals(PersonDaoImpl.getInstances().query().getId())) {
                    livePlayersView.setVisibility(View.VISIBLE);
                    watchersDataView.setVisibility(View.GONE);
                    watcherScoreBoard.resetScore();
                }
                break;
            }
            case 205:
                if(!(wheel_pool_group_id.equals(conversationId)))
                    return;
                if(isPlayer)
                    return;

                ToastUtils.show(((CustomWheelData)msg.msg).getData().getMsg());

                if (playerListAdapter != null) playerListAdapter.setClickable(false);

                // Type 205 shows the server's message and then resets the board for a new round.
                globalReset();
                break;

            case 203: {
                Log.d("EventBust", "MSG_ROOM_WHEEL_CARD_LOOKANDPOOL");
                if(!(wheel_pool_group_id.equals(conversationId)))
                    return;
                CustomWheelCardLookerAndPool cardLookAndPoolDatas = (CustomWheelCardLookerAndPool) msg.msg;
                // Type 203 refreshes the lookers, overwrites the pool counters with the server's
                // amounts and makes sure the growth task is running.
                setValueCardLookAPool(cardLookAndPoolDatas);
                addWheelAccount();
                break;
            }
        }

    }

    /**
     * Joins the IM group so its messages arrive. Each failure raises ImconnetedCount while it is
     * 20 or less. Starting from 1, twenty failures bring it to 21, and the twenty-first failure
     * shows the toast.
     */
    public void RoomJoinGroup(String roomID) {
        getViewerIM().joinGroup(roomID, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                LogUtil.i("发送加入消息===","加入房间失败");
                if(ImconnetedCount<=20){
                    ImconnetedCount++;
                }else{
                    ToastUtils.show("加入聊天组失败,请退出直播间重新进入");
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i("发送加入消息===","我真的发送了加入房间消息");
            }
        });
    }

    /**
     * Leaves the group joined in initViewAndData; onDestroy calls this.
     */
    public void quitGroup(String roomID) {
        getViewerIM().quitGroup(roomID);
    }

    /**
     * Lights score dots without sound or animation, which is used when rebuilding the board from
     * server data. The mapping is "1" superior, "2" greater, "3" grand, "4" major and "5" minor.
     * The first tick lights dot one and the second lights dots one and two; a third tick or any
     * other key changes nothing here.
     */
    private void addScoreNum(String cardPosition) {
        switch (cardPosition) {
            case "1":
                if(++scoreNum1 == 1) watcherScoreBoard.sup_1.setBackgroundResource(R.mipmap.with_score);
                if(scoreNum1 == 2){
                    watcherScoreBoard.sup_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.sup_2.setBackgroundResource(R.mipmap.with_score);
                }
                break;
            case "2":
                if(++scoreNum2 == 1) watcherScoreBoard.gre_1.setBackgroundResource(R.mipmap.with_score);
                if(scoreNum2 == 2){
                    watcherScoreBoard.gre_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.gre_2.setBackgroundResource(R.mipmap.with_score);
                }
                break;
            case "3":
                if(++scoreNum3 == 1) watcherScoreBoard.gra_1.setBackgroundResource(R.mipmap.with_score);
                if(scoreNum3 == 2){
                    watcherScoreBoard.gra_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.gra_2.setBackgroundResource(R.mipmap.with_score);
                }
                break;
            case "4":
                if(++scoreNum4 == 1) watcherScoreBoard.maj_1.setBackgroundResource(R.mipmap.with_score);
                if(scoreNum4 == 2){
                    watcherScoreBoard.maj_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.maj_2.setBackgroundResource(R.mipmap.with_score);
                }
                break;
            case "5":
                if(++scoreNum5 == 1) watcherScoreBoard.min_1.setBackgroundResource(R.mipmap.with_score);
                if(scoreNum5 == 2){
                    watcherScoreBoard.min_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.min_2.setBackgroundResource(R.mipmap.with_score);
                }
                break;
        }
    }
    /**
     * Starts the pool growth task once, every 500 ms from now. Each tick adds half of each tier's
     * per-second amount while that tier is below its limit, then posts a display update. With
     * secMoney 10 and a limit of 100, a counter at 95 goes to 100 and stops, while one at 96 ends
     * at 101. The limits are read once when the task is created, but secMoney is read again from
     * the current pool info on every tick.
     */
    private void addWheelAccount(){
        if(wheelAMountTask==null) {
            wheelAMountTask = null;

            // Indexes 0 to 4 are superior, greater, grand, major and minor, and this read needs at
            // least five pool entries.
            final float superiorLimintMoney = wheelPoolInfoBean.getData().getWheelPoolRspList().get(0).getLimitMoney(),
                    greaterLimintMoney = wheelPoolInfoBean.getData().getWheelPoolRspList().get(1).getLimitMoney(),
                    grandLimintMoney = wheelPoolInfoBean.getData().getWheelPoolRspList().get(2).getLimitMoney(),
                    majorLimintMoney = wheelPoolInfoBean.getData().getWheelPoolRspList().get(3).getLimitMoney(),
                    minorLimintMoney = wheelPoolInfoBean.getData().getWheelPoolRspList().get(4).getLimitMoney();

            // Every 500 ms each pool grows by half its per-second amount until it reaches its limit
            wheelAMountTask = new TimerTask() {
                @Override
                public void run() {

                    // Shares the activity's monitor with updatePrizeCounter and
                    // setValueCardLookAPool, which overwrite the same counters on the main thread.
                    synchronized (DreamLotteryActivity.this) {
                    if (EmptyUtil.isNotEmpty(wheelPoolInfoBean.getData().getWheelPoolRspList())) {

                        if (counter_superior_increment < superiorLimintMoney) {
                            float superiorNum = wheelPoolInfoBean.getData().getWheelPoolRspList().get(0).getSecMoney();
                            counter_superior_increment += superiorNum / 2f;
                        }
                        if (counter_greater_increment < greaterLimintMoney) {
                            float greaterNum = wheelPoolInfoBean.getData().getWheelPoolRspList().get(1).getSecMoney();
                            counter_greater_increment += greaterNum / 2f;
                        }
                        if (counter_grand_increment < grandLimintMoney) {
                            float grandNum = wheelPoolInfoBean.getData().getWheelPoolRspList().get(2).getSecMoney();
                            counter_grand_increment += grandNum / 2f;
                        }

                        if (counter_major_increment < majorLimintMoney) {
                            float majorNum = wheelPoolInfoBean.getData().getWheelPoolRspList().get(3).getSecMoney();
                            counter_major_increment += majorNum / 2f;
                        }

                        if (counter_minor_increment < minorLimintMoney) {
                            float minorNum = wheelPoolInfoBean.getData().getWheelPoolRspList().get(4).getSecMoney();
                            counter_minor_increment += minorNum / 2f;
                        }

                    }
                    }
                    // The views may only be changed on the UI thread, so the text update is posted
                    // there from the Timer thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setTextWheelAccount();
                        }
                    });
                }
            };
            wheelAMountTimer.schedule(wheelAMountTask, 0, 500);
        }
    }
    /**
     * Writes the five counters through SDFormatUtil.formatNumber, skipping the update if the board
     * view is gone.
     */
    @SuppressLint("SetTextI18n")
    private void setTextWheelAccount(){
        if(watcherScoreBoard != null)watcherScoreBoard.counterSuperior.setText(SDFormatUtil.formatNumber(counter_superior_increment));
        if(watcherScoreBoard != null)watcherScoreBoard.counterGreater.setText(SDFormatUtil.formatNumber(counter_greater_increment));
        if(watcherScoreBoard != null)watcherScoreBoard.counterGrand.setText(SDFormatUtil.formatNumber(counter_grand_increment));
        if(watcherScoreBoard != null)watcherScoreBoard.counterMajor.setText(SDFormatUtil.formatNumber(counter_major_increment));
        if(watcherScoreBoard != null)watcherScoreBoard.counterMinor.setText(SDFormatUtil.formatNumber(counter_minor_increment));
    }
    /**
     * Shows up to three looker avatars: the first always, the second from two lookers, the third
     * from three. It sets the looker count text and overwrites the counters with the current pool
     * amounts. The Log call already reads the first pool entry, so the message must carry a pool
     * list.
     */
    private void setValueCardLookAPool(CustomWheelCardLookerAndPool s){
        int watcher = s.getData().getLookerNum();
        Log.d("EventBust", "" + s.getData().getWheelPoolRspList().get(0).getNowMoney());
        if (EmptyUtil.isNotEmpty(s.getData().getLookerList())) {
            GlideUtils.loadImage(this,s.getData().getLookerList().get(0).getHeadImage(), userImgOne,0,null);
            if (s.getData().getLookerList().size() >= 2) {
                GlideUtils.loadImage(this,s.getData().getLookerList().get(1).getHeadImage(),userImgTwo,0,null);
            }if (s.getData().getLookerList().size() >= 3) {
                GlideUtils.loadImage(this,s.getData().getLookerList().get(2).getHeadImage(), userImgThree,0,null);
            }
        }
        watch.setText(watcher+getString(R.string.watcherStr));
        synchronized (this) {
            counter_superior_increment = s.getData().getWheelPoolRspList().get(0).getNowMoney();
            counter_greater_increment = s.getData().getWheelPoolRspList().get(1).getNowMoney();
            counter_grand_increment = s.getData().getWheelPoolRspList().get(2).getNowMoney();
            counter_major_increment = s.getData().getWheelPoolRspList().get(3).getNowMoney();
            counter_minor_increment = s.getData().getWheelPoolRspList().get(4).getNowMoney();
        }
    }
    /**
     * Only acts while timerChecker is set: it cancels the countdown and shows 0.
     */
    public void resetTimer() {
        if (timerChecker) {
            countDownTimer.cancel();
            timerChecker = false;
            seconds_timer.setText(0 + "");
        }
    }
    /**
     * Auto-picks a card by shuffling the unopened positions and taking the first, which can be any
     * position not yet flipped. integerList must not be empty here, because get(0) on an empty
     * list throws. The player also gets the card highlighted and the confirm button enabled.
     */
    public void randomNumber() {
        Collections.shuffle(integerList);
        int number = integerList.get(0);
        if (number != -1) {
            isImmediateClick = false;
            randomNumber = number;
            if (itemAdapter != null && isPlayer) itemAdapter.setAsSelect(number);
            if (recyclerView != null) recyclerView.smoothScrollToPosition(randomNumber);
            if (isPlayer) comfirm_choose.setClickable(true);
            Log.d("LotteryGameFragment", "IF " + number);
        } else {
            Log.d("LotteryGameFragment", "ELSE " + number);
            resetDelayTimer();
            resetTimer();
        }
    }
    /**
     * After a tier animation, holds for five seconds with the jackpot and selection banner shown
     * and the card list locked; each tick applies those visibilities again. onFinish swaps back to
     * the confirm button and countdown, starts a countdown of length i, unlocks the list and, for
     * the player, preselects a random unopened card.
     */
    public void createTimer(int i) {
        if(isPlayer){
            comfirm_choose.setClickable(true);
        }
        jackpot.setVisibility(View.INVISIBLE);
        resetDelayTimer();
        timerDelay = new CountDownTimer(countTime5, 1000) {

            public void onTick(long millisUntilFinished) {
                delayTimerChecker = true;
                enableRecycler = false;
                setDisablerRecycler();
                jackpot.setVisibility(View.VISIBLE);
                comfirm_choose.setVisibility(View.GONE);
                selected_char.setVisibility(View.VISIBLE);
                seconds_timer.setVisibility(View.INVISIBLE);
                timer15sec.setVisibility(View.INVISIBLE);
                if (timer15sec != null) {
                    timer15sec.setVisibility(View.INVISIBLE);
                }if (seconds_timer != null) {
                    seconds_timer.setVisibility(View.INVISIBLE);
                }
            }

            public void onFinish() {
                jackpot.setVisibility(View.INVISIBLE);
                comfirm_choose.setVisibility(View.VISIBLE);
                selected_char.setVisibility(View.GONE);
                seconds_timer.setVisibility(View.VISIBLE);
                timer15sec.setVisibility(View.VISIBLE);
                startTimer(i);
                delayTimerChecker = false;
                enableRecycler = true;
                setDisablerRecycler();
                if (timer15sec != null) {
                    timer15sec.setVisibility(View.VISIBLE);
                }
                if (isPlayer)
                    randomNumber();
            }
        }.start();
    }
    /**
     * Runs the turn countdown, decoding the waiting animation again on every one-second tick. Once
     * less than five seconds remain, the list is locked and scrolled back to the selected card, so
     * the choice holds for the last seconds. The text is the remaining milliseconds divided by
     * 1000; 14980 shows 14. When time runs out, the player's card opens automatically.
     */
    public void startTimer(int i) {
        resetTimer();
        countDownTimer = new CountDownTimer(i, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if(getApplicationContext()!= null)
                    parser = new SVGAParser(getApplicationContext());
                parser.decodeFromAssets("waiting.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        SVGADrawable drawable = new SVGADrawable(videoItem);
                        if (timer15sec != null && isEndOfWelcomeSVGA) {
                            timer15sec.setImageDrawable(drawable);
                            timer15sec.startAnimation();
                        }

                    }
                    @Override
                    public void onError() {

                    }
                });
                delayTimerChecker = true;
                if(millisUntilFinished <  countTime5){
                    enableRecycler = false;
                    setDisablerRecycler();
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(randomNumber);
                    }
                }
                if (seconds_timer != null && isEndOfWelcomeSVGA) {
                    seconds_timer.setText(String.valueOf(millisUntilFinished / 1000));
                }

            }

            @Override
            public void onFinish() {
                // onFinish sets enableRecycler but does not call setDisablerRecycler; the overlay
                // changes at the next call that does.
                delayTimerChecker = false;
                enableRecycler = true;
                if (seconds_timer != null && isEndOfWelcomeSVGA) {
                    seconds_timer.setText("0");
                }
                if (isPlayer)
                    openCard();
            }
        };
        countDownTimer.start();
    }
    /**
     * Plays the welcome animation while the play area and card list stay hidden. A five-second
     * timer keeps the loading view up. Its onFinish may run early, from eventBusAction.
     */
    public void startDelayGame() {
        Collections.shuffle(list);
        playLinear.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
        parser = new SVGAParser(this);
        parser.decodeFromAssets("welcome_dj.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                if (welcome_animation != null) {
                    welcome_animation.setImageDrawable(drawable);
                    welcome_animation.startAnimation();
                }
            }

            @Override
            public void onError() {

            }
        });

        welcome5seconds = new CountDownTimer(countTime5, 1000) {
            public void onTick(long millisUntilFinished) {

                if (loading != null) loading.setVisibility(View.VISIBLE);

            }

            public void onFinish() {

                // Nulling the field first lets eventBusAction tell that the welcome phase has
                // already ended.
                welcome5seconds = null;

                isEndOfWelcomeSVGA = true;

                startGEnabler();

                readyPlayer();

                // The player's turn starts here only if the pool info reply has already set
                // isMyselfAndHaveCard by this point.
                if (isMyselfAndHaveCard)
                    wheelCardGameStart();

                if (welcome_animation != null) {
                    welcome_animation.stopAnimation(true);
                }

                // The play area stays visible only for the player or the server's current user;
                // watchers have it removed.
                if (isMyselfHaveWhell || isPlayer){
                    if (playLinear != null) playLinear.setVisibility(View.VISIBLE);
                } else {
                    if (playLinear != null) playLinear.setVisibility(View.GONE);
                }

            }

        }.start();
    }
    /**
     * Reveals the game UI after the welcome phase. When a turn is in progress the confirm button
     * replaces the snatch button, and a round that ended during the welcome keeps the play area
     * hidden.
     */
    private void startGEnabler(){
        if(welcome_animation != null)
            welcome_animation.setVisibility(View.INVISIBLE);
        if(tab_top_bg != null)
            tab_top_bg.setVisibility(View.VISIBLE);
        if(aboutBtn != null)
            aboutBtn.setVisibility(View.VISIBLE);
        if(gameListButton != null)
            gameListButton.setVisibility(View.VISIBLE);
        if(loading != null)
            loading.setVisibility(View.INVISIBLE);
        if (playLinear != null) playLinear.setVisibility(View.VISIBLE);
        if(comfirm_choose != null)
            comfirm_choose.setVisibility(View.GONE);
        if (hot_pick != null) hot_pick.setVisibility(View.VISIBLE);
        if (playerLinear != null) playerLinear.setVisibility(View.VISIBLE);
        if (top_nav != null) top_nav.setVisibility(View.VISIBLE);
        if (top_nav_user != null) top_nav_user.setVisibility(View.VISIBLE);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
        if (timeUnknownLayout != null) {
            timeUnknownLayout.setVisibility(View.VISIBLE);
        }
        if (select1 != null) select1.setVisibility(View.VISIBLE);
        if(isHaveWheel){
            if (select1 != null) select1.setVisibility(View.GONE);

            if(comfirm_choose != null)
                comfirm_choose.setVisibility(View.VISIBLE);
        }
        if (endOfGame){
            if (playLinear != null) playLinear.setVisibility(View.GONE);
        }
    }
    /**
     * Widens a collapsed side list from a quarter to half of playerLinear's height over 500 ms.
     * With a height of 800 that is 200 to 400, and the collapse button returns on the frame whose
     * value equals 400.
     */
    private void expandWatchers() {

        if (isCollapsed){

            ValueAnimator valueAnimator = ValueAnimator.ofInt(playerLinear.getHeight() / 4, playerLinear.getHeight() / 2);

            valueAnimator.addUpdateListener(animation -> {

                int value = (int) animation.getAnimatedValue();

                if (value == playerLinear.getHeight() / 2){
                    collapseBtn.setVisibility(View.VISIBLE);
                }

                ViewGroup.LayoutParams params = playerRecyclerview.getLayoutParams();

                params.width = value;

                playerRecyclerview.setLayoutParams(params);

            });


            valueAnimator.setDuration(500);

            valueAnimator.start();


            isCollapsed = false;

        }

    }
    /**
     * Creates the IM helper on first use; later calls return the same instance.
     */
    public LiveViewerIM getViewerIM() {
        if(mViewerIM == null) {
            mViewerIM = new LiveViewerIM();
        }
        return mViewerIM;
    }
    /**
     * Closes a round on this device. It marks cards opened in the server's draw sort, refreshes
     * the member list, lets the side list be tapped again and clears the role flags, so every user
     * enters the next round as a watcher.
     */
    private void lotteryOpenRefresh(List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> data) {
        isOpenCardList(data);
        mPresenter.getWheelMemberList();
        if (playerListAdapter != null) {
            playerListAdapter.setShowLive0(false);
            playerListAdapter.setClickable(true);
        }
        isPlayer=false;
        isHaveWheel = false;
        isMyselfHaveWhell = false;
    }

    /**
     * Counts the prize from 0 up to lottery over 5 s, formatted with grouping and two decimals; in
     * an English locale 1234.5 shows as 1,234.50. Ten seconds after the count ends, globalReset
     * clears the board, so a win stays on screen for about fifteen seconds. commonWin starts right
     * away, alongside the count.
     */
    @SuppressLint("DefaultLocale")
    private void lotteryOpenReflashAccount(Float lottery, List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> data){
        marquee.setVisibility(View.VISIBLE);
        valueAnimator = ValueAnimator.ofFloat(0, lottery);

        valueAnimator.setDuration(5000);

        valueAnimator.addUpdateListener(animation -> {

            if (lotteryMoney != null) {

                lotteryMoney.setText(String.format(Locale.getDefault(), "%,.2f",
                        (Float) valueAnimator.getAnimatedValue()));
                lotteryMoney.setVisibility(View.VISIBLE);
                lotteryMoneySign.setVisibility(View.VISIBLE);

            }
        });

        valueAnimator.start();
        // The end listener is added after start; it still fires because the animation only ends 5
        // s later.
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {

                new CountDownTimer(10000, 1000) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        globalReset();
                    }
                }.start();

                super.onAnimationEnd(animation);
            }
        });
        commonWin(data);
    }
    /**
     * Removes a flipped card from the unopened positions so the auto-pick skips it.
     * Integer.valueOf makes this remove(Object): with randomNumber 3 and a list of [7, 3, 9], the
     * value 3 is removed, not the element at index 3.
     */
    public void recheckCard() {
        if (integerList.contains(randomNumber)) {

            integerList.remove(Integer.valueOf(randomNumber));
        }
    }
    /**
     * Cancels the turn countdown only while a hold or countdown tick has set delayTimerChecker.
     */
    public void resetDelayTimer() {
        if (delayTimerChecker) {
            delayTimerChecker = false;
            if (countDownTimer != null){
                countDownTimer.cancel();
            }
        }
    }
    /**
     * Locks the card list after the welcome. Unless this device is the player in a running turn,
     * or the round has ended, it scrolls to the last card and plays the waiting animation for five
     * seconds. httpCallbackSnatchBean cancels that timer when the snatch succeeds.
     */
    public void readyPlayer(){

        if (recyclerView != null) recyclerView.setClickable(false);

        enableRecycler = false;
        setDisablerRecycler();

        if (playLinear != null) playLinear.setClickable(false);

        if(!(isHaveWheel && isPlayer) && !endOfGame) {
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(itemAdapter.getData().size() - 1);
            }
            delay5seconds = new CountDownTimer(5000, 1000) {

                public void onTick(long millisUntilFinished) {

                    if (getApplicationContext() != null) {
                        parser = new SVGAParser(getApplicationContext());
                    }
                    parser.decodeFromAssets("waiting_animation.svga", new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                            SVGADrawable drawable = new SVGADrawable(videoItem);
                            if (timeUnknownLayout != null)
                                timeUnknownLayout.setImageDrawable(drawable);
                            if (timeUnknownLayout != null) timeUnknownLayout.startAnimation();
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }

                public void onFinish() {

                }
            }.start();
        }
    }
    /**
     * Starts the player's turn: the confirm button replaces the snatch button, the waiting
     * animation hides, the list unlocks and the 15 s countdown begins.
     */
    private void wheelCardGameStart(){
        if (comfirm_choose != null) comfirm_choose.setVisibility(View.VISIBLE);
        if (timeUnknownLayout != null) timeUnknownLayout.setVisibility(View.INVISIBLE);
        if (select1 != null) select1.setVisibility(View.GONE);
        if (recyclerView != null && isPlayer)recyclerView.setClickable(true);
        if (playLinear != null && isPlayer) playLinear.setClickable(true);
        if (isPlayer) comfirm_choose.setClickable(true);
        enableRecycler = true;
        setDisablerRecycler();
        countdown15();
    }
    /**
     * The player flips at once. Watchers wait for the next global layout, after the smooth scroll
     * has placed the target card, so that findViewByPosition can return its view. The listener
     * removes itself and so runs once.
     */
    public void flipCard(final String cardPosition) {
        if (randomNumber != -1) {
            if (isPlayer) {
                showCardView(cardPosition);
            } else {

                recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override

                    public void onGlobalLayout() {
                        LogUtil.i("cardPosition===", "showCardView");
                        showCardView(cardPosition);
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }
    /**
     * Applies enableRecycler to the card list's scrolling and shows the overlay while the list is
     * locked.
     */
    public void setDisablerRecycler() {
        if (recyclerView != null) {
            recyclerView.enableVerticalScroll(this.enableRecycler);
            if (!enableRecycler){
                recyclerDisabler.setVisibility(View.VISIBLE);
            } else {
                recyclerDisabler.setVisibility(View.GONE);
            }
        }
    }
    /**
     * On code 0, stores the pool info, resets the counters and starts their growth. If a turn is
     * in progress, this device becomes the player when the server's current user equals the local
     * user id, and cards already opened this round are marked. With no turn, a matching id sets
     * isMyselfHaveWhell, so exit asks for confirmation and the play area stays visible.
     */
    @Override
    public void httpCallbackWheelPoolInfoBean(WheelPoolInfoBean wheelPoolInfoBean) {

        if (wheelPoolInfoBean != null) {

            if (wheelPoolInfoBean.getCode() == 0){

                Log.d("deadpool", "" + wheelPoolInfoBean.getCode());

                this.wheelPoolInfoBean = wheelPoolInfoBean;

                updatePrizeCounter(wheelPoolInfoBean);

                List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> data = wheelPoolInfoBean.getData().getPositionDrawTypeSort();

                isHaveWheel = wheelPoolInfoBean.getData().isHaveWheel();

                String currentUser = wheelPoolInfoBean.getData().getCurrentUser();

                String id = PersonDaoImpl.getInstances().query().getId();

                if(isHaveWheel){
                    if (currentUser.equals(id)){
                        isPlayer = true;
                        isMyselfAndHaveCard = true;
                    } else {
                        isPlayer = false;
                        isMyselfAndHaveCard = false;
                    }
                    isOpenCardList(data);
                } else {

                    if (currentUser.equals(id)){
                        isMyselfHaveWhell = true;
                    }

                }


            }
        }
    }
    /**
     * Stores the round records. The open dialog is updated only once gameHistory has created the
     * adapter: an empty list shows the empty image, otherwise the adapter gets the new records.
     */
    @Override
    public void httpCallbackWheelListBean(WheelListBean wheelListBean) {
        if (wheelListBean.getCode() == 0) {
            this.wheelListBean = wheelListBean;
            if(recordAdapter != null){
                if (wheelListBean.getData().isEmpty()){
                    recyclerDialogList.setVisibility(View.INVISIBLE);
                    playerEmptyImageView.setVisibility(View.VISIBLE);
                } else {
                    recordAdapter.setNewData(wheelListBean.getData());
                    playerEmptyImageView.setVisibility(View.INVISIBLE);
                    recyclerDialogList.setVisibility(View.VISIBLE);
                }
            }
        }
    }
    /**
     * A successful snatch makes this device the player, locks record taps, starts the turn and
     * stops the waiting animation countdown. On failure the role flags are cleared, the server's
     * message is shown and the record button switches to the watcher dialog.
     */
    @Override
    public void httpCallbackSnatchBean(BaseModel baseModel) {
        if (baseModel.getCode() == 0) {
            isPlayer = true;
            if (playerListAdapter != null) playerListAdapter.setClickable(false);
            wheelCardGameStart();
            delay5seconds.cancel();
        } else {
            isPlayer = false;
            isMyselfHaveWhell = false;
            ToastUtils.show(baseModel.getMsg());
            recyclerView.setClickable(false);
            aboutBtn.setOnClickListener(v -> {
                instruction();
            });
            gameListButton.setOnClickListener(v -> {
                gameHistoryViewer();
            });
        }
    }

    /**
     * Closes the screen for any reply.
     */
    @Override
    public void httpCallbackExitGameBean(BaseModel baseModel) {

        finish();

    }

    public void scrollToDestination(String cardPosition) {
        flipCard(cardPosition);
    }

    /**
     * When the snatch button is gone, meaning a turn is underway, the click is marked immediate so
     * the response flips the card at once. The request is sent only for a real position that
     * itemAdapter.checkIfOpen accepts.
     */
    private void openCard(){
        if (select1.getVisibility() == View.GONE) {
            isImmediateClick = true;
        }
        boolean isOpen = itemAdapter.checkIfOpen(randomNumber);
        if (randomNumber != -1 && isOpen) {
            getWheelClick();
        }
    }

    /**
     * Sends the selected position as a string; the result returns in httpCallbackClickLotteryBean.
     */
    private void getWheelClick(){
        wheelPoolClickParme.setPosition(""+randomNumber);
        mPresenter.getWheelClick(wheelPoolClickParme);
    }
    /**
     * On code 0, stores the result before calling setclickCard, because the flip animation reads
     * status, win amount and draw sort from this field. Other codes only show the server's
     * message.
     */
    @Override
    public void httpCallbackClickLotteryBean(LotteryBean lotteryBean) {
        Log.d("ClickLotteryBean", lotteryBean.getCode() + "");
        if (lotteryBean.getCode() == 0){
            CardModel cardModel = cardDatalist.get(randomNumber);
            String response_card = lotteryBean.getData().getCard();
            this.lotteryBean = lotteryBean;
            setclickCard(response_card, cardModel);
        } else {
            ToastUtils.show(lotteryBean.getMsg());
        }
    }

    private void getRecord(){
        mPresenter.getWheelListParme(wheelListParme);
    }
    /**
     * On the first successful reply, sets up the side list with a vertical manager and a new
     * adapter, then turns setShowLive0 on. Later replies only swap the data.
     */
    @Override
    public void httpCallbackMemberListBean(LotteryMemberBean lotteryMemberBean) {
        if (lotteryMemberBean.getCode() == 0) {
            if (playerListAdapter != null) {
                playerListAdapter.setNewData(lotteryMemberBean.getData());
            } else {
                playerListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

                playerRecyclerview.setLayoutManager(playerListLayoutManager);

                if (playerListAdapter == null) {
                    playerListAdapter = new PlayerListAdapter(this, R.layout.game_player_side_list,
                            lotteryMemberBean.getData(), this);
                    playerRecyclerview.setAdapter(playerListAdapter);
                } else {
                    playerListAdapter.setNewData(lotteryMemberBean.getData());
                    playerListAdapter.setShowLive0(false);
                }
                playerListAdapter.setShowLive0(true);
            }
        }
    }

    /**
     * Marks cards already opened in the server's draw sort. Only positions still in integerList
     * are checked, and each one is looked up by index, so the list must cover every position up to
     * 14. Any draw type other than "0" opens the card with its tier image, with unknown types
     * showing the minor image. A score tick is added only while a turn is in progress and the
     * round has not ended. An empty list returns without changes.
     */
    private void isOpenCardList(List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> data){

        if(data.isEmpty()) return;

        for(int i =0;i<integerList.size();i++) {

            int key = integerList.get(i);

            String cardPosition = data.get(key).getDrawType();

            if(!(cardPosition.equals("0"))) {

                itemAdapter.setOpen(key);

                int cardImage;

                switch (cardPosition) {
                    case "1":
                        cardImage = R.mipmap.card_superior;

                        itemAdapter.setStringSource(key, cardImage);
                        if (isHaveWheel && !endOfGame)
                            addScoreNum(cardPosition);
                        break;
                    case "2":
                        cardImage = R.mipmap.card_greater;

                        itemAdapter.setStringSource(key, cardImage);
                        if (isHaveWheel && !endOfGame)
                            addScoreNum(cardPosition);
                        break;
                    case "3":
                        cardImage = R.mipmap.card_grand;

                        itemAdapter.setStringSource(key, cardImage);
                        if (isHaveWheel && !endOfGame)
                            addScoreNum(cardPosition);
                        break;
                    case "4":
                        cardImage = R.mipmap.card_major;

                        itemAdapter.setStringSource(key, cardImage);
                        if (isHaveWheel && !endOfGame)
                            addScoreNum(cardPosition);
                        break;
                    case "5":
                        cardImage = R.mipmap.card_minor;

                        itemAdapter.setStringSource(key, cardImage);
                        if (isHaveWheel && !endOfGame)
                            addScoreNum(cardPosition);
                        break;
                    default:
                        cardImage = R.mipmap.card_minor;

                        itemAdapter.setStringSource(key, cardImage);
                        if (isHaveWheel && !endOfGame)
                            addScoreNum(cardPosition);
                        break;
                }

            }
        }
    }
    /**
     * Sets the card face image for the given tier: "1" to "4" have their own images and anything
     * else gets the minor image. If any tier has reached three ticks, the round ends. The flip
     * then starts at once for watchers, and for the player only after an immediate click.
     */
    private void setclickCard(String cardPosition,CardModel cardModels) {
        if(isPlayer)comfirm_choose.setClickable(false);
        switch (cardPosition) {
            case "1":
                cardModels.setImageResourceId(R.mipmap.card_superior);
                break;
            case "2":
                cardModels.setImageResourceId(R.mipmap.card_greater);
                break;
            case "3":
                cardModels.setImageResourceId(R.mipmap.card_grand);
                break;
            case "4":
                cardModels.setImageResourceId(R.mipmap.card_major);
                break;
            default:
                cardModels.setImageResourceId(R.mipmap.card_minor);
                break;
        }
        if (scoreNum1 == 3){
            endOfGameReset();
        } else if (scoreNum2 == 3){
            endOfGameReset();
        } else if (scoreNum3 == 3){
            endOfGameReset();
        } else if (scoreNum4 == 3){
            endOfGameReset();
        } else if (scoreNum5 == 3){
            endOfGameReset();
        }
        this.cardModels = cardModels;

        if(isImmediateClick || !isPlayer) {
            scrollToDestination(cardPosition);
            isImmediateClick = false;
        }
    }
    /**
     * Plays the flip sound and turns the selected card. If its view is not laid out, nothing turns
     * and no score is added. The back image rotates from 0 to -405 and settles at -360 degrees
     * over one second, a full turn with a slight overshoot. On end, the front image shows, the
     * card is marked open and scored. The win amount counts only when this device is the player
     * and the result status is 1; otherwise 0 is passed.
     */
    private void showCardView(final String cardPosition){
        sp.play(card_turn, 1, 1, 0, 0, 1);
        List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> data = lotteryBean.getData().getPositionDrawTypeSort();
        LogUtil.i("randomNumber==", "正在翻牌位置"+randomNumber+"/n/n/n");
        View viewCard = linearLayoutManager.findViewByPosition(randomNumber);
        if (viewCard != null) {
            LogUtil.i("cardPosition===", "翻牌viewCard");
            final View imageViewBack = viewCard.findViewById(R.id.item_image_back);
            final View imageView = viewCard.findViewById(R.id.item_image);
            recheckCard();
            final ObjectAnimator animator = ObjectAnimator.ofFloat(imageViewBack, "rotationY", 0f, -405f,-360);
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    imageViewBack.setVisibility(View.INVISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    itemAdapter.setOpen(randomNumber);

                    if (isPlayer && lotteryBean.getData().getStatus() == 1) {
                        scoring(cardPosition,  lotteryBean.getData().getLotteryMoney(), data);
                    } else {
                        scoring(cardPosition,  0f, data);
                    }

                    if (!isCount15Finished) {
                        if (itemAdapter != null) itemAdapter.setOpen(randomNumber);
                        isCount15Finished = true;
                    }
                    // Removing the listener keeps this end handler from running again for the same
                    // animator.
                    animator.removeAllListeners();
                }
                @Override
                public void onAnimationCancel(Animator animation) {
                }
                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            };
            animator.addListener(listener);
            animator.setDuration(1000);
            animator.start();
        }
    }
    /**
     * Adds one tick for the card's tier with sound. Ticks one and two light that many dots and
     * play the tier animation, which leads into the hold and a 30 s countdown unless the round has
     * ended. A third tick, or any positive win amount, completes the tier: all three dots and the
     * tier background are lit and the prize count-up begins. For example, a second "3" card with
     * no prize lights two grand dots, and a third one wins. Keys other than "1" to "5" only play
     * the sound.
     */
    @SuppressLint("SetTextI18n")
    private void scoring(String cardPosition, Float winMoney, List<LotteryBean.LotteryBeanDATADTO.DrawTypeSort> data) {

        sp.play(major, 1, 1, 0, 0, 1);

        switch (cardPosition) {

            case "1":

                if(++scoreNum1 == 1) {
                    watcherScoreBoard.sup_1.setBackgroundResource(R.mipmap.with_score);
                    commonUISupreme();
                }

                if(scoreNum1 == 2){
                    watcherScoreBoard.sup_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.sup_2.setBackgroundResource(R.mipmap.with_score);
                    commonUISupreme();
                }

                if (scoreNum1 == 3 || winMoney > 0) {

                    playLinear.setVisibility(View.INVISIBLE);

                    watcherScoreBoard.sup_1.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.sup_2.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.sup_3.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.bg1.setBackgroundResource(R.mipmap.game_superior1);

                    superior_status = 1;

                    commonUISupreme();

                    lotteryOpenReflashAccount(winMoney,data);


                }

                break;

            case "2":

                if(++scoreNum2 == 1) {
                    watcherScoreBoard.gre_1.setBackgroundResource(R.mipmap.with_score);
                    commonUIGreater();
                }

                if(scoreNum2 == 2){
                    watcherScoreBoard.gre_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.gre_2.setBackgroundResource(R.mipmap.with_score);
                    commonUIGreater();
                }

                if (scoreNum2 == 3 || winMoney > 0) {

                    playLinear.setVisibility(View.INVISIBLE);

                    watcherScoreBoard.gre_1.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.gre_2.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.gre_3.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.bg3.setBackgroundResource(R.mipmap.game_greater1);

                    greater_status = 1;

                    commonUIGreater();

                    lotteryOpenReflashAccount(winMoney,data);
                }

                break;

            case "3":

                if(++scoreNum3 == 1) {
                    watcherScoreBoard.gra_1.setBackgroundResource(R.mipmap.with_score);
                    commonUIGrand();
                }

                if(scoreNum3 == 2){
                    watcherScoreBoard.gra_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.gra_2.setBackgroundResource(R.mipmap.with_score);
                    commonUIGrand();
                }

                if (scoreNum3 == 3 || winMoney > 0) {

                    playLinear.setVisibility(View.INVISIBLE);

                    watcherScoreBoard.gra_1.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.gra_2.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.gra_3.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.bg4.setBackgroundResource(R.mipmap.game_grand1);

                    parser = new SVGAParser(getApplicationContext());

                    grand_status = 1;

                    commonUIGrand();

                    lotteryOpenReflashAccount(winMoney,data);

                }

                break;
            case "4":

                if(++scoreNum4 == 1) {
                    watcherScoreBoard.maj_1.setBackgroundResource(R.mipmap.with_score);
                    commonUIMajor();
                }

                if(scoreNum4 == 2){
                    watcherScoreBoard.maj_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.maj_2.setBackgroundResource(R.mipmap.with_score);
                    commonUIMajor();
                }

                if (scoreNum4 == 3 || winMoney > 0) {

                    playLinear.setVisibility(View.INVISIBLE);

                    watcherScoreBoard.maj_1.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.maj_2.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.maj_3.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.bg5.setBackgroundResource(R.mipmap.game_major1);

                    parser = new SVGAParser(getApplicationContext());

                    major_status = 1;

                    commonUIMajor();

                    lotteryOpenReflashAccount(winMoney,data);

                }

                break;

            case "5":

                if(++scoreNum5 == 1) {
                    watcherScoreBoard.min_1.setBackgroundResource(R.mipmap.with_score);
                    commonUIMinor();
                }

                if(scoreNum5 == 2){
                    watcherScoreBoard.min_1.setBackgroundResource(R.mipmap.with_score);
                    watcherScoreBoard.min_2.setBackgroundResource(R.mipmap.with_score);
                    commonUIMinor();
                }

                if (scoreNum5 == 3 || winMoney > 0) {

                    playLinear.setVisibility(View.INVISIBLE);

                    watcherScoreBoard.min_1.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.min_2.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.min_3.setBackgroundResource(R.mipmap.with_score);

                    watcherScoreBoard.bg2.setBackgroundResource(R.mipmap.game_minor1);

                    minor_status = 1;

                    commonUIMinor();

                    lotteryOpenReflashAccount(winMoney,data);

                }

                break;
        }


    }

    /**
     * Overwrites the five counters with the server's current amounts, indexes 0 to 4 as superior,
     * greater, grand, major and minor, under the same lock as the growth task, then makes sure the
     * task is running.
     */
    private void updatePrizeCounter(WheelPoolInfoBean bean) {

        List<WheelPoolInfoBean.WheelPoolInfoBeanDATADTO.WheelPoolRspListDATADTO>
            data = bean.getData().getWheelPoolRspList();

        synchronized (this) {
        counter_superior_increment = data.get(0).getNowMoney();

        counter_greater_increment = data.get(1).getNowMoney();

        counter_grand_increment = data.get(2).getNowMoney();

        counter_major_increment = data.get(3).getNowMoney();

        counter_minor_increment = data.get(4).getNowMoney();
        }

        addWheelAccount();

    }

    /**
     * Moves the highlight to the tapped card, but only while the round is live and the list is
     * unlocked. Tapping the already selected card does nothing, and choosing another card clears
     * the immediate flag.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (!endOfGame && enableRecycler) {
            int previous = randomNumber;
            if (position != previous) {
                if (previous != -1) itemAdapter.setAsUnselect(previous);
                randomNumber = position;
                isImmediateClick = false;
                itemAdapter.setAsSelect(randomNumber);
            }
        }
    }

    /**
     * Shows a chosen player's record on the score board. Taps are ignored while a turn is in
     * progress, and tapping the same row again returns to the live view. With a draw sort and
     * prize present, it shows the tiers, the winner drawable, a 5 s prize count-up with the
     * currency sign string, the player's cards with position 7 selected and the coin animation.
     * Otherwise the live view stays.
     */
    @SuppressLint("DefaultLocale")
    @Override
    public void onPlayersItemClick(View view, int playerPos, LotteryMemberBean.LotteryMemberBeanDATADTO datadto) {
        if (isHaveWheel) return;

        if (this.playerPos == playerPos) {
            this.playerPos = -1;
            livePlayersView.setVisibility(View.VISIBLE);
            watchersDataView.setVisibility(View.GONE);
            watcherScoreBoard.resetScore();
            return;
        }

        this.playerPos = playerPos;
        expandWatchers();

        List<LotteryMemberBean.LotteryMemberBeanDATADTO.WatcherTypeSort> data = datadto.getPositionDrawTypeSort();

        if (data != null && datadto.getPrize() != null) {
            livePlayersView.setVisibility(View.GONE);
            watchersDataView.setVisibility(View.VISIBLE);

            watcherScoreBoard.updateDrawTypeSort(datadto.getDrawTypeSort());
            watcherScoreBoard.setWinnerDrawable(this, watcher_jackpot);

            ValueAnimator prizeAnimator = ValueAnimator.ofFloat(0, datadto.getPrize());
            prizeAnimator.setDuration(5000);
            prizeAnimator.addUpdateListener(animation -> {
                if (watcherLotteryWin != null) {
                    watcherLotteryWin.setText(String.format(Locale.getDefault(), "%,.2f",
                            (Float) prizeAnimator.getAnimatedValue()) + getString(R.string.lotteryMoneyYuanSign));
                }
            });
            prizeAnimator.start();

            // The watcher list's manager and adapter are created together on the first record
            // shown; later records only swap the adapter data.
            if (watchersDataAdapter == null && watchersLayoutManager == null) {
                watchersLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                watchersRecycler.setLayoutManager(watchersLayoutManager);
                watchersDataAdapter = new WatchersDataAdapter(R.layout.item_watches_layout, data);
                watchersRecycler.setAdapter(watchersDataAdapter);
            } else {
                watchersDataAdapter.setNewData(data);
            }
            watchersRecycler.smoothScrollToPosition(7);
            watchersDataAdapter.setAsSelect(7);

            parser = new SVGAParser(getApplicationContext());
            parser.decodeFromAssets("coins.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    watcher_jackpot_coin.setImageDrawable(drawable);
                    watcher_jackpot_coin.startAnimation();
                }

                @Override
                public void onError() {

                }
            });
            watcher_jackpot_coin.setVisibility(View.VISIBLE);
        } else {
            livePlayersView.setVisibility(View.VISIBLE);
            watchersDataView.setVisibility(View.GONE);
        }
    }

    /**
     * A first back press goes through exit, which may ask for confirmation, and is consumed.
     * Repeated back events and other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        backgroundMusic.pauseBackgroundMusic();
    }

    @Override
    public void onResume() {
        super.onResume();
        backgroundMusic.resumeBackgroundMusic();
    }

    /**
     * Stops every timer and countdown, leaves the IM group and releases the sounds and music
     * before the superclass teardown. resetTimer and resetDelayTimer run first, while
     * countDownTimer is still set, and cancelling wheelAMountTimer also stops the pool growth
     * task.
     */
    @Override
    public void onDestroy() {
        resetTimer();
        resetDelayTimer();
        quitGroup(wheel_pool_group_id);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (timerDelay != null) {
            timerDelay.cancel();
            timerDelay = null;
        }
        if (wheelAMountTask != null) {
            wheelAMountTask.cancel();
            wheelAMountTask = null;
        }
        if (wheelAMountTimer != null) {
            wheelAMountTimer.cancel();
            wheelAMountTimer = null;
        }
        if (waittingTimer != null) {
            waittingTimer.cancel();
            waittingTimer = null;
        }
        if (delay5seconds != null) {
            delay5seconds.cancel();
            delay5seconds = null;
        }
        if (welcome5seconds != null) {
            welcome5seconds.cancel();
            welcome5seconds = null;
        }
        if (sp != null) {
            sp.release();
            sp = null;
        }
        if (backgroundMusic != null) {
            backgroundMusic.end();
            backgroundMusic = null;
        }
        itemAdapter = null;
        super.onDestroy();
    }

    /**
     * Failed pool info, record, click, member and snatch requests leave the screen state
     * unchanged.
     */
    @Override
    public void httpErrorWheelPoolInfoBean(String msg) {

    }

    @Override
    public void httpErrorWheelListBean(String msg) {
    }

    @Override
    public void httpErrorLotteryBean(String msg) {
    }

    @Override
    public void httpErrorMemberListBean(String msg) {
    }

    @Override
    public void httpSnatchError(String msg) {
    }

    /**
     * The screen closes even when the exit request fails, so the user is never kept in the game.
     */
    @Override
    public void httpExitGameError(String msg) {
        finish();
    }

}
