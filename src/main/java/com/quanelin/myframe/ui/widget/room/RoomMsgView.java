/*
 * Shows a live room's chat stream in a RecyclerView that follows the newest message until the user
 * scrolls up, and shows entry notices on a separate single line. updateData is the entry point:
 * type 107 messages go to that line, while others are filtered and appended to the adapter, after
 * which the view either auto-scrolls or shows a count of unseen messages. The touch and scroll
 * listeners set the shared flags isNeedScroll and isHoldRelease that make this choice, and each
 * time scrolling settles the list is trimmed once it passes its cap. Touches also lock, and later
 * unlock, vertical paging in RoomMainActivity's layout manager, and an admin menu mutes a sender
 * through RoomMutePresenter.
 */
package com.quanelin.myframe.ui.widget.room;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.fanwe.library.utils.SDResourcesUtil;
import com.norratia.hjhsstwo.R;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.impl.FDialogMenuView;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.im.model.CustomMsgCaipiao;
import com.quanelin.im.model.MsgModel;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.HomeNoticeBean;
import com.quanelin.myframe.bean.Person;
import com.quanelin.myframe.bean.parme.RoomMuteParme;
import com.quanelin.myframe.bean.room.MuteModel;
import com.quanelin.myframe.ui.activity.message.SpeedyLinearLayoutManager;
import com.quanelin.myframe.ui.activity.room.MuteActivity;
import com.quanelin.myframe.ui.activity.room.RoomMainActivity;
import com.quanelin.myframe.ui.activity.room.contract.RoomMuteContract;
import com.quanelin.myframe.ui.activity.room.manage.RoomInformation;
import com.quanelin.myframe.ui.activity.room.presenter.RoomMutePresenter;
import com.quanelin.myframe.ui.widget.room.message.MessageLayoutInflater;
import com.quanelin.myframe.ui.widget.room.message.RoomMsgClick;
import com.quanelin.myframe.ui.widget.room.message.recycler.MessageAdapter;

import java.util.LinkedList;
import java.util.Objects;

public class RoomMsgView extends RoomLooperMainView<MsgModel> implements RoomMuteContract.View {
    public MsgModel msg;
    private RecyclerView lv_content;
    private MessageAdapter adapter;
    /**
     * Messages appended since the counter was last cleared; shown in tv_new_message and cleared by
     * autoScroll, checkScroll, the tip's click and the delayed check after release.
     */
    int messageNum = 0;
    private LinearLayoutManager layoutManager;
    boolean isScrollUp;
    private TextView tv_content_laile;
    TextView tv_new_message;
    /**
     * Cap and trim step: once the adapter holds more than 200 items, removeBeyondModel drops the
     * 20 oldest on the next scroll settle.
     */
    private static final int MAX_MSG_NUMBER = 200;
    private static final int DELETE_ITEM_RANGE = 20;
    Person mPerson;
    RoomMsgClick click;


    /**
     * Returned by getLooperPeriod as the base looper's period, in milliseconds.
     */
    private static final int PAGE_LOOP_TIME = 500;
    private static final int PAGE_MAX_SIZE = 20;
    private int counterIndex = 0;
    private int counterToDelete = 0;

    /**
     * True while following the newest message. A drag or an upward fling clears it; a downward
     * fling, a list that cannot scroll, a trim, or a tap on the new-message tip sets it again.
     */
    private boolean isNeedScroll = true;
    /**
     * False while the finger moves and true after it lifts; onScrolled only changes isNeedScroll
     * after release, and updateData shows the unseen count only in that state.
     */
    private boolean isHoldRelease = false;
    private boolean isScrolling = false;
    /**
     * Milliseconds per inch passed to SpeedyLinearLayoutManager, so the smaller minSpeed gives the
     * faster scroll.
     */
    int minSpeed = 80;
    int normalSpeed = 350;
    /**
     * Current user's id, compared with the owner of small lottery bets in updateData.
     */
    private String usedId = "";

    public RoomMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The click handler is passed on to the adapter; the XML constructor leaves it null.
     */
    public RoomMsgView(Context context, RoomMsgClick click) {
        super(context);
        this.click = click;
        init();
    }

    @Override
    protected int onCreateContentView() {
        return R.layout.view_room_msg;
    }

    /**
     * Looks up child views, so it must run after the content layout from onCreateContentView is in
     * place.
     */
    protected void init() {
        lv_content = findViewById(R.id.lv_content);
        tv_content_laile = findViewById(R.id.tv_content_laile);
        tv_new_message = findViewById(R.id.tv_new_message);

        layoutManager = new SpeedyLinearLayoutManager(getContext(), SpeedyLinearLayoutManager.VERTICAL, false);


        tv_new_message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared scroll speed to 100 ms per inch before jumping to the bottom and
                // resuming follow mode.
                SpeedyLinearLayoutManager.setMillisecondsPerInch(100F);
                dealScrollToBottom();
                isNeedScroll = true;
                tv_new_message.setVisibility(GONE);
                messageNum = 0;
            }
        });

        mPerson = PersonDaoImpl.getInstances().query();

        usedId = mPerson.getId();


        adapter = new MessageAdapter(getActivity(), mPerson, click);

        // Must come after the adapter is created, because each seeded notice is appended through
        // updateData.
        initLiveMsg();

        lv_content.setHasFixedSize(true);
        lv_content.setLayoutManager(layoutManager);
        lv_content.setAdapter(adapter);

        //这里对RecyclerView的触屏事件做一点处理，区分按住滑动与松手
        lv_content.setOnTouchListener((v, event) -> {

            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                //手指移动时标记为未松手
                Log.d("EVENTXX", "MOVE");
                isHoldRelease = false;
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                isHoldRelease = true;

                Handler handler = new Handler();
                final int action = event.getAction();

                //松手1.5秒后检查是否已在底部，是则恢复外层上下滑动并隐藏新消息提示
                Runnable runnable = () -> {
                    // Unlocks outer paging, which dispatchTouchEvent locks on every touch, only
                    // when no unseen messages are counted and the last item is visible.
                    if (messageNum == 0 && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(true);
                        tv_new_message.setVisibility(GONE);
                        messageNum = 0;
                    }

                    if (action == MotionEvent.ACTION_MOVE) {
                        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(false);
                    }
                };
                handler.postDelayed(runnable, 1500);
            }
            // Returning false leaves the event to RecyclerView's own scrolling.
            return false;
        });


        lv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isNeedScroll = false;
                    Log.d("onScrollChangedRoom", "SCROLL_STATE_DRAGGING");
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.d("onScrollChangedRoom", "SCROLL_STATE_IDLE");
                    // When scrolling settles, the list is trimmed and, while following, scrolled
                    // back to the newest message.
                    removeBeyondModel();
                    if (isNeedScroll) {
                        autoScroll();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Example: with 5 items all fully visible, 4 < 4 is false, so follow mode is
                // restored.
                if (!isScrollable()) {
                    //没得滚的话，那么就重新回到可以滚动的状态
                    isNeedScroll = true;
                    return;
                }

                // Direction decides follow mode only after the finger lifts, during a fling; dy >
                // 0 means moving toward newer messages.
                if (isHoldRelease) {
                    if (dy > 0) {
                        isNeedScroll = true;
                    } else {
                        //向上滑动时关闭自动滚动
                        isNeedScroll = false;
                    }
                }
            }
        });
    }

    /**
     * True when items remain below the last fully visible one. Example: 50 items with position 45
     * fully visible gives 45 < 49, true; an empty list gives -1 < -1, false.
     */
    private boolean isScrollable() {
        return (layoutManager != null && adapter != null)
                && (layoutManager.findLastCompletelyVisibleItemPosition() < adapter.getItemCount() - 1);
    }

    /**
     * Seeds type-1 notices from the application's HomeNoticeBean as type-14 CustomMsg items, in
     * list order, through the normal updateData path.
     */
    protected void initLiveMsg() {
        HomeNoticeBean homeNoticeBean = MyApplication.getInstances().getHomeNoticeBean();

        if (homeNoticeBean != null && homeNoticeBean.getData() != null && homeNoticeBean.getData().size() != 0) {
            for (HomeNoticeBean.DataDTO dataDTO : homeNoticeBean.getData()) {
                if (dataDTO.getType() == 1) {
                    CustomMsg customMsg = new CustomMsg();
                    customMsg.setText(dataDTO.getContent());
                    customMsg.setType(14);
                    updateData(customMsg);
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected long getLooperPeriod() {
        return PAGE_LOOP_TIME;
    }


    @Override
    protected void onLooperWork(LinkedList<MsgModel> workModels) {
        System.out.print("tt");
    }

    @Override
    protected void onAfterLooperWork() {
    }

    /**
     * Queues into the base looper rather than adding to the adapter.
     */
    private void addModel(MsgModel model) {
        offerModel(model);
    }


    /**
     * Picks a scroll speed from the distance to the end, clears the unseen count and scrolls to
     * the end. With d as the item count minus the last fully visible position, the value is |350 -
     * d*100|, and above 350 the faster 80 is used. Example: d = 2 gives 150, so 350; d = 8 gives
     * 450, so 80. Every d from 0 to 7 keeps 350.
     */
    public void autoScroll() {
        int adapterCount = adapter.getItemCount();
        int lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();

        //离底部越远，使用越快的滚动速度
        int number = (normalSpeed - (adapterCount - lastVisiblePosition) * 100);
        if (number < 0)
            number = -number;

        int speed = normalSpeed;
        if (number > normalSpeed)
            speed = minSpeed;

        Log.d("onScrollChangedSpd:  ", "Adapter Count: " + speed);
        SpeedyLinearLayoutManager.setMillisecondsPerInch(speed);
        tv_new_message.setVisibility(GONE);
        messageNum = 0;
        dealScrollToBottom();
    }

    /**
     * 滚动到底部
     */
    public void dealScrollToBottom() {
        lv_content.smoothScrollToPosition(adapter.getItemCount() - 1);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on this view first locks outer vertical paging so that dragging the chat
        // does not swipe the room; only the delayed check after release unlocks it.
        RoomMainActivity.viewPagerLayoutManager.setCanVerticalScroll(false);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 消息超过上限时删除最早的消息
     */
    private void removeBeyondModel() {
        // The first visible item is saved before deletion so that its new position can be found
        // afterwards, which keeps the view on the same content. Example: with 205 items and
        // position 180 first visible, removing 20 leaves 185 and the item is found at 160.
        CustomMsg firstItem = adapter.getDataByPosition(layoutManager.findFirstVisibleItemPosition());

        if (adapter.getItemCount() > MAX_MSG_NUMBER) {
            for (int i = 0; i < DELETE_ITEM_RANGE; i++) {
                adapter.removeView(0);
                Log.d("dealScrollToBottom", " Removing INDEX -------" + i);
            }

            adapter.notifyDataSetChanged();
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            int pos = adapter.getPositionByData(firstItem);
            layoutManager.scrollToPosition(pos);
            isNeedScroll = true;
        }
        Log.d("dealScrollToBottom", adapter.getItemCount() + " ADAPTER COUNT -----------------");
    }

    @Override
    public void httpError(String error) {

    }


    @Override
    public void httpCallback(MuteModel muteModel) {

    }


    public void open_show_admin(CustomMsg customMsg) {
        DialogMenuView dialogMenuView = new FDialogMenuView(getActivity());
        dialogMenuView.setItems("禁言", "禁言列表");
        dialogMenuView.setCallback(new DialogMenuView.Callback() {

            @Override
            public void onClickCancel(View view, DialogMenuView dialog) {
                super.onClickCancel(view, dialog);

            }

            @Override
            public void onClickItem(View view, int index, DialogMenuView dialog) {

                // Index 0 mutes the sender in the current room with a fresh presenter attached to
                // this view, whose result arrives in httpCallAddblackback; any other index opens
                // MuteActivity.
                if (index == 0) {
                    RoomMutePresenter roomMutePresenter = new RoomMutePresenter();
                    roomMutePresenter.attachView(RoomMsgView.this);
                    RoomMuteParme parme = new RoomMuteParme();
                    parme.setHost_id(RoomInformation.roomInfoModel.getRoom_id());
                    parme.setBuserId(customMsg.getSender().getUser_id());
                    roomMutePresenter.addblack(parme);
                } else {
                    getActivity().startActivity(new Intent(getActivity(), MuteActivity.class));
                }


                super.onClickItem(view, index, dialog);
            }
        });
        dialogMenuView.getDialoger().show();
    }

    @Override
    public void httpCallAddblackback(BaseModel baseModel) {
        // Code 0 means success and shows a fixed toast; otherwise the server's message is shown.
        if (baseModel.getCode() == 0) {
            ToastUtils.showShort("禁言成功");
        } else {
            ToastUtils.showShort(baseModel.getMsg());
        }
    }

    @Override
    public void httpCallCancelblackback(BaseModel baseModel) {

    }


    /**
     * Entry point for each incoming message. Type 107 entry notices never reach the list; if the
     * sender's level is at most the configured jr_user_level, tv_content_laile shows the notice,
     * replacing the previous one.
     */
    public void updateData(CustomMsg newMsg) {
        if (newMsg.getType() == 107) {
            //入场消息为107
            if (newMsg.getSender().getUser_level() <= MyApplication.initActModel.getData().getLive_config().getJr_user_level()) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                String str1 = SDResourcesUtil.getString(R.string.room_msg_title);
                builder.append(str1, new ForegroundColorSpan(SDResourcesUtil.getColor(R.color.room_msg_color_yellow)), 0);
                str1 = newMsg.getSender().getNick_name() + " 进入直播间";
                builder.append(str1, new ForegroundColorSpan(SDResourcesUtil.getColor(R.color.room_system_msg_color)), 0);
                tv_content_laile.setVisibility(View.VISIBLE);
                tv_content_laile.setText(builder);
            }
        } else {
            // Lottery messages (type 101) are cast to CustomMsgCaipiao. Bets priced 1 to 4 are
            // kept only when they belong to the current user, while a price of 0 or missing bet
            // info passes for everyone.
            if (newMsg.getType() == 101) {
                CustomMsgCaipiao.DataBean data = ((CustomMsgCaipiao) newMsg).getData();
                int price = data.getBetInfo() == null ? 0 : data.getBetInfo().getPrice();
                Log.d("MSG_CAIPIAO_ONE_MOO", "Price: " + price + "UserIdData: " + data.getUserId() + "UserId: " + usedId);
                if (price > 0 && price < 5) {
                    if (!Objects.equals(data.getUserId(), usedId)) {
                        return;
                    }
                }
            }
            // The counter rises before the checks below, so it is at least 1 unless checkScroll
            // clears it.
            messageNum++;
            adapter.addView(newMsg);
            counterIndex++;

            //已在底部时隐藏新消息提示
            checkScroll();

            // Three cases: when following, it scrolls to the end; when not following after
            // release, it shows "N条新消息" if the last item is off screen; when not following while
            // the finger is still down, it scrolls to the end anyway.
            if (isNeedScroll) {
                Log.d("Kirito_test ", "Im here 2");
                autoScroll();
            } else {
                if (isHoldRelease) {
                    if (messageNum != 0 && layoutManager.findLastVisibleItemPosition() != adapter.getItemCount() - 1) {
                        Log.d("Kirito_test ", "Im here 3");
                        tv_new_message.setVisibility(VISIBLE);
                        tv_new_message.setText(messageNum + "条新消息");
                    }
                } else {
                    autoScroll();
                }
            }
        }
    }

    /**
     * Clears the unseen count and hides the tip whenever nothing lies below the visible items.
     */
    private void checkScroll() {
        if (!isScrollable()) {
            tv_new_message.setVisibility(GONE);
            Log.d("onScrollChangedRoom", "END");
            messageNum = 0;
        }
    }

    /**
     * Builds a standalone row view; only lottery messages (type 101) pass the current person to
     * MessageLayoutInflater, and a click is forwarded to the click handler.
     */
    private View newView(CustomMsg testModel) {
        View showView;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (101 == testModel.getType()) {
            showView = (new MessageLayoutInflater()).initiate(getContext(), testModel, inflater, mPerson);
        } else {
            showView = (new MessageLayoutInflater()).initiate(getContext(), testModel, inflater, null);
        }
        showView.setOnClickListener(v -> click.msgClick(testModel));
        return showView;
    }

}
