/*
 * Runs a vertically paged feed of live rooms, one room per page, with the video, chat, gifts,
 * lottery entries and pay prompts laid over each page. A RecyclerView driven by
 * ViewPagerLayoutManager pages through datas; on each page change releaseVideo tears down the
 * previous room, and videoView looks up the current page's views, starts the player and asks the
 * presenter for room data. Presenter callbacks store that data in mRoomInfo and in the static
 * RoomInformation.roomInfoModel, which the click handlers, the chat-message dispatcher and the
 * countdown all read. Group chat messages arrive as EventBus events and are routed by type to
 * overlay views. A draw countdown, a polling Timer and a pay-prompt TimerTask run beside playback
 * and are cancelled on page change or destroy.
 */
package com.quanelin.myframe.ui.activity.room;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.cy.tablayoutniubility.FragPageAdapterVp2;
import com.cy.tablayoutniubility.TabAdapter;
import com.cy.tablayoutniubility.TabLayoutScroll;
import com.cy.tablayoutniubility.TabMediatorVp2;
import com.cy.tablayoutniubility.TabViewHolder;
import com.fanwe.library.listener.SDItemClickCallback;
import com.fanwe.library.utils.AESUtil;
import com.fanwe.library.utils.SDViewUtil;
import com.fanwe.library.view.CircleImageView;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.hjq.toast.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.sd.lib.blocker.FDurationBlocker;
import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.animator.ScaleXYCreator;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.quanelin.contants.Contants;
import com.quanelin.contants.DataStroger;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.dialog.BaijialePokerDialog;
import com.quanelin.dialog.LotteryDialog;
import com.quanelin.dialog.OpenGuardDialog;
import com.quanelin.dialog.RoomCreaterlotteryDialog;
import com.quanelin.dialog.WebviewlotteryDialog;
import com.quanelin.im.CustomMsgPay;
import com.quanelin.im.LiveViewerIM;
import com.quanelin.im.event.EventCustomMsg;
import com.quanelin.im.event.EventOpenGuard;
import com.quanelin.im.event.RoomGoWeiGuanRefreshEvent;
import com.quanelin.im.event.RoomRefreshEvent;
import com.quanelin.im.model.CaipiaoBulletin;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.im.model.CustomMsgGift;
import com.quanelin.im.model.CustomMsgPopMsg;
import com.quanelin.im.model.CustomMsgViewerJoin;
import com.quanelin.im.model.CustomWheelData;
import com.quanelin.im.model.GiftBulletin;
import com.quanelin.im.model.ModelReduGengxin;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameComBean;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.GameListBean;
import com.quanelin.myframe.bean.GetHostCarteBean;
import com.quanelin.myframe.bean.HomeNoticeBean;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.bean.parme.AccusationParme;
import com.quanelin.myframe.bean.parme.FollowParme;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.bean.parme.GetHostCarteParme;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.parme.RoomInfoParme;
import com.quanelin.myframe.bean.parme.VideoParme;
import com.quanelin.myframe.bean.room.FollowInfo;
import com.quanelin.myframe.bean.room.H5PluginVo;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.Pay;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.bean.room.RoomClassFyModel;
import com.quanelin.myframe.bean.room.RoomInfo;
import com.quanelin.myframe.bean.room.RoomInfoModel;
import com.quanelin.myframe.bean.room.RoomPayFeeModel;
import com.quanelin.myframe.dao.PayFeeModelDaoImpl;
import com.quanelin.myframe.ui.activity.lottery.DreamLotteryActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.room.contract.RoomLotteryContract;
import com.quanelin.myframe.ui.activity.room.contract.RoomMainContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomLotteryPresenter;
import com.quanelin.myframe.ui.activity.room.presenter.RoomMainPresenter;
import com.quanelin.myframe.ui.activity.room.video.RoomVideoInterface;
import com.quanelin.myframe.ui.activity.room.video.RoomVideoListener;
import com.quanelin.myframe.ui.adapter.room.RoomMainAdapter;
import com.quanelin.myframe.ui.adapter.room.RoomViewerHeadAdapter;
import com.quanelin.myframe.ui.fragment.live.contract.FollowContract;
import com.quanelin.myframe.ui.fragment.live.presenter.FollowPresenter;
import com.quanelin.myframe.ui.fragment.room.FragmentRightRoomTab;
import com.quanelin.myframe.ui.fragment.room.wheel.FirstRechargeFragment;
import com.quanelin.myframe.ui.fragment.room.wheel.TurntableDialogFragment;
import com.quanelin.myframe.ui.widget.ClearScreenLayout;
import com.quanelin.myframe.ui.widget.CommonDialog;
import com.quanelin.myframe.ui.widget.SlideDirection;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.ui.widget.room.MarqueeTextView;
import com.quanelin.myframe.ui.widget.room.RoomCaipiaoZJView;
import com.quanelin.myframe.ui.widget.room.RoomCarsSVGAPlayView;
import com.quanelin.myframe.ui.widget.room.RoomGiftBulletinView;
import com.quanelin.myframe.ui.widget.room.RoomGiftGifView;
import com.quanelin.myframe.ui.widget.room.RoomGiftPlayView;
import com.quanelin.myframe.ui.widget.room.RoomGuardView;
import com.quanelin.myframe.ui.widget.room.RoomLotteryView;
import com.quanelin.myframe.ui.widget.room.RoomMsgView;
import com.quanelin.myframe.ui.widget.room.RoomOpenLotteryView;
import com.quanelin.myframe.ui.widget.room.RoomPopMsgView;
import com.quanelin.myframe.ui.widget.room.RoomRankingView;
import com.quanelin.myframe.ui.widget.room.RoomRewardView;
import com.quanelin.myframe.ui.widget.room.RoomSendGiftView;
import com.quanelin.myframe.ui.widget.room.RoomSendMsgView;
import com.quanelin.myframe.ui.widget.room.RoomViewerJoinIn;
import com.quanelin.myframe.ui.widget.room.RoomWheelCardBulletinView;
import com.quanelin.myframe.ui.widget.room.message.RoomMsgClick;
import com.quanelin.myframe.ui.widget.room.viewpagerlayoutmanager.OnViewPagerListener;
import com.quanelin.myframe.ui.widget.room.viewpagerlayoutmanager.ViewPagerLayoutManager;
import com.quanelin.myframe.utils.EmptyUtil;
import com.quanelin.myframe.utils.GlideUtils;
import com.quanelin.myframe.utils.KeyBoardBottomSheetDialog;
import com.quanelin.myframe.utils.LogUtil;
import com.quanelin.myframe.utils.SDFormatUtil;
import com.quanelin.myframe.view.SlideButton;
import com.tencent.imsdk.v2.V2TIMCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class RoomMainActivity extends BaseMvpActivity<RoomMainPresenter> implements RoomMainContract.View, FollowContract.View, RoomLotteryContract.View, RoomVideoInterface, RoomMsgClick {
    /**
     * Set by LotteryDialogShow and nulled in that dialog's dismiss listener. Because it is static,
     * it can be reached without a reference to this activity and outlives any single instance
     * until that dismiss runs.
     */
    public static LotteryDialog mLotteryDialog;
    /**
     * Static handle to the clear-screen layout of the page now shown. videoView reassigns it for
     * each room, and releaseVideo strips its clear views before the next room is bound.
     */
    public static ClearScreenLayout clearScreenLayout;
    @BindView(R.id.view_pager2)
    ViewPager2 view_pager2;
    @BindView(R.id.tablayout)
    TabLayoutScroll tablayout;
    /**
     * Links the drawer's tab strip to view_pager2. It is refilled with the same tabs list as
     * fragmentPageAdapter whenever the room categories arrive.
     */
    TabAdapter<String> tabAdapter;
    /**
     * Holds at most one web dialog: WebDialogShow reuses a non-null instance, and both its dismiss
     * listener and dissmiShow set it back to null so the next call builds a fresh one.
     */
    public static WebviewlotteryDialog mwebviewDialog;
    /**
     * Tab titles kept parallel to roomClassFyModels, so tab i and the fragment built from
     * roomClassFyModels.get(i) describe the same category.
     */
    private List<String> tabs = new ArrayList<>();
    FragPageAdapterVp2<String> fragmentPageAdapter;
    /**
     * Category models behind the drawer tabs, replaced in full by each classification response.
     */
    private List<RoomClassFyModel.DataBean> roomClassFyModels = new ArrayList<>();
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.roomDrawalLayout)
    public DrawerLayout roomDrawalLayout;
    @BindView(R.id.ll_room)
    LinearLayout ll_room;
    /**
     * Rooms backing mAdapter, indexed by pos. It starts as the list passed in the intent, grows
     * when another feed page loads, and is replaced from DataStroger when the drawer closes after
     * a new pick.
     */
    private List<VideoListBean.DataDTOX.DataDTO> datas = new ArrayList<>();
    FollowPresenter followPresenter;
    /**
     * One debounce object shared by the close, deposit and lottery taps, bet-message clicks,
     * lucky-pool notices and gift bulletins, so these paths debounce against each other rather
     * than each keeping its own clock.
     */
    private FDurationBlocker blocker = new FDurationBlocker();
    /**
     * Static layout manager that pages the room feed. Its page callbacks drive room switching, and
     * other code scrolls through it to jump to a room.
     */
    public static ViewPagerLayoutManager viewPagerLayoutManager;
    RoomMainAdapter mAdapter;
    /**
     * Index in datas of the room now on screen. onPageSelected compares the new position with it
     * to tell a real page change from a re-selection of the same page.
     */
    int pos = 0;
    /**
     * Last feed page loaded, with 10 rooms per page. It is incremented just before each load-more
     * request and recomputed from the list size after a drawer refresh.
     */
    int page = 1;
    /**
     * Feed category sent with load-more requests. The intent default of -2 disables loading more
     * pages, and 4 makes an empty next page close the activity.
     */
    int cate = 0;
    /**
     * 显示网速
     */
    TextView tv_down_speed;
    /**
     * 时间格式计算
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Latest successful room response. httpCallback(RoomInfo) replaces it, and the follow, pay,
     * plugin and resume paths read its data.
     */
    RoomInfo mRoomInfo = new RoomInfo();
    RoomLotteryPresenter roomLotteryPresenter;

    /**
     * Draw countdown shown in mTvLottyTime. initCountDown cancels the old one before it starts a
     * new one, so at most one runs at a time.
     */
    public CountDownTimer cpCountDownTimer;
    /**
     * Pool of five threads created in initView. It only delays the group-join message and is shut
     * down in onDestroy.
     */
    ScheduledExecutorService scheduledThreadPool;

    ImageView iv_lottery;
    ImageView iv_room_gift;
    ImageView iv_room_guard;
    TextView tv_viewer_number;
    TextView tv_ticket;
    TextView tv_send_msg;

    MarqueeTextView marquee;

    LinearLayout fl_turntable_lotty;

    TextView tv_video_title;

    ImageView iv_turntable_lotty;

    ImageView tv_follow_gz;

    ImageView iv_zuoqi_lotty;

    TextView tv_guard_num;

    LinearLayout ll_more_room;

    RecyclerView xRecyclerView;

    RoomViewerHeadAdapter roomViewerHeadAdapter;

    private List<GameComBean.DataDTO> typeList;

    ImageView iv_room_game;

    LinearLayout fl_zuoqi_lotty;

    LinearLayout fl_deposit;

    ImageView iv_room_plug_in;

    RelativeLayout ll_view;

    TextView tv_zuoqi_lotty_name;

    /**
     * Counts failed attempts to join the chat group. It is reset to 1 for each room, and once it
     * passes 20 every further failure shows a toast.
     */
    int ImconnetedCount = 1;

    TextView tv_turntable_lotty_name;

    RelativeLayout rl_zhishi;

    FrameLayout fl_live_cars;

    LinearLayout viewerGenerator;

    SlideButton sl_live;

    FrameLayout fl_live_gift_gif;

    LinearLayout fl_room_msg;

    private FirstRechargeFragment firstRechargeFragment;

    RelativeLayout view_close_room;

    RelativeLayout flRelative;

    FrameLayout fl_room_caipiao_zj;

    FrameLayout fl_room_gift_bulletin;

    FrameLayout fl_live_guard;

    FrameLayout fl_room_send_msg;

    FrameLayout fl_live_gift_play;

    FrameLayout fl_room_finish;

    FrameLayout fl_room_open_lottery;

    ImageView iv_head_image;

    LinearLayout ll_guard;

    LinearLayout ll_ticket;

    private RoomRankingView roomRankingView;

    private RoomSendMsgView roomSendMsgView;

    private RoomMsgView roomMsgView;

    private RoomPopMsgView roomPopMsgView;

    private RoomWheelCardBulletinView roomWheelCardBulletinView;

    private RoomSendGiftView roomSendGiftView;

    FrameLayout fl_room_join_in;

    FrameLayout fl_room_pop_msg;

    private RoomGiftPlayView roomGiftPlayView;

    private RoomGiftGifView roomGiftGifView;

    FrameLayout fl_room_gift;

    FrameLayout fl_lottery;

    FrameLayout fl_room_ranking;

    LinearLayout ll_live_lotty;

    private RoomOpenLotteryView roomOpenLotteryView;

    LinearLayout ll_room_lotty;

    private RoomViewerJoinIn roomViewerJoinIn;

    TextView mTvLottyTime;

    private RoomCarsSVGAPlayView roomCarsView;

    private RoomCaipiaoZJView roomCaipiaoZJView;

    private RoomGiftBulletinView roomViewGiftBulletin;

    private RoomGuardView roomGuardView;

    protected RoomRewardView roomRewardView;

    private RoomLotteryView roomLotteryView;

    TextView tv_follow;
    KeyBoardBottomSheetDialog bottomSheetDialog;

    Configuration configuration;
    StyledPlayerView roomVideoView;
    private ExoPlayer videoPlayer;
    private RoomVideoListener roomVideoListener;

    /**
     * Polling timer started by timerTask after a countdown ends. initCountDown and onDestroy
     * cancel it, so it stops once a new countdown begins.
     */
    private Timer cdtTimer;

    /**
     * These three dialogs are set back to null when closed, and each show method builds its dialog
     * only while the field is null, so a second tap during display does nothing.
     */
    AlertDialog showWechatCardDialog = null;
    AlertDialog showFollowDialog = null;
    AlertDialog showAccusationDialog = null;

    /**
     * Request for the game list on the "77mm" path, where its id comes from entry 5 of typeList.
     */
    private GameIdParme gameIdParme;
    //斗地主
    private GameIdParme gameId;
    /**
     * Platform id of the first game in the latest game list. httpJoinGameCallback opens the web
     * dialog only when it equals 9.
     */
    private int platid = 0;

    public BaijialePokerDialog baijialePokerDialog;

    RoomCreaterlotteryDialog mlotteryDialog;

    OpenGuardDialog mOpenGuardDialog;

    private TurntableDialogFragment furntableDialogFragment;

    int user_video_AsyncPosition = 1;
    int stopPosition;
    RoomInfoParme roomInfoParme = new RoomInfoParme();
    /**
     * Bet-begin seconds of the first plugin. For plugin id 2001 it is subtracted from the
     * remaining countdown before deciding what to show.
     */
    int stopBetTime;

    GifImageView gifImageView;

    /**
     * Highest vote count seen for the room. Gift, pop-message and heat messages only ever raise
     * it, so an older, smaller count cannot lower the display.
     */
    double mTicket = 0;

    //定时器对象
    Timer payTimer = new Timer();
    //付费直播弹窗任务
    TimerTask task;

    /**
     * Tick counter of the polling task in timerTask; it is reset to 0 whenever polling restarts.
     */
    int timeNum = 0;

    /**
     * fdown value of the first plugin. The countdown shows mm:ss only while the remaining seconds
     * are at most this value and otherwise shows the closed text.
     */
    private int mIcountfdown = 0;

    /**
     * Reused request object for the issue polls made by timerTask.
     */
    LotteryRoomParme lotteryRoomParme;

    /**
     * Split draw numbers for plugin id 2001. They are held here until the next act-1 message for
     * that plugin plays them.
     */
    List<String> result = null;
    /**
     * Last draw result received for the room's first plugin. Its presence decides whether an act-1
     * message also replays a 2001 result.
     */
    CustomMsgCaipiao.DataBean lotteryOpenModel = null;
    /**
     * Draw numbers handed to roomOpenLotteryView. The list is cleared and rebuilt on each draw
     * message.
     */
    List<String> lotteryCodes = new ArrayList<>();

    /**
     * Last bet message that opened a lottery dialog from chat. WebDialogShow passes it to every
     * web dialog it builds.
     */
    CustomMsgCaipiao.DataBean dataBean = new CustomMsgCaipiao.DataBean();

    /**
     * Room now on screen. Its group id is joined one second after videoView runs, and its
     * encrypted stream address feeds the player.
     */
    VideoListBean.DataDTOX.DataDTO recordsDTO = new VideoListBean.DataDTOX.DataDTO();
    private VideoListBean videoListBean = new VideoListBean();

    DialogConfirmView confirmView = null;

    /**
     * Local user's id, read once from the stored Person. It decides which messages and cards
     * concern this user.
     */
    String userId = "";

    /**
     * Stored VIP level. Above 1 it swaps the third plugin's icon for a raw gif and makes a type-4
     * tap request the host card instead of the recharge sheet.
     */
    int userVIPLevel = 0;

    /**
     * State of the slide switch, persisted under IFOPEN. While true, join messages skip the
     * entrance animation.
     */
    boolean open;

    private String urlVideo = null;

    /**
     * Chat helper created on first use by getViewerIM.
     */
    private LiveViewerIM mViewerIM;

    /**
     * Handler bound to the thread that builds the activity. Message 0 joins the group of
     * recordsDTO as it stands when handled, so a room switch within that second joins the newer
     * room's group.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                RoomJoinGroup(recordsDTO.getGroupId());
            }
        }
    };

    /**
     * Shows the buffering gif only when isGift is true. It hides with INVISIBLE rather than GONE,
     * so the gif keeps its layout space.
     */
    private void playGiftImage(Boolean isGift) {
        gifImageView.setVisibility(isGift ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Load control with minimum and maximum buffer both at 50000 ms, so the player tries to keep
     * about 50 seconds of stream buffered. The thresholds for starting and resuming playback stay
     * at the library defaults.
     */
    private DefaultLoadControl builder() {
        return new DefaultLoadControl.Builder().setBufferDurationsMs(
                50000,
                50000,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_MS,
                DefaultLoadControl.DEFAULT_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS
        ).build();
    }

    /**
     * Formats the current time with df so httpCallback can parse it back with the same pattern.
     * The round trip drops milliseconds, so the lucky-pool expiry is compared at whole-second
     * precision.
     */
    private String currentTime() {
        Date currentDate = Calendar.getInstance().getTime();
        return df.format(currentDate);
    }

    /**
     * Window features and flags are set before super.onCreate because requestWindowFeature must
     * run before any content view is set. FLAG_SECURE keeps the window out of screenshots and
     * screen recordings, and FLAG_KEEP_SCREEN_ON stops the display sleeping during playback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //隐藏掉整个Activity的顶部标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉Activity上面的状态栏，里面包括电量，WIFI，时间等信息
        ru.oleg543.utils.Window.setFlags(getWindow(),
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ru.oleg543.utils.Window.addFlags(getWindow(),
                WindowManager.LayoutParams.FLAG_SECURE);
        ru.oleg543.utils.Window.setFlags(getWindow(), WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);

    }
    @Override
    protected int getLayout() {
        return R.layout.activity_room_main;
    }
    @Override
    protected void initInject() {
        getActivityComponent().inject(RoomMainActivity.this);
    }

    @Override
    protected void initViewAndData() {
        initView();
    }

    /**
     * Creates the chat helper on first call and returns the same one afterwards, so joins and
     * quits for every room go through one object.
     */
    public LiveViewerIM getViewerIM()
    {
        if (mViewerIM == null)
        {
            mViewerIM = new LiveViewerIM();
        }
        return mViewerIM;
    }

    /**
     * Static so a dialog can close the web dialog without a reference to this activity; clearing
     * the field lets WebDialogShow build a new one.
     */
    public static void dissmiShow() {
        if (mwebviewDialog != null) {
            mwebviewDialog.dismiss();
            mwebviewDialog = null;
        }
    }

    /**
     * Reads the user, the intent's room list and start position, and wires the feed, the drawer
     * tabs and the drawer listener. It does not bind any room: videoView first runs from
     * onInitComplete, once the layout manager has laid out the page at pos.
     */
    private void initView(){//视图控件
        userId = PersonDaoImpl.getInstances().query().getId();
        userVIPLevel = PersonDaoImpl.getInstances().query().getVip();
        confirmView = new FDialogConfirmView(this);
        roomLotteryPresenter = new RoomLotteryPresenter();
        roomLotteryPresenter.attachView(this);
        lotteryRoomParme = new LotteryRoomParme();
        // Start page in the feed; defaults to 0 when the caller does not pass one.
        pos = getIntent().getIntExtra("pos", 0);

        videoListBean = (VideoListBean) getIntent().getSerializableExtra("videoListBean");
        recordsDTO = (VideoListBean.DataDTOX.DataDTO) getIntent().getSerializableExtra("record");
        // mAdapter wraps this same list object, so later clear and addAll calls on datas reach the
        // adapter once notifyDataSetChanged runs.
        datas = (List<VideoListBean.DataDTOX.DataDTO>) getIntent().getSerializableExtra("records");
        page = getIntent().getIntExtra("page", 1);
        // -2 is the default when no category is passed, which disables loading more pages in
        // onPageSelected.
        cate = getIntent().getIntExtra("cate", -2);
        mAdapter = new RoomMainAdapter(RoomMainActivity.this, datas);
        viewPagerLayoutManager = new ViewPagerLayoutManager(RoomMainActivity.this);
        mRecycler.setLayoutManager(viewPagerLayoutManager);
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(mAdapter);
        // Only moves to the start page; binding waits for onInitComplete.
        mRecycler.scrollToPosition(pos);
        // Drawer pager that holds one FragmentRightRoomTab per room category.
        ViewPager2 mcat = (ViewPager2) findViewById(R.id.view_pager2);

        //禁止 ViewPager2 手势滑动
        mcat.setUserInputEnabled(false);
        TabLayoutScroll tab = (TabLayoutScroll) findViewById(R.id.tablayout);
        ll_room = (LinearLayout) findViewById(R.id.ll_room);
        // Adapter for the drawer tabs: a selected tab gets a bold, colored label and the others
        // get normal dark gray text.
        fragmentPageAdapter = new FragPageAdapterVp2<String>(this) {
            @Override
            public void bindDataToTab(TabViewHolder holder, int tabPos, String data, boolean selected) {
                TextView tv = (TextView) holder.getView(R.id.tv);
                if (selected) {
                    tv.setTextColor(0xffe45540);

                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    tv.setTextColor(Color.DKGRAY);

                    tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                tv.setText(data);
            }

            @Override
            public int getTabLayoutID(int pos, String data) {
                return R.layout.item_tab;
            }

            // position indexes roomClassFyModels, so the category list must be filled before
            // fragments are asked for.
            @Override
            public Fragment createFragment(String data, int position) {
                //创建Fragment的创建逻辑
                return FragmentRightRoomTab.newInstance(roomClassFyModels.get(position).getClassfy(), roomDrawalLayout);
            }
        };
        // Links tabs and pager so a tab tap changes the page; swipe paging was turned off just
        // above.
        tabAdapter = new TabMediatorVp2<String>(tab, mcat).setAdapter(fragmentPageAdapter);
        // Only the close event matters: the drawer fragments leave a chosen room list in
        // DataStroger, and this listener applies it once the drawer has closed.
        roomDrawalLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // The refresh flag is cleared even when the shared list is empty, so a stale
                // request is not applied on a later close.
                if (DataStroger.isLiveNeedRefresh) {
                    if (DataStroger.roomList.size() != 0) {
                        // Tears down the current room before datas is replaced, while
                        // roomInfoModel still names the group to quit.
                        releaseVideo();
                        datas.clear();
                        datas.addAll(DataStroger.roomList);
                        recordsDTO = DataStroger.model;
                        cate = DataStroger.cate;
                        pos = DataStroger.pos;
                        videoListBean = DataStroger.videoListBean;
                        // Rounds up to whole pages of 10, so the next load-more asks for the
                        // following page: 23 rooms give (23 + 9) / 10 = 3, and the next fetch is
                        // page 4; 20 rooms give 2.
                        page = (datas.size() + 9) / 10;
                        mAdapter.notifyDataSetChanged();
                        // Runs before the scroll below, so findViewByPosition(pos) may not find
                        // the page yet; videoView then stops after scheduling the group join.
                        videoView();

                        viewPagerLayoutManager.scrollToPosition(pos);
                    }
                    DataStroger.isLiveNeedRefresh = false;
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        // Keeps the drawer from opening by swipe; only the ll_more_room tap opens it, through
        // openDrawer.
        roomDrawalLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        scheduledThreadPool = Executors.newScheduledThreadPool(5);

        initListener();

    }

    private void initListener() {
        viewPagerLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // By the first layout the page view at pos exists, so videoView can find its
                // children.
                videoView();
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                // Selecting the same position means the user stayed on the page. Only on the last
                // room does that try to load the next page.
                if (RoomMainActivity.this.pos == position) {
                    if (datas.size() == position + 1) {
                        // More pages are requested only with a real category and when the last
                        // response said another page exists; otherwise a toast says this is the
                        // last live room.
                        if (cate != -2 && videoListBean != null && videoListBean.getData() != null
                                && videoListBean.getData().isHas_next()) {
                            VideoParme parme = new VideoParme();
                            parme.setCate(cate);
                            // page rises before the request, so a failed request still moves the
                            // counter on by one.
                            page = page + 1;
                            parme.setPage_num(page);
                            parme.setPage_size(10);
                            followPresenter.getVideoList(parme, RoomMainActivity.this);
                        } else {
                            ToastUtils.show("最后一个直播了");
                        }
                    }
                } else {
                    // Releases the old room while roomInfoModel still holds its group, then points
                    // pos and recordsDTO at the new page before rebuilding.
                    releaseVideo();
                    RoomMainActivity.this.pos = position;
                    recordsDTO = datas.get(position);
                    videoView();
                }
            }
        });
        followPresenter = new FollowPresenter();
        followPresenter.attachView(this);
    }

    /**
     * Binds the room in recordsDTO to the page at pos: it resets shared state, schedules the group
     * join, finds the page's views, wires their clicks, starts playback, attaches overlay views
     * and requests room data. Returning early when a view is missing skips all of that, but the
     * one-second join still runs.
     */
    private void videoView() {
        // These views still belong to the previous page, so it is reset to portrait before the
        // fields are pointed at the new page.
        if (this.flRelative != null && this.fl_room_msg != null && this.viewerGenerator != null) {
            setVertical();
        }
        // Replaces the previous room's model with an empty one until httpCallback(RoomInfo) stores
        // the real data.
        RoomInformation.roomInfoModel = new RoomInfoModel();
        // The join is delayed one second on the pool and then posted to mHandler, which joins the
        // group of recordsDTO as it stands at that moment.
        scheduledThreadPool.schedule(new Runnable() {
            @Override
            public void run() { mHandler.sendEmptyMessage(0); }
        }, 1, TimeUnit.SECONDS);
        dialogDismiss();

        // Null when the page at pos is not laid out yet; all later field assignments depend on
        // this view.
        View view = viewPagerLayoutManager.findViewByPosition(pos);
        if (view == null) {
            return;
        }
        fl_room_finish = (FrameLayout) view.findViewById(R.id.fl_room_finish);
        clearScreenLayout = (ClearScreenLayout) view.findViewById(R.id.layoutClear);
        if (clearScreenLayout == null) {
            return;
        }
        clearScreenLayout.setSlideDirection(SlideDirection.RIGHT);
        ll_view = (RelativeLayout) view.findViewById(R.id.ll_view);
        flRelative = (RelativeLayout) view.findViewById(R.id.flRelative);
        if (ll_view == null) {
            return;
        }
        // Closes any keyboard left open from the previous room's chat input.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(((ll_view).getWindowToken()), 0);
        // Adds ll_view to the clear-screen layout, so a rightward slide hides it and
        // removeAllClearViews in releaseVideo detaches it again.
        clearScreenLayout.addClearViews(ll_view);

        // Any touch on the overlay turns paging and clear-screen sliding back on, undoing the
        // avatar strip's disable. Returning false lets the touch reach the click listener as well.
        ll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                viewPagerLayoutManager.setCanVerticalScroll(true);
                clearScreenLayout.setEnabled(true);
                return false;
            }
        });
        // Defaults to true, so the guide overlay shows until the user taps it, which stores false
        // under ISUSED.
        boolean isused = SPUtils.getInstance().getBoolean(Contants.ISUSED, true);
        rl_zhishi = (RelativeLayout) view.findViewById(R.id.rl_zhishi);
        if (isused) {
            rl_zhishi.setVisibility(View.VISIBLE);
        }
        rl_zhishi.setOnClickListener(mOnClickListener);
        roomVideoView = (StyledPlayerView) view.findViewById(R.id.roomVideoView);

        gifImageView = (GifImageView) view.findViewById(R.id.buffGifView);
        fl_turntable_lotty = (LinearLayout) view.findViewById(R.id.fl_turntable_lotty);
        sl_live = (SlideButton) view.findViewById(R.id.sl_live);
        // The second and third plugin entries start hidden; VisityInfo shows them only when the
        // room has those plugins.
        fl_turntable_lotty.setVisibility(View.GONE);
        fl_zuoqi_lotty = (LinearLayout) view.findViewById(R.id.fl_zuoqi_lotty);
        fl_zuoqi_lotty.setVisibility(View.GONE);
        fl_deposit = (LinearLayout) view.findViewById(R.id.fl_deposit);
        iv_head_image = (ImageView) view.findViewById(R.id.iv_head_image);
        ll_ticket = (LinearLayout) view.findViewById(R.id.ll_ticket);
        tv_video_title = (TextView) view.findViewById(R.id.tv_video_title);
        tv_viewer_number = (TextView) view.findViewById(R.id.tv_viewer_number);
        tv_ticket = (TextView) view.findViewById(R.id.tv_ticket);
        ll_guard = (LinearLayout) view.findViewById(R.id.ll_guard);
        ll_more_room = (LinearLayout) view.findViewById(R.id.ll_more_room);
        ll_room_lotty = (LinearLayout) view.findViewById(R.id.ll_room_lotty);
        mTvLottyTime = (TextView) view.findViewById(R.id.tv_lotty_time);
        tv_guard_num = (TextView) view.findViewById(R.id.tv_guard_num);
        iv_room_guard = (ImageView) view.findViewById(R.id.iv_room_guard);
        xRecyclerView = (RecyclerView) view.findViewById(R.id.xRecyclerView);//header

        tv_down_speed = (TextView) view.findViewById(R.id.tv_down_speed);

        iv_turntable_lotty = (ImageView) view.findViewById(R.id.iv_turntable_lotty);
        iv_zuoqi_lotty = (ImageView) view.findViewById(R.id.iv_zuoqi_lotty);
        tv_turntable_lotty_name = (TextView) view.findViewById(R.id.tv_turntable_lotty_name);
        tv_zuoqi_lotty_name = (TextView) view.findViewById(R.id.tv_zuoqi_lotty_name);
        fl_room_ranking = (FrameLayout) view.findViewById(R.id.fl_room_ranking);
        fl_room_join_in = (FrameLayout) view.findViewById(R.id.fl_room_join_in);
        fl_room_gift = (FrameLayout) view.findViewById(R.id.fl_room_gift);
        iv_room_game = (ImageView) view.findViewById(R.id.iv_room_game);
        fl_room_msg = (LinearLayout) view.findViewById(R.id.fl_room_msg);
        fl_room_send_msg = (FrameLayout) view.findViewById(R.id.fl_room_send_msg);
        fl_live_gift_play = (FrameLayout) view.findViewById(R.id.fl_live_gift_play);
        fl_live_gift_gif = (FrameLayout) view.findViewById(R.id.fl_live_gift_gif);
        fl_live_guard = (FrameLayout) view.findViewById(R.id.fl_live_guard);
        fl_lottery = (FrameLayout) view.findViewById(R.id.fl_lottery);
        fl_live_cars = (FrameLayout) view.findViewById(R.id.fl_live_cars);
        fl_room_caipiao_zj = (FrameLayout) view.findViewById(R.id.fl_room_caipiao_zj);
        fl_room_gift_bulletin = (FrameLayout) view.findViewById(R.id.fl_room_gift_bulletin);
        fl_room_open_lottery = (FrameLayout) view.findViewById(R.id.fl_room_open_lottery);
        fl_room_pop_msg = (FrameLayout) view.findViewById(R.id.fl_room_pop_msg);
        tv_follow_gz = (ImageView) view.findViewById(R.id.tv_follow_gz);
        tv_send_msg = (TextView) view.findViewById(R.id.tv_send_msg);
        marquee = (MarqueeTextView) view.findViewById(R.id.marquee);
        iv_room_gift = (ImageView) view.findViewById(R.id.iv_room_gift);
        iv_room_plug_in = (ImageView) view.findViewById(R.id.iv_room_plug_in);
        // Title comes from the feed record at once, before the room request returns.
        tv_video_title.setText(recordsDTO.getHostName());
        iv_lottery = (ImageView) view.findViewById(R.id.iv_lottery);

        ll_live_lotty = (LinearLayout) view.findViewById(R.id.ll_live_lotty);
        viewerGenerator = (LinearLayout) view.findViewById(R.id.viewerGenerator);
        view_close_room = (RelativeLayout) view.findViewById(R.id.view_close_room);

        ll_view.setOnClickListener(mOnClickListener);
        view_close_room.setOnClickListener(mOnClickListener);
        fl_deposit.setOnClickListener(mOnClickListener);
        ll_room_lotty.setOnClickListener(mOnClickListener);
        ll_ticket.setOnClickListener(mOnClickListener);
        fl_turntable_lotty.setOnClickListener(mOnClickListener);
        fl_zuoqi_lotty.setOnClickListener(mOnClickListener);
        iv_room_gift.setOnClickListener(mOnClickListener);
        iv_room_game.setOnClickListener(mOnClickListener);
        iv_room_plug_in.setOnClickListener(mOnClickListener);
        tv_send_msg.setOnClickListener(mOnClickListener);
        ll_guard.setOnClickListener(mOnClickListener);
        iv_lottery.setOnClickListener(mOnClickListener);
        ll_live_lotty.setOnClickListener(mOnClickListener);
        ll_more_room.setOnClickListener(mOnClickListener);

        // Restores the saved switch state; the listener keeps open and the stored value in step.
        open = SPUtils.getInstance().getBoolean(Contants.IFOPEN, false);
        sl_live.setChecked(open);
        sl_live.setOnCheckedListener(new SlideButton.SlideButtonOnCheckedListener() {
            @Override
            public void onCheckedChangeListener(boolean isOpen) {
                open = isOpen;
                SPUtils.getInstance().put(Contants.IFOPEN, isOpen);
            }
        });


        // On the "77mm" agent the countdown text and game button are hidden; every other agent
        // shows them.
        if (MyApplication.getAGENT().equals("77mm")) {
            mTvLottyTime.setVisibility(View.GONE);
            iv_room_game.setVisibility(View.GONE);
        } else {
            mTvLottyTime.setVisibility(View.VISIBLE);
            iv_room_game.setVisibility(View.VISIBLE);
        }

        // Only type-1 notices fill the marquee. When several exist, each one restarts it, and the
        // last one's text stays.
        HomeNoticeBean homeNoticeBean = MyApplication.getInstances().getHomeNoticeBean();
        if (homeNoticeBean != null) {
            if (homeNoticeBean.getData() != null) {
                if (homeNoticeBean.getData().size() != 0) {
                    for (HomeNoticeBean.DataDTO dataDTO : homeNoticeBean.getData()) {
                        if (dataDTO.getType() == 1) {
                            marquee.setText(dataDTO.getContent());
                            marquee.startScroll();
                        }
                    }
                }
            }
        }


        // Player first, then the overlay views that the message dispatcher writes into;
        // addRoomPopMsgView is left to the first pop message.
        playVideo();
        addRoomMsgView();
        addRoomGiftPlayView();
        addRoomGiftGifView();
        addRoomCarsView();
        addRoomCaipiaoZJView();
        addRoomGiftBulletinView();
        addRoomOpenLotteryView();
        addRoomWheelBulletinView();
        // Applies an orientation already received through onConfigurationChanged to the newly
        // bound page.
        if (configuration != null) {
            updateLayoutConfig(configuration);
        }

        // Touching the avatar strip turns clear-screen sliding off, so its horizontal drags are
        // not read as a slide; touching ll_view turns it back on.
        xRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                clearScreenLayout.setEnabled(false);
                return false;
            }
        });
        // Counters and retry state start from zero for each room until the room response fills
        // them.
        tv_viewer_number.setText("0");
        tv_ticket.setText(mTicket + "");
        user_video_AsyncPosition = 1;
        ImconnetedCount = 1;
        getUserVideoAsync();

    }

    /**
     * Fires the room-info, category and game-list requests together and shows one loading dialog;
     * each callback calls dialogDismiss. Nothing is sent when no room is bound.
     */
    private void getUserVideoAsync() {
        if (recordsDTO != null) {
            //请求接口
            roomInfoParme.setRoom_id(recordsDTO.getId());
            mPresenter.user_video_async(roomInfoParme);

            mPresenter.classfy();


            mPresenter.getGameCommData();
            dialogShow();

        }
    }

    /**
     * Fetches the room again on return from another screen, so live, pay and guard state are
     * current before playback resumes.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getUserVideoAsync();
    }
    /**
     * Lists the room's plugins in the creator dialog for the plugin button. With one plugin or
     * none it does nothing, and type-1 plugins are left out of the list.
     */
    public void showPlugInLottery() {
        if (mRoomInfo.getData().getH5Plugins().size() <= 1) { return; }
        // A dialog already open is reused with its existing item callback; only a new one gets a
        // callback and hides the chat view.
        if (mlotteryDialog == null) {
            if (roomMsgView != null) {
                roomMsgView.setVisibility(View.INVISIBLE);
            }
            mlotteryDialog = new RoomCreaterlotteryDialog(RoomMainActivity.this);
            mlotteryDialog.setItemClickCallback(new SDItemClickCallback<LotteryModel.DataBean>() {
                @Override
                public void onItemClick(int i, LotteryModel.DataBean dataBean, View view) {
                    mlotteryDialog.dismiss();
                    if (dataBean.getType() != null) {
                        // Plugin type picks the target: "2" and "3" open the turntable in modes 1
                        // and 2, "4" the recharge sheet, "6" the lottery screen, and anything else
                        // the plugin link in the web dialog.
                        switch (dataBean.getType()) {
                            case "2":
                                furntableDialogFragment = new TurntableDialogFragment(1);
                                furntableDialogFragment.show(getSupportFragmentManager(), "Dialog");
                                break;
                            case "3":
                                furntableDialogFragment = new TurntableDialogFragment(2);
                                furntableDialogFragment.show(getSupportFragmentManager(), "Dialog");
                                break;
                            case "4":
                                firstRechargeFragment = new FirstRechargeFragment();
                                firstRechargeFragment.show(getSupportFragmentManager(), "Dialog");
                                break;
                            case "6":
                                startActivity(new Intent(RoomMainActivity.this, DreamLotteryActivity.class));
                                break;
                            default:
                                // A plugin with no link opens nothing.
                                if (TextUtils.isEmpty(dataBean.getLink())) { return; }
                                WebDialogShow(dataBean.getLink(), dataBean.getId(), 2);
                                break;
                        }
                    }
                }
            });
        }
        // Set on every call: dismissal shows chat again and clears the field, so the next tap
        // builds a fresh dialog.
        mlotteryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (roomMsgView != null) {
                    roomMsgView.setVisibility(View.VISIBLE);
                }
                mlotteryDialog = null;
            }
        });
        mlotteryDialog.show();
        // The list is filled after show; each plugin is copied into a LotteryModel entry with its
        // type turned into a string to match the switch above.
        List<H5PluginVo> h5Plugins = mRoomInfo.getData().getH5Plugins();
        LotteryModel lotteryModel = new LotteryModel();
        List<LotteryModel.DataBean> data = lotteryModel.getData();
        for (H5PluginVo plugin:h5Plugins) {
            if ( plugin.getType() == 1) { continue; }//跳过 type 为 1 的插件
            LotteryModel.DataBean dataBean = new LotteryModel.DataBean();
            dataBean.setId(plugin.getId());
            dataBean.setIcon(plugin.getIcon());
            dataBean.setLink(plugin.getLink());
            dataBean.setLotteryName(plugin.getLotteryName());
            dataBean.setType(String.valueOf(plugin.getType()));
            data.add(dataBean);
        }
        mlotteryDialog.onBsCreaterRequestLotterySuccess(lotteryModel);
        dialogShow();
    }

    /**
     * 彩种列表
     */
    public void showCreaterlottery() {
        if (mlotteryDialog == null) {
            if (roomMsgView != null) {
                roomMsgView.setVisibility(View.INVISIBLE);
            }
            mlotteryDialog = new RoomCreaterlotteryDialog(RoomMainActivity.this);
            mlotteryDialog.setItemClickCallback(new SDItemClickCallback<LotteryModel.DataBean>()
            {
                @Override
                public void onItemClick(int i, LotteryModel.DataBean dataBean, View view)
                {
                    mlotteryDialog.dismiss();
                    // Id 2001 opens the BaijialePokerDialog game; every other id opens the general
                    // lottery dialog with no preset bet.
                    if(dataBean.getId()==2001){
                        BiajialeDialogShow(dataBean.getId());

                    }else{
                        LotteryDialogShow(dataBean.getId(),dataBean.getIcon(),null);
                    }
                }
            });
        }
        mlotteryDialog.setOnDismissListener(new DialogInterface.OnDismissListener()
        {
            @Override
            public void onDismiss(DialogInterface dialog)
            {
                if (roomMsgView != null) {
                    roomMsgView.setVisibility(View.VISIBLE);
                }
                mlotteryDialog = null;
            }
        });
        mlotteryDialog.show();
        mPresenter.lotteryList();
        dialogShow();
    }

    /**
     * 开启守护
     */
    public void showOpenGuard() {
        if (mOpenGuardDialog == null) {
            if (roomMsgView != null) {
                roomMsgView.setVisibility(View.GONE);
            }
            mOpenGuardDialog = new OpenGuardDialog(RoomMainActivity.this);
        }
        mOpenGuardDialog.setItemClickCallback(new SDItemClickCallback<LotteryModel.DataBean>() {
            @Override
            public void onItemClick(int i, LotteryModel.DataBean dataBean, View view) {
                if (roomMsgView != null) {
                    roomMsgView.setVisibility(View.VISIBLE);
                }
                mOpenGuardDialog = null;
            }
        });
        mOpenGuardDialog.show(getSupportFragmentManager(), mOpenGuardDialog.getTag());
    }

    /**
     * Chat is hidden while the dialog is open. Dismissal restores chat, clears the field and
     * refreshes the balance, since bets may have changed it.
     */
    private void BiajialeDialogShow(int lotteryId){
        baijialePokerDialog = new BaijialePokerDialog(RoomMainActivity.this, lotteryId);
        baijialePokerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (roomMsgView != null) {
                    roomMsgView.setVisibility(View.VISIBLE);
                }
                baijialePokerDialog = null;
                money();
            }
        });
        if (roomMsgView != null) {
            roomMsgView.setVisibility(View.INVISIBLE);
        }
        baijialePokerDialog.show();
    }

    /**
     * info1 carries a bet copied from another user's chat message, or null for a plain open.
     * Dismissal hides the keyboard first, then restores chat and refreshes the balance.
     */
    private void LotteryDialogShow(int lotteryId, String icon, CustomMsgCaipiao.BetInfo info1){
        mLotteryDialog = new LotteryDialog(RoomMainActivity.this, lotteryId, icon, info1);
        mLotteryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                //dialog退出后隐藏键盘
                if (mLotteryDialog != null) {
                    mLotteryDialog.hideKeyBoard();
                }
                if (roomMsgView != null) {
                    roomMsgView.setVisibility(View.VISIBLE);
                }
                mLotteryDialog = null;
                money();

            }
        });
        if (roomMsgView != null) {
            roomMsgView.setVisibility(View.INVISIBLE);
        }
        mLotteryDialog.show();
    }

    /**
     * One listener for every overlay control. Most cases first hide the open panels with
     * setAllviewVisity, so only one panel shows at a time.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_room_gift:
                    setAllviewVisity();
                    addRoomSendGiftView();
                    money();
                    break;
                case R.id.tv_send_msg:
                    setAllviewVisity();
                    addRoomSendMsgView();
                    break;
                case R.id.view_close_room:
                    // Quits the chat group and destroys the player before finishing, with a 500 ms
                    // debounce against double taps.
                    if (blocker.blockDuration(500)) { return; }
                    if (RoomInformation.roomInfoModel != null) {
                        getViewerIM().quitGroup(RoomInformation.roomInfoModel.getGroup_id());
                    }
                    destroyPlayer();
                    finish();
                    break;
                case R.id.fl_deposit:
                    if (blocker.blockDuration(500)) { return; }
                    startActivity(new Intent(RoomMainActivity.this, RechargeActivity.class));
                    break;

                case R.id.ll_view:
                    setAllviewVisity();
                    if (roomMsgView != null) {roomMsgView.setVisibility(View.VISIBLE); }
                    break;
                // Opens the room's first plugin. Without room data or plugins the tap does
                // nothing; on the "77mm" agent it starts the game-list chain instead.
                case R.id.iv_lottery:
                    setAllviewVisity();
                    if (blocker.blockDuration(1000)) { return; }
                    if (RoomInformation.roomInfoModel == null) { return; }

                    if (RoomInformation.roomInfoModel.getH5Plugins().size() == 0) { return; }
                    // Chain for this agent: the game-list request returns to httpCallbacksports,
                    // which joins a platform-9 game, and httpJoinGameCallback then opens the
                    // returned address in the web dialog.
                    if (MyApplication.getAGENT().equals("77mm")) {
                        if (typeList != null) {
                            RoomMainPresenter presenter = new RoomMainPresenter();
                            presenter.attachView(RoomMainActivity.this);
                            String id = typeList.get(5).getId();
                            gameIdParme = new GameIdParme();
                            gameIdParme.setId(id);
                            presenter.getGameList(gameIdParme);
                            dialogShow();
                        }
                    } else {

                        List<H5PluginVo> h5Plugins = RoomInformation.roomInfoModel.getH5Plugins();
                        // Same split as the lottery list: id 2001 opens the BaijialePokerDialog
                        // game, any other id the lottery dialog with the plugin icon.
                        if(h5Plugins.get(0).getId()==2001){
                            BiajialeDialogShow(h5Plugins.get(0).getId());
                        } else{

                            LotteryDialogShow(h5Plugins.get(0).getId(), h5Plugins.get(0).getIcon(), null);
                        }
                        money();
                    }
                    break;
                case R.id.iv_room_game:
                    setAllviewVisity();
                    showCreaterlottery();
                    money();
                    break;
                case R.id.rl_zhishi:
                    SPUtils.getInstance().put(Contants.ISUSED, false);
                    rl_zhishi.setVisibility(View.GONE);
                    break;
                case R.id.ll_ticket:
                    setAllviewVisity();
                    if (roomMsgView != null) {roomMsgView.setVisibility(View.INVISIBLE); }
                    addRoomRankingView();
                    break;
                // Button for the room's second plugin (index 1), which VisityInfo shows only when
                // there are more than one. Its type picks the target the same way as in
                // showPlugInLottery.
                case R.id.fl_turntable_lotty:
                    setAllviewVisity();
                    List<H5PluginVo> h5Plugins1 = mRoomInfo.getData().getH5Plugins();
                    if (h5Plugins1 == null) { break; }
                    if (h5Plugins1.size() < 1) { break; }

                    if (h5Plugins1.get(1).getType() == 2) {
                        furntableDialogFragment = new TurntableDialogFragment(1);
                        furntableDialogFragment.show(getSupportFragmentManager(), "Dialog");
                    } else if (h5Plugins1.get(1).getType() == 3) {
                        furntableDialogFragment = new TurntableDialogFragment(2);
                        furntableDialogFragment.show(getSupportFragmentManager(), "Dialog");
                    } else if (h5Plugins1.get(1).getType() == 4) {
                        firstRechargeFragment = new FirstRechargeFragment();
                        firstRechargeFragment.show(getSupportFragmentManager(), "Dialog");
                    } else if(h5Plugins1.get(1).getType() == 6){
                        startActivity(new Intent(RoomMainActivity.this, DreamLotteryActivity.class));
                    } else {
                        if (TextUtils.isEmpty(h5Plugins1.get(1).getLink())) { return; }
                        WebDialogShow(h5Plugins1.get(1).getLink(), h5Plugins1.get(1).getId(), 2);
                    }
                    break;
                // Button for the third plugin (index 2). It differs from the second only for type
                // 4, where users above VIP level 1 get the host's card request instead of the
                // recharge sheet.
                case R.id.fl_zuoqi_lotty:
                    setAllviewVisity();
                    List<H5PluginVo> h5Plugins2 = mRoomInfo.getData().getH5Plugins();
                    if (h5Plugins2 == null) { break; }

                    if (h5Plugins2.size() < 2) { break; }
                    if (h5Plugins2.get(2).getType() == 2) {
                        furntableDialogFragment = new TurntableDialogFragment(1);
                        furntableDialogFragment.show(getSupportFragmentManager(), "Dialog");
                    } else if (h5Plugins2.get(2).getType() == 3) {
                        furntableDialogFragment = new TurntableDialogFragment(2);
                        furntableDialogFragment.show(getSupportFragmentManager(), "Dialog");
                    } else if (h5Plugins2.get(2).getType() == 4) {
                        if (userVIPLevel > 1) {
                            requestHostCart();
                        } else {
                            firstRechargeFragment = new FirstRechargeFragment();
                            firstRechargeFragment.show(getSupportFragmentManager(), "Dialog");
                        }
                    } else if(h5Plugins2.get(2).getType() == 6){
                        startActivity(new Intent(RoomMainActivity.this, DreamLotteryActivity.class));
                    } else {
                        if (TextUtils.isEmpty(h5Plugins2.get(2).getLink())) { return; }
                        WebDialogShow(h5Plugins2.get(2).getLink(), h5Plugins2.get(2).getId(), 2);
                    }
                    break;
                case R.id.ll_more_room:
                    roomDrawalLayout.openDrawer(Gravity.END);
                    break;
                case R.id.iv_room_plug_in:
                    setAllviewVisity();
                    showPlugInLottery();
                    money();
                    break;
                case R.id.ll_guard:
                    setAllviewVisity();
                    if (roomMsgView != null) {
                        roomMsgView.setVisibility(View.INVISIBLE);
                    }
                    addRoomGiftGuardView();
                    money();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Uses its own presenter instance; the answer returns to httpHostCarteCallback on this
     * activity. It reads the room id from roomInfoModel, so room data must have arrived.
     */
    private void requestHostCart() {
        RoomMainPresenter presenter = new RoomMainPresenter();
        presenter.attachView(this);
        presenter.getHostCarte(new GetHostCarteParme(RoomInformation.roomInfoModel.getRoom_id()));
        Log.d("HOSTCarte", "onClick: " + RoomInformation.roomInfoModel.getRoom_id());
    }

    /**
     * Hides the gift, ranking, message, guard and reward panels without detaching them, so a later
     * add call replaces them in their containers.
     */
    private void setAllviewVisity() {
        SDViewUtil.setGone(this.roomSendGiftView);
        SDViewUtil.setGone(this.roomRankingView);
        SDViewUtil.setGone(this.roomSendMsgView);
        SDViewUtil.setGone(this.roomGuardView);

        SDViewUtil.setGone(roomRewardView);
    }

    /**
     * 请求个人余额
     */
    private void money() {
        followPresenter.getMoney();
    }

    /**
     * 刷新个人余额
     */
    @Override
    public void httpCallback(RoomBalanceModel roomPayFeeModel) {
        dialogDismiss();
        if (roomPayFeeModel.getCode() == 0) {

            Person dbPerson = PersonDaoImpl.getInstances().query();
            dbPerson.setTotal_account(roomPayFeeModel.getData().getTotal_account());

            PersonDaoImpl.getInstances().updata(dbPerson);

        }
    }

    /**
     * 幸运奖池抽奖提示
     */
    private void gotoLottery(String msg) {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(msg)
                .setTitle("恭喜获得幸运奖池抽奖")
                .setNegtive("取消")
                .setPositive("去抽奖")
                .setSingle(false).setOnClickBottomListener(new CommonDialog.OnClickBottomListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                        startActivity(new Intent(RoomMainActivity.this, DreamLotteryActivity.class));
                    }

                    @Override
                    public void onNegtiveClick() {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void httpAccusationCallback(BaseModel baseModel) {
        if (baseModel.getCode() == 0) {
            ToastUtils.show("举报成功");
            if (showAccusationDialog != null) {
                showAccusationDialog.dismiss();
                showAccusationDialog = null;
            }
        } else {
            ToastUtils.show(baseModel.getMsg());
        }
    }

    @Override
    public void httpAccusationCallbackError(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void httpBetCallback(RoomBalanceModel roomPayFeeModel) {
    }

    @Override
    public void httpBetRecordCallback(LotteryBetRecordModel lotteryBetRecordModel) {

    }

    @Override
    public void httpUser_video_asyncError(String msg) {
        if (isFinishing()) { return; }
        dialogDismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getUserVideoAsync();
            }
        }, 3000);
    }
    @Override
    public void httpIssueError(String msg) {
    }
    @Override
    public void httpCallback(RoomInfo roomInfo) {
        dialogDismiss();
        if (roomInfo.getCode() == 0) {
            String wheelPoolMarkTimeout = roomInfo.getData().getWheelPoolMarkTimeout();
            //判断主播是否开启过奖池
            if (wheelPoolMarkTimeout.isEmpty()) {
                playGiftImage(false);
            } else {
                // The gif shows only while the pool timeout is still ahead of the current time; an
                // unparsable timeout hides it.
                try {
                    Date currentDate = df.parse(currentTime());
                    Date GiftDate = df.parse(wheelPoolMarkTimeout);
                    playGiftImage(GiftDate.after(currentDate));
                    Log.d("CurrentTime", String.valueOf(GiftDate.after(currentDate)));
                } catch (ParseException e) {
                    e.printStackTrace();
                    playGiftImage(false);
                }
            }

            // Stored before VisityInfo, which reads the guard type from
            // RoomInformation.roomInfoModel.
            this.mRoomInfo = roomInfo;
            RoomInformation.roomInfoModel = roomInfo.getData();
            tv_guard_num.setText(roomInfo.getData().getGuard_number() + "人");
            if (roomInfo.getData().getLive_in() == 1) {
                VisityInfo();
                // The pay prompt is scheduled only for a pay-live room this user has not yet paid
                // for.
                if (roomInfo.getData().getIs_live_pay() == 1) {
                    if (roomInfo.getData().getIs_pay_over() == 0) { payRoomFeeDialog(); }
                }
            } else {
                ToastUtils.show("直播已结束");
                // Ended room: playback pauses and addRoomViewerFinishView pages to the next room,
                // or finishes on the last one.
                pausePlayer();
                addRoomViewerFinishView(); }

        } else {
            ToastUtils.show(roomInfo.getMsg());
        }
    }
    @Override
    public void httpCallbackSimple(RoomInfo roomInfo) {
        if (roomInfo.getCode() == 0) {
            releaseVideo();
            String nPlayFlv = roomInfo.getData().getnPlayFlv();
            String hostName = roomInfo.getData().getHostName();
            String group_id = roomInfo.getData().getGroup_id();
            recordsDTO.setId(roomInfo.getData().getUserId());
            recordsDTO.setCreateType(false);
            recordsDTO.setNPlayFlv(nPlayFlv);
            recordsDTO.setHostName(hostName);
            recordsDTO.setGroupId(group_id);

            videoView();
        }
    }
    @Override
    public void httpError(String msg) {
        dialogDismiss();
    }
    @Override
    public void httpCallback(VideoListBean livesBean) {
        dialogDismiss();
        videoListBean = livesBean;
        if (livesBean.getData().getData().size() == 0) {
            if (cate == 4) {
                finish();
            } else {
                ToastUtils.show("最后一个直播了");
            }

        } else {
            if (livesBean.getData().getData() != null) {
                if (livesBean.getData().getData().size() != 0) {
                    datas.addAll(livesBean.getData().getData());
                    // The refresh is posted to the next loop pass rather than run inside the
                    // callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                }
            }
        }
    }

    @Override
    public void httpVideoListError(String msg) {
        dialogDismiss();
    }

    @Override
    public void httpCallbackFollow(FollowInfo followInfo) {
        dialogDismiss();
        if (followInfo.getCode() != 0) {
            ToastUtils.show(followInfo.getMsg());
        } else {
            if (followInfo.getData().isHas_focus()) {
                tv_follow.setTextColor(getResources().getColor(R.color.gray));
                tv_follow.setText("已关注" );
            } else {
                mRoomInfo.getData().setHas_focus(true);
                tv_follow.setTextColor(getResources().getColor(com.allen.library.R.color.white));
                tv_follow.setText("关注");
            }

        }
    }

    @Override
    public void httpCallbackLotteryList(LotteryModel lotteryModel) {
        dialogDismiss();
        if (lotteryModel.getCode() == 0) {
            if (mlotteryDialog != null) {
                mlotteryDialog.onBsCreaterRequestLotterySuccess(lotteryModel);
            }
        }
    }

    @Override
    public void httpCallbackRoomClassFyList(RoomClassFyModel roomClassFyModel) {
        dialogDismiss();
        roomClassFyModels.clear();
        tabs.clear();
        roomClassFyModels.addAll(roomClassFyModel.getData());
        for (int i = 0; i < roomClassFyModels.size(); i++) {
            tabs.add(roomClassFyModels.get(i).getTitle());
        }
        fragmentPageAdapter.clearAdd(tabs);
        tabAdapter.clearAdd(tabs);
    }

    @Override
    public void httpErrorsports(String msg) {
        dialogDismiss();
    }
    @Override
    public void httpErrorgame(String msg) {
        dialogDismiss();
    }
    @Override
    public void httpCallbackgame(GameComBean gameComBean) {
        dialogDismiss();
        if (gameComBean.getCode() == 0) {
            typeList = gameComBean.getData();

        } else {
            ToastUtils.show(gameComBean.getMsg());
        }

    }
    @Override
    public void httpCallbacksports(GameListBean gameListBean) {
        dialogDismiss();
        if (gameListBean != null && gameListBean.getCode() == 0) {
            List<GameListBean.DataDTO> data = gameListBean.getData();
            platid = data.get(0).getPlatform_id();
            RoomMainPresenter presenter = new RoomMainPresenter();
            presenter.attachView(this);
            if (data.get(0).getPlatform_id() == 9) {

                gameId = new GameIdParme();
                gameId.setId(data.get(0).getId());
                presenter.joinGame(gameId);
                dialogShow();
            }
        }
    }

    @Override
    public void httpJoinGameCallback(GameJoinBean gameJoinBean) {
        dialogDismiss();
        if (gameJoinBean.getCode() == 0) {
            if (platid == 9) {
                WebDialogShow(gameJoinBean.getData(), 0, 2);
            }
        } else {
            ToastUtils.show(gameJoinBean.getMsg());
        }
    }

    @Override
    public void httpJoinGameError(String msg) {
        dialogDismiss();
    }

    @Override
    public void httpHostCarteCallback(GetHostCarteBean hostCarteBean) {
        if (hostCarteBean.isSuccess()) {
            if (hostCarteBean.getData() != null && !hostCarteBean.getData().isEmpty()) {
                showWechatCardView(hostCarteBean.getData());
            } else {
                show_Toast("主播未发送名片");
            }
        } else {
            show_Toast(hostCarteBean.getMsg());
        }
    }

    @Override
    public void httpHostCarteError(String msg) {
        show_Toast(msg);
    }

    @Override
    public void hasEnded() {
    }

    @Override
    public void msgClick(CustomMsg msg) {//点击消息
        if ((msg.getType() == 0 || msg.getType() == 5 || msg.getType() == 1) && RoomInformation.roomInfoModel.getOfficer() != 0) {

            roomMsgView.open_show_admin(msg);
        } else if (msg.getType() == 101) {
            CustomMsgCaipiao.DataBean data = ((CustomMsgCaipiao) msg).getData();

            // A bet by someone else, not of kind 2001 and whose text contains "下注", opens the
            // lottery dialog with that bet preset, after the shared 500 ms debounce.
            if (data != null && data.getBetInfo() != null && data.getBetInfo().getKindID() != 2001 && !userId.equals(data.getUserId()) && data.getMsg().contains("下注")) {
                dataBean = data;
                if (blocker.blockDuration(500)) { return; }

                LotteryDialogShow(data.getBetInfo().getKindID(), "", data.getBetInfo());
            } else {
                // Own message whose text contains "中奖" opens the reward panel.
                if (data != null && userId.equals(data.getUserId()) && data.getMsg().contains("中奖")) {
                    addRoomRewardView();
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusAction(RoomRefreshEvent event) {
        releaseVideo();
        String id = event.id;
        String nPlayFlv = event.nPlayFlv;
        String hostName = event.hostName;
        String group_id = event.group_id;
        recordsDTO.setId(Integer.parseInt(id));
        recordsDTO.setNPlayFlv(nPlayFlv);
        recordsDTO.setHostName(hostName);
        recordsDTO.setGroupId(group_id);
        videoView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusAction(RoomGoWeiGuanRefreshEvent event) {
        int id = event.id;
        RoomMainPresenter presenter = new RoomMainPresenter();
        presenter.attachView(this);
        RoomInfoParme parme = new RoomInfoParme();
        if (id != 0) {
            try {
                parme.setRoom_id(id);

                presenter.simple(parme);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusAction(EventOpenGuard lotteryEvent) {
        setAllviewVisity();
        showOpenGuard();
    }

    @Override
    public void netBuffer(Integer downSpeed) {
        if (downSpeed == 0 && mRoomInfo != null && mRoomInfo.getData() != null && !mRoomInfo.getData().isOnline_status()) {
            setDownSpeed(-1);
        } else {
            setDownSpeed(downSpeed);
        }

    }

    @Override
    public void reInitialized() {
        videoPlayer.seekToDefaultPosition();
        videoPlayer.prepare();
    }

    /**
     * Speed bands: below 0 the host-away text, 0 the no-network text in red, 1 to 99 a
     * high-latency warning in red, 100 to 299 the speed in the main color, and 300 or more in
     * green. For example, 150 shows "↓ 150Kb/s" in the main color.
     */
    public void setDownSpeed(int downloadSpeed) {
        if (downloadSpeed < 0) {
            this.tv_down_speed.setText("↓ 主播暂时离开一下," + "稍后回来...");
            this.tv_down_speed.setTextColor(getResources().getColor(com.allen.library.R.color.white));
        } else if (downloadSpeed == 0) {
            this.tv_down_speed.setText("↓ 当前无网络，请确认您手机网络状态！");
            this.tv_down_speed.setTextColor(getResources().getColor(com.fanwe.library.R.color.red));
        } else if (downloadSpeed < 100) {
            this.tv_down_speed.setText("↓ " + "您当前网络延时较高！" + downloadSpeed + "Kb/s");
            this.tv_down_speed.setTextColor(getResources().getColor(com.fanwe.library.R.color.red));
        } else if (downloadSpeed < 300) {
            this.tv_down_speed.setText("↓ " + downloadSpeed + "Kb/s");
            this.tv_down_speed.setTextColor(getResources().getColor(R.color.res_main_color));
        } else {
            this.tv_down_speed.setText("↓ " + downloadSpeed + "Kb/s");
            this.tv_down_speed.setTextColor(getResources().getColor(com.fanwe.library.R.color.green));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (baijialePokerDialog != null) {
            baijialePokerDialog.isPlay = false;
        }
        pausePlayer();

    }

    private void scroolNextRoom() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (baijialePokerDialog != null) {
            baijialePokerDialog.isPlay = true;
        }
        if (EmptyUtil.isNotEmpty(iv_room_guard)) {
            if (EmptyUtil.isNotEmpty(RoomInformation.roomInfoModel)) {
                if (RoomInformation.roomInfoModel.getGuardType() == 0) {
                    iv_room_guard.setImageResource(R.mipmap.ic_guard_normal);
                } else if (RoomInformation.roomInfoModel.getGuardType() == 1) {
                    iv_room_guard.setImageResource(R.mipmap.ic_guard_silver);
                } else {
                    iv_room_guard.setImageResource(R.mipmap.ic_guard_gold);
                }
            }
        }

        if (mRoomInfo.getData().getLive_in() == 1) {
            if (mRoomInfo.getData().getIs_live_pay() != 1 || mRoomInfo.getData().getIs_pay_over() != 0) {
                resumePlayer();
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (recordsDTO != null) {
            getViewerIM().quitGroup(recordsDTO.getGroupId());
        }
        destroyPlayer();
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
            cpCountDownTimer = null;
        }
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
        if (cdtTimer != null) {
            cdtTimer.cancel();
            cdtTimer = null;
        }
        if (scheduledThreadPool != null) {
            scheduledThreadPool.shutdownNow();
        }
        confirmView = null;
        roomVideoView = null;
        roomRankingView = null;
        roomViewerJoinIn = null;
        roomRewardView = null;
        roomPopMsgView = null;
        roomSendGiftView = null;
        roomSendMsgView = null;
        roomGiftPlayView = null;
        roomGiftGifView = null;
        roomGuardView = null;
        roomCarsView = null;
        roomCaipiaoZJView = null;
        roomViewGiftBulletin = null;
        roomOpenLotteryView = null;
        RoomInformation.roomInfoModel = null;
        System.gc();
    }

    /**
     * Detaches the listener and releases the player once, then nulls both fields so a second call
     * does nothing.
     */
    private void destroyPlayer() {
        if (videoPlayer != null) {
            videoPlayer.clearMediaItems();
            videoPlayer.clearAuxEffectInfo();
            videoPlayer.removeListener(roomVideoListener);
            releasePlayer();
        }
        roomVideoListener = null;
        videoPlayer = null;
    }

    /**
     * New player with a bandwidth meter and the 50-second buffering rules from builder; the
     * listener is created here but attached in playVideo.
     */
    private void initPlayer() {
        roomVideoListener = new RoomVideoListener(RoomMainActivity.this);
        videoPlayer = new ExoPlayer.Builder(this).setBandwidthMeter(new DefaultBandwidthMeter.Builder(this).build()).setLoadControl(builder()).build();

    }

    /**
     * The old player is destroyed first so one player exists at a time. The stream address is
     * stored encrypted and is decrypted with urlKey before it becomes the media item.
     */
    private void playVideo() {
        destroyPlayer();
        initPlayer();

        MediaItem mediaItem = MediaItem.fromUri(AESUtil.decrypt(recordsDTO.getNPlayFlv(), MyApplication.urlKey));
        roomVideoView.setPlayer(videoPlayer);
        roomVideoView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
        videoPlayer.setMediaItem(mediaItem);
        videoPlayer.seekToDefaultPosition();
        videoPlayer.prepare();
        resumePlayer();
        videoPlayer.addListener(roomVideoListener);

    }

    /**
     * Goes through runOnUiThread so it can be called from any thread while the player is still
     * used on the main thread.
     */
    private void pausePlayer() {
        if (videoPlayer != null) {
            runOnUiThread(() -> {
                videoPlayer.setPlayWhenReady(false);
                int playbackState = videoPlayer.getPlaybackState();
            });
        }
    }

    private void resumePlayer() {
        if (videoPlayer != null) {
            videoPlayer.setPlayWhenReady(true);
            int playbackState = videoPlayer.getPlaybackState();
        }
    }

    /**
     * Expects videoPlayer to be non-null; it stops, empties and releases the player but leaves the
     * field set, so playVideo must build a new one.
     */
    private void releasePlayer() {
        videoPlayer.stop();
        videoPlayer.clearMediaItems();
        videoPlayer.release();

    }

    /**
     * Leaves the current room: quits its group, detaches clear views, cancels the countdown and
     * pending pay task, releases the player and clears the finish area. The per-room overlay
     * fields are nulled so the add methods create new ones for the next page.
     */
    private void releaseVideo() {
        setAllviewVisity();
        if (RoomInformation.roomInfoModel != null) {
            String group_id = RoomInformation.roomInfoModel.getGroup_id();
            getViewerIM().quitGroup(group_id);
        }
        if (clearScreenLayout != null) {
            clearScreenLayout.removeAllClearViews();
        }
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
            cpCountDownTimer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        releasePlayer();
        if (fl_room_finish != null) {
            fl_room_finish.removeAllViews();
        }
        roomRankingView = null;
        roomViewerJoinIn = null;
        roomGiftPlayView = null;

        roomGiftGifView = null;
        roomCarsView = null;
        roomCaipiaoZJView = null;
        roomViewGiftBulletin = null;
        roomOpenLotteryView = null;
        roomPopMsgView = null;
        roomWheelCardBulletinView = null;

        RoomInformation.roomInfoModel = null;
    }

    /**
     * Fills the overlay from room data: it shows the first plugin's icon and countdown, shows
     * entries for plugins two and three when present, and builds the viewer avatar strip. It reads
     * plugin 0 directly, so it expects at least one plugin.
     */
    private void VisityInfo() {

        stopBetTime = mRoomInfo.getData().getH5Plugins().get(0).getBetBeginSec();
        GlideUtils.loadImage(this, mRoomInfo.getData().getHead_image(), iv_head_image, R.mipmap.ic_default_head, null);
        // The viewer count shows seven times the reported number: 12 watchers display as "84".
        tv_viewer_number.setText(7 * mRoomInfo.getData().getWatch_number() + "");
        mTicket = mRoomInfo.getData().getVote_number();
        tv_ticket.setText(mTicket + "");
        tv_follow_gz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoomMainActivity.this.showFollowView();
            }
        });

        if (MyApplication.getAGENT().equals("77mm")) {
            iv_lottery.setBackground(ResourcesCompat.getDrawable(getResources(), R.mipmap.soccer_icon, null));

        } else {
            GlideUtils.loadImage(this, mRoomInfo.getData().getH5Plugins().get(0).getIcon(), iv_lottery, 0, null);
        }

        this.mIcountfdown = mRoomInfo.getData().getH5Plugins().get(0).getFdown();
        // For the "7703" agent the countdown starts from fdown instead of the plugin cut-down:
        // fdown 55 passes (55 + 5) / 60 = 1 to SDFormatUtil.getCutDown.
        if (MyApplication.getAGENT().equals("7703")) {
            initCountDown(SDFormatUtil.getCutDown((mIcountfdown + 5) / 60));
        } else {
            initCountDown(mRoomInfo.getData().getH5Plugins().get(0).getCutDown());
        }
        // Guard type 0 gives the normal icon, 1 silver, and any other value gold.
        if (RoomInformation.roomInfoModel.getGuardType() == 0) {
            iv_room_guard.setImageResource(R.mipmap.ic_guard_normal);
        } else if (RoomInformation.roomInfoModel.getGuardType() == 1) {
            iv_room_guard.setImageResource(R.mipmap.ic_guard_silver);
        } else {
            iv_room_guard.setImageResource(R.mipmap.ic_guard_gold);
        }
        List<H5PluginVo> h5Plugins = mRoomInfo.getData().getH5Plugins();

        // Only indexes 1 and 2 get a button; any plugin after the third is ignored here.
        if (h5Plugins.size() > 1) {
            for (int i = 0; i < h5Plugins.size(); i++) {
                if (i == 1) {

                    fl_turntable_lotty.setVisibility(View.VISIBLE);
                    GlideUtils.loadImage(this, h5Plugins.get(i).getIcon(), iv_turntable_lotty, 0, null);
                    tv_turntable_lotty_name.setText(h5Plugins.get(i).getLotteryName());
                } else if (i == 2) {
                    fl_zuoqi_lotty.setVisibility(View.VISIBLE);
                    if (userVIPLevel > 1) {
                        GlideUtils.loadRawGif(this, R.raw.zuoqi_lottery, iv_zuoqi_lotty);
                    } else {
                        GlideUtils.loadImage(this, h5Plugins.get(i).getIcon(), iv_zuoqi_lotty, 0, null);
                    }

                    tv_zuoqi_lotty_name.setText(h5Plugins.get(i).getLotteryName());


                }
            }

        }
        // With no viewers, the avatar strip keeps whatever adapter it had before.
        if (mRoomInfo.getData().getViewer().getList().size() != 0) {
            XLinearLayoutManager manager = new XLinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            xRecyclerView.setLayoutManager(manager);
            roomViewerHeadAdapter = new RoomViewerHeadAdapter(this, R.layout.item_room_viewer, mRoomInfo.getData().getViewer().getList());
            xRecyclerView.setAdapter(roomViewerHeadAdapter);
        }
    }


    /**
     * Restarts the draw countdown for countDown seconds after cancelling both the old countdown
     * and the polling timer.
     */
    public void initCountDown(int countDown) {
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
            cpCountDownTimer = null;
        }
        if (cdtTimer != null) {
            cdtTimer.cancel();
            cdtTimer = null;
        }
        // Counts down countDown seconds with a tick every second; for example, 90 gives a 90000 ms
        // timer.
        cpCountDownTimer = new CountDownTimer(countDown * 1000, 1000) {
            @Override
            public void onFinish() {
                mTvLottyTime.setText("封盘中");
                if (MyApplication.getAGENT().equals("7703")) {
                    initCountDown(mIcountfdown + 5);
                } else {
                    timerTask();
                }
            }
            @Override
            public void onTick(long millisUntilFinished) {
                // i is the whole seconds left. For plugin 2001 the time shown is i - stopBetTime:
                // with i = 70, stopBetTime = 10 and fdown = 60 it shows "01:00", and once it falls
                // below 0 the closed text returns. Other plugins show i itself while i is at most
                // fdown, so 45 shows "00:45".
                int i = (int) (millisUntilFinished / 1000);
                if (i > 0) {
                    if (RoomInformation.roomInfoModel != null) {
                        if (RoomInformation.roomInfoModel.getH5Plugins().size() > 0) {
                            if (RoomInformation.roomInfoModel.getH5Plugins().get(0).getId() == 2001) {
                                int bettime = i - stopBetTime;
                                if (bettime <= mIcountfdown) {
                                    if (bettime >= 0) {
                                        int unsignedX = bettime % 60;
                                        int unsignedY = (bettime / 60) % 60;
                                        mTvLottyTime.setText(String.format("%02d:%02d", unsignedY, unsignedX));
                                    } else {
                                        mTvLottyTime.setText("封盘中");
                                    }
                                } else {
                                    mTvLottyTime.setText("封盘中");
                                }
                            } else {
                                if (i <= mIcountfdown) {
                                    if (i >= 0) {
                                        int unsignedX = i % 60;
                                        int unsignedY = (i / 60) % 60;
                                        mTvLottyTime.setText(String.format("%02d:%02d", unsignedY, unsignedX));
                                    } else {
                                        mTvLottyTime.setText("封盘中");
                                    }
                                } else {
                                    mTvLottyTime.setText("封盘中");
                                }
                            }
                        } else {
                            if (i <= mIcountfdown) {
                                if (i >= 0) {
                                    int unsignedX = i % 60;
                                    int unsignedY = (i / 60) % 60;
                                    mTvLottyTime.setText(String.format("%02d:%02d", unsignedY, unsignedX));
                                } else {
                                    mTvLottyTime.setText("封盘中");
                                }
                            } else {
                                mTvLottyTime.setText("封盘中");
                            }
                        }
                    } else {
                        if (i <= mIcountfdown) {
                            if (i >= 0) {
                                int unsignedX = i % 60;
                                int unsignedY = (i / 60) % 60;
                                mTvLottyTime.setText(String.format("%02d:%02d", unsignedY, unsignedX));
                            } else {
                                mTvLottyTime.setText("封盘中");
                            }
                        } else {
                            mTvLottyTime.setText("封盘中");
                        }
                    }
                } else {
                    mTvLottyTime.setText("封盘中");
                }
            }
        };
        cpCountDownTimer.start();
    }

    /**
     * The chat view fills its container below a 90 dp top margin and replaces whatever the
     * container held.
     */
    protected void addRoomMsgView() {
        if (this.isFinishing()) { return; }
        roomMsgView = new RoomMsgView(this, this);
        LinearLayout.MarginLayoutParams params = new LinearLayout.MarginLayoutParams(-1, -1);
        params.setMargins(0, SDViewUtil.dp2px(90), 0, 0);
        roomMsgView.setLayoutParams(params);
        fl_room_msg.removeAllViews();
        fl_room_msg.addView(roomMsgView);
    }

    /**
     * Win panel shown in the gift container, replacing any gift panel there.
     */
    protected void addRoomRewardView() {
        if (this.isFinishing()) { return; }
        setAllviewVisity();
        roomRewardView = new RoomRewardView(this);
        fl_room_gift.removeAllViews();
        fl_room_gift.addView(roomRewardView);
    }

    /**
     * Built once per room: releaseVideo nulls the field, so the next pop message adds a new view
     * to the new page's container.
     */
    protected void addRoomPopMsgView() {
        if (roomPopMsgView == null) {
            roomPopMsgView = new RoomPopMsgView(this);
            fl_room_pop_msg.addView(roomPopMsgView);
        }
    }

    /**
     * Ranking panel, replacing the previous one in its container.
     */
    protected void addRoomRankingView() {
        if (this.isFinishing()) { return; }
        roomRankingView = new RoomRankingView(this);
        fl_room_ranking.removeAllViews();
        fl_room_ranking.addView(roomRankingView);
    }

    /**
     * Pages to the next room when one exists; on the last room it quits the group and finishes,
     * after the shared 500 ms debounce.
     */
    protected void addRoomViewerFinishView() {
        if (this.isFinishing()) { return; }

        int next = pos + 1;
        Log.d("addRoomViewerFinishView", next + " " + datas.size());
        if (next < datas.size()) {
            mRecycler.smoothScrollToPosition(next);
            viewPagerLayoutManager.scrollToPosition(next);
        } else {
            if (blocker.blockDuration(500)) { return; }
            if (RoomInformation.roomInfoModel != null) {
                String group_id = RoomInformation.roomInfoModel.getGroup_id();
                getViewerIM().quitGroup(group_id);
            }
            RoomMainActivity.this.finish();
        }
    }

    /**
     * Gift panel built with the current room data; chat is hidden while it shows.
     */
    protected void addRoomSendGiftView() {
        if (this.isFinishing()) { return; }
        setAllviewVisity();
        roomSendGiftView = new RoomSendGiftView(this, mRoomInfo.getData());
        fl_room_gift.removeAllViews();
        fl_room_gift.addView(roomSendGiftView);
        if (RoomMainActivity.this.roomMsgView != null) {
            RoomMainActivity.this.roomMsgView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The message panel opens in a bottom sheet and closes that sheet through its listener once a
     * message is sent.
     */
    protected void addRoomSendMsgView() {
        if (this.isFinishing()) { return; }
        roomSendMsgView = new RoomSendMsgView(this);
        roomSendMsgView.initListener(() -> bottomSheetDialog.dismiss());
        showSheetDialog(roomSendMsgView);
    }

    /**
     * Routes chat-group messages by type to the overlay. Nothing happens while finishing, before
     * the chat view exists, or while no room model is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusAction(EventCustomMsg msgEvent) throws Exception {
        System.gc();

        if (this.isFinishing()) { return; }

        if (roomMsgView == null) { return; }
        if (RoomInformation.roomInfoModel == null) { return; }
        String group_id = RoomInformation.roomInfoModel.getGroup_id();
        String conversationtPeer = msgEvent.msg.getConversationtPeer();
        switch (msgEvent.msg.getType()) {
            case 0:
                // Text is shown only for this room's group and only when the sender has no agent
                // or the same agent as this app.
                if (group_id.equals(conversationtPeer)) {
                    if ((TextUtils.isEmpty(msgEvent.msg.getSender().getAgent()) || msgEvent.msg.getSender().getAgent().equals(MyApplication.getAGENT()))) {
                        roomMsgView.updateData(msgEvent.msg);
                    }
                }
                break;
            case 1://礼物
                // Gift messages from other groups are dropped, as are special senders from another
                // agent; the rest go to chat, the gift play and gif views, and the vote counter.
                if (!group_id.equals(conversationtPeer)) { return; }
                CustomMsgGift giftMsg = (CustomMsgGift) msgEvent.msg;
                if (giftMsg.getSender().getIs_special() == 1 && !TextUtils.isEmpty(msgEvent.msg.getSender().getAgent())
                        && !msgEvent.msg.getSender().getAgent().equals(MyApplication.getAGENT())) {
                    return;
                }
                roomMsgView.updateData(msgEvent.msg);
                roomGiftPlayView.addMsg(giftMsg);
                roomGiftGifView.addMsgGift(giftMsg);
                if (giftMsg.getVote_number() > mTicket) {
                    mTicket = giftMsg.getVote_number();
                }
                tv_ticket.setText(mTicket + "");
                break;
            case 2://弹出消息
                if (group_id.equals(conversationtPeer)) {
                    CustomMsgPopMsg customMsgPopMsg = (CustomMsgPopMsg) msgEvent.msg;
                    addRoomPopMsgView();
                    roomPopMsgView.onMsgPopMsg(customMsgPopMsg);
                    roomMsgView.updateData(msgEvent.msg);
                    if (customMsgPopMsg.getVote_number() > mTicket) {
                        mTicket = customMsgPopMsg.getVote_number();
                    }
                    tv_ticket.setText(mTicket + "");
                }
                break;
            // Host stopped: panels close, the feed moves on, the player is released and an open
            // follow dialog is closed.
            case 7://下播
                setAllviewVisity();
                addRoomViewerFinishView();
                releasePlayer();
                if (showFollowDialog != null) {
                    showFollowDialog.dismiss();
                    showFollowDialog = null;
                }
                break;

            // Card messages are shown only to the user they name.
            case 20:
                if (TextUtils.isEmpty(userId) || !userId.equals(msgEvent.msg.getUser_id())) {
                    return;
                }

                showWechatCardView(msgEvent.msg);
                break;
            // Pay-live switched on: the new fee is stored before the prompt is scheduled.
            case 40://付费直播
                if (group_id.equals(conversationtPeer)) {
                    CustomMsgPay customMsgPay = (CustomMsgPay) msgEvent.msg;
                    mRoomInfo.getData().setLive_fee(customMsgPay.getLive_fee());
                    payRoomFeeDialog();
                }
                break;
            // Lucky-pool notice for this agent: a win by the current user offers the draw, after a
            // 5000 ms debounce; wins by others play in the bulletin view.
            case 200://幸运奖池通知
                CustomWheelData customWheelData = (CustomWheelData) msgEvent.msg;
                String agent = customWheelData.getSender().getAgent();
                if (EmptyUtil.isNotEmpty(agent) && agent.equals(MyApplication.getAGENT())) {
                    String senderId = customWheelData.getSender().getUser_id();
                    if (senderId.equals(PersonDaoImpl.getInstances().query().getId())) {
                        if (blocker.blockDuration(5000)) {
                            return;
                        }
                        gotoLottery(customWheelData.getData().getMsg());
                    } else {
                        roomWheelCardBulletinView.playMsgZj(customWheelData);
                    }
                }
                break;
            // Same bulletin as another user's lucky-pool win, filtered by agent only.
            case 204:
                String wheelAgent = msgEvent.msg.getSender().getAgent();
                if (EmptyUtil.isNotEmpty(wheelAgent) && wheelAgent.equals(MyApplication.getAGENT())) {
                    roomWheelCardBulletinView.playMsgZj((CustomWheelData) msgEvent.msg);
                }
                break;
            // Updates the guard count text from the message's num field.
            case 106://守护人数
                CustomMsgGift customMsgGift = (CustomMsgGift) msgEvent.msg;

                tv_guard_num.setText(customMsgGift.getNum() + "");
                break;

            // The count shown is the reported number plus one, and that value is stored: a
            // reported 41 shows and stores 42.
            case 107://用户加入
                if (!group_id.equals(conversationtPeer)) { return; }
                CustomMsgViewerJoin customMsgViewerJoin = (CustomMsgViewerJoin) msgEvent.msg;
                roomMsgView.updateData(msgEvent.msg);

                int i = customMsgViewerJoin.getWatch_number();
                tv_viewer_number.setText(++i + "");
                mRoomInfo.getData().setWatch_number(i);
                // With the switch on, join messages skip the entrance animation.
                if (open) { return; }
                if (customMsgViewerJoin.getSender().getNick_name().equals("Deprive")) {
                    System.out.print("tt");
                }
                roomCarsView.onMsgViewerJoin(customMsgViewerJoin);
                break;
            case 108:
                roomMsgView.updateData(msgEvent.msg);
                break;
            // Lottery messages: act 4 is a draw result, act 2 a chat line, act 1 a new issue whose
            // countdown restarts.
            case 101:
                if (RoomInformation.roomInfoModel == null) { return; }
                if (RoomInformation.roomInfoModel.getH5Plugins().size() == 0) { return; }
                CustomMsgCaipiao customMsgCaipiao = (CustomMsgCaipiao) msgEvent.msg;
                if (customMsgCaipiao.getAct() == 4) {
                    // Only draws for the room's first plugin are shown.
                    if (RoomInformation.roomInfoModel.getH5Plugins().get(0).getId() == customMsgCaipiao.getData().getId()) {
                        lotteryOpenModel = customMsgCaipiao.getData();
                        LogUtil.i("开奖号码===", lotteryOpenModel.getLotteryIssue() + "--" + lotteryOpenModel.getCode());
                        // For ids with remainder 4 after dividing by 5, a "+" is inserted at index
                        // 6. "01 02 03 04 05 06 07" splits into seven numbers, the loop runs eight
                        // times, and the list becomes the first six numbers, "+", then the
                        // seventh.
                        if ((lotteryOpenModel.getId()) % 5 == 4) {//第七个号码前插入 +
                            lotteryCodes.clear();

                            String[] strings = lotteryOpenModel.getCode().split(" ");
                            for (int j = 0; j < strings.length+1; j++) {
                                String code="";
                                if(j==6){
                                    code ="+";
                                }else if(j==7){
                                    code = strings[j-1];
                                }else{
                                    code = strings[j];
                                }
                                lotteryCodes.add(code);
                            }
                            roomOpenLotteryView.playMsg(lotteryOpenModel, lotteryCodes);

                        } else if ((lotteryOpenModel.getId()) % 5 == 2) {
                            lotteryCodes.clear();

                            String[] strings = lotteryOpenModel.getCode().split(" ");
                            for (String s : strings) {
                                lotteryCodes.add(s);
                            }
                            roomOpenLotteryView.playMsg(lotteryOpenModel, lotteryCodes);

                        } else if (lotteryOpenModel.getId() == 2001) {
                            result = Arrays.asList(lotteryOpenModel.getCode().split(" "));

                        } else {
                            lotteryCodes.clear();

                            String[] strings = lotteryOpenModel.getCode().split(" ");
                            for (String s : strings) {
                                lotteryCodes.add(s);
                            }
                            roomOpenLotteryView.playMsg(lotteryOpenModel, lotteryCodes);
                        }

                    }
                } else if (customMsgCaipiao.getAct() == 2) {
                    if (!group_id.equals(conversationtPeer)) { return; }
                    roomMsgView.updateData(msgEvent.msg);
                } else if (customMsgCaipiao.getAct() == 1) {
                    if (RoomInformation.roomInfoModel == null) { return; }
                    if (RoomInformation.roomInfoModel.getH5Plugins().size() == 0) { return; }
                    if (customMsgCaipiao.getData().getId() == RoomInformation.roomInfoModel.getH5Plugins().get(0).getId()) {
                        if (MyApplication.getAGENT().equals("7703")) {
                            return;
                        }
                        initCountDown(customMsgCaipiao.getData().getCutDown());
                        LogUtil.i("IM倒计时", "彩票外的倒计时===" + customMsgCaipiao.getData().getCutDown());
                        if (lotteryOpenModel != null) {
                            if (RoomInformation.roomInfoModel.getH5Plugins().size() == 0) { return; }
                            if (RoomInformation.roomInfoModel.getH5Plugins().get(0).getId() == 2001) {
                                if (result == null) { return; }
                                roomOpenLotteryView.playMsg(lotteryOpenModel, result);
                            }
                        }
                    }

                }
                break;
            // Heat update; like gifts, it can only raise the vote counter.
            case 102://热度更新
                ModelReduGengxin modelReduGengxin = (ModelReduGengxin) msgEvent.msg;
                if (modelReduGengxin.getVote_number() > mTicket) {
                    mTicket = modelReduGengxin.getVote_number();
                }
                tv_ticket.setText(mTicket + "");
                break;
            // Bulletins with no nickname are skipped.
            case 103://彩票中奖播报
                CaipiaoBulletin caipiaoBulletin = (CaipiaoBulletin) msgEvent.msg;

                if (caipiaoBulletin.getData().getNickName() == null || caipiaoBulletin.getData().getNickName().equals("")) {
                    break;
                }

                roomCaipiaoZJView.playMsgZj(caipiaoBulletin);
                break;
            case 104://礼物播报
                GiftBulletin giftBulletin = (GiftBulletin) msgEvent.msg;

                if (giftBulletin.getData().getNickName() == null || giftBulletin.getData().getNickName().equals("")) {
                    break;
                }
                // Bulletin plays, and the shared debounce is pushed forward 5000 ms, which also
                // delays the taps that share it.
                roomViewGiftBulletin.playMsgZj(giftBulletin);
                //同时重置共用的防抖计时
                blocker.blockDuration(5000);
                break;
            default:
                break;
        }

    }

    /**
     * Joins the room's chat group. Failures only count and log; after more than 20 the user is
     * told to leave and enter again.
     */
    public void RoomJoinGroup(String groupId) {
        getViewerIM().joinGroup(groupId, new V2TIMCallback() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.i("发送加入消息===", "加入房间失败");
                if (ImconnetedCount <= 20) {
                    ImconnetedCount++;
                } else {
                    ToastUtils.show("加入聊天组失败,请退出直播间重新进入");
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i("发送加入消息===", "我真的发送了加入房间消息");


            }
        });
    }


    /**
     * Draw-result view, created once per room and put in place of whatever the container held.
     */
    protected void addRoomOpenLotteryView() {
        if (this.isFinishing()) { return; }
        if (roomOpenLotteryView == null) {
            roomOpenLotteryView = new RoomOpenLotteryView(this);
            fl_room_open_lottery.removeAllViews();
            fl_room_open_lottery.addView(roomOpenLotteryView);
        }
    }

    /**
     * Entrance animation view for joining users, created once per room.
     */
    protected void addRoomCarsView() {
        if (this.isFinishing()) { return; }
        if (roomCarsView == null) {
            roomCarsView = new RoomCarsSVGAPlayView(this);
            fl_live_cars.removeAllViews();
            fl_live_cars.addView(roomCarsView);
        }
    }

    /**
     * Lucky-pool bulletin view; it goes into fl_room_join_in despite the container's name.
     */
    protected void addRoomWheelBulletinView() {
        if (this.isFinishing()) { return; }
        if (roomWheelCardBulletinView == null) {
            roomWheelCardBulletinView = new RoomWheelCardBulletinView(this);
            fl_room_join_in.removeAllViews();
            fl_room_join_in.addView(roomWheelCardBulletinView);
        }

    }

    /**
     * Lottery-win bulletin view, created once per room.
     */
    protected void addRoomCaipiaoZJView() {
        if (this.isFinishing()) { return; }
        if (roomCaipiaoZJView == null) {
            roomCaipiaoZJView = new RoomCaipiaoZJView(this);
            fl_room_caipiao_zj.removeAllViews();
            fl_room_caipiao_zj.addView(roomCaipiaoZJView);
        }

    }

    /**
     * Gift bulletin view, created once per room.
     */
    protected void addRoomGiftBulletinView() {
        if (this.isFinishing()) { return; }
        if (roomViewGiftBulletin == null) {
            roomViewGiftBulletin = new RoomGiftBulletinView(this);
            fl_room_gift_bulletin.removeAllViews();
            fl_room_gift_bulletin.addView(roomViewGiftBulletin);
        }

    }

    /**
     * Gift gif view, created once per room; the container is emptied first only when it has
     * children.
     */
    protected void addRoomGiftGifView() {
        if (this.isFinishing()) { return; }
        if (roomGiftGifView == null) {
            roomGiftGifView = new RoomGiftGifView(this);
            if (fl_live_gift_gif != null) {
                if (roomGiftGifView != null) {
                    if (fl_live_gift_gif.getChildCount() != 0) {
                        try {
                            fl_live_gift_gif.removeAllViews();
                        } catch (Exception e) {
                        }
                    }
                    fl_live_gift_gif.addView(roomGiftGifView);
                }
            }
        }
    }

    /**
     * Guard panel, rebuilt on each tap and replacing the previous one.
     */
    protected void addRoomGiftGuardView() {
        if (this.isFinishing()) { return; }
        roomGuardView = new RoomGuardView(this);
        fl_live_guard.removeAllViews();
        fl_live_guard.addView(roomGuardView);

    }

    protected void addRoomGiftPlayView() {
        if (this.isFinishing()) { return; }

        if (roomGiftPlayView == null) {
            roomGiftPlayView = new RoomGiftPlayView(this);
            fl_live_gift_play.removeAllViews();
            fl_live_gift_play.addView(roomGiftPlayView);
        }
    }

    /**
     * Lottery panel, rebuilt on each call and replacing the previous one.
     */
    protected void addRoomLotteryView() {
        if (this.isFinishing()) { return; }
        roomLotteryView = new RoomLotteryView(this);
        fl_lottery.removeAllViews();
        fl_lottery.addView(roomLotteryView);

    }

    /**
     * Landscape puts the viewer area and chat side by side at zero width, and shifts chat left by
     * the area's end margin; portrait restores the stacked layout.
     */
    private void updateLayoutConfig(Configuration config) {
        LinearLayout.MarginLayoutParams layoutParams = (LinearLayout.MarginLayoutParams) flRelative.getLayoutParams();
        if (config.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewerGenerator.setOrientation(LinearLayout.HORIZONTAL);
            flRelative.getLayoutParams().width = 0;
            flRelative.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            fl_room_msg.getLayoutParams().width = 0;
            fl_room_msg.setTranslationX(-layoutParams.getMarginEnd());
            fl_room_msg.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setVertical();
        }
    }

    /**
     * Stacked layout: both parts take full width with zero height, and chat's shift is cleared.
     */
    private void setVertical() {
        viewerGenerator.setOrientation(LinearLayout.VERTICAL);
        flRelative.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        flRelative.getLayoutParams().height = 0;
        fl_room_msg.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        fl_room_msg.setTranslationX(0);
        fl_room_msg.getLayoutParams().height = 0;
    }

    /**
     * Polls every second from one second after start and requests the issue on ticks 6, 9, 12 and
     * so on, that is at 7, 10 and 13 seconds. It stops when httpIssueCallback's initCountDown
     * cancels cdtTimer; the presenter is called from the Timer thread.
     */
    private void timerTask() {
        timeNum = 0;
        cdtTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (timeNum >= 6) {
                if (timeNum % 3 == 0) {
                    if (RoomInformation.roomInfoModel != null && RoomInformation.roomInfoModel.getH5Plugins().size() > 0) {
                        lotteryRoomParme.setId(RoomInformation.roomInfoModel.getH5Plugins().get(0).getId());
                        roomLotteryPresenter.issue(lotteryRoomParme);
                        }
                    }
                }
                timeNum++;
            }
        };
        cdtTimer.schedule(task, 1000, 1000);
    }

    @Override
    public void httpIssueCallback(LotteryIssueModel lotteryIssueModel) {
        if (lotteryIssueModel.getCode() == 0) {
            if (MyApplication.getAGENT().equals("7703")) {
                return;
            }
            initCountDown(lotteryIssueModel.getData().getCountdown());
        }
    }

    @Override
    public void httpRuleCallback(LotteryRuleModel lotteryRuleModel) {

    }

    @Override
    public void httpRecordCallback(LotteryDetailBean lotteryDetailBean) {

    }

    @Override
    public void httpCallback(LotteryRoomModel lotteryTypeModel) {
    }

    /**
     * Schedules the pay prompt: with no stored records, or for a room not yet recorded, it waits
     * LivePayPreview seconds (60 gives 60000 ms). A room first recorded less than 1800000 ms (30
     * minutes) ago gets the prompt after 500 ms; an older record gets a new time and the full
     * preview.
     */
    private void payRoomFeeDialog() {
        // Fires on the payTimer thread and runs itself again on the UI thread, where the dialog can
        // be built. The task is cancelled in releaseVideo when the user pages to another room.
        task = new TimerTask() {
            public void run() {
                if (Looper.myLooper() != Looper.getMainLooper()) { runOnUiThread(this); return; }
                pausePlayer();
                confirmView = new FDialogConfirmView(RoomMainActivity.this);
                confirmView.setTextTitle("付费直播");
                confirmView.setTextCancel("取消");
                confirmView.setTextConfirm("确定");
                confirmView.setTextContent("主播开启了付费直播," + mRoomInfo.getData().getLive_fee() + MyApplication.initActModel.getData().getLive_config().getDiamond_name() + "/场,是否进入?或滑动下一个");
                confirmView.setCallback(new DialogConfirmView.Callback() {
                    @Override
                    public void onClickCancel(View v, DialogConfirmView dialog) {
                        // Cancel only closes the dialog; playback stays paused, and the user can
                        // page to another room.
                        super.onClickCancel(v, dialog);
                    }

                    @Override
                    public void onClickConfirm(View v, DialogConfirmView dialog) {
                        // Payment is requested for the room in roomInfoModel; httpCallbackRoomPay
                        // resumes playback or finishes the activity.
                        if (EmptyUtil.isEmpty(RoomInformation.roomInfoModel)) {
                            return;
                        }
                        RoomInfoParme parme = new RoomInfoParme();
                        parme.setRoom_id(RoomInformation.roomInfoModel.getRoom_id());
                        mPresenter.payFee(parme);
                        super.onClickConfirm(v, dialog);
                    }
                });
                confirmView.getDialoger().setAnimatorCreator(new ScaleXYCreator());

                confirmView.getDialoger().setCanceledOnTouchOutside(true);
                confirmView.getDialoger().show();
                confirmView.getDialoger().setOnDismissListener(new Dialoger.OnDismissListener() {
                    @Override
                    public void onDismiss(Dialoger dialoger) {
                        confirmView = null;
                    }
                });


                // Records the first time the prompt shows for this room, so later visits within 30
                // minutes skip the free preview.
                List<Pay> pays = PayFeeModelDaoImpl.getInstances().query();

                if (RoomInformation.roomInfoModel == null) { return; }
                if (pays == null || pays.size() == 0) {
                    List<Pay> payss = new ArrayList<>();
                    Pay pay = new Pay();
                    pay.setRoomId(RoomInformation.roomInfoModel.getRoom_id() + "");
                    pay.setTime(System.currentTimeMillis());
                    payss.add(pay);
                    PayFeeModelDaoImpl.getInstances().update(payss);
                    return;
                }


                // A room that is already recorded keeps its first time; only new rooms are added.
                boolean fee = false;
                for (int i = 0; i < pays.size(); i++) {
                    if (pays.get(i).getRoomId().equals(RoomInformation.roomInfoModel.getRoom_id() + "")) {
                        fee = true;
                    }
                }
                if (fee) { return; } else {
                    Pay pay = new Pay();
                    pay.setRoomId(RoomInformation.roomInfoModel.getRoom_id() + "");
                    pay.setTime(System.currentTimeMillis());
                    pays.add(pay);
                    PayFeeModelDaoImpl.getInstances().update(pays);
                }
            }
        };
        // Reads the same records the task writes, so the delay depends on whether this room was
        // prompted before.
        List<Pay> pays = PayFeeModelDaoImpl.getInstances().query();
        if (pays == null || pays.size() == 0) {
            payTimer.schedule(task, MyApplication.initActModel.getData().getLive_config().getLivePayPreview() * 1000);
            return;
        }
        boolean hasBean = false;

        for (int i = 0; i < pays.size(); i++) {
            System.out.println("tt");
            if (pays.get(i).getRoomId().equals(RoomInformation.roomInfoModel.getRoom_id() + "")) {
                hasBean = true;

                Date firstTime = new Date(pays.get(i).getTime());
                Date lastTime = new Date(System.currentTimeMillis());
                long diff = lastTime.getTime() - firstTime.getTime();
                if (diff < 1800000) {

                    payTimer.schedule(task, 500);

                } else {
                    pays.get(i).setTime(System.currentTimeMillis());
                    PayFeeModelDaoImpl.getInstances().update(pays);
                    payTimer.schedule(task, MyApplication.initActModel.getData().getLive_config().getLivePayPreview() * 1000);
                }


            }
        }
        if (hasBean) {
            return;
        } else {
            payTimer.schedule(task, MyApplication.initActModel.getData().getLive_config().getLivePayPreview() * 1000);
        }
    }

    @Override
    public void httpCallbackRoomPay(RoomPayFeeModel roomPayFeeModel) {
        dialogDismiss();
        if (roomPayFeeModel.getCode() == 0) {

            resumePlayer();
            RoomInformation.roomInfoModel.setIs_pay_over(1);
            ToastUtils.show("支付成功");
        } else {
            finish();
            ToastUtils.show(roomPayFeeModel.getMsg());
        }
    }

    /**
     * Host profile dialog, built once until closed. It asks for the follow state, and httpHostInfo
     * then labels tv_follow; the report link closes it before opening the report form.
     */
    private void showFollowView() {
        if (showFollowDialog == null) {

            showFollowDialog = new AlertDialog.Builder(this).create();

            showFollowDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_room_follow, null);
            showFollowDialog.setCancelable(false);
            showFollowDialog.setView(view);
            showFollowDialog.show();
            //用户头像
            CircleImageView img_user_zhubo = (CircleImageView) view.findViewById(R.id.img_user_zhubo);
            //用户昵称
            TextView tv_follow_name = (TextView) view.findViewById(R.id.tv_follow_name);
            //关注
            tv_follow = (TextView) view.findViewById(R.id.tv_follow);
            GlideUtils.loadImage(RoomMainActivity.this, mRoomInfo.getData().getHead_image(), img_user_zhubo, 0, null);
            tv_follow_name.setText(mRoomInfo.getData().getNickName());
            RelativeLayout rl_dialog_follow_delete = (RelativeLayout) view.findViewById(R.id.rl_dialog_follow_delete);
            TextView tv_accusation = (TextView) view.findViewById(R.id.tv_accusation);
            FollowParme parme = new FollowParme();
            parme.setToUserId(mRoomInfo.getData().getRoom_id());
            mPresenter.hostInfo(parme);
            rl_dialog_follow_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFollowDialog.dismiss();
                    showFollowDialog = null;
                }
            });
            tv_accusation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showFollowDialog.dismiss();
                    showFollowDialog = null;
                    showAccusationView();
                }
            });
            tv_follow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FollowParme parme = new FollowParme();
                    parme.setToUserId(mRoomInfo.getData().getRoom_id());
                    // Follow uses the room id as the target user; httpCallbackFollow relabels the
                    // button.
                    mPresenter.follow(parme);
                    dialogShow();

                }
            });
        }
    }

    /**
     * Report form. Both fields must be filled before the report is sent; only
     * httpAccusationCallback's success path closes the form.
     */
    private void showAccusationView() {
        if (showAccusationDialog == null) {
            showAccusationDialog = new AlertDialog.Builder(this).create();
            showAccusationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_room_accusation, null);
            showAccusationDialog.setCancelable(false);
            showAccusationDialog.setView(view);
            showAccusationDialog.show();

            EditText et_content = (EditText) view.findViewById(R.id.et_content);
            EditText et_phone = (EditText) view.findViewById(R.id.et_phone);
            TextView et_submit = (TextView) view.findViewById(R.id.et_submit);

            RelativeLayout rl_dialog_follow_delete = (RelativeLayout) view.findViewById(R.id.rl_dialog_follow_delete);

            rl_dialog_follow_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAccusationDialog.dismiss();
                    showAccusationDialog = null;
                }
            });
            et_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String s = et_content.getText().toString();
                    String s1 = et_phone.getText().toString();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtils.show("请输入投诉内容");
                        return;
                    }
                    if (TextUtils.isEmpty(s1)) {
                        ToastUtils.show("请输入中国大陆手机号");
                        return;
                    }
                    AccusationParme parme = new AccusationParme();
                    parme.setAnchor(RoomInformation.roomInfoModel.getRoom_id() + "");
                    parme.setContent(s);
                    parme.setMobile(s1);
                    mPresenter.Accusation(parme);
                }
            });
        }
    }

    @Override
    public void httpHostInfo(FollowInfo followInfo) {
        if (followInfo.getData().isHas_focus()) {
            tv_follow.setText("已关注");
            tv_follow.setTextColor(getResources().getColor(R.color.gray));
        } else {
            tv_follow.setText("关注");
            tv_follow.setTextColor(getResources().getColor(com.allen.library.R.color.white));
        }
    }

    /**
     * Card dialog for a chat message, showing the sender's avatar and the message text, with a
     * copy button; it is built only while no card dialog is open.
     */
    private void showWechatCardView(CustomMsg msg) {
        if (showWechatCardDialog == null) {
            showWechatCardDialog = new AlertDialog.Builder(this).create();
            showWechatCardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_room_zhubo_card, null);
            showWechatCardDialog.setCancelable(false);
            showWechatCardDialog.setView(view);
            showWechatCardDialog.show();
            CircleImageView img_user_zhubo = (CircleImageView) view.findViewById(R.id.img_user_zhubo);
            TextView tv_live_wechat_account = (TextView) view.findViewById(R.id.tv_live_wechat_account);
            RelativeLayout rl_live_wechat_card_delete = (RelativeLayout) view.findViewById(R.id.rl_live_wechat_card_delete);
            TextView tv_live_wechat_copy = (TextView) view.findViewById(R.id.tv_live_wechat_copy);
            GlideUtils.loadImage(RoomMainActivity.this, msg.getSender().getHead_img(), img_user_zhubo, 0, null);
            tv_live_wechat_account.setText(msg.getText());
            rl_live_wechat_card_delete.setOnClickListener(view1 -> {
                showWechatCardDialog.dismiss();
                showWechatCardDialog = null;
            });
            tv_live_wechat_copy.setOnClickListener(view1 -> copy(msg.getText()));
        }
    }

    /**
     * Same card dialog for text from the host-card request, without an avatar.
     */
    private void showWechatCardView(String data) {
        if (showWechatCardDialog == null) {
            showWechatCardDialog = new AlertDialog.Builder(this).create();
            showWechatCardDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_room_zhubo_card, null);
            showWechatCardDialog.setCancelable(false);
            showWechatCardDialog.setView(view);
            showWechatCardDialog.show();
            TextView tv_live_wechat_account = (TextView) view.findViewById(R.id.tv_live_wechat_account);
            RelativeLayout rl_live_wechat_card_delete = (RelativeLayout) view.findViewById(R.id.rl_live_wechat_card_delete);
            TextView tv_live_wechat_copy = (TextView) view.findViewById(R.id.tv_live_wechat_copy);
            tv_live_wechat_account.setText(data);
            rl_live_wechat_card_delete.setOnClickListener(view1 -> {
                showWechatCardDialog.dismiss();
                showWechatCardDialog = null;
            });
            tv_live_wechat_copy.setOnClickListener(view1 -> copy(data));
        }
    }

    /**
     * Puts the text on the system clipboard as plain text and confirms with a toast.
     */
    protected void copy(String content) {
        ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", content);
        systemService.setPrimaryClip(clip);
        ToastUtils.show("复制成功");
    }


    /**
     * Bottom sheet with a transparent background around the given view; dismissing it also hides
     * the keyboard.
     */
    private void showSheetDialog(View view) {
        bottomSheetDialog = new KeyBoardBottomSheetDialog(this, R.style.BottomSheetDialog);
        bottomSheetDialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        //将弹出层背景设为透明
        View bottomSheetView = bottomSheetDialog.getWindow().findViewById(com.allen.library.R.id.design_bottom_sheet);
        bottomSheetView.setBackgroundResource(android.R.color.transparent);
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                bottomSheetDialog.hideKeyBoard();
            }
        });
        bottomSheetDialog.show();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        configuration = newConfig;

        //横竖屏切换后，重新调整布局
        updateLayoutConfig(newConfig);
    }

    /**
     * Web dialog for a game or plugin address, reused while open; its dismissal clears the field
     * and refreshes the balance.
     */
    private void WebDialogShow(String url, int gameid, int type) {
        if (mwebviewDialog == null) {

            mwebviewDialog = new WebviewlotteryDialog(RoomMainActivity.this, url, gameid, dataBean, type);
            mwebviewDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mwebviewDialog = null;
                    money();
                }
            });
        }
        mwebviewDialog.show();
    }
}
