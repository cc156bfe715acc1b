/*
 * A room panel for picking and sending gifts. It shows a paged grid of items (eight per page, four
 * columns) with a dot indicator, and has tabs for gifts, mounts and guard items. A tap on an item
 * selects it in the adapter and sets the send button's label and enabled state through
 * changeSendBg. clickSend then sends the gift, starts a timed repeat-send mode, or runs a mount
 * action. All of these go through a RoomGiftPresenter, whose callbacks swap in a new item list or
 * update the shown and stored balance. The tab flags, the type code and the last-clicked item are
 * fields shared by the click handlers and the send logic.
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
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.contract.RoomSendGiftContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomGiftPresenter;
import com.quanelin.myframe.ui.activity.room.runable.ISDLooper;
import com.quanelin.myframe.ui.activity.room.runable.SDSimpleLooper;
import com.quanelin.myframe.ui.adapter.room.RoomGiftAdapter;
import com.quanelin.myframe.utils.SDFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 送礼
 * </pre>
 */
public class RoomRewardView extends SDAppView implements IRoomPrivateChatMoreView, RoomSendGiftContract.View {
    private FGridViewPager vpg_content;
    private PagerIndicator view_pager_indicator;
    private View view_pager_container;
    private View ll_send_gift_all;
    private LinearLayout ll_deposit;
    private TextView tv_diamonds;
    private TextView tv_send;
    private TextView tv_gift;
    private TextView tv_mount;
    private TextView tv_guard;
    private RoomGiftAdapter mAdapterGift;
    private View view_continue_send;
    private TextView tv_continue_number;
    private TextView tv_count_down_number;
    private View view_click_continue_send;
    private ISDLooper mLooper = new SDSimpleLooper();
    /**
     * Ticks left before repeat-send mode closes; startCountDownNumberLooper resets it to
     * DURATION_CONTINUE / DURATION_COUNT, which is 50.
     */
    private long mCountDownNumber = 50;
    /**
     * Taps in the current repeat-send run; it is zero when no run is active, and decides is_plus
     * and the "X" counter.
     */
    private int mClickNumber = 0;
    /**
     * Category sent to listProp: 1 for the gift tab, 2 for the guard tab; the mount tab does not
     * change it.
     */
    private int type = 1;
    /**
     * At most one of these three tab flags is set true by the tab handlers; clickSend and the item
     * callback branch on them.
     */
    private boolean isGiftType = true;
    private boolean isZuoqiType = false;
    private boolean isGuard = false;
    PersonDao personDao;
    List<RoomGiftModel> giftList = new ArrayList<>();
    /**
     * Last item tapped in the grid; the mount actions read its id and status, while gift sends
     * read the adapter's selection.
     */
    RoomGiftModel roomGiftModel = new RoomGiftModel();
    RoomGiftPresenter mPresenter;

    /**
     * Tick interval of the countdown looper in milliseconds.
     */
    private static final long DURATION_COUNT = 100;

    /**
     * 连送按钮存在的时间(毫秒)
     */
    private static final long DURATION_CONTINUE = 5000;

    public RoomRewardView(Context context) {
        super(context);
        personDao = MyApplication.getInstances().getDaoSession().getPersonDao();
        init();
    }

    public RoomRewardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public RoomRewardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        setContentView(R.layout.view_room_send_gift);

        ll_send_gift_all = (View) findViewById(R.id.ll_send_gift_all);
        view_pager_container = findViewById(R.id.view_pager_container);
        vpg_content = (FGridViewPager) findViewById(com.fanwe.library.R.id.vpg_content);
        view_pager_indicator = (PagerIndicator) findViewById(R.id.view_indicator_underline);

        // The list given here is replaced by reference in the HTTP callbacks, which also clear and
        // refill the adapter's own data.
        RoomGiftAdapter mAdapterGift = new RoomGiftAdapter(getActivity(), giftList);
        this.mAdapterGift = mAdapterGift;
        vpg_content.setGridAdapter(mAdapterGift);
        view_pager_indicator.setViewPager(vpg_content);
        view_pager_indicator.setAdapter(new IndicatorAdapter() {
            @Override
            protected ImageIndicatorItem onCreateIndicatorItem(int position, ViewGroup container) {
                ImageIndicatorItem item = new ImageIndicatorItem(getActivity());
                ImageIndicatorItem.IndicatorConfig config = new ImageIndicatorItem.IndicatorConfig(getActivity());
                config.imageResIdNormal = R.drawable.ic_pager_indicator_gray_circle;
                config.imageResIdSelected = R.drawable.ic_pager_indicator_white_rect;
                config.widthNormal = SDViewUtil.dp2px(5);
                config.widthSelected = SDViewUtil.dp2px(15);
                config.heightNormal = SDViewUtil.dp2px(5);
                config.heightSelected = SDViewUtil.dp2px(5);
                config.margin = SDViewUtil.dp2px(5);
                item.setIndicatorConfig(config);
                return item;
            }
        });
        // Eight items with four columns gives two rows per page.
        vpg_content.setGridItemCountPerPage(8);
        vpg_content.setGridColumnCountPerPage(4);
        ll_deposit = (LinearLayout) findViewById(R.id.ll_deposit);
        tv_diamonds = (TextView) findViewById(R.id.tv_diamonds);
        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_gift = (TextView) findViewById(R.id.tv_gift);
        tv_mount = (TextView) findViewById(R.id.tv_mount);
        tv_guard = (TextView) findViewById(R.id.tv_guard);
        // Balance comes from the local person record and is formatted with a "元" suffix;
        // updateDiamonds later rewrites it with two decimals and no suffix.
        tv_diamonds.setText(SDFormatUtil.doubleTransform(PersonDaoImpl.getInstances().query().getTotal_account()) + "元");
        tv_gift.setText("打赏");
        tv_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same blocker guards the tabs, the deposit button and repeat send, so an
                // accepted click on any of them can drop another within the window.
                if (blocker.blockDuration(500)) {
                    return;
                }
                // Only a switch from another tab acts; a tap on the active tab does nothing. The
                // send button stays disabled until an item is picked in the new list.
                if (!isGiftType) {
                    changeSendBg("送礼", true);
                    isGiftType = true;
                    isZuoqiType = false;
                    isGuard = false;
                    tv_gift.setTextColor(getResources().getColor(com.allen.library.R.color.white));
                    tv_mount.setTextColor(Color.GRAY);
                    tv_guard.setTextColor(Color.GRAY);
                    tv_gift.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_mount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_guard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    type = 1;
                    listProp();
                }
            }
        });
        tv_mount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other tabs there is no blocker check here, and the list comes from
                // mountList, so type keeps its previous value.
                if (!isZuoqiType) {
                    changeSendBg("购买", true);
                    isGiftType = false;
                    isZuoqiType = true;
                    isGuard = false;
                    tv_gift.setTextColor(Color.GRAY);
                    tv_mount.setTextColor(getResources().getColor(com.allen.library.R.color.white));
                    tv_guard.setTextColor(Color.GRAY);
                    tv_mount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tv_gift.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_guard.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    mountList();

                }
            }
        });
        tv_guard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blocker.blockDuration(500)) {
                    return;
                }
                if (!isGuard) {
                    changeSendBg("送礼", true);
                    isGiftType = false;
                    isZuoqiType = false;
                    isGuard = true;
                    tv_gift.setTextColor(Color.GRAY);
                    tv_mount.setTextColor(Color.GRAY);
                    tv_guard.setTextColor(getResources().getColor(com.allen.library.R.color.white));
                    tv_mount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_gift.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tv_guard.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    type = 2;
                    listProp();

                }
            }
        });
        ll_deposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (blocker.blockDuration(300)) {
                    return;
                }
                getActivity().startActivity(new Intent(getActivity(), RechargeActivity.class));
            }
        });
        view_continue_send = findViewById(R.id.view_continue_send);
        view_click_continue_send = findViewById(R.id.view_click_continue_send);
        tv_continue_number = (TextView) findViewById(R.id.tv_continue_number);
        tv_count_down_number = (TextView) findViewById(R.id.tv_count_down_number);
        // Guard tab visibility follows the room's guard type, but the end of init hides both the
        // mount and guard tabs; only onActivityResumed can show the guard tab again.
        if (RoomInformation.roomInfoModel.getGuardType() == 0) {
            tv_guard.setVisibility(GONE);
        } else {
            tv_guard.setVisibility(VISIBLE);
        }
        mAdapterGift.setItemClickCallback(new SDItemClickCallback<RoomGiftModel>() {
            @Override
            public void onItemClick(int pos, RoomGiftModel item, View view) {
                // Kept for the mount actions; the select manager's state is what changeSendBg and
                // getSelectedGiftModel read.
                roomGiftModel = item;
                mAdapterGift.getSelectManager().performClick(pos);
                // A new selection ends any running repeat-send mode and clears its counter.
                resetClick();
                if (isGiftType) {
                    changeSendBg("送礼", false);
                } else {
                    if(isGuard){
                        changeSendBg("送礼", false);
                    }else{
                        // Mount status picks the action: 1 buy, 2 receive, 3 use; any other value
                        // shows "已使用" with the button disabled.
                        if (item.getUserMountStatus() == 1) {
                            changeSendBg("购买", false);
                        } else if (item.getUserMountStatus() == 2) {
                            changeSendBg("领取", false);
                        } else if (item.getUserMountStatus() == 3) {
                            changeSendBg("使用", false);
                        } else {
                            changeSendBg("已使用", true);
                        }
                    }
                }
            }
        });
        setConsumeTouchEventEnter(true);
        // register must run before bangdingData because listProp uses the presenter created there.
        register();
        bangdingData();
        tv_mount.setVisibility(GONE);
        tv_guard.setVisibility(GONE);
    }

    @Override
    public void setHeightWrapContent() {
        SDViewUtil.setHeightWrapContent(ll_send_gift_all);
        SDViewUtil.setHeightWrapContent(view_pager_container);
        SDViewUtil.setHeightWrapContent(vpg_content);

    }

    @Override
    public void setHeightMatchParent() {
        SDViewUtil.setHeightMatchParent(ll_send_gift_all);
        // In match-parent mode the pager container takes weight 1 so it fills the space left by
        // the other rows.
        SDViewUtil.setHeightWeight(view_pager_container, 1);
        SDViewUtil.setHeightMatchParent(vpg_content);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (RoomInformation.roomInfoModel.getGuardType() == 0) {
            tv_guard.setVisibility(GONE);
        } else {
            tv_guard.setVisibility(VISIBLE);
        }
        super.onActivityResumed(activity);
    }

    /**
     * 绑定数据
     */
    public void bangdingData() {
        // Loads only while the gift tab is active; on first build isGiftType is true, so init
        // always requests type 1.
        if(isGiftType){
            type = 1;
            listProp();
        }
    }

    /**
     * 更改送礼按钮样式
     *
     * @param name
     * @param b    false可用--true不可用
     */
    public void changeSendBg(String name, boolean b) {
        tv_send.setText(name);
        RoomGiftModel selectModel = (RoomGiftModel) mAdapterGift.getSelectManager().getSelectedItem();
        boolean isZero;
        // Disabled when the locally stored balance is exactly 0.
        isZero =
                PersonDaoImpl.getInstances().query().getTotal_account() == 0
                        || PersonDaoImpl.getInstances().query().getTotal_account() == 0;
        // The button is enabled only with a selection, b false and a nonzero balance; for example,
        // a selected gift, b false and a balance of 12.5 give the enabled orange-to-red style.
        if (selectModel == null || b || isZero) {
            tv_send.setEnabled(false);
            Drawable drawable = ResourcesCompat.getDrawable(RoomRewardView.this.getResources(), R.drawable.btn_common_grey_to_grey_shape, null);
            tv_send.setBackground(drawable);
        } else {
            tv_send.setEnabled(true);
            Drawable drawable = ResourcesCompat.getDrawable(RoomRewardView.this.getResources(), R.drawable.btn_common_orange_to_red_shape, null);
            tv_send.setBackground(drawable);
        }
    }




    /**
     * 验证发送礼物
     *
     * @return 校验通过为true 否则为 false
     */
    private boolean validateSend() {
        // 1.判断网络是否连接
        if (!SDNetworkReceiver.isNetworkConnected(getActivity())) {
            // Network connection is the only check, and a failure shows a toast.
            ToastUtils.showShort("无网络");
            return false;
        }
        return true;
    }

    private void clickSend() {
        RoomGiftModel model = getSelectedGiftModel();
        if (model == null) {
            return;
        }

        // Gifts marked isMuch == 1 switch the button into repeat mode and send the first one at
        // once; other gifts send a single item with is_plus 0.
        if (isGiftType) {
            if (validateSend()) {
                if (getSelectedGiftModel().getIsMuch() == 1) {
                    showContinueMode();
                    clickContinueSend();
                } else {
                    sendGift(getSelectedGiftModel(), 0);
                }
            }
        } else {
            if (isGuard) {
                sendGift(getSelectedGiftModel(), 0);
            } else {
                // Mount actions use roomGiftModel from the last tap, and statuses other than 1 to
                // 3 do nothing.
                if (roomGiftModel.getUserMountStatus() == 1) {
                    buyMount();
                } else if (roomGiftModel.getUserMountStatus() == 2) {
                    receiveMount();
                } else if (roomGiftModel.getUserMountStatus() == 3) {
                    updateUsedMount();
                }
            }

        }
    }

    public RoomGiftModel getSelectedGiftModel() {
        return (RoomGiftModel) mAdapterGift.getSelectManager().getSelectedItem();
    }

    public RoomGiftModel getSelectedGiftModel(int position) {
        // Indexes the latest list from a callback; a position outside it throws.
        RoomGiftModel model = giftList.get(position);
        return model;
    }

    private void showContinueMode() {
        // In repeat mode the repeat view replaces the send button, and hideContinueMode reverses
        // this.
        SDViewUtil.setGone(tv_send);
        SDViewUtil.setVisible(view_continue_send);
    }

    private void hideContinueMode() {
        SDViewUtil.setGone(view_continue_send);
        SDViewUtil.setVisible(tv_send);
    }

    private void resetClick() {
        // 停止跳动的Runnable
        mLooper.stop();
        // 重置
        mClickNumber = 0;
        // Clears the "X" counter text so a new run starts blank.
        tv_continue_number.setText("");
        // 隐藏连送模式
        hideContinueMode();
    }

    private void resetCountDownNumber() {
        // 5000 / 100 = 50 ticks, about five seconds at one tick per DURATION_COUNT.
        mCountDownNumber = DURATION_CONTINUE / DURATION_COUNT;
    }

    private void startCountDownNumberLooper() {
        resetCountDownNumber();
        mLooper.start(DURATION_COUNT, mCountDownNumberRunnable);
    }

    private Runnable mCountDownNumberRunnable = new Runnable() {

        @Override
        public void run() {
            // Each tick counts down; after 50 ticks with no new tap the run ends through
            // resetClick. Otherwise it shows "X" plus the tap count and the ticks left, e.g. 49
            // after the first tick.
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
    private FDurationBlocker blocker = new FDurationBlocker();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch inside this panel turns off vertical scrolling of the room's pager before
        // normal dispatch.
        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(false);
        return super.dispatchTouchEvent(ev);
    }

    protected void clickContinueSend() {
        // Taps within 300 ms of an accepted one are dropped.
        if (blocker.blockDuration(300)) {
            return;
        }
        if (validateSend()) {
            int is_plus = 0;
            // Each tap restarts the countdown at 50. The first tap sends is_plus 0 and later ones
            // send 1, so the third tap has mClickNumber 3 and is_plus 1.
            ++mClickNumber;
            startCountDownNumberLooper();
            if (mClickNumber > 1) {
                is_plus = 1;
            }
            sendGift(this.getSelectedGiftModel(), is_plus);
        }
    }


    private void sendGift(RoomGiftModel item, int is_plus) {
        // Nothing is sent without an item and the room info; each request carries one item
        // together with the room's id, guard type and officer flag.
        if (item != null && RoomInformation.roomInfoModel != null) {
            int guard = RoomInformation.roomInfoModel.getGuardType();
            int isOfficer = RoomInformation.roomInfoModel.getOfficer();
            int roomId = RoomInformation.roomInfoModel.getRoom_id();
            // A new presenter is built and attached to this view for each send, apart from the
            // shared one made in register.
            RoomGiftPresenter mPresenter = new RoomGiftPresenter();
            mPresenter.attachView(this);
            RoomSendGiftParme parme = new RoomSendGiftParme();
            parme.setGuardType(guard);
            parme.setIs_plus(is_plus);
            parme.setNum(1);
            parme.setOfficer(isOfficer);
            parme.setProp_id(item.getId());
            parme.setRoom_id(roomId);
            mPresenter.pop_prop(parme);

        }
    }


    private void register() {
        // This presenter serves listing, mount listing and the three mount actions.
        mPresenter = new RoomGiftPresenter();
        mPresenter.attachView(this);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSend();
            }
        });
        view_click_continue_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickContinueSend();
            }
        });
    }


    private void listProp() {
        RoomGiftParme parme = new RoomGiftParme();
        // The type field picks the category, 1 for gifts and 2 for guard items.
        parme.setType(type);
        mPresenter.listProp(parme);
    }

    @Override
    public void httpCallback(RoomGiftInfo info) {
        // giftList and the adapter data are replaced together, so getSelectedGiftModel(int)
        // indexes the same items the grid shows.
        giftList = info.getData();
        mAdapterGift.getData().clear();
        mAdapterGift.updateData(giftList);
    }

    @Override
    public void httpError(String error) {
    }

    @Override
    public void httpCallbackBugMount(RoomBalanceModel info) {
    }

    @Override
    public void httpCallbackUpdateMount(BaseModel info) {
    }

    @Override
    public void httpCallbackReceiveMount(BaseModel info) {

    }

    @Override
    public void httpCallbackSend(RoomBalanceModel info) {
        // A nonzero code shows the server message and ends repeat mode. Success disables the send
        // button and saves the new balance.
        if (info.getCode() != 0) {
            ToastUtils.showShort(info.getMsg());
            resetClick();
        } else {
            ToastUtils.showShort("送礼成功");
            changeSendBg("送礼", true);
            updateDiamonds(info.getData().getDiamonds());
        }

    }

    @Override
    public void httpCallMountListback(RoomGiftInfo info) {
        giftList = info.getData();
        mAdapterGift.getData().clear();
        mAdapterGift.updateData(giftList);

    }

    private void updateDiamonds(double diamonds) {

        // Two decimals, so 12.5 shows as "12.50".
        SDViewBinder.setTextView(tv_diamonds, String.format("%.2f", diamonds));
        Person user = PersonDaoImpl.getInstances().query();
        if (user != null) {
            // Saving the balance to the local record lets changeSendBg's zero check and the next
            // build of this view see it.
            user.setTotal_account(diamonds);
            PersonDaoImpl.getInstances().updata(user);
        }
    }

    private void mountList() {
        mPresenter.mountList();
    }

    private void updateUsedMount() {
        RoomGiftParme parme = new RoomGiftParme();
        // A request is made only when a last-tapped item exists, using its id as the mount id;
        // receiveMount and buyMount follow the same pattern.
        if (roomGiftModel != null) {
            parme.setMountId(roomGiftModel.getId());
            mPresenter.updateUseMount(parme);
        }
    }

    private void receiveMount() {
        RoomGiftParme parme = new RoomGiftParme();
        if (roomGiftModel != null) {
            parme.setMountId(roomGiftModel.getId());
            mPresenter.receiveMount(parme);
        }
    }

    private void buyMount() {
        RoomGiftParme parme = new RoomGiftParme();
        if (roomGiftModel != null) {
            parme.setMountId(roomGiftModel.getId());
            mPresenter.buyMount(parme);
        }
    }
}
