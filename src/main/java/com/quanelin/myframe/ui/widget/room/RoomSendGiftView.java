/*
 * A room panel that lists gifts, guard items and mounts in a paged grid and lets the user send a
 * gift or buy, receive or use a mount. The three tab labels switch a mode kept in three booleans
 * plus `type`, then ask `RoomGiftPresenter` for a list. The presenter answers through the
 * `RoomSendGiftContract.View` callbacks at the bottom, which refill the shared adapter. Sending
 * goes through `clickSend`. For gifts with `getIsMuch() == 1` it goes through a combo mode, where
 * a 5-second countdown looper counts repeated taps. Balance is read from and written back to the
 * local `Person` record.
 */
package com.quanelin.myframe.ui.widget.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.fanwe.library.listener.SDItemClickCallback;
import com.fanwe.library.receiver.SDNetworkReceiver;
import com.fanwe.library.utils.SDViewBinder;
import com.fanwe.library.utils.SDViewUtil;
import com.fanwe.library.view.SDAppView;
import com.greendao.gen.PersonDao;
import com.norratia.hjhsstwo.R;
import com.sd.lib.blocker.FDurationBlocker;
import com.sd.lib.indicator.adapter.IndicatorAdapter;
import com.sd.lib.indicator.item.impl.ImageIndicatorItem;
import com.sd.lib.indicator.view.PagerIndicator;
import com.sd.lib.viewpager.FGridViewPager;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.parme.RoomGiftParme;
import com.quanelin.myframe.bean.parme.RoomSendGiftParme;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.bean.room.RoomGiftInfo;
import com.quanelin.myframe.bean.room.RoomGiftModel;
import com.quanelin.myframe.bean.room.RoomInfoModel;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.contract.RoomSendGiftContract;
import com.quanelin.myframe.ui.activity.room.presenter.RoomGiftPresenter;
import com.quanelin.myframe.ui.activity.room.runable.ISDLooper;
import com.quanelin.myframe.ui.activity.room.runable.SDSimpleLooper;
import com.quanelin.myframe.ui.adapter.room.RoomGiftAdapter;
import com.quanelin.myframe.utils.EmptyUtil;
import com.quanelin.myframe.utils.SDFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the gift panel inside the room screen and acts as the view side of the presenter contract.
 */
public class RoomSendGiftView extends SDAppView implements IRoomPrivateChatMoreView, RoomSendGiftContract.View {
    private View ll_send_gift_all;

    private View view_pager_container;
    private FGridViewPager vpg_content;
    private PagerIndicator view_pager_indicator;

    private LinearLayout ll_deposit; //充值
    private View view_continue_send;
    private View view_click_continue_send;
    private TextView tv_continue_number;
    private TextView tv_count_down_number;
    private TextView tv_diamonds;
    private TextView tv_send,tv_gift,tv_mount,tv_guard;

    /**
     * Drives the combo countdown; `start` and `stop` are called only from the countdown helpers
     * and `resetClick`.
     */
    private ISDLooper mLooper = new SDSimpleLooper();

    /**
     * The combo window is `DURATION_CONTINUE / 100` ticks of `DURATION_COUNT` ms each: 5000 / 100
     * = 50 ticks × 100 ms = 5 seconds.
     */
    private final static long DURATION_CONTINUE = 5 * 1000;
    private final static long DURATION_COUNT = 100;

    /**
     * Ticks left in the current combo window, counted down by `mCountDownNumberRunnable`.
     */
    private long mCountDownNumber = 50;
    private int mClickNumber = 0;
    /**
     * Request type sent with `listProp`: 0 on the gift tab and 2 on the guard tab.
     */
    private int type;
    /**
     * Tab selector: each tab click sets exactly one of these three flags to true, and the gift tab
     * is the one active at start.
     */
    private boolean isGiftType = true;
    private boolean isZuoqiType = false;
    private boolean isGuard = false ;

    private RoomGiftAdapter mAdapterGift;
    RoomGiftPresenter mPresenter;

    /**
     * Replaced by the server list in each list callback, so it is not the same list object the
     * adapter was built with.
     */
    List<RoomGiftModel> giftList = new ArrayList<>();
    /**
     * Last item tapped in the grid. The mount actions read its id and status, and it starts as an
     * empty model before any tap.
     */
    RoomGiftModel roomGiftModel = new RoomGiftModel();

    /**
     * One blocker instance is shared by the gift tab, guard tab, deposit and continue-send
     * handlers.
     */
    private FDurationBlocker blocker = new FDurationBlocker();
    /**
     * Recomputed on every `changeSendBg` call; `clickSend` refuses to act while it is true.
     */
    boolean noEnoughMoney = false;

    public RoomSendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomSendGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Null when the view is inflated from XML, which hides the guard tab and makes `sendGift`
     * return without sending.
     */
    private RoomInfoModel roomInfoModel;

    /**
     * Sets `roomInfoModel` before `init()` so the guard-tab visibility check in `init` sees it.
     */
    public RoomSendGiftView(Context context, RoomInfoModel roomInfoModel) {
        super(context);
        this.roomInfoModel = roomInfoModel;
        personDao = MyApplication.getInstances().getDaoSession().getPersonDao();
        init();
    }

    PersonDao personDao;

    /**
     * Loads the initial list only when the gift tab is active, which is the default state.
     */
    public void bangdingData() {
        if(isGiftType){
            type = 0;
            listProp();
        }
    }

    /**
     * Binds views, the grid and the tab handlers. `register()` must run before `bangdingData()`
     * because `listProp` uses `mPresenter`, which `register` creates.
     */
    protected void init() {
        setContentView(R.layout.view_room_send_gift);
        ll_send_gift_all = findViewById(R.id.ll_send_gift_all);
        view_pager_container = findViewById(R.id.view_pager_container);
        vpg_content = (FGridViewPager) findViewById(R.id.vpg_content);
        view_pager_indicator = (PagerIndicator) findViewById(R.id.view_indicator_underline);
        mAdapterGift = new RoomGiftAdapter(getActivity(),giftList);
        vpg_content.setGridAdapter(mAdapterGift);
        view_pager_indicator.setViewPager(vpg_content);
        view_pager_indicator.setAdapter(new IndicatorAdapter() {
            @Override
            protected ImageIndicatorItem onCreateIndicatorItem(int position, ViewGroup parent) {
                ImageIndicatorItem indicatorItem = new ImageIndicatorItem(getActivity());
                ImageIndicatorItem.IndicatorConfig config = new ImageIndicatorItem.IndicatorConfig(getActivity());
                config.imageResIdNormal = R.drawable.ic_pager_indicator_gray_circle;
                config.imageResIdSelected = R.drawable.ic_pager_indicator_white_rect;
                config.widthNormal = SDViewUtil.dp2px(5);
                config.widthSelected = SDViewUtil.dp2px(15);
                config.heightNormal = SDViewUtil.dp2px(5);
                config.heightSelected= SDViewUtil.dp2px(5);
                config.margin = SDViewUtil.dp2px(5);
                indicatorItem.setIndicatorConfig(config);
                return indicatorItem;
            }
        });
        // 8 items per page over 4 columns gives two rows per page.
        vpg_content.setGridItemCountPerPage(8);
        vpg_content.setGridColumnCountPerPage(4);
        ll_deposit = (LinearLayout) findViewById(R.id.ll_deposit);
        tv_diamonds = (TextView) findViewById(R.id.tv_diamonds);
        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_gift = (TextView) findViewById(R.id.tv_gift);
        tv_mount = (TextView) findViewById(R.id.tv_mount);
        tv_guard = (TextView) findViewById(R.id.tv_guard);

        // Shows the locally stored balance with a yuan suffix; later updates come from
        // `updateDiamonds`.
        tv_diamonds.setText(SDFormatUtil.doubleTransform(PersonDaoImpl.getInstances().query().getTotal_account())+"元");

        // Switching to the gift tab clears the grid at once so stale mount or guard items are not
        // shown while the new list loads.
        tv_gift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(blocker.blockDuration(500)){
                    return;
                }
                if(!isGiftType){
                    changeSendBg("送礼",true);
                    isGiftType = true;isZuoqiType = false;isGuard = false;
                    tv_gift.setTextColor(getResources().getColor(R.color.white));
                    tv_mount.setTextColor(Color.GRAY);
                    tv_guard.setTextColor(Color.GRAY);
                    tv_gift.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_mount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_guard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    type = 0;
                    mAdapterGift.getData().clear();
                    mAdapterGift.notifyDataSetChanged();
                    listProp();
                }
            }
        });

        // The mount tab has no click blocker, unlike the gift and guard tabs, and loads through
        // `mountList` instead of `listProp`.
        tv_mount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isZuoqiType){
                    changeSendBg("购买",true);
                    isGiftType = false;isZuoqiType = true ;isGuard =false;
                    tv_gift.setTextColor(Color.GRAY);
                    tv_mount.setTextColor(getResources().getColor(R.color.white));
                    tv_guard.setTextColor(Color.GRAY);
                    tv_mount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_gift.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_guard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mAdapterGift.getData().clear();
                    mAdapterGift.notifyDataSetChanged();
                    mountList();
                }
            }
        });
        // The guard tab reuses the gift send flow with `type` 2; replies arrive through
        // `httpCallback`.
        tv_guard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(blocker.blockDuration(500)){
                    return;
                }
                if(!isGuard){
                    isGuard = true;isZuoqiType = false ;isGiftType = false;
                    changeSendBg("送礼",true);
                    tv_gift.setTextColor(Color.GRAY);
                    tv_mount.setTextColor(Color.GRAY);
                    tv_guard.setTextColor(getResources().getColor(R.color.white));
                    tv_mount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_gift.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_guard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    type = 2;
                    mAdapterGift.getData().clear();
                    mAdapterGift.notifyDataSetChanged();
                    listProp();
                }
            }
        });

        // Opens the recharge screen, with taps within 300 ms dropped by the shared blocker.
        ll_deposit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(blocker.blockDuration(300)){
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), RechargeActivity.class));
            }
        });
        view_continue_send = findViewById(R.id.view_continue_send);
        view_click_continue_send = findViewById(R.id.view_click_continue_send);
        tv_continue_number = (TextView) findViewById(R.id.tv_continue_number);
        tv_count_down_number = (TextView) findViewById(R.id.tv_count_down_number);
        // The guard tab appears only for a room whose guard type is non-zero; `onActivityResumed`
        // repeats this check.
        if(EmptyUtil.isEmpty(roomInfoModel) || roomInfoModel.getGuardType() == 0){
            tv_guard.setVisibility(View.GONE);
        }else {
            tv_guard.setVisibility(View.VISIBLE);
        }

        // Selecting an item ends any running combo and relabels the send button. Mount statuses
        // map 1 to buy, 2 to receive and 3 to use; any other status shows a disabled "used" label.
        mAdapterGift.setItemClickCallback(new SDItemClickCallback<RoomGiftModel>() {
            @Override
            public void onItemClick(int position, RoomGiftModel item, View view) {
                roomGiftModel = item;
                mAdapterGift.getSelectManager().performClick(position);
                // Tapping another item mid-combo stops the countdown and restores the normal send
                // button.
                resetClick();
                if(isGiftType){
                    changeSendBg("送礼",false);
                }else if(isGuard){
                    changeSendBg("送礼",false);
                }else {
                  if(item.getUserMountStatus()==1){
                      changeSendBg("购买",false);
                  }else if(item .getUserMountStatus() == 2){
                      changeSendBg("领取",false);
                  }else if(item .getUserMountStatus() == 3){
                      changeSendBg("使用",false);
                  }else {
                      changeSendBg("已使用",true);
                  }
                }
            }
        });

        // `register()` also calls `changeSendBg`, which needs `tv_send` and `mAdapterGift` to be
        // bound already.
        setConsumeTouchEventEnter(true);
        register();
        bangdingData();
    }

    /**
     * Requests the gift or guard list for the current `type`; the reply lands in `httpCallback`.
     */
    private void listProp() {
        RoomGiftParme parme = new RoomGiftParme();
        parme.setType(type);
        mPresenter.listProp(parme);
    }

    private void mountList() {
        mPresenter.mountList();
    }

    /**
     * Buy, receive and use-mount each send only the selected mount's id, and each reply triggers a
     * fresh mount list.
     */
    private void buyMount(){
        if(roomGiftModel!=null){
            RoomGiftParme parme = new RoomGiftParme();
            parme.setMountId(roomGiftModel.getId());
            mPresenter.buyMount(parme);
        }
    }

    private void receiveMount(){
        if(roomGiftModel!=null){
            RoomGiftParme parme = new RoomGiftParme();
            parme.setMountId(roomGiftModel.getId());
            mPresenter.receiveMount(parme);
        }
    }

    private void updateUsedMount(){
        if(roomGiftModel!=null){
            RoomGiftParme parme = new RoomGiftParme();
            parme.setMountId(roomGiftModel.getId());
            mPresenter.updateUseMount(parme);
        }
    }

    // 不允许竖直滑动
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch inside the panel turns off the room pager's vertical scrolling and the
        // clear-screen layout through static fields of `RoomMainActivity`; nothing here turns them
        // back on.
        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(false);
        RoomMainActivity.clearScreenLayout.setEnabled(false);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reads the adapter's selection, which can differ from `roomGiftModel` if the selection
     * manager changes it separately.
     */
    public RoomGiftModel getSelectedGiftModel() {
       return (RoomGiftModel) mAdapterGift.getSelectManager().getSelectedItem();
    }

    /**
     * Indexes the latest server list, so a position must be valid for the most recent callback's
     * data.
     */
    public RoomGiftModel getSelectedGiftModel(int position) {
        return giftList.get(position) ;
    }

    /**
     * Re-evaluates guard-tab visibility on each resume, using the same rule as `init`.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        if(roomInfoModel == null || roomInfoModel.getGuardType() == 0){
            tv_guard.setVisibility(View.GONE);
        }else {
            tv_guard.setVisibility(View.VISIBLE);
        }
        super.onActivityResumed(activity);
    }

    /**
     * Creates the presenter used for list and mount requests. Send requests use a separate
     * presenter built inside `sendGift`.
     */
    private void register() {
        mPresenter = new RoomGiftPresenter();
        mPresenter.attachView(this);
        tv_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSend();
            }
        });
        view_click_continue_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickContinueSend();
            }
        });
        // Starts the button disabled, since no item is selected yet.
        changeSendBg("送礼",true);
    }

    /**
     * Each accepted tap raises the combo count and restarts the 5-second window. The first tap
     * sends `is_plus` 0 and later taps send 1; for example, the second tap makes `mClickNumber` 2,
     * so `is_plus` is 1.
     */
    protected void clickContinueSend() {
        if (blocker.blockDuration(300)) {
            return;
        }
        if (!validateSend()) {
            return;
        }
        mClickNumber++;
        startCountDownNumberLooper();
        int is_plus = mClickNumber > 1 ? 1 : 0;
        RoomGiftModel roomGiftModel = getSelectedGiftModel();
        sendGift(roomGiftModel,is_plus);
    }

    /**
     * The balance check comes first, so a zero balance blocks sends on every tab, and mount
     * actions too.
     */
    private void clickSend() {
        if(noEnoughMoney){
            ToastUtils.showShort("余额不足");
            return;
        }
        if(isGiftType ){
            if (!validateSend()) {
                return;
            }
            RoomGiftModel model = getSelectedGiftModel();
            // Multi-send gifts switch to the combo button and count this tap as the first combo
            // click. Other gifts are sent once with `is_plus` 0.
            if(model != null &&model.getIsMuch() == 1){
                showContinueMode();
                clickContinueSend();
            }else{
                sendGift(model,0);
            }
        }else  if(isGuard){
            RoomGiftModel roomGiftModel = getSelectedGiftModel();
            sendGift(roomGiftModel,0);
        }else {
            // Mount actions use the last tapped item's status; statuses other than 1, 2 or 3 do
            // nothing.
            if(roomGiftModel.getUserMountStatus() == 1){
                buyMount();
            }else if(roomGiftModel.getUserMountStatus() == 2){
                receiveMount();
            }else if(roomGiftModel.getUserMountStatus() == 3){
                updateUsedMount();
            }
        }
    }

    /**
     * Sends one unit of the prop to the room. It returns silently when there is no model, no room
     * info or a room id of 0.
     */
    private void sendGift(RoomGiftModel model, int is_plus) {
        if(model == null){
            return;
        }
        if(roomInfoModel == null){
            return;
        }
        int guardType = roomInfoModel.getGuardType();
        int officer = roomInfoModel.getOfficer();
        int room_id = roomInfoModel.getRoom_id();
        if(room_id == 0){
            return;
        }
        // A new presenter is built and attached for every send, so each reply comes back through
        // `httpCallbackSend` on this view.
        RoomGiftPresenter presenter = new RoomGiftPresenter();
        presenter.attachView(this);
        RoomSendGiftParme parme = new RoomSendGiftParme();
        parme.setGuardType(guardType);
        parme.setIs_plus(is_plus);
        parme.setNum(1);
        parme.setOfficer(officer);
        parme.setProp_id(model.getId());
        parme.setRoom_id(room_id);
        presenter.pop_prop(parme);
    }

    private void showContinueMode() {
        SDViewUtil.setGone(tv_send);
        SDViewUtil.setVisible(view_continue_send);
    }

    private void hideContinueMode() {
        SDViewUtil.setGone(view_continue_send);
        SDViewUtil.setVisible(tv_send);
    }

    /**
     * Only network connectivity is checked; a failure shows a toast and cancels the send.
     */
    private boolean validateSend() {
        if (!SDNetworkReceiver.isNetworkConnected(getActivity())) {
            ToastUtils.showShort("无网络");
            return false;
        }
        return true;
    }

    /**
     * Runs every `DURATION_COUNT` ms while a combo is active. It ends the combo when the count
     * reaches 0; otherwise it refreshes the "X" tap count and the remaining ticks.
     */
    private Runnable mCountDownNumberRunnable = new Runnable() {
        @Override
        public void run() {
            mCountDownNumber--;
            if (mCountDownNumber <= 0) {
                resetClick();
            } else {
                if (mClickNumber > 0) {
                    tv_continue_number.setText("X" + mClickNumber);
                }
                tv_count_down_number.setText(String.valueOf(mCountDownNumber));
            }
        }
    };

    private void resetCountDownNumber() {
        // 5000 / 100 = 50 ticks, the same value the field starts with.
        mCountDownNumber = (long) DURATION_CONTINUE / 100;
    }

    /**
     * Calling this on every combo tap restarts the window from 50, so the combo ends only after 5
     * seconds with no taps.
     */
    private void startCountDownNumberLooper() {
        resetCountDownNumber();
        mLooper.start(DURATION_COUNT, mCountDownNumberRunnable);
    }

    /**
     * Stops the looper, zeroes the tap count and swaps the combo view back to the normal send
     * button. It is called on item taps, countdown expiry and failed sends.
     */
    private void resetClick() {
        mLooper.stop();
        mClickNumber = 0;
        tv_continue_number.setText("");
        hideContinueMode();
    }

    /**
     * Lets the grid container take the remaining height by weight 1 when the panel fills its
     * parent.
     */
    @Override
    public void setHeightMatchParent() {
        SDViewUtil.setHeightMatchParent(ll_send_gift_all);
        SDViewUtil.setHeightWeight(view_pager_container, 1);
        SDViewUtil.setHeightMatchParent(vpg_content);
    }

    @Override
    public void setHeightWrapContent() {
        SDViewUtil.setHeightWrapContent(ll_send_gift_all);
        SDViewUtil.setHeightWrapContent(view_pager_container);
        SDViewUtil.setHeightWrapContent(vpg_content);
    }


    /**
     * Shows the new balance with two decimals and stores it on the local `Person` record, so later
     * `changeSendBg` balance checks see it.
     */
    private void updateDiamonds(double noble) {
        SDViewBinder.setTextView(tv_diamonds,String.format("%.2f",noble));
        Person person = PersonDaoImpl.getInstances().query();
        if(person!=null){
            person.setTotal_account(noble);
            PersonDaoImpl.getInstances().updata(person);
        }
    }

    /**
     * The label picks the button text, and a true `enable` forces the button grey and disabled. It
     * is also disabled when nothing is selected, or when a send or buy label meets a zero stored
     * balance.
     */
    public void changeSendBg(String name,boolean enable){
        tv_send.setText(name);
        noEnoughMoney = false;
        RoomGiftModel roomGiftModel = (RoomGiftModel) mAdapterGift.getSelectManager().getSelectedItem();
        // Only the send and buy labels depend on balance; receive and use work with a zero
        // balance.
        if(name.equals("送礼") || name.equals("购买")){
            double diamonds = PersonDaoImpl.getInstances().query().getTotal_account();
            if(diamonds == 0 || PersonDaoImpl.getInstances().query().getTotal_account() == 0){
                noEnoughMoney = true;
            }
        }

        // For example, tapping a gift with balance 0 gives `noEnoughMoney` true, so the button
        // stays grey even though an item is selected.
        if(roomGiftModel == null || enable || noEnoughMoney){
            tv_send.setEnabled(false);
            Drawable enableBg = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_common_grey_to_grey_shape, null);
            tv_send.setBackground(enableBg);
        }else {
            tv_send.setEnabled(true);
            Drawable enableBg = ResourcesCompat.getDrawable(getResources(), R.drawable.btn_common_orange_to_red_shape, null);
            tv_send.setBackground(enableBg);
        }
    }


    /**
     * A gift or guard list is dropped if the mount tab became active before the reply arrived.
     */
    @Override
    public void httpCallback(RoomGiftInfo info) {
        if(isZuoqiType){
            return;
        }
        giftList = info.getData();
        mAdapterGift.getData().clear();
        mAdapterGift.updateData(giftList);
    }

    /**
     * A mount list is applied only while the mount tab is still active.
     */
    @Override
    public void httpCallMountListback(RoomGiftInfo info) {
        if(!isZuoqiType){
            return;
        }
        giftList = info.getData();
        mAdapterGift.getData().clear();
        mAdapterGift.updateData(giftList);
    }

    /**
     * On success the button is disabled with a "used" label and the mount list is reloaded so
     * statuses refresh; on failure the server message is shown.
     */
    @Override
    public void httpCallbackUpdateMount(BaseModel info) {
        if(info.getCode() == 0){
            ToastUtils.showShort("使用坐骑成功");
            changeSendBg("已使用",true);
            mountList();
        }else {
            ToastUtils.showShort(info.getMsg());
        }
    }

    @Override
    public void httpCallbackReceiveMount(BaseModel info) {
        if(info.getCode() == 0){
            ToastUtils.showShort("领取成功");
            changeSendBg("已领取",true);
            mountList();
        }else {
            ToastUtils.showShort(info.getMsg());
        }
    }

    /**
     * A successful purchase also stores the returned remaining money as the new balance before
     * reloading mounts.
     */
    @Override
    public void httpCallbackBugMount(RoomBalanceModel info) {
        if(info.getCode() == 0){
            ToastUtils.showShort("购买成功");
            changeSendBg("已购买",true);
            updateDiamonds(info.getData().getMoney());
            mountList();
        }else {
            ToastUtils.showShort(info.getMsg());
        }
    }

    /**
     * Success disables the send button until another item is tapped and stores the returned
     * diamonds as the balance. A failure shows the message and ends any running combo.
     */
    @Override
    public void httpCallbackSend(RoomBalanceModel info) {
        if(info.getCode() == 0){
            ToastUtils.showShort("送礼成功");
            changeSendBg("送礼",true);
            updateDiamonds(info.getData().getDiamonds());
        }else {
            ToastUtils.showShort(info.getMsg());
            resetClick();
        }
    }

    /**
     * Request errors change nothing on screen, so a running combo continues until its countdown
     * ends.
     */
    @Override
    public void httpError(String message) {

    }

}
