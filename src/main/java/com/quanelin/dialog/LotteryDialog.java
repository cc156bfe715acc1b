/*
 * Runs a bottom-sheet betting panel for one lottery in a room. It loads the lottery through
 * RoomLotteryPresenter, lets the user pick odds cells, an amount and a multiplier, and submits the
 * bet; other screens show rules, past draws and the user's bet records. The constructor builds the
 * views and requests the lottery. httpCallback fills the draw row, odds grid and clocks, and later
 * responses and EventBus lottery messages keep the issue, clock and numbers current. Picks live in
 * bettingComfirmModels, which the grid, confirm list, winner() and submit all share. Both
 * CountDownTimers write countTime and isCanBetting, which setBettingBtn reads to gate the bet
 * buttons.
 */
package com.quanelin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cxz.xrecyclerview.rvadapter.MultiItemTypeAdapter;
import com.fanwe.library.view.SDRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hjq.toast.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sd.lib.blocker.FDurationBlocker;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.event.EventCustomMsg;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.BettingAccountModel;
import com.quanelin.myframe.bean.room.BettingComfirmModel;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.contract.RoomLotteryContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomLotteryPresenter;
import com.quanelin.myframe.ui.adapter.game.LotteryLotterNewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryBettingAccountViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryBettingComfirmViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryOddsViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryOpenLiuheViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryOpenSaicheViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryOpenSaiziViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryOpenViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryTypeBetRecordViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryTypeOpenLotteryViewAdapter;
import com.quanelin.myframe.ui.adapter.room.LotteryTypePlayRuleViewAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.ui.widget.room.SpaceItemDecoration;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.GlideUtils;
import com.quanelin.myframe.utils.InputFilterMinMax;
import com.quanelin.myframe.utils.KeyBoardBottomSheetDialog;
import com.quanelin.myframe.utils.LogUtil;
import com.quanelin.myframe.utils.SDFormatUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ru.oleg543.utils.Window;

/**
 * Acts as the view side of RoomLotteryContract: the presenter created in initView answers each
 * request through one of the http* callbacks below, and each callback updates shared fields and
 * adapters of this dialog.
 */
public class LotteryDialog extends KeyBoardBottomSheetDialog implements RoomLotteryContract.View {

    /**
     * Polling timer started by timerTask after a round's countdown ends. initCountDown cancels it,
     * so the issue response that restarts the clock also stops the polling.
     */
    private Timer timer;
    /**
     * Lottery id sent with presenter requests and matched against the id of incoming lottery
     * messages; mID % 5 also picks the ball style in the bet detail screen.
     */
    private int mID;
    RoomLotteryPresenter roomLotteryPresenter;
    private ImageView iv_lottery;
    private TextView tv_lotteryName, tv_lotty_time, tv_lotty_time2;
    TextView tv_betting, tv_analyse;
    View ll_lotteryDialog;
    BottomSheetBehavior bottomSheetBehavior;

    TextView tv_lottery_comfirm_statue, tv_lottery_type_bet_record, tv_lottery_type_play_rules, tv_lottery_type_open_lottery, tv_betting_comfirm, tv_betting_cancle,
            tv_diamonds, tv_diamonds_two, tv_lotteryName1, tv_lotteryName2, tv_lotteryName3, tv_issue;
    TextView tv_lottery_name, tv_detail_issue, tv_detail_total_account, tv_detail_num, tv_detail_statue, tv_detail_bet_time, tv_detail_winner;
    /**
     * The four sibling screens of the sheet. One is the starting screen, two is shown after
     * tv_betting builds the confirm list, three hosts the rules, draws and bet-record tabs, and
     * four shows a tapped bet record. Every handler that switches screens sets exactly one of them
     * VISIBLE.
     */
    View dialog_room_lottery_one, dialog_room_lottery_two, dialog_room_lottery_three, dialog_room_lottery_four;
    RecyclerView lotteryAccountRecyclerView;
    RecyclerView lotteryTimesRecyclerView;
    RecyclerView lottery_recycler;
    RecyclerView lotteryOpenRecyclerView;
    RecyclerView lotteryOddsRecyclerView;
    SDRecyclerView lotteryBettingComfirmRecyclerView;
    SDRecyclerView lotteryTypeRecyclerView;
    LinearLayout ll_lottery;
    LotteryOpenViewAdapter lotteryOpenViewAdapter;
    LotteryOpenSaicheViewAdapter lotteryOpenSaicheViewAdapter;
    LotteryOpenLiuheViewAdapter lotteryOpenLiuheViewAdapter;
    LotteryOpenSaiziViewAdapter lotteryOpenSaiziViewAdapter;
    LotteryOddsViewAdapter lotteryOddsViewAdapter;
    LotteryBettingAccountViewAdapter lotteryBettingAccountViewAdapter;
    LotteryBettingComfirmViewAdapter lotteryBettingComfirmViewAdapter;
    LotteryTypePlayRuleViewAdapter lotteryTypePlayRuleViewAdapter;
    LotteryTypeOpenLotteryViewAdapter lotteryTypeOpenLotteryViewAdapter;
    LotteryTypeBetRecordViewAdapter lotteryTypeBetRecordViewAdapter;

    View vv_lotteryType1View, vv_lotteryType2View, vv_lotteryType3View;

    LinearLayout ll_lotteryType1, ll_lotteryType2, ll_lotteryType3, ll_deposit1, ll_deposit2;
    ImageView iv_return, iv_return2;

    EditText et_betting_account;

    /**
     * Host activity, used as the context for adapters, resources, the keyboard service and the
     * recharge screen.
     */
    private RoomMainActivity activity;
    SmartRefreshLayout smartRefresh;

    /**
     * Threshold in seconds taken from the lottery's base data. Both countdowns show a clock and
     * allow betting only while the remaining seconds are at or below it, and show 封盘中 otherwise.
     */
    private int mIcountfdown = 0;
    /**
     * Last successful lottery response, null until httpCallback stores it; many handlers return
     * early or skip work while it is null.
     */
    LotteryRoomModel mLotteryRoomModel = null;
    /**
     * Games of the selected method, refilled by lotteryOdds. Each game's flag marks a picked grid
     * cell and has to stay in step with the rows of bettingComfirmModels, which is why the delete
     * handler clears the flag of the removed id.
     */
    private List<LotteryRoomModel.DataBean.MethodsBean.GamesBean> games = new ArrayList<>();
    /**
     * One list shared by the amount presets (bettingAccount) and the multiplier row
     * (bettingTimes). Whichever builder ran last owns both its contents and the
     * lotteryBettingAccountViewAdapter field, which is why the cancel button rebuilds the presets.
     */
    private List<BettingAccountModel> bettingAccountModels = new ArrayList<>();
    /**
     * Selected bets, one row per picked game id. Grid taps fill it, or httpCallback does for a
     * shared bet; winner(), setBettingBtn and the confirm handler read it.
     */
    private List<BettingComfirmModel> bettingComfirmModels = new ArrayList<>();
    private List<LotteryRuleModel.DataBean> lotteryRules = new ArrayList<>();
    private List<LotteryDetailBean.DataDTOX.DataDTO> lotteryOpens = new ArrayList<>();
    private List<LotteryBetRecordModel.DataBeanX.DataBean> lotteryBetRecords = new ArrayList<>();
    private String betttingTypeName = "";
    /**
     * Amount per selection before the multiplier, parsed from the amount field when tv_betting is
     * tapped or copied from a shared bet's price.
     */
    private double bettingAccount = 0.00;
    /**
     * Multiplier picked on the confirm screen, 1 while none is flagged.
     */
    private int bettingTimes = 1;
    /**
     * Total cost computed by winner(): bettingAccount × number of selections × bettingTimes.
     */
    double account = 0.00;
    /**
     * Index of the chosen method tab (0 to 2), used for the method id when a bet without mBetInfo
     * is submitted.
     */
    int methodPosition = 0;
    /**
     * Selected game ids joined with "&", rebuilt from scratch on every confirm tap.
     */
    String betIds = "";
    int freshCount = 1;
    /**
     * Backing list of the draw-number row. Every open-result adapter is created over this same
     * list, so lotteryOpen(String[], int) only has to refill it and notify the adapter for the
     * current kind.
     */
    List<String> mOpenstr = new ArrayList<>();
    /**
     * Remaining seconds of the current round. httpCallback, httpIssueCallback and every tick of
     * either clock write it, and tv_betting reads it to restart the second clock.
     */
    int countTime = 0;
    /**
     * Active tab of screen three: 0 rules, 1 draw records, 2 bet records. The refresh and
     * load-more listeners branch on it when they fire.
     */
    int lotteryType = 0;
    /**
     * Next page to request for draw or bet records. It is set to 1 on tab change and on refresh,
     * and a callback increments it only when the server reports has_next.
     */
    int lotteryOpenTypePage = 1;
    /**
     * One parameter object reused for all requests, so values set for an earlier request (id,
     * lotteryId, page, method, chip) stay in it for later ones.
     */
    LotteryRoomParme lotteryRoomParme;
    GradientDrawable drawable = new GradientDrawable();
    /**
     * Original colour of the result text. It is restored before each detail is shown because a
     * winning record turns the text red.
     */
    ColorStateList winnerDefaultColor;
    /**
     * Bet handed in from a chat message. When it is non-null the dialog opens straight on the
     * confirm screen with its selections and price, and the method tabs and odds grid are not
     * built.
     */
    CustomMsgCaipiao.BetInfo mBetInfo = null;
    String mIcon = "";
    /**
     * Whether the current round accepts bets. Each clock tick sets it, onFinish clears it, and
     * setBettingBtn and winner() check it.
     */
    boolean isCanBetting = true;
    /**
     * cpCountDownTimer drives tv_lotty_time and the round rollover in its onFinish;
     * cpCountDownTimer2 drives tv_lotty_time2 and the issue label on the confirm screen. Both
     * write countTime and isCanBetting.
     */
    public CountDownTimer cpCountDownTimer, cpCountDownTimer2;
    /**
     * One blocker shared by the delete icons and the multiplier row, so an accepted tap on either
     * one can cause a tap on the other to be dropped within the blocking window.
     */
    private FDurationBlocker blocker = new FDurationBlocker();
    /**
     * Guards the flag change and list update of an odds-grid tap.
     */
    private Object mLock = new Object();

    /**
     * All setup happens here. init inflates the sheet, wires the handlers and sends the first
     * lottery request, so the dialog is ready to show once constructed. icon is loaded only when
     * no shared bet is given.
     */
    public LotteryDialog(RoomMainActivity activity, int id, String icon, CustomMsgCaipiao.BetInfo mBetInfo) {
        super(activity);
        this.mID = id;
        this.activity = activity;
        this.mBetInfo = mBetInfo;
        this.mIcon = icon;
        init();
    }

    private void init() {
        // The no-title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        Window.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.dialog_room_lottery);
        // The container comes from the Material bottom-sheet dialog; clearing its background lets
        // the inflated layout's own background show instead.
        View bottomSheet = getWindow().findViewById(com.allen.library.R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        initView();
    }

    /**
     * Starts a background Timer that first runs after one second and then every second. It asks
     * for the current issue when timeNum is 6, 9, 12 and so on, that is about 7, 10 and 13 seconds
     * after the round ended. This continues until httpIssueCallback restarts the clocks, which
     * cancels the timer.
     */
    private void timerTask() {
        timeNum = 0;
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (timeNum >= 6 && timeNum % 3 == 0) {
                    refreshIssue();
                }
                timeNum++;
            }
        };
        timer.schedule(task, 1000, 1000);
    }

    /**
     * Tick count of the polling task, reset to 0 each time timerTask starts.
     */
    int timeNum = 0;

    /**
     * Looks up every view, sets layout managers and click handlers, then attaches the presenter
     * and requests the lottery. The mBetInfo branch at the end decides which screen shows first.
     */
    private void initView() {
        lotteryRoomParme = new LotteryRoomParme();
        tv_lotteryName = findViewById(R.id.tv_lotteryName);
        iv_lottery = findViewById(R.id.iv_lottery);
        tv_lotty_time = findViewById(R.id.tv_lotty_time);
        tv_lotty_time2 = findViewById(R.id.tv_lotty_time2);
        tv_betting = findViewById(R.id.tv_betting);
        tv_analyse = findViewById(R.id.tv_analyse);
        ll_lotteryDialog = findViewById(R.id.ll_lotteryDialog);
        // Tapping the sheet's background hides the soft keyboard opened by the amount field.
        ll_lotteryDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        });
        // The direct parent of ll_lotteryDialog is used as the bottom-sheet view;
        // BottomSheetBehavior.from needs a view whose layout params carry that behavior.
        setmBottomSheetCallback((FrameLayout) ll_lotteryDialog.getParent());
        tv_lottery_comfirm_statue = findViewById(R.id.tv_lottery_comfirm_statue);
        dialog_room_lottery_one = findViewById(R.id.dialog_room_lottery_one);
        dialog_room_lottery_two = findViewById(R.id.dialog_room_lottery_two);
        dialog_room_lottery_three = findViewById(R.id.dialog_room_lottery_three);
        dialog_room_lottery_four = findViewById(R.id.dialog_room_lottery_four);
        lotteryOpenRecyclerView = findViewById(R.id.lotteryOpenRecyclerView);
        lotteryOddsRecyclerView = findViewById(R.id.lotteryOddsRecyclerView);
        lotteryAccountRecyclerView = findViewById(R.id.lotteryAccountRecyclerView);
        lotteryBettingComfirmRecyclerView = findViewById(R.id.lotteryBettingComfirmRecyclerView);
        lotteryTimesRecyclerView = findViewById(R.id.lotteryTimesRecyclerView);
        tv_betting_comfirm = findViewById(R.id.tv_betting_comfirm);
        ll_lottery = findViewById(R.id.ll_lottery);
        tv_lotteryName1 = findViewById(R.id.tv_lotteryName1);
        tv_lotteryName2 = findViewById(R.id.tv_lotteryName2);
        tv_lotteryName3 = findViewById(R.id.tv_lotteryName3);
        ll_lotteryType1 = findViewById(R.id.ll_lotteryType1);
        ll_lotteryType2 = findViewById(R.id.ll_lotteryType2);
        ll_lotteryType3 = findViewById(R.id.ll_lotteryType3);
        vv_lotteryType1View = findViewById(R.id.vv_lotteryType1View);
        vv_lotteryType2View = findViewById(R.id.vv_lotteryType2View);
        vv_lotteryType3View = findViewById(R.id.vv_lotteryType3View);
        tv_diamonds = findViewById(R.id.tv_diamonds);
        tv_diamonds_two = findViewById(R.id.tv_diamonds_two);
        tv_betting_cancle = findViewById(R.id.tv_betting_cancle);
        et_betting_account = findViewById(R.id.et_betting_account);
        tv_issue = findViewById(R.id.tv_issue);
        lotteryTypeRecyclerView = findViewById(R.id.lotteryTypeRecyclerView);
        tv_lottery_type_play_rules = findViewById(R.id.tv_lottery_type_play_rules);
        tv_lottery_type_open_lottery = findViewById(R.id.tv_lottery_type_open_lottery);
        tv_lottery_type_bet_record = findViewById(R.id.tv_lottery_type_bet_record);
        smartRefresh = findViewById(R.id.refreshLayout);
        iv_return = findViewById(R.id.iv_return);
        iv_return2 = findViewById(R.id.iv_return2);

        tv_lottery_name = findViewById(R.id.lottery_name);
        tv_detail_issue = findViewById(R.id.qihao);
        tv_detail_num = findViewById(R.id.touzhu);
        tv_detail_total_account = findViewById(R.id.total);
        tv_detail_statue = findViewById(R.id.tv_content);
        tv_detail_bet_time = findViewById(R.id.xiazhu_time);
        lottery_recycler = findViewById(R.id.lottery_recycler);
        tv_detail_winner = findViewById(R.id.result);
        winnerDefaultColor = tv_detail_winner.getTextColors();
        ll_deposit1 = findViewById(R.id.ll_deposit1);
        ll_deposit2 = findViewById(R.id.ll_deposit2);
        ll_deposit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RechargeActivity.class);
                activity.startActivity(intent);
            }
        });
        ll_deposit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, RechargeActivity.class);
                activity.startActivity(intent);
            }
        });

        // Every edit of the amount field, including text written by the amount presets, re-runs
        // setBettingBtn so the buttons follow the field.
        et_betting_account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setBettingBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Draw numbers, amount presets and multipliers scroll horizontally; the confirm list and
        // the tab list scroll vertically.
        XLinearLayoutManager manager = new XLinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lotteryOpenRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        lotteryOpenRecyclerView.setLayoutManager(manager);

        XLinearLayoutManager manager1 = new XLinearLayoutManager(activity);
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        lotteryAccountRecyclerView.addItemDecoration(new SpaceItemDecoration(15));
        lotteryAccountRecyclerView.setLayoutManager(manager1);

        XLinearLayoutManager manager2 = new XLinearLayoutManager(activity);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        lotteryBettingComfirmRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        lotteryBettingComfirmRecyclerView.setLayoutManager(manager2);

        XLinearLayoutManager manager3 = new XLinearLayoutManager(activity);
        manager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        lotteryTimesRecyclerView.addItemDecoration(new SpaceItemDecoration(15));
        lotteryTimesRecyclerView.setLayoutManager(manager3);

        XLinearLayoutManager manager4 = new XLinearLayoutManager(activity);
        manager4.setOrientation(LinearLayoutManager.VERTICAL);
        lotteryTypeRecyclerView.addItemDecoration(new SpaceItemDecoration(5));
        lotteryTypeRecyclerView.setLayoutManager(manager4);
        // Both balance labels show the stored person's total account; httpBetCallback refreshes
        // them after a successful bet.
        tv_diamonds.setText(SDFormatUtil.doubleTransform(PersonDaoImpl.getInstances().query().getTotal_account()) + "元");
        tv_diamonds_two.setText(SDFormatUtil.doubleTransform(PersonDaoImpl.getInstances().query().getTotal_account()) + "元");
        // The amount field goes through InputFilterMinMax with bounds 1 and 1,000,000.
        et_betting_account.setFilters(new InputFilter[]{new InputFilterMinMax(1f, 1000000f)});
        // Moves from picking to confirming. It resets the multiplier to 1, rebuilds the multiplier
        // row, copies the amount onto every selection, recomputes the totals and restarts the
        // second clock from the current countTime.
        tv_betting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bettingTimes = 1;
                // Without a shared bet this button is enabled only while the amount field is
                // non-empty (see setBettingBtn).
                bettingAccount = Double.parseDouble(et_betting_account.getText().toString());
                bettingTimes();
                bettingComfirm();
                winner();
                initCountDown2(countTime);
                // The issue label is set only once the lottery has loaded.
                if (mLotteryRoomModel != null)
                    tv_issue.setText("距离" + issue + "期");
                dialog_room_lottery_one.setVisibility(View.GONE);
                dialog_room_lottery_two.setVisibility(View.VISIBLE);
                dialog_room_lottery_three.setVisibility(View.GONE);
                dialog_room_lottery_four.setVisibility(View.GONE);
            }
        });
        // Returns to the starting screen. bettingAccount() rebuilds the amount presets because
        // bettingTimes() had reused the shared list for multipliers. Selections stay in
        // bettingComfirmModels.
        tv_betting_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bettingAccount();
                dialog_room_lottery_one.setVisibility(View.VISIBLE);
                dialog_room_lottery_two.setVisibility(View.GONE);
                dialog_room_lottery_three.setVisibility(View.GONE);
                dialog_room_lottery_four.setVisibility(View.GONE);
            }
        });
        // Builds the bet request from the current selections: the joined ids, the room id as
        // anchor, this lottery, the method and the per-selection chip. It then sends the request,
        // and httpBetCallback handles the answer.
        tv_betting_comfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                betIds = "";
                // For selected ids "11", "12" and "15", betIds becomes "11&12&15".
                for (BettingComfirmModel bettingComfirmModel : bettingComfirmModels) {
                    if (betIds.length() == 0) {
                        betIds = bettingComfirmModel.getBettingId();
                    } else {
                        betIds = betIds + "&" + bettingComfirmModel.getBettingId();

                    }
                }
                lotteryRoomParme.setAnchor(RoomInformation.roomInfoModel.getRoom_id());
                lotteryRoomParme.setLotteryId(mID);
                // A shared bet carries its own method id. Otherwise the id of the method at
                // methodPosition is used, and no method is set if the lottery has not loaded.
                if (mBetInfo == null) {
                    if (mLotteryRoomModel != null) {
                        lotteryRoomParme.setMethodId(mLotteryRoomModel.getData().getMethods().get(methodPosition).getId());
                    }
                } else {
                    lotteryRoomParme.setMethodId(mBetInfo.getMethod_id());
                }
                // account already includes the selection count and the multiplier, so dividing
                // gives the stake per selection: 60 over three selections is 20, that is amount 10
                // times multiplier 2. The button is enabled only with at least one selection, so
                // the divisor is at least 1.
                lotteryRoomParme.setChip(((account) / bettingComfirmModels.size()));
                lotteryRoomParme.setBetIds(betIds);
                roomLotteryPresenter.bet(lotteryRoomParme);
            }
        });
        // The three method tabs map to method indexes 0, 1 and 2.
        tv_lotteryName1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLotteryName(0);
            }
        });
        tv_lotteryName2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLotteryName(1);
            }
        });
        tv_lotteryName3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLotteryName(2);
            }
        });
        // These three links open screen three on the matching tab; setLotteryType loads that tab's
        // data.
        tv_lottery_type_play_rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lotteryType = 0;
                dialog_room_lottery_one.setVisibility(View.GONE);
                dialog_room_lottery_two.setVisibility(View.GONE);
                dialog_room_lottery_three.setVisibility(View.VISIBLE);
                dialog_room_lottery_four.setVisibility(View.GONE);
                setLotteryType();
            }
        });
        tv_lottery_type_open_lottery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lotteryType = 1;
                dialog_room_lottery_one.setVisibility(View.GONE);
                dialog_room_lottery_two.setVisibility(View.GONE);
                dialog_room_lottery_three.setVisibility(View.VISIBLE);
                dialog_room_lottery_four.setVisibility(View.GONE);
                setLotteryType();
            }
        });
        tv_lottery_type_bet_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lotteryType = 2;
                dialog_room_lottery_one.setVisibility(View.GONE);
                dialog_room_lottery_two.setVisibility(View.GONE);
                dialog_room_lottery_three.setVisibility(View.VISIBLE);
                dialog_room_lottery_four.setVisibility(View.GONE);
                setLotteryType();
            }
        });
        // The tab strip inside screen three switches tabs without changing screens.
        ll_lotteryType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lotteryType = 0;
                lotteryRoomParme.setId(mID);
                roomLotteryPresenter.rule(lotteryRoomParme);
                setLotteryType();
            }
        });
        ll_lotteryType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lotteryType = 1;
                setLotteryType();
            }
        });
        ll_lotteryType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lotteryType = 2;
                setLotteryType();
            }
        });

        // Both back arrows return to the starting screen without clearing selections or amounts.
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_room_lottery_one.setVisibility(View.VISIBLE);
                dialog_room_lottery_two.setVisibility(View.GONE);
                dialog_room_lottery_three.setVisibility(View.GONE);
                dialog_room_lottery_four.setVisibility(View.GONE);
            }
        });
        iv_return2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_room_lottery_one.setVisibility(View.VISIBLE);
                dialog_room_lottery_two.setVisibility(View.GONE);
                dialog_room_lottery_three.setVisibility(View.GONE);
                dialog_room_lottery_four.setVisibility(View.GONE);
            }
        });

        // The presenter has to be attached before getLottery is called so that httpCallback can
        // reach this view.
        roomLotteryPresenter = new RoomLotteryPresenter();
        roomLotteryPresenter.attachView(this);
        lotteryRoomParme.setId(mID);
        roomLotteryPresenter.getLottery(lotteryRoomParme);
        // A shared bet opens straight on the confirm screen with the multiplier row and no cancel
        // button; its selections arrive later in httpCallback. Without one, the lottery icon and
        // the amount presets are set up for the starting screen.
        if (mBetInfo != null) {
            bettingTimes = 1;
            bettingTimes();
            tv_betting_cancle.setVisibility(View.GONE);
            dialog_room_lottery_one.setVisibility(View.GONE);
            dialog_room_lottery_two.setVisibility(View.VISIBLE);
            dialog_room_lottery_three.setVisibility(View.GONE);
            dialog_room_lottery_four.setVisibility(View.GONE);
        } else {
            GlideUtils.loadImage(activity, mIcon, iv_lottery, 0, null);
            bettingAccount();
        }
    }

    /**
     * Because every drag start switches back to STATE_EXPANDED, the sheet cannot be swiped down to
     * close; onSlide does nothing.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // 拖动时保持展开，不允许拖动收起
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {

        }
    };

    /**
     * Creates the behavior only on the first call and installs the drag callback on it; later
     * calls just reinstall the same callback.
     */
    public void setmBottomSheetCallback(View view) {
        if (bottomSheetBehavior == null) {
            bottomSheetBehavior = BottomSheetBehavior.from(view);

        }
        bottomSheetBehavior.setBottomSheetCallback(mBottomSheetCallback);
    }

    /**
     * Asks for page lotteryOpenTypePage of this lottery's draw records, 20 per page;
     * httpRecordCallback replaces the list on page 1 and appends otherwise.
     */
    private void getLotteryRecord() {
        lotteryRoomParme.setLotteryId(mID);
        lotteryRoomParme.setPage_num(lotteryOpenTypePage);
        lotteryRoomParme.setPage_size(20);
        roomLotteryPresenter.record(lotteryRoomParme);
    }

    /**
     * Stamps the entered amount on every selection and creates a new confirm-list adapter over the
     * same list, with a per-row delete handler.
     */
    private void bettingComfirm() {
        for (BettingComfirmModel bettingComfirmModel : bettingComfirmModels) {
            bettingComfirmModel.setBettingAccount(bettingAccount);
        }
        lotteryBettingComfirmViewAdapter = new LotteryBettingComfirmViewAdapter(activity, R.layout.item_lottery_betting_comfirm, bettingComfirmModels);
        lotteryBettingComfirmRecyclerView.setAdapter(lotteryBettingComfirmViewAdapter);
        lotteryBettingComfirmViewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The delete icon gets its listener only when its row is tapped, and each row tap
                // installs it again on that row's icon.
                ImageView iv_lottery_comfirm_detele = view.findViewById(R.id.iv_lottery_comfirm_detele);
                iv_lottery_comfirm_detele.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A delete tap is ignored while the shared blocker reports a block for
                        // 1000 ms.
                        if (blocker.blockDuration(1000))
                            return;
                        // -1 means the row is no longer in the adapter, so nothing is removed.
                        int position = holder.getAdapterPosition();
                        if (position == -1)
                            return;
                        // For a normal bet the matching grid cell is unflagged as well, so the
                        // grid and the confirm list agree; a shared bet has no grid to update.
                        if (mBetInfo == null) {
                            if (games.size() != 0) {
                                if (position < bettingComfirmModels.size()) {
                                    for (int i = 0; i < games.size(); i++) {
                                        if (bettingComfirmModels.get(position).getBettingId().equals(games.get(i).getId())) {
                                            games.get(i).setFlag(false);
                                        }
                                    }
                                }
                            }
                            lotteryOddsViewAdapter.notifyDataSetChanged();
                        }
                        //防止越界
                        if (position < bettingComfirmModels.size()) {
                            bettingComfirmModels.remove(position);
                            // The position is read from the holder at tap time. The rows after the
                            // removed one are rebound so that their positions match the list
                            // again.
                            lotteryBettingComfirmViewAdapter.notifyItemRemoved(position);
                            if (position != bettingComfirmModels.size()) { // 如果移除的是最后一个，忽略
                                lotteryBettingComfirmViewAdapter.notifyItemRangeChanged(position, bettingComfirmModels.size() - position);
                            }
                        }
                        // Totals and button state are recomputed from the shortened list; once the
                        // last row is gone the confirm button turns grey.
                        winner();
                    }
                });
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    private void getLotteryBetRecord() {
        lotteryRoomParme.setLotteryId(mID);
        lotteryRoomParme.setPage_num(lotteryOpenTypePage);
        lotteryRoomParme.setPage_size(20);
        roomLotteryPresenter.betRecord(lotteryRoomParme);
    }

    /**
     * Recomputes each row's amount, the total cost and the expected payout, writes the summary
     * line and sets the buttons. Example: amount 10, multiplier 2 and three rows with odds 1.95, 2
     * and 9.8 give rows of 20 each, a total of 10×3×2 = 60 and a payout of 10×13.75 = 137.5, times
     * 2 = 275.
     */
    private void winner() {
        for (BettingComfirmModel bettingComfirmModel : bettingComfirmModels) {
            bettingComfirmModel.setBettingAccount(bettingAccount * bettingTimes);
        }
        int num = bettingComfirmModels.size();
        account = (bettingAccount * num) * bettingTimes;
        double winner = 0;
        for (BettingComfirmModel bettingComfirmModel : bettingComfirmModels) {
            // Rows with empty odds add nothing to the payout.
            if (bettingComfirmModel.getBettingOdd().length() != 0) {
                winner = winner + (bettingAccount * Double.parseDouble(bettingComfirmModel.getBettingOdd()));
            }
        }
        String winner1 = CommonUtil.double2Str(winner * bettingTimes);
        String account1 = CommonUtil.double2Str(account);
        tv_lottery_comfirm_statue.setText(Html.fromHtml("已选" + num + "注，共计" + "<font color=#ffff00>" + account1 + "</font>" + "元，预期可获" + "<font color=#ffff00>" + (winner1) + "</font>" + "元"));

        // The confirm button is enabled only when at least one row exists and the round is open.
        if (num != 0 && isCanBetting) {
            setBettingComfirmBtn(true);
        } else {
            setBettingComfirmBtn(false);
        }
    }

    /**
     * Enables both bet buttons only while the round is open, at least one selection exists and an
     * amount is entered; a shared bet carries its own amount. It runs on every text change,
     * selection change and clock tick.
     */
    private void setBettingBtn() {
        if ((mBetInfo == null && et_betting_account.getText().toString().length() == 0) || bettingComfirmModels.size() == 0 || !isCanBetting) {
            tv_betting.setEnabled(false);
            tv_betting_comfirm.setEnabled(false);
            tv_betting.setBackground(activity.getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
            tv_betting_comfirm.setBackground(activity.getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));

        } else {
            tv_betting.setEnabled(true);
            tv_betting_comfirm.setEnabled(true);
            tv_betting.setBackground(activity.getResources().getDrawable(R.drawable.btn_common_orange_to_red_shape));
            tv_betting_comfirm.setBackground(activity.getResources().getDrawable(R.drawable.btn_common_orange_to_red_shape));
        }
    }

    /**
     * Recolours tv_betting without changing whether it is enabled; only the confirm button's
     * enabled state follows the flag.
     */
    private void setBettingComfirmBtn(boolean isEnable) {
        if (isEnable) {
            tv_betting.setBackground(activity.getResources().getDrawable(R.drawable.btn_common_orange_to_red_shape));
            tv_betting_comfirm.setEnabled(true);
            tv_betting_comfirm.setBackground(activity.getResources().getDrawable(R.drawable.btn_common_orange_to_red_shape));
        } else {
            tv_betting.setBackground(activity.getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
            tv_betting_comfirm.setEnabled(false);
            tv_betting_comfirm.setBackground(activity.getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
        }
    }

    /**
     * Switches to method tab i. Before the lottery loads it does nothing. Otherwise it drops all
     * selections, greys the buttons, highlights the tab and rebuilds the odds grid for that
     * method. Any index other than 0 or 1 selects the third tab.
     */
    private void setLotteryName(int i) {
        if (mLotteryRoomModel == null)
            return;
        methodPosition = i;
        bettingComfirmModels.clear();
        setBettingBtn();
        if (i == 0) {
            tv_lotteryName1.setBackground(activity.getResources().getDrawable(R.drawable.btn_red_lottery_shape_left));
            tv_lotteryName2.setBackground(null);
            tv_lotteryName3.setBackground(null);
            betttingTypeName = mLotteryRoomModel.getData().getMethods().get(0).getName();
            lotteryOdds(mLotteryRoomModel, 0);
        } else if (i == 1) {
            tv_lotteryName1.setBackground(null);
            tv_lotteryName2.setBackground(activity.getResources().getDrawable(R.drawable.btn_red_lottery_shape_center));
            tv_lotteryName3.setBackground(null);
            betttingTypeName = mLotteryRoomModel.getData().getMethods().get(1).getName();
            lotteryOdds(mLotteryRoomModel, 1);
        } else {
            tv_lotteryName1.setBackground(null);
            tv_lotteryName2.setBackground(null);
            tv_lotteryName3.setBackground(activity.getResources().getDrawable(R.drawable.btn_red_lottery_shape_right));
            betttingTypeName = mLotteryRoomModel.getData().getMethods().get(2).getName();
            lotteryOdds(mLotteryRoomModel, 2);
        }
    }

    /**
     * Rebuilds the shared list as six amount presets (2, 5, 10, 50, 100, 500) with the first one
     * flagged, and binds the list to the amount row.
     */
    private void bettingAccount() {
        bettingAccountModels.clear();
        for (int i = 0; i < 6; i++) {
            BettingAccountModel model = new BettingAccountModel();
            if (i == 0) {
                model.setAccount("2");
                model.setFlag(true);
            } else if (i == 1) {
                model.setAccount("5");
            } else if (i == 2) {
                model.setAccount("10");
            } else if (i == 3) {
                model.setAccount("50");
            } else if (i == 4) {
                model.setAccount("100");
            } else if (i == 5) {
                model.setAccount("500");
            }
            bettingAccountModels.add(model);
        }
        lotteryBettingAccountViewAdapter = new LotteryBettingAccountViewAdapter(activity, R.layout.item_lottery_betting_account, bettingAccountModels);
        lotteryAccountRecyclerView.setAdapter(lotteryBettingAccountViewAdapter);
        lotteryBettingAccountViewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == -1)
                    return;
                for (BettingAccountModel model : bettingAccountModels) {
                    // Presets are matched by their amount text. Tapping a flagged preset empties
                    // the amount field. Tapping another one writes its amount into the field,
                    // which fires the text watcher, and unflags the rest.
                    if (model.getAccount().equals(bettingAccountModels.get(position).getAccount())) {
                        if (bettingAccountModels.get(position).isFlag()) {
                            et_betting_account.setText("");
                            bettingAccountModels.get(position).setFlag(false);
                        } else {
                            et_betting_account.setText(bettingAccountModels.get(position).getAccount());
                            bettingAccountModels.get(position).setFlag(true);
                        }
                    } else {
                        model.setFlag(false);
                    }
                }
                lotteryBettingAccountViewAdapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }


    /**
     * Rebuilds the shared list as seven multipliers (1, 2, 5, 10, 20, 50, 100) with 1 flagged, and
     * binds the list to the multiplier row.
     */
    private void bettingTimes() {
        bettingAccountModels.clear();
        for (int i = 0; i < 7; i++) {
            BettingAccountModel model = new BettingAccountModel();
            if (i == 0) {
                model.setAccount("1");
                model.setFlag(true);
            } else if (i == 1) {
                model.setAccount("2");
            } else if (i == 2) {
                model.setAccount("5");
            } else if (i == 3) {
                model.setAccount("10");
            } else if (i == 4) {
                model.setAccount("20");
            } else if (i == 5) {
                model.setAccount("50");
            } else if (i == 6) {
                model.setAccount("100");
            }
            // Type 1 is set on every multiplier entry and on none of the amount presets.
            model.setType(1);
            bettingAccountModels.add(model);
        }
        lotteryBettingAccountViewAdapter = new LotteryBettingAccountViewAdapter(activity, R.layout.item_lottery_betting_account, bettingAccountModels);
        lotteryTimesRecyclerView.setAdapter(lotteryBettingAccountViewAdapter);
        lotteryBettingAccountViewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A multiplier tap is ignored while the shared blocker reports a block for 300 ms.
                if (blocker.blockDuration(300)) {
                    return;
                }
                if (position == -1) {
                    return;
                }
                for (BettingAccountModel model : bettingAccountModels) {
                    if (model.getAccount().equals(bettingAccountModels.get(position).getAccount())) {
                        if (bettingAccountModels.get(position).isFlag()) {
                            bettingAccountModels.get(position).setFlag(false);
                            bettingTimes = 1;
                        } else {
                            bettingAccountModels.get(position).setFlag(true);
                            // Example: tapping 5 sets bettingTimes to 5; tapping the same entry
                            // again unflags it and sets bettingTimes back to 1.
                            bettingTimes = Integer.parseInt(bettingAccountModels.get(position).getAccount());
                        }
                    } else {
                        model.setFlag(false);
                    }
                }
                // winner() rewrites every row's amount with the new multiplier before the confirm
                // list is notified, so the rows redraw with the new values.
                winner();
                lotteryBettingAccountViewAdapter.notifyDataSetChanged();
                if (lotteryBettingComfirmViewAdapter != null) {
                    lotteryBettingComfirmViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Shows the tab chosen by lotteryType on screen three. It resets paging, switches the marker
     * views, sets the tab's adapter and sends its first request, then reinstalls the refresh
     * header, footer and listeners.
     */
    private void setLotteryType() {
        lotteryOpenTypePage = 1;
        if (lotteryType == 0) {
            lotteryRoomParme.setId(mID);
            roomLotteryPresenter.rule(lotteryRoomParme);
            vv_lotteryType1View.setVisibility(View.VISIBLE);
            vv_lotteryType2View.setVisibility(View.GONE);
            vv_lotteryType3View.setVisibility(View.GONE);
            // Rules are shown through a new adapter over lotteryRules; httpRuleCallback fills that
            // list.
            lotteryTypePlayRuleViewAdapter = new LotteryTypePlayRuleViewAdapter(activity, R.layout.item_room_lottery_playrules, lotteryRules);
            lotteryTypeRecyclerView.setAdapter(lotteryTypePlayRuleViewAdapter);
        } else if (lotteryType == 1) {
            vv_lotteryType1View.setVisibility(View.GONE);
            vv_lotteryType2View.setVisibility(View.VISIBLE);
            vv_lotteryType3View.setVisibility(View.GONE);
            lotteryTypeOpenLotteryViewAdapter = new LotteryTypeOpenLotteryViewAdapter(activity, R.layout.item_room_lottery_openlottery, lotteryOpens);
            lotteryTypeRecyclerView.setAdapter(lotteryTypeOpenLotteryViewAdapter);
            getLotteryRecord();
        } else {
            vv_lotteryType1View.setVisibility(View.GONE);
            vv_lotteryType2View.setVisibility(View.GONE);
            vv_lotteryType3View.setVisibility(View.VISIBLE);
            // Bet records are cleared before the new adapter is set, so the tab starts empty until
            // page 1 arrives.
            lotteryBetRecords.clear();
            lotteryTypeBetRecordViewAdapter = new LotteryTypeBetRecordViewAdapter(activity, R.layout.item_room_lottery_bet_record, lotteryBetRecords);
            lotteryTypeRecyclerView.setAdapter(lotteryTypeBetRecordViewAdapter);
            // Tapping a bet record fills screen four from that record and switches to it.
            lotteryTypeBetRecordViewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    if (mLotteryRoomModel != null) {
                        tv_lottery_name.setText(mLotteryRoomModel.getData().getBase().getName());
                    }
                    LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    lottery_recycler.setLayoutManager(manager);
                    ArrayList<String> openStr = new ArrayList<>();
                    // A missing or empty draw code shows no balls. Otherwise the code is split on
                    // spaces, so "3 8 1" gives three balls.
                    if (lotteryBetRecords.get(position).getCode() == null || lotteryBetRecords.get(position).getCode().length() == 0) {
                        LotteryLotterNewAdapter adapter = new LotteryLotterNewAdapter(R.layout.item_lottery, openStr, activity, mID % 5);
                        lottery_recycler.setAdapter(adapter);
                    } else {
                        List<String> openStr2 = Arrays.asList(lotteryBetRecords.get(position).getCode().split(" "));
                        LotteryLotterNewAdapter adapter = new LotteryLotterNewAdapter(R.layout.item_lottery, openStr2, activity, mID % 5);
                        lottery_recycler.setAdapter(adapter);
                    }
                    tv_analyse.setText(lotteryBetRecords.get(position).getAnalyse());
                    tv_detail_issue.setText("第" + lotteryBetRecords.get(position).getIssue() + "期");
                    tv_detail_total_account.setText("¥" + lotteryBetRecords.get(position).getCost() + "元");
                    // The count is the number of "&"-separated ids, so "11&12&15" shows 3注. An
                    // empty selection leaves the previous count on screen.
                    if (lotteryBetRecords.get(position).getBetSelect().length() != 0) {
                        if (lotteryBetRecords.get(position).getBetSelect().contains("&")) {
                            String[] betSelect = lotteryBetRecords.get(position).getBetSelect().split("&");
                            tv_detail_num.setText(betSelect.length + "注");
                        } else {
                            tv_detail_num.setText("1注");
                        }
                    }
                    tv_detail_statue.setText(lotteryBetRecords.get(position).getBetSelect());
                    tv_detail_bet_time.setText(lotteryBetRecords.get(position).getBetTime());
                    tv_detail_winner.setTextColor(winnerDefaultColor);
                    // Status 0 shows 待开奖, status 1 shows the prize in red, and any other value
                    // shows 未中奖.
                    if (lotteryBetRecords.get(position).getStatus() == 0) {
                        tv_detail_winner.setText("待开奖");
                    } else if (lotteryBetRecords.get(position).getStatus() == 1) {
                        tv_detail_winner.setText("中奖" + lotteryBetRecords.get(position).getPrize() + "元");
                        tv_detail_winner.setTextColor(activity.getResources().getColor(R.color.main_red));
                    } else {
                        tv_detail_winner.setText("未中奖");
                    }
                    dialog_room_lottery_one.setVisibility(View.GONE);
                    dialog_room_lottery_two.setVisibility(View.GONE);
                    dialog_room_lottery_three.setVisibility(View.GONE);
                    dialog_room_lottery_four.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
            getLotteryBetRecord();
        }
        // These are set each time a tab is shown. The listeners read lotteryType when they fire,
        // so they always act on the current tab.
        smartRefresh.setRefreshHeader(new ClassicsHeader(activity));
        smartRefresh.setRefreshFooter(new ClassicsFooter(activity));
        // Pull-to-refresh restarts at page 1, and the callbacks clear their list when the page is
        // 1.
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                lotteryOpenTypePage = 1;
                if (lotteryType == 0) {
                    lotteryRoomParme.setId(mID);
                    roomLotteryPresenter.rule(lotteryRoomParme);
                } else if (lotteryType == 1) {
                    getLotteryRecord();
                } else {
                    getLotteryBetRecord();
                }
            }
        });
        // Load more keeps the current page, which the last callback already advanced if the server
        // had more. On the rules tab it reloads the same list.
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (lotteryType == 0) {
                    lotteryRoomParme.setId(mID);
                    roomLotteryPresenter.rule(lotteryRoomParme);
                } else if (lotteryType == 1) {
                    getLotteryRecord();
                } else {
                    getLotteryBetRecord();
                }
            }
        });
    }

    /**
     * Builds the draw-number row from the lottery response. It splits the code on spaces into
     * mOpenstr and picks an adapter by base kind (2, 4, 3 or any other), creating that adapter
     * over the shared list.
     */
    private void lotteryOpen(LotteryRoomModel response) {
        String openstrs = response.getData().getIssuevo().getCodeJust();
        String[] strs = openstrs.split(" ");
        mOpenstr.clear();
        if (response.getData().getBase().getKind() == 2) {
            for (String str : strs) {
                mOpenstr.add(str);
            }
            lotteryOpenSaiziViewAdapter = new LotteryOpenSaiziViewAdapter(activity, R.layout.item_open_lottery_saizi, mOpenstr);
            lotteryOpenRecyclerView.setAdapter(lotteryOpenSaiziViewAdapter);
        } else if (response.getData().getBase().getKind() == 4) {
            // Kind 4 expects seven numbers and inserts "+" before the last one: "1 2 3 4 5 6 7"
            // gives 1, 2, 3, 4, 5, 6, +, 7.
            for (int i = 0; i < strs.length + 1; i++) {
                String str = "";
                if (i == 6) {
                    str = "+";
                } else if (i == 7) {
                    str = strs[i - 1];
                } else {
                    str = strs[i];
                }
                mOpenstr.add(str);
            }
            lotteryOpenLiuheViewAdapter = new LotteryOpenLiuheViewAdapter(activity, R.layout.item_open_lottery_common, mOpenstr);
            lotteryOpenRecyclerView.setAdapter(lotteryOpenLiuheViewAdapter);
        } else if (response.getData().getBase().getKind() == 3) {
            for (String str : strs) {
                mOpenstr.add(str);
            }
            lotteryOpenSaicheViewAdapter = new LotteryOpenSaicheViewAdapter(activity, R.layout.item_open_lottery_saiche, mOpenstr);
            lotteryOpenRecyclerView.setAdapter(lotteryOpenSaicheViewAdapter);
        } else {
            for (String str : strs) {
                mOpenstr.add(str);
            }
            lotteryOpenViewAdapter = new LotteryOpenViewAdapter(activity, R.layout.item_open_lottery_common, mOpenstr);
            lotteryOpenRecyclerView.setAdapter(lotteryOpenViewAdapter);
        }
        Log.e("推荐开奖2", strList.toString());
    }

    /**
     * Refreshes the draw row in place from a new code and does nothing before an adapter exists.
     * It notifies the adapter field for the given kind, which has to be the one
     * lotteryOpen(LotteryRoomModel) created for the same kind; kind 0, 1 and any other value go to
     * lotteryOpenViewAdapter.
     */
    private void lotteryOpen(String[] strs, int kind) {
        if (lotteryOpenRecyclerView.getAdapter() == null)
            return;
        mOpenstr.clear();
        if (kind == 2) {
            for (String str : strs) {
                mOpenstr.add(str);
            }
            lotteryOpenSaiziViewAdapter.notifyDataSetChanged();
        } else if (kind == 4) {
            for (int i = 0; i < strs.length + 1; i++) {
                String str = "";
                if (i == 6) {
                    str = "+";
                } else if (i == 7) {
                    str = strs[i - 1];
                } else {
                    str = strs[i];
                }
                mOpenstr.add(str);
            }
            lotteryOpenLiuheViewAdapter.notifyDataSetChanged();
        } else if (kind == 3) {
            for (String str : strs) {
                mOpenstr.add(str);
            }
            lotteryOpenSaicheViewAdapter.notifyDataSetChanged();
        } else if (kind == 0) {
            for (String str : strs) {
                mOpenstr.add(str);
            }
            lotteryOpenViewAdapter.notifyDataSetChanged();
        } else {
            for (String str : strs) {
                mOpenstr.add(str);
            }
            lotteryOpenViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the odds grid with the games of method method_id. It clears selections, copies and
     * unflags the games, picks a column count from the base kind, and binds a grid adapter whose
     * taps add or remove confirm rows.
     */
    private void lotteryOdds(LotteryRoomModel response, int method_id) {
        bettingComfirmModels.clear();
        games.clear();
        games.addAll(response.getData().getMethods().get(method_id).getGames());
        for (LotteryRoomModel.DataBean.MethodsBean.GamesBean model : games) {
            model.setFlag(false);
        }
        // Kinds 2, 3 and 0 use half the games as the column count; kind 4 and all others use half
        // plus one. Below the kind's minimum (5 for kinds 3 and 0, 6 otherwise) every game goes in
        // one row. Example for kind 2: 14 games give 7 columns, while 10 games give 5, which is
        // under 6, so 10 columns.
        int spanCount = 0;
        if (response.getData().getBase().getKind() == 2) {
            spanCount = (games.size() / 2);
            if (spanCount < 6) {
                spanCount = games.size();
            }
        } else if (response.getData().getBase().getKind() == 4) {
            spanCount = (games.size() / 2) + 1;
            if (spanCount < 6) {
                spanCount = games.size();
            }
        } else if (response.getData().getBase().getKind() == 3) {
            spanCount = (games.size() / 2);
            if (spanCount < 5) {
                spanCount = games.size();
            }
        } else if (response.getData().getBase().getKind() == 0) {
            spanCount = (games.size() / 2);
            if (spanCount < 5) {
                spanCount = games.size();
            }
        } else {
            spanCount = (games.size() / 2) + 1;
            if (spanCount < 6) {
                spanCount = games.size();
            }
        }
        lotteryOddsViewAdapter = new LotteryOddsViewAdapter(activity, R.layout.dialog_room_lottery_odds_saiche, games);
        lotteryOddsRecyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        lotteryOddsRecyclerView.setAdapter(lotteryOddsViewAdapter);
        lotteryOddsViewAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (position == -1)
                    return;
                // A flagged cell is unflagged and its rows are removed. An unflagged cell is
                // flagged and a row is appended with its id, info, odds and the current method
                // name.
                synchronized (mLock){
                if (games.get(position).isFlag()) {
                    games.get(position).setFlag(false);
                    if (bettingComfirmModels.size() != 0) {
                        for (int j = 0; j < bettingComfirmModels.size(); j++) {
                            if (bettingComfirmModels.get(j).getBettingId().equals(games.get(position).getId())) {
                                bettingComfirmModels.remove(j);
                            }
                        }
                    }
                } else {
                    games.get(position).setFlag(true);
                        BettingComfirmModel model = new BettingComfirmModel();
                        model.setBettingId(games.get(position).getId());
                        model.setBettingName(games.get(position).getInfo());
                        model.setBettingTypeName(betttingTypeName);
                        model.setBettingOdd(games.get(position).getOdds());
                    bettingComfirmModels.add(model);
                }}
                lotteryOddsViewAdapter.notifyDataSetChanged();
                // Only the button state is updated here; winner() computes the totals later, when
                // tv_betting opens the confirm screen.
                setBettingBtn();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    String issue = "";
    List<String> strList = new ArrayList<>();


    /**
     * Handles lottery messages on the main thread while the dialog is started. Act 4 for this
     * lottery updates the draw numbers; act 1 for this lottery restarts both clocks with the new
     * remaining time and issue.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusAction(EventCustomMsg eventCustomMsg) throws Exception {
        System.gc();

        // Messages that arrive after the activity starts finishing are ignored.
        if (activity.isFinishing()) {
            return;
        }
        RoomInformation.roomInfoModel.getGroup_id();
        eventCustomMsg.msg.getConversationtPeer();
        // 101: 彩票自定义消息
        if (eventCustomMsg.msg.getType() == 101) {
            CustomMsgCaipiao msgCaipiao = (CustomMsgCaipiao) eventCustomMsg.msg;
            if (msgCaipiao.getAct() == 4 && mID == msgCaipiao.getData().getId()) {
                CustomMsgCaipiao.DataBean dateBean = msgCaipiao.getData();
                LogUtil.i("开奖号码===", dateBean.getLotteryIssue() + "--" + dateBean.getCode());
                // The message id modulo 5 chooses the layout: 4 inserts "+" before the seventh
                // number as lotteryOpen does, 2 uses its own adapter, and any other remainder is
                // passed on as the kind. strList receives the same sequence.
                if (dateBean.getId() % 5 == 4) {
                    strList.clear();
                    String[] strs = dateBean.getCode().split(" ");
                    for (int i1 = 0; i1 < strs.length + 1; i1++) {
                        String str = "";
                        if (i1 == 6) {
                            str = "+";
                        } else if (i1 == 7) {
                            str = strs[i1 - 1];
                        } else {
                            str = strs[i1];
                        }
                        strList.add(str);
                    }
                    lotteryOpen(strs, 4);
                } else if (dateBean.getId() % 5 == 2) {
                    strList.clear();
                    String[] strs = dateBean.getCode().split(" ");
                    for (String str : strs) {
                        strList.add(str);
                    }
                    lotteryOpen(strs, 2);
                } else {
                    strList.clear();
                    String[] strs = dateBean.getCode().split(" ");
                    for (String str : strs) {
                        strList.add(str);
                    }
                    lotteryOpen(strs, dateBean.getId() % 5);
                }
            }
            if (msgCaipiao.getAct() == 1) {
                if (msgCaipiao.getData().getId() == mID) {

                    // For the agent "7703" the clock does not follow these messages; it restarts
                    // itself from fdown + 5 in initCountDown's onFinish.
                    if (MyApplication.getAGENT().equals("7703")) {
                        return;
                    }
                    initCountDown(msgCaipiao.getData().getCutDown());
                    initCountDown2(msgCaipiao.getData().getCutDown());
                    issue = msgCaipiao.getData().getCurIssue();
                    LogUtil.i("IM倒计时", "彩票内的倒计时===" + msgCaipiao.getData().getCutDown());
                }
            }
        }
    }

    /**
     * Looks up the display text of a game id in methods 0, 1 and 2, in that order. It returns the
     * first match, or "" when the model is not loaded or no game matches; the lottery needs at
     * least three methods.
     */
    private String getBetName(String betId) {
        if (mLotteryRoomModel == null)
            return "";
        List<LotteryRoomModel.DataBean.MethodsBean.GamesBean> mGames = new ArrayList<>();
        mGames = mLotteryRoomModel.getData().getMethods().get(0).getGames();
        for (LotteryRoomModel.DataBean.MethodsBean.GamesBean obj : mGames) {
            if (betId.equals(obj.getId())) {
                return obj.getInfo();
            }
        }
        mGames = mLotteryRoomModel.getData().getMethods().get(1).getGames();
        for (LotteryRoomModel.DataBean.MethodsBean.GamesBean obj : mGames) {
            if (betId.equals(obj.getId())) {
                return obj.getInfo();
            }
        }
        mGames = mLotteryRoomModel.getData().getMethods().get(2).getGames();
        for (LotteryRoomModel.DataBean.MethodsBean.GamesBean obj : mGames) {
            if (betId.equals(obj.getId())) {
                return obj.getInfo();
            }
        }
        return "";
    }

    /**
     * Like getBetName: the odds of the first game with this id in methods 0, 1 and 2, or "" when
     * the model is not loaded or nothing matches.
     */
    private String getBetOdd(String betId) {
        if (mLotteryRoomModel == null)
            return "";
        List<LotteryRoomModel.DataBean.MethodsBean.GamesBean> mGames = new ArrayList<>();
        mGames = mLotteryRoomModel.getData().getMethods().get(0).getGames();
        for (LotteryRoomModel.DataBean.MethodsBean.GamesBean obj : mGames) {
            if (betId.equals(obj.getId())) {
                return obj.getOdds();
            }
        }
        mGames = mLotteryRoomModel.getData().getMethods().get(1).getGames();
        for (LotteryRoomModel.DataBean.MethodsBean.GamesBean obj : mGames) {
            if (betId.equals(obj.getId())) {
                return obj.getOdds();
            }
        }
        mGames = mLotteryRoomModel.getData().getMethods().get(2).getGames();
        for (LotteryRoomModel.DataBean.MethodsBean.GamesBean obj : mGames) {
            if (betId.equals(obj.getId())) {
                return obj.getOdds();
            }
        }
        return "";
    }

    /**
     * Returns the name of the method whose id equals bet_id, or "" when none matches or the model
     * is not loaded.
     */
    private String getMethodName(int bet_id) {
        if (mLotteryRoomModel == null)
            return "";
        List<LotteryRoomModel.DataBean.MethodsBean> mGames = new ArrayList<>();
        for (LotteryRoomModel.DataBean.MethodsBean obj : mLotteryRoomModel.getData().getMethods()) {
            if (bet_id == obj.getId()) {
                return obj.getName();
            }
        }
        return "";
    }

    /**
     * Handles the lottery response. On code 0 it stores the model, issue, remaining seconds, name
     * and threshold. For a shared bet it builds the confirm rows and starts only the second clock.
     * Otherwise it starts both clocks, labels the three method tabs, and builds the draw row and
     * the odds grid for method 0.
     */
    @Override
    public void httpCallback(LotteryRoomModel response) {
        if (response.getCode() == 0) {
            this.mLotteryRoomModel = response;
            issue = mLotteryRoomModel.getData().getIssuevo().getIssue();
            countTime = mLotteryRoomModel.getData().getIssuevo().getCountdown();
            tv_lotteryName.setText(response.getData().getBase().getName());
            mIcountfdown = response.getData().getBase().getFdown();
            if (mBetInfo != null) {
                // Shared selections are joined with "_": "11_12" gives two rows, and a string
                // without "_" gives one.
                if (mBetInfo.getBet_select().contains("_")) {
                    String[] betSelect = mBetInfo.getBet_select().split("_");
                    for (String betId : betSelect) {
                        BettingComfirmModel model = new BettingComfirmModel();
                        // Odds are taken from the game whose id matches this row's selection.
                        String mBetOdd = getBetOdd(betId);
                        String mBetName = getBetName(betId);
                        String mBetTypeName = getMethodName(mBetInfo.getMethod_id());
                        model.setBettingId(betId);
                        model.setBettingTypeName(mBetTypeName);
                        model.setBettingName(mBetName);
                        model.setBettingAccount(mBetInfo.getPrice());
                        model.setBettingOdd(mBetOdd);
                        bettingComfirmModels.add(model);
                    }
                } else {
                    BettingComfirmModel model = new BettingComfirmModel();
                    String mBetOdd = getBetOdd(mBetInfo.getBet_select());
                    String mBetName = getBetName(mBetInfo.getBet_select());
                    String mBetTypeName = getMethodName(mBetInfo.getMethod_id());
                    model.setBettingId(mBetInfo.getBet_select());
                    model.setBettingTypeName(mBetTypeName);
                    model.setBettingName(mBetName);
                    model.setBettingAccount(mBetInfo.getPrice());
                    model.setBettingOdd(mBetOdd);
                    bettingComfirmModels.add(model);
                }
                tv_issue.setText("距离" + issue + "期");
                // bettingTimes is still 1 from initView, so winner() totals the shared price times
                // the number of rows.
                bettingAccount = mBetInfo.getPrice();
                bettingComfirm();
                winner();
                lotteryBettingComfirmViewAdapter.notifyDataSetChanged();
                // For the agent "7703" the clock length comes from SDFormatUtil.getCutDown applied
                // to (fdown + 5) / 60 in whole minutes, so fdown 55 gives 1; other agents use the
                // server countdown.
                if (MyApplication.getAGENT().equals("7703")) {
                    initCountDown2(SDFormatUtil.getCutDown((mIcountfdown + 5) / 60));
                } else {
                    initCountDown2(countTime);
                }
                // The early return leaves the method tabs, the draw row and the odds grid unset
                // for a shared bet.
                return;
            }
            if (MyApplication.getAGENT().equals("7703")) {
                int cutDown = SDFormatUtil.getCutDown((mIcountfdown + 5) / 60);
                initCountDown(cutDown);
                initCountDown2(cutDown);
            } else {
                initCountDown(countTime);
                initCountDown2(countTime);
            }
            // The labels read methods 0 to 2, so the response is expected to carry at least three
            // methods.
            tv_lotteryName1.setText(response.getData().getMethods().get(0).getName());
            tv_lotteryName2.setText(response.getData().getMethods().get(1).getName());
            tv_lotteryName3.setText(response.getData().getMethods().get(2).getName());
            betttingTypeName = response.getData().getMethods().get(0).getName();
            lotteryOpen(response);
            lotteryOdds(response, 0);
        }
    }

    /**
     * Restarts the main clock for difTime seconds and cancels the previous clock and the polling
     * timer. Each tick sets countTime. While countTime is between 1 and mIcountfdown the tick
     * shows mm:ss and allows betting; otherwise it shows 封盘中 and blocks betting. Example: with
     * mIcountfdown 50 and difTime 80, ticks above 50 show 封盘中, and from 50 down the label reads
     * 00:50 and onward.
     */
    private void initCountDown(int difTime) {
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        cpCountDownTimer = new CountDownTimer(difTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countTime = (int) (millisUntilFinished / 1000);
                if (countTime > 0) {
                    if (countTime <= mIcountfdown && countTime >= 0) {
                        int mss = countTime % 60;
                        // Minutes wrap at 60: 125 seconds show 02:05, and 3700 seconds show 01:40.
                        int min = countTime / 60 % 60;
                        tv_lotty_time.setText(String.format("%02d:%02d", min, mss));
                        isCanBetting = true;
                        setBettingBtn();
                    } else {
                        tv_lotty_time.setText("封盘中");
                        isCanBetting = false;
                        setBettingBtn();
                    }
                } else {
                    tv_lotty_time.setText("封盘中");
                    isCanBetting = false;
                    setBettingBtn();
                }
            }

            // When the round ends, betting is blocked. For the agent "7703" a new issue is
            // computed locally and both clocks restart for fdown + 5 seconds; otherwise timerTask
            // polls the server for the next issue. Six seconds later the draw-record tab, if it is
            // shown, reloads page 1.
            @Override
            public void onFinish() {
                tv_lotty_time.setText("封盘中");
                isCanBetting = false;
                setBettingBtn();
                if (MyApplication.getAGENT().equals("7703")) {
                    issue = SDFormatUtil.getLotteryIssue((mIcountfdown + 5) / 60);
                    initCountDown(mIcountfdown + 5);
                    initCountDown2(mIcountfdown + 5);
                } else {
                    timerTask();
                }
                LogUtil.i("倒计时", "倒计时结束了");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (lotteryType == 1) {
                            lotteryOpenTypePage = 1;
                            getLotteryRecord();
                        }
                    }
                }, 6000);
            }
        };
        cpCountDownTimer.start();
    }

    /**
     * Second clock for the confirm screen, with the same open and closed rule as initCountDown.
     * While the round is open it also refreshes the issue label. At the end it only blocks bets
     * and does not roll the round over.
     */
    private void initCountDown2(int difTime) {
        if (cpCountDownTimer2 != null) {
            cpCountDownTimer2.cancel();
        }
        cpCountDownTimer2 = new CountDownTimer(difTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countTime = (int) (millisUntilFinished / 1000);
                if (countTime > 0) {
                    if (countTime <= mIcountfdown && countTime >= 0) {
                        int mss = countTime % 60;
                        int min = countTime / 60 % 60;
                        tv_lotty_time2.setText(String.format("%02d:%02d", min, mss));
                        isCanBetting = true;
                        setBettingBtn();
                        tv_issue.setText("距离" + issue + "期");
                    } else {
                        tv_lotty_time2.setText("封盘中");
                        isCanBetting = false;
                        setBettingBtn();
                    }
                } else {
                    tv_lotty_time2.setText("封盘中");
                    isCanBetting = false;
                    setBettingBtn();
                }
            }

            @Override
            public void onFinish() {
                tv_lotty_time2.setText("封盘中");
                isCanBetting = false;
                setBettingBtn();
            }
        };
        cpCountDownTimer2.start();
    }

    /**
     * Any failed request stops the refresh and load-more animations and shows the error as a
     * toast.
     */
    @Override
    public void httpError(String error) {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
        ToastUtils.show(error);
    }

    /**
     * Takes the new issue and countdown and restarts both clocks, which also stops the polling
     * timer. It then refreshes the draw numbers using the kind of the loaded lottery.
     */
    @Override
    public void httpIssueCallback(LotteryIssueModel response) {
        if (response.getCode() == 0) {
            issue = response.getData().getIssue();
            tv_issue.setText("距离" + issue + "期");
            countTime = response.getData().getCountdown();
            if (MyApplication.getAGENT().equals("7703")) {
                int cutDown = SDFormatUtil.getCutDown((mIcountfdown + 5) / 60);
                initCountDown(cutDown);
                initCountDown2(cutDown);
            } else {
                initCountDown(countTime);
                initCountDown2(countTime);
            }
            String openstrs = response.getData().getCodeJust();
            String[] strs = openstrs.split(" ");
            // The kind comes from the loaded lottery, so the draw numbers are refreshed only after
            // it has loaded.
            if (mLotteryRoomModel != null) {
                lotteryOpen(strs, mLotteryRoomModel.getData().getBase().getKind());
            }
            LogUtil.i("倒计时", "倒计时开始了===" + countTime);
        }
    }

    /**
     * On code 0 the dialog is closed through the activity's static reference, the stored person's
     * balance is replaced by the money in the response, and both balance labels are updated. On
     * any other code the server message is shown.
     */
    @Override
    public void httpBetCallback(RoomBalanceModel response) {
        if (response.getCode() == 0) {
            RoomMainActivity.mLotteryDialog.dismiss();
            ToastUtils.show("下注成功");
            Person person = PersonDaoImpl.getInstances().query();
            person.setTotal_account(response.getData().getMoney());
            PersonDaoImpl.getInstances().updata(person);
            tv_diamonds.setText(SDFormatUtil.doubleTransform(PersonDaoImpl.getInstances().query().getTotal_account()) + "元");
            tv_diamonds_two.setText(SDFormatUtil.doubleTransform(PersonDaoImpl.getInstances().query().getTotal_account()) + "元");
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void httpIssueError(String error) {

    }

    /**
     * Replaces the whole rules list and turns load-more off, because rules arrive as a single
     * list.
     */
    @Override
    public void httpRuleCallback(LotteryRuleModel response) {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
        if (response.getCode() == 0) {
            lotteryRules.clear();
            lotteryRules.addAll(response.getData());
            lotteryTypePlayRuleViewAdapter.notifyDataSetChanged();
            smartRefresh.setEnableLoadMore(false);
        }
    }

    /**
     * Page 1 replaces the draw records and later pages append. Each record gets the lottery's kind
     * as its type, and records are added only when the lottery model is loaded. has_next advances
     * the page and keeps load-more on.
     */
    @Override
    public void httpRecordCallback(LotteryDetailBean response) {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
        if (response.getCode() == 0) {
            if (lotteryOpenTypePage == 1) {
                lotteryOpens.clear();
            }
            for (LotteryDetailBean.DataDTOX.DataDTO obj : response.getData().getData()) {
                if (mLotteryRoomModel != null) {
                    obj.setType(mLotteryRoomModel.getData().getBase().getKind());
                    lotteryOpens.add(obj);
                }
            }
            lotteryTypeOpenLotteryViewAdapter.notifyDataSetChanged();
            // Example: page 1 with has_next sets the page to 2, so the next load-more asks for
            // page 2.
            if (response.getData().isHas_next()) {
                lotteryOpenTypePage++;
                smartRefresh.setEnableLoadMore(true);
            } else {
                smartRefresh.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Uses the same paging rule as httpRecordCallback for the user's bet records, without setting
     * the kind on each record.
     */
    @Override
    public void httpBetRecordCallback(LotteryBetRecordModel response) {
        if (smartRefresh != null) {
            smartRefresh.finishRefresh();
            smartRefresh.finishLoadMore();
        }
        if (response.getCode() == 0) {
            if (lotteryOpenTypePage == 1) {
                lotteryBetRecords.clear();
            }
            lotteryBetRecords.addAll(response.getData().getData());
            lotteryTypeBetRecordViewAdapter.notifyDataSetChanged();
            if (response.getData().isHas_next()) {
                lotteryOpenTypePage++;
                smartRefresh.setEnableLoadMore(true);
            } else {
                smartRefresh.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Runs on the polling timer's thread and asks for the current issue, so that httpIssueCallback
     * can restart the clocks.
     */
    private void refreshIssue() {
        lotteryRoomParme.setId(mID);
        roomLotteryPresenter.issue(lotteryRoomParme);
        freshCount = 1;
    }

    /**
     * A message whose what is 0 requests the current issue in the same way as refreshIssue.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                lotteryRoomParme.setId(mID);
                roomLotteryPresenter.issue(lotteryRoomParme);
            }
        }
    };

    /**
     * Registration has to mirror onStop, because EventBus refuses to register the same subscriber
     * twice.
     */
    @Override
    protected void onStart() {
        EventBus.getDefault().register(this);
        super.onStart();
    }

    /**
     * dialog隐藏，解绑
     */
    @Override
    protected void onStop() {
        // Messages posted while the dialog is stopped are not delivered to it.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Cancels both clocks and the polling timer and drops the references when the sheet leaves the
     * window, so no tick updates detached views.
     */
    @Override
    public void onDetachedFromWindow() {
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
            cpCountDownTimer = null;
        }
        if (cpCountDownTimer2 != null) {
            cpCountDownTimer2.cancel();
            cpCountDownTimer2 = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Both clocks are cancelled when a dismiss listener is installed; the polling timer is stopped
     * only in onDetachedFromWindow.
     */
    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
        }
        if (cpCountDownTimer2 != null) {
            cpCountDownTimer2.cancel();
        }
        super.setOnDismissListener(listener);
    }
}
