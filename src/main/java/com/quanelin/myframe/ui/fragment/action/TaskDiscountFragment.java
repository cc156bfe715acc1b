/*
 * Lists the tasks of one activity and lets the user act on each. A pending task opens a game,
 * either directly on a local screen or through a join request; any other status claims the task's
 * reward. initViewAndData reads the id, sets up the list and asks for the tasks. Each of the three
 * request kinds answers through its own success and error callbacks, and every one of them closes
 * the loading dialog. A successful claim reloads the list with the same gameIdParme, and the join
 * reply is routed by platform_id, which the click handler stores before it sends the join request.
 */
package com.quanelin.myframe.ui.fragment.action;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.ActivityTaskListBean;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.ui.activity.lottery.GameBaccaratActivity;
import com.quanelin.myframe.ui.activity.lottery.OriginalLotteryActivity;
import com.quanelin.myframe.ui.activity.webview.AgentWebActivity;
import com.quanelin.myframe.ui.activity.webview.WebViewActivity;
import com.quanelin.myframe.ui.adapter.action.ActivityTaskAdapter;
import com.quanelin.myframe.ui.fragment.action.contract.TaskDiscountContract;
import com.quanelin.myframe.ui.fragment.action.presenter.TaskDiscountPresenter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;
import com.quanelin.myframe.view.FixedRecyclerView;

import java.util.List;

public class TaskDiscountFragment extends BaseMvpFragment<TaskDiscountPresenter> implements TaskDiscountContract.View {

    @BindView(R.id.recycler_task_discount)
    FixedRecyclerView recyclerTaskDiscount;
    @BindView(R.id.layout)
    LinearLayout layout;

    private String id;
    /**
     * This request holds the list id and is kept so that httpTaskRewardCallback can reload the
     * same list.
     */
    private GameIdParme gameIdParme;
    /**
     * This one object is reused for every join request, with its id overwritten on each click.
     */
    private GameIdParme gameId;
    /**
     * Set from the clicked task just before joinGame; httpJoinGameCallback reads it to choose the
     * web screen, with 5 meaning WebViewActivity and any other value AgentWebActivity.
     */
    private int platform_id = 0;
    SmartRefreshLayout smartRefresh;

    public TaskDiscountFragment() {

    }

    public TaskDiscountFragment(String id) {
        this.id = id;
        // The id is also kept in the arguments so that a recreated instance, built with the empty
        // constructor, can read it back.
        Bundle args = new Bundle();
        args.putString("id", id);
        setArguments(args);
        this.smartRefresh = smartRefresh;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_task_discount;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // The arguments override the field, so the id survives recreation; the field is left as it
        // was when there are no arguments.
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        XLinearLayoutManager linearLayoutManager = new XLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerTaskDiscount.setLayoutManager(linearLayoutManager);
        gameIdParme = new GameIdParme();
        gameId = new GameIdParme();
        gameIdParme.setId(id);
        mPresenter.getActivityTaskList(gameIdParme);
    }

    @Override
    public void httpCallback(ActivityTaskListBean model) {
        dialogDismiss();
        if (model.getCode() == 0) {
            List<ActivityTaskListBean.DataDTO> data = model.getData();
            // Every successful reply, including the reload after a claim, builds a new adapter and
            // listener that replace the previous list.
            ActivityTaskAdapter chessDiscountAdapter = new ActivityTaskAdapter(R.layout.item_activity_task, data, getActivity());
            recyclerTaskDiscount.setAdapter(chessDiscountAdapter);
            chessDiscountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.btn_lingqu:
                            // Status 0 means the task's game is started; any other status sends a
                            // reward request for that task's id.
                            if (data.get(position).getStatus() == 0) {
                                // Platform 4 opens a local screen with no join request: kind 2001
                                // goes to GameBaccaratActivity, and any other kind goes to
                                // OriginalLotteryActivity with kind_id parsed as an int, so a
                                // non-numeric kind_id throws NumberFormatException.
                                if (data.get(position).getPlatform_id() == 4) {
                                    Intent intent;
                                    if (data.get(position).getKind_id().equals("2001")) {
                                        intent = new Intent(getActivity(), GameBaccaratActivity.class);
                                    } else {
                                        intent = new Intent(getActivity(), OriginalLotteryActivity.class);
                                        intent.putExtra("kind_id", Integer.parseInt(data.get(position).getKind_id()));
                                        intent.putExtra("name", "");
                                    }
                                    startActivity(intent);
                                } else {
                                    // Other platforms need a join request first; the dialog shown
                                    // here is closed by httpJoinGameCallback or httpJoinGameError.
                                    gameId.setId(data.get(position).getGame_id());
                                    platform_id = data.get(position).getPlatform_id();
                                    mPresenter.joinGame(gameId);
                                    dialogShow();
                                }
                            } else {
                                // A separate request carries the task's own id, leaving
                                // gameIdParme holding the list id for the reload.
                                GameIdParme gameIdParme = new GameIdParme();
                                gameIdParme.setId(data.get(position).getId());
                                mPresenter.getTaskReward(gameIdParme);
                                dialogShow();
                            }
                            break;
                        case R.id.ask:
                            // The ask button opens a popup with the task's details and does not
                            // contact the presenter.
                            showTaskPop(data.get(position));
                            break;
                    }
                }
            });


        }

    }

    @Override
    public void httpError(String msg) {
        dialogDismiss();
    }

    @Override
    public void httpJoinGameCallback(GameJoinBean model) {
        dialogDismiss();
        if (model.getCode() == 0) {
            Intent intent;
            // The reply's data is passed on as the url along with platform_id, so the web screen
            // knows which platform it is loading.
            if (platform_id == 5) {
                intent = new Intent(getActivity(), WebViewActivity.class);
            } else {
                intent = new Intent(getActivity(), AgentWebActivity.class);
            }

            intent.putExtra("url", model.getData());
            intent.putExtra("platform_id", platform_id);
            startActivity(intent);
        } else {
            // On a non-zero code the server message is shown and no screen is opened.
            ToastUtils.showShort(model.getMsg());
        }
    }

    @Override
    public void httpJoinGameError(String msg) {
        dialogDismiss();
    }

    @Override
    public void httpTaskRewardCallback(BaseModel model) {
        dialogDismiss();
        if (model.getCode() == 0) {
            ToastUtils.showShort(model.getMsg());
            // The same list request reloads the tasks so the claimed one shows its new status; no
            // dialog is shown for this reload.
            mPresenter.getActivityTaskList(gameIdParme);
        } else {
            ToastUtils.showShort(model.getMsg());
        }
    }

    @Override
    public void httpTaskRewardError(String msg) {
        dialogDismiss();
    }

    /**
     * 任务详情弹窗
     */
    private void showTaskPop(ActivityTaskListBean.DataDTO data) {
        // The popup is shown centred over layout with the background dimmed to 0.7 alpha, and its
        // views are filled after it appears with the task's title, detail and content.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_activity_task, null);
        CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(popupView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .create()
                .showAtLocation(layout, Gravity.CENTER, 0, 0);
        TextView know = (TextView) popupView.findViewById(R.id.know);
        TextView title = (TextView) popupView.findViewById(R.id.title);
        TextView time = (TextView) popupView.findViewById(R.id.time);
        TextView content = (TextView) popupView.findViewById(R.id.content);
        title.setText(data.getTitle());
        time.setText(data.getDetail());
        content.setText(data.getContent());
        // The know button is the only dismiss action wired here.
        know.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
            }
        });


    }
}
