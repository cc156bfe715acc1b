/*
 * Shows a lottery popup: a horizontally scrolling, snapping row of cards, a seconds countdown, a
 * watcher count and an exit button, all looked up from the lottery_dialog layout. Every
 * constructor calls init, which wires the card RecyclerView to a horizontal LinearLayoutManager, a
 * VenueAdapter over the images list and a LinearSnapHelper. When the countdown ends, flipCard
 * scrolls to a random card and builds the runnable that turns it face up. Activity pause saves the
 * layout manager state into mBundleRecyclerViewState and resume restores it from there. Back
 * press, touch outside and the exit button all hide the view through its visibility handler.
 */
package com.quanelin.myframe.ui.widget.room;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.fanwe.library.view.SDAppView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.adapter.game.djlottery.GameTabAdapter;
import com.quanelin.myframe.ui.adapter.game.djlottery.ItemAdapter;
import com.quanelin.myframe.ui.adapter.game.djlottery.VenueAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class RoomLotteryView extends SDAppView {
    private RecyclerView recyclerView;
    private FloatingActionButton fab;
    private BottomSheetDialog dialog;
    private Handler handler;
    private Runnable runnable;
    private int delay = 1000;
    private Handler handlerScore;
    private Runnable runnableScore;
    /**
     * Interval in milliseconds at which runnableScore reposts itself to refresh the watcher count.
     */
    private int delayScore = 1000;
    private Runnable runnablePrize;
    private int delayPrize = 2000;
    private AnimatorSet front_anim;
    private AnimatorSet back_anim;
    /**
     * Card face images in carousel order; VenueAdapter receives this same list object in init.
     */
    private List<Integer> images = new ArrayList<>();
    private List<Integer> images2 = new ArrayList<>();
    private List<Integer> bImages = new ArrayList<>();
    private List<String> scoreValue = new ArrayList<>();
    /**
     * scName, scBG1, scBG2 and score are parallel five-entry lists, one slot per card tier, passed
     * together to GameTabAdapter.
     */
    private List<Integer> scName = new ArrayList<>();
    private List<Integer> scBG1 = new ArrayList<>();
    private List<Integer> scBG2 = new ArrayList<>();
    private List<String> score = new ArrayList<>();
    /**
     * Read and reset by the flip runnable; both of its branches leave it false.
     */
    private Boolean isFront = false;
    private Boolean isShuffle = false;
    private Boolean isClick = true;
    private VenueAdapter venueAdapter;
    private GameTabAdapter gameTabAdapter;
    private ItemAdapter itemAdapter;
    private SnapHelper snapHelper;
    private String KEY_RECYCLER_STATE = "recycler_state";
    /**
     * Holds the saved RecyclerView state between a pause and the following resume; null until the
     * first pause.
     */
    private Bundle mBundleRecyclerViewState;
    private Runnable handlerPrize;
    private Random rnd;
    private LinearLayoutManager linearLayoutManager;
    private LinearLayoutManager linearLayoutManager2;
    public RoomLotteryView(Context context) {
        super(context);
        // Every constructor ends with init, so the view is wired the same way whichever
        // constructor layout inflation uses.
        init();
    }

    public RoomLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomLotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void arrangeItems() {
        TextView countdown;
        LinearLayout marquee;
        countdown = findViewById(R.id.countdown);
        marquee = findViewById(R.id.marquee);
        CountDownTimer timer;
        countdown.setVisibility(View.VISIBLE);
        // Counts down 50 seconds in one-second ticks.
        long time = 50000;
        long interval = 1000;
        timer = new CountDownTimer(time, interval) {
            final Random rand = new Random();
            // nextInt(11) yields a value from 0 to 10 inclusive.
            final int value = rand.nextInt((10 - 0) + 1);

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 49 500 ms remaining is shown as 49.
                countdown.setText(String.valueOf(millisUntilFinished / 1000));
            }
            @Override
            public void onFinish() {
                // onTick does not fire for the final partial second, so the text is set to 0 here
                // before the card is flipped.
                countdown.setText("0");
                countdown.setVisibility(View.INVISIBLE);
                flipCard();
                marquee.setVisibility(View.INVISIBLE);
            }};
        timer.start();
    }

    private void flipCard(){
        int flip = 0, rndPlace;
        Random random = new Random(); //Random place to scroll

        // Picks a card index from 0 to 10 inclusive, since nextInt((10 - 0) + 1) is nextInt(11).
        flip = (0 + random.nextInt((10 - 0) + 1));
        rndPlace = flip;

        // Scrolls the chosen card into the layout, so that findViewByPosition can return its view.
        linearLayoutManager.scrollToPosition(rndPlace);

        // Flips the chosen card face up; it is kept in handlerPrize.
        handlerPrize = new Runnable(){
            @Override
            public void run() {
                // The callback posted here is removed on the next line, so no pending
                // runnablePrize is left on the handler.
                handler.postDelayed(runnablePrize, delayPrize);
                handler.removeCallbacks(runnablePrize);
                // If the chosen position has no laid-out view, requireNonNull throws a
                // NullPointerException here.
                View card = Objects.requireNonNull(linearLayoutManager.findViewByPosition(rndPlace)).findViewById(R.id.card_flp);
                View cardBack = Objects.requireNonNull(linearLayoutManager.findViewByPosition(rndPlace)).findViewById(R.id.card_flp_back);

                if (isFront){
                    isFront = false;
                }else{
                    // Hides the back face, then spins the front face about the Y axis for one
                    // second so the prize side shows.
                    cardBack.setVisibility(View.INVISIBLE);
                    card.animate().setDuration(1000).rotationYBy(-360).rotationY(-360).start();
                    isFront = false;
                }
            }
        };
    }

    /**
     * Fills the card and tier lists; the twelve cards cycle through the five tiers in the same
     * order as the five-entry tier lists.
     */
    private void initData() {
        images.add(R.mipmap.card_superior);
        images.add(R.mipmap.card_minor);
        images.add(R.mipmap.card_greater);
        images.add(R.mipmap.card_grand);
        images.add(R.mipmap.card_major);
        images.add(R.mipmap.card_superior);
        images.add(R.mipmap.card_minor);
        images.add(R.mipmap.card_greater);
        images.add(R.mipmap.card_grand);
        images.add(R.mipmap.card_major);
        images.add(R.mipmap.card_superior);
        images.add(R.mipmap.card_minor);
        // Assigns a reference, not a copy, so images2 and images are the same list.
        images2 = images;

        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);
        bImages.add(R.mipmap.back_card_venue);

        // Score values line up with the images entries by index, so the first card, a superior
        // card, scores 1.
        scoreValue.add("1");
        scoreValue.add("2");
        scoreValue.add("3");
        scoreValue.add("4");
        scoreValue.add("5");
        scoreValue.add("1");
        scoreValue.add("2");
        scoreValue.add("3");
        scoreValue.add("4");
        scoreValue.add("5");
        scoreValue.add("1");
        scoreValue.add("2");

        scName.add(R.mipmap.score_superior);
        scName.add(R.mipmap.score_minor);
        scName.add(R.mipmap.score_greater);
        scName.add(R.mipmap.score_grand);
        scName.add(R.mipmap.score_major);

        scBG1.add(R.mipmap.game_superior);
        scBG1.add(R.mipmap.game_minor);
        scBG1.add(R.mipmap.game_greater);
        scBG1.add(R.mipmap.game_grand);
        scBG1.add(R.mipmap.game_major);

        scBG2.add(R.mipmap.score_bg_superior);
        scBG2.add(R.mipmap.score_bg_minor);
        scBG2.add(R.mipmap.score_bg_greater);
        scBG2.add(R.mipmap.score_bg_grand);
        scBG2.add(R.mipmap.score_bg_major);

        score.add("1");
        score.add("2");
        score.add("3");
        score.add("4");
        score.add("5");
    }

    /**
     * Looks up the five score texts and the watcher label, and builds the runnable that refreshes
     * the watcher count.
     */
    private void scoreBoard(){
        TextView si1, si2, si3, si4, si5, waching;
        si1 = findViewById(R.id.scoreText1);
        si2 = findViewById(R.id.scoreText2);
        si3 = findViewById(R.id.scoreText3);
        si4 = findViewById(R.id.scoreText4);
        si5 = findViewById(R.id.scoreText5);
        waching = findViewById(R.id.watching);

        runnableScore = new Runnable() {
            @Override
            public void run() {

                Random user = new Random();
                int userRandom = 0;
                // Draws a watcher count from 0 to 299; 137 is shown as 137 followed by the
                // user_watcher string.
                userRandom = user.nextInt(300);
                // Reposting itself makes the refresh repeat every delayScore milliseconds until
                // its callbacks are removed.
                handler.postDelayed(this, delayScore);
                waching.setText(userRandom + getResources().getString(R.string.user_watcher));

            }
        };
        super.onActivityResumed(getActivity());
    }
    private void startGame() {
        LinearLayout marquee;
        TextView countDownToPlay;
        marquee = findViewById(R.id.marquee);
        countDownToPlay = findViewById(R.id.countDownToPlay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch that reaches this view first turns off vertical scrolling of the room pager's
        // shared layout manager, then dispatches as usual.
        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(false);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 初始化视图
     *
     * 子类可重写实现初始化
     */
    protected void init() {
        // scoreBoard and startGame run before the card list is set up below.
        this.scoreBoard();
        this.startGame();

        ConstraintLayout loadingBG = findViewById(R.id.loading);
        recyclerView = findViewById(R.id.card_venue);
        findViewById(R.id.goPlayGame);
        ImageView imageView = findViewById(R.id.likesView);
        TextView logo = findViewById(R.id.countdown);
        ImageView about = findViewById(R.id.about);
        ImageView notifications = findViewById(R.id.notification);
        ImageView exit = findViewById(R.id.exit);

        // Horizontal and not reversed, so position 0 is at the left.
        linearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false);

        int size = images.size();
        // The adapter binds the images list, and this view is passed as its item click listener.
        venueAdapter = new VenueAdapter(getContext(),images,(VenueAdapter.ItemClickListener) this);

        recyclerView.setLayoutManager(linearLayoutManager);
        // GameTabAdapter is built from the five-entry tier lists, but the card RecyclerView uses
        // venueAdapter.
        gameTabAdapter = new GameTabAdapter(getContext(), scName, scBG1, scBG2, score);
        recyclerView.setAdapter(venueAdapter);

        // After a scroll or fling, LinearSnapHelper settles the card nearest the centre into the
        // centre.
        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setOnFlingListener(snapHelper);

        exit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                 // Exit goes through onExitClick and onBackPressed, so it hides the view just as
                 // the back key does.
                 RoomLotteryView.this.onExitClick(view);
            }
        });
    }

    public void onExitClick(View view) {
        onBackPressed();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        super.onActivityDestroyed(activity);
        //activity销毁
    }

    @Override
    public void onActivityPaused(Activity activity) {
        super.onActivityPaused(activity);
        // handlerScore may still be null here, so the null check keeps the callback removal from
        // throwing.
        if (handlerScore != null) {
            handlerScore.removeCallbacks(runnableScore);
        }
        // save RecyclerView state
        mBundleRecyclerViewState = new Bundle();
        // Saves the layout manager's scroll state so the carousel position can be put back on
        // resume.
        Parcelable listState = recyclerView.getLayoutManager().onSaveInstanceState();
        mBundleRecyclerViewState.putParcelable(KEY_RECYCLER_STATE, listState);
        //activity暂停
    }

    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        //activity恢复
        // restore RecyclerView state
        if (mBundleRecyclerViewState != null) {
            Parcelable listState = mBundleRecyclerViewState.getParcelable(KEY_RECYCLER_STATE);
            recyclerView.getLayoutManager().onRestoreInstanceState(listState);
        }
    }

    /**
     * 按返回键时隐藏本视图
     *
     * @return 返回true表示已消费
     */
    @Override
    public boolean onBackPressed() {
        // Hides this view instead of passing the key on; returning true tells the caller the back
        // press was consumed.
        getVisibilityHandler().setInvisible(true);
        return true;
    }

    /**
     * 触摸popup外面，进行消费处理（隐藏本身）
     *
     * @param event
     * @return true表示消费掉事件，不向下传递，否则不消费，继续传递
     */
    @Override
    protected boolean onTouchDownOutside(MotionEvent event) {
        // A touch-down outside the popup hides it and is consumed, so it does not reach the views
        // beneath.
        getVisibilityHandler().setInvisible(true);
        return true;
    }

    /**
     * 获取contentView的布局id
     *
     * @return
     */
    @Override
    protected int onCreateContentView() {
        // The layout resource supplies every id that init and the other methods look up.
        return R.layout.lottery_dialog;
    }
}
