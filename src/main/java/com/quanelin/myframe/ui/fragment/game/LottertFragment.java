/*
 * A fragment where the user picks game entries from a grid and a stake, then bets through a bottom
 * popup. Tapping touzhu turns the typed amount into chip and calls showBetPop. That method reads
 * the selected entries from chooseLotteryAdapter, asks the presenter for the current issue, and
 * lets the user pick a multiplier. httpOutInitCallback starts a per-second countdown that enables
 * or disables the bet button. When the countdown ends, a refresh is requested, and
 * httpRefreshCallback restarts the countdown. postBet is rerun after every change to the selection
 * or the multiplier, so the shared lotteryOutBetParme and the popup summary always match chip,
 * multiple and choiceData.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.LotteryBetBean;
import com.quanelin.myframe.bean.LotteryOutInitBean;
import com.quanelin.myframe.bean.LotteryRefreshBean;
import com.quanelin.myframe.bean.parme.LotteryOutBetParme;
import com.quanelin.myframe.bean.parme.LotteryOutParme;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.ui.adapter.game.BeishuAdapter;
import com.quanelin.myframe.ui.adapter.game.BetDetailAdapter;
import com.quanelin.myframe.ui.adapter.game.ChooseLotteryAdapter;
import com.quanelin.myframe.ui.adapter.game.ChooseMoneyLotteryAdapter;
import com.quanelin.myframe.ui.fragment.game.contract.LottertContract;
import com.quanelin.myframe.ui.fragment.game.presenter.LottertPresenter;
import com.quanelin.myframe.utils.CommonUtil;
import com.quanelin.myframe.utils.SDFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers the argument constructor. If the system recreates the fragment
 * through the empty constructor, games stays null and lotteryId and id stay 0.
 */
@SuppressLint("ValidFragment")
public class LottertFragment extends BaseMvpFragment<LottertPresenter> implements LottertContract.View {

    /**
     * These views are filled in by LottertFragment_ViewBinding before initViewAndData runs.
     */
    @BindView(R.id.lottery_recycler)
    RecyclerView lotteryRecycler;
    @BindView(R.id.tz_recycler)
    RecyclerView tz_recycler;
    @BindView(R.id.touzhu)
    TextView touzhu;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.btn_recharge)
    TextView btn_recharge;

    /**
     * Popup views are assigned only in showBetPop, and the countdown and response callbacks write
     * to them, so they stay null until the popup has been shown once.
     */
    private TextView pop_qishu;
    private TextView pop_time;
    private View bt_quxiao;
    private TextView pop_recharge;
    private TextView pop_lottery_deteal;
    private TextView bt_touzhu;
    private TextView pop_yue;

    private List<String> beishulist;
    private ChooseLotteryAdapter chooseLotteryAdapter;

    /**
     * games backs the selection grid, and choiceData is the selected subset read back from
     * chooseLotteryAdapter, which is what gets bet on.
     */
    private List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> games;
    private List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> choiceData;
    private BetDetailAdapter betDetailAdapter;

    private LotteryOutBetParme lotteryOutBetParme;
    private LotteryOutParme lotteryOutParme;
    private CountDownTimer cpCountDownTimer;

    /**
     * multiple comes from beishulist and chip is the per-entry stake. fdown and countdown are
     * seconds taken from the init and refresh responses, and onTick compares the remaining time
     * against both.
     */
    private int multiple;
    private int chip;
    private int fdown;
    private int countdown;
    private List<String> betIds_list;

    /**
     * lotteryId and id together pick the grid column count in initViewAndData, and lotteryId and
     * methodId are also written into the bet request.
     */
    private int lotteryId;
    private int id;
    private String methodId;

    public LottertFragment() {
    }

    public LottertFragment(List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> games, int lotteryId, int id, String methodId) {
        this.games = games;
        this.lotteryId = lotteryId;
        this.id = id;
        this.methodId = methodId;
    }

    /**
     * Any running timer is cancelled first so only one countdown drives the popup. The timer runs
     * totalTime seconds and ticks once per second.
     */
    private void initCountDown(int totalTime, int fdown) {
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
        }
        cpCountDownTimer = new CountDownTimer(totalTime * 1000, 1000L) {
            private int countTime;

            @Override
            public void onTick(long arg0) {
                // The timer can outlive the screen, and every branch below loads drawables through
                // getActivity(), so ticks stop here once the activity is gone.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // arg0 is the milliseconds left, and integer division rounds down, so 1999 ms
                // counts as 1 second.
                countTime = (int) (arg0 / 1000);
                if (countTime > 0) {
                    // Betting is open only while the remaining seconds are above 0 and at most
                    // both countdown and fdown. For example, with fdown 30, 45 seconds left shows
                    // the closed state, while 20 seconds left shows "00:20" and enables the
                    // button.
                    if (countTime <= countdown) {
                        if (fdown - countTime >= 0) {
                            // The remaining seconds are split into minutes and seconds, so 125
                            // becomes minute 2 and second 5, formatted as "02:05".
                            int second = countTime % 60;
                            int minute = (countTime / 60) % 60;
                            boolean isCanBet = true;
                            String time = String.format("%02d:%02d", minute, second);
                            if (time != null)
                                pop_time.setText(time);
                            bt_touzhu.setClickable(isCanBet);
                            bt_touzhu.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_common_orange_to_red_shape));
                        } else {
                            pop_time.setText("封盘中");
                            bt_touzhu.setClickable(false);
                            bt_touzhu.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
                        }
                    } else {
                        pop_time.setText("封盘中");
                        bt_touzhu.setClickable(false);
                        bt_touzhu.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
                    }
                } else {
                    pop_time.setText("封盘中");
                    bt_touzhu.setClickable(false);
                    bt_touzhu.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
                }
            }

            @Override
            public void onFinish() {
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                pop_time.setText("封盘中");
                bt_touzhu.setClickable(false);
                bt_touzhu.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_common_grey_to_grey_shape));
                // Five seconds after the period closes, the issue is fetched again.
                // httpRefreshCallback then restarts this timer, which keeps the cycle going while
                // responses succeed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.lotteryRefresh(lotteryOutParme);
                    }
                }, 5000);
            }
        };
        cpCountDownTimer.start();
    }

    /**
     * Rebuilds the bet from the current selection. Ids are joined with "&", and each entry's stake
     * is chip × multiple. For two entries with odds 1.9 and 2.5, chip 5 and multiple 2, betIds is
     * "3&7" for ids 3 and 7, each money is 10, the request chip is 10, the total shown is 20 and
     * the profit is 19 + 25 = 44. An empty list gives an empty betIds and a total of 0.
     * betDetailAdapter must already exist.
     */
    private void postBet(List<LotteryOutInitBean.DataDTO.MethodsDTO.GamesDTO> choiceData) {
        double profit = 0;
        String betIds = "";
        for (int i = 0; i < choiceData.size(); i++) {
            if (i == 0) {
                betIds = choiceData.get(0).getId();
            } else {
                betIds = betIds + "&" + choiceData.get(i).getId();
            }
        }

        for (int i = 0; i < choiceData.size(); i++) {
            profit += Double.parseDouble(choiceData.get(i).getOdds()) * chip * multiple;
            choiceData.get(i).setMoney(chip * multiple);
        }

        // The request object is created once in initViewAndData and overwritten here on each
        // change, so the bet button always sends the latest values.
        lotteryOutBetParme.setAnchor(-1);
        lotteryOutBetParme.setLotteryId(lotteryId);
        lotteryOutBetParme.setMethodId(methodId);
        lotteryOutBetParme.setBetIds(betIds);
        lotteryOutBetParme.setChip(chip * multiple);
        betDetailAdapter.notifyDataSetChanged();
        pop_lottery_deteal.setText("已选" + choiceData.size() + "注,共计" + choiceData.size() * chip * multiple + "元,预期可获" + CommonUtil.double2Str(profit));
    }

    /**
     * @param spanCount 列数
     */
    private void setLayout(int spanCount) {
        // The grid adapter is rebuilt over games with spanCount columns.
        lotteryRecycler.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        chooseLotteryAdapter = new ChooseLotteryAdapter(R.layout.item_choose_lottery, games, getActivity());
        lotteryRecycler.setAdapter(chooseLotteryAdapter);
        chooseLotteryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Selection state lives in the adapter and is later read back by getChoiceData.
                // The same setCheckId call is used when an entry is removed from the popup list.
                chooseLotteryAdapter.setCheckId(games.get(position).getId());
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showBetPop() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_bet, null);
        // The popup is as wide as linearlayout's measured width, sits at the bottom and dims the
        // background.
        final CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity()).setView(view).size(linearlayout.getMeasuredWidth(), ViewGroup.LayoutParams.WRAP_CONTENT).enableBackgroundDark(true).setBgDarkAlpha(0.7f).create().showAtLocation(linearlayout, Gravity.BOTTOM, 0, 0);
        // The selection is captured when the popup opens, and later grid changes reach it only
        // through the removal handler below.
        choiceData = chooseLotteryAdapter.getChoiceData();
        pop_qishu = view.findViewById(R.id.pop_qishu);
        pop_time = view.findViewById(R.id.pop_time);
        bt_quxiao = view.findViewById(R.id.bt_quxiao);
        pop_recharge = view.findViewById(R.id.pop_recharge);
        pop_lottery_deteal = view.findViewById(R.id.pop_lottery_deteal);
        // This fetches the current issue, and the reply arrives in httpOutInitCallback, which
        // starts the countdown.
        mPresenter.lotteryOutInit(lotteryOutParme);
        RecyclerView bs_recycler = (RecyclerView) view.findViewById(R.id.bs_recyler);
        bs_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        final BeishuAdapter beishuAdapter = new BeishuAdapter(R.layout.item_beishu, beishulist, getActivity());
        bs_recycler.setAdapter(beishuAdapter);
        beishuAdapter.setClickPosition(0);
        // The multiplier resets to the first option, "1", each time the popup opens.
        multiple = Integer.parseInt(beishulist.get(0));
        beishuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                beishuAdapter.setClickPosition(i);
                multiple = Integer.parseInt(beishulist.get(i));
                postBet(choiceData);
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        RecyclerView bet_recycler = (RecyclerView) view.findViewById(R.id.bet_recycler);
        bet_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        betDetailAdapter = new BetDetailAdapter(R.layout.item_bet_detail, choiceData, getActivity());
        bet_recycler.setAdapter(betDetailAdapter);
        betDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                String betId = choiceData.get(position).getId();
                // The entry is removed from the popup list and then unselected in the grid.
                // choiceData is re-read from the grid adapter so both agree before the totals are
                // recomputed.
                choiceData.remove(position);
                chooseLotteryAdapter.setCheckId(betId);
                adapter.notifyDataSetChanged();
                chooseLotteryAdapter.notifyDataSetChanged();
                choiceData = chooseLotteryAdapter.getChoiceData();
                postBet(choiceData);
            }
        });
        bt_touzhu = view.findViewById(R.id.bt_touzhu);
        pop_yue = view.findViewById(R.id.pop_yue);
        // The balance comes from the value last stored under USER_MONEY, which httpCallback keeps
        // up to date.
        pop_yue.setText(SPUtils.getInstance().getString(Contants.USER_MONEY));
        bt_touzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever postBet last wrote into lotteryOutBetParme, and the reply is
                // handled in httpCallback.
                mPresenter.lotteryBet(lotteryOutBetParme);
            }
        });
        bt_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping the timer here keeps it from writing to the dismissed popup's views and
                // from requesting a refresh later.
                customPopWindow.dissmiss();
                if (cpCountDownTimer != null) {
                    cpCountDownTimer.cancel();
                }
            }
        });
        pop_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RechargeActivity.class));
            }
        });
        // Fills the request and summary with the default multiplier before the user touches
        // anything.
        postBet(choiceData);
    }

    /**
     * Each switchNId maps id to a column count for one lotteryId % 5 bucket. For example,
     * lotteryId 7 gives bucket 2, and with id 0, switch2Id sets 4 columns. Any id other than 0, 1
     * or 2 calls no setLayout.
     */
    private void switch0Id(int id) {
        if (id == 0) {
            setLayout(6);
        } else if (id == 1) {
            setLayout(3);
        } else if (id == 2) {
            setLayout(5);
        }
    }

    private void switch1Id(int id) {
        if (id == 0) {
            setLayout(6);
        } else if (id == 1) {
            setLayout(4);
        } else if (id == 2) {
            setLayout(4);
        }
    }

    private void switch2Id(int id) {
        if (id == 0) {
            setLayout(4);
        } else if (id == 1) {
            setLayout(6);
        } else if (id == 2) {
            setLayout(6);
        }
    }

    private void switch3Id(int id) {
        if (id == 0) {
            setLayout(5);
        } else if (id == 1) {
            setLayout(4);
        } else if (id == 2) {
            setLayout(4);
        }
    }

    private void switch4Id(int id) {
        if (id == 0) {
            setLayout(4);
        } else if (id == 1) {
            setLayout(6);
        } else if (id == 2) {
            setLayout(3);
        }
    }

    /**
     * Code 0 means success. The new balance is stored so that onResume and onHiddenChanged show it
     * too, and it is written to both the main and the popup balance fields. The server message is
     * shown in either case.
     */
    @SuppressLint({"SetTextI18n", "ShowToast"})
    @Override
    public void httpCallback(LotteryBetBean lotteryBetBean) {
        if (lotteryBetBean.getCode() == 0) {
            double money = lotteryBetBean.getData().getMoney();
            SPUtils.getInstance().put(Contants.USER_MONEY, CommonUtil.double2Str(money));
            tv_yue.setText(CommonUtil.double2Str(money));
            pop_yue.setText(CommonUtil.double2Str(money));
            Toast.makeText(getActivity(), lotteryBetBean.getMsg(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), lotteryBetBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void httpError(String msg) {

    }

    /**
     * fdown is taken only from this init response and is kept for later refreshes, which do not
     * supply it. A non-zero code leaves the popup without a countdown.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void httpOutInitCallback(LotteryOutInitBean lotteryOutInitBean) {
        if (lotteryOutInitBean.getCode() == 0) {
            LotteryOutInitBean.DataDTO.IssuevoDTO issuevo = lotteryOutInitBean.getData().getIssuevo();
            pop_qishu.setText(issuevo.getIssue());
            fdown = lotteryOutInitBean.getData().getBase().getFdown();
            countdown = lotteryOutInitBean.getData().getIssuevo().getCountdown();
            initCountDown(countdown, fdown);
        }
    }

    /**
     * A failed refresh shows its message and starts no new timer, which ends the refresh cycle.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void httpRefreshCallback(LotteryRefreshBean lotteryRefreshBean) {
        if (lotteryRefreshBean.getCode() == 0) {
            countdown = lotteryRefreshBean.getData().getCountdown();
            pop_qishu.setText(lotteryRefreshBean.getData().getIssue());
            initCountDown(countdown, fdown);
        } else {
            ToastUtils.showShort(lotteryRefreshBean.getMsg());
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_lotter;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    /**
     * The stake and multiplier options are kept as strings and parsed with Integer.parseInt when
     * chosen. The stake defaults to the first option, 2, and is mirrored into et_money.
     */
    @Override
    protected void initViewAndData() {
        final List moneylist = new ArrayList();
        moneylist.add("2");
        moneylist.add("5");
        moneylist.add("10");
        moneylist.add("50");
        moneylist.add("100");
        moneylist.add("500");
        beishulist = new ArrayList<>();
        beishulist.add("1");
        beishulist.add("2");
        beishulist.add("5");
        beishulist.add("10");
        beishulist.add("20");
        beishulist.add("50");
        beishulist.add("100");
        lotteryOutBetParme = new LotteryOutBetParme();
        lotteryOutBetParme.setLotteryId(lotteryId);
        lotteryOutParme = new LotteryOutParme();
        lotteryOutParme.setId(lotteryId);
        tz_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        final ChooseMoneyLotteryAdapter chooseMoneyLotteryAdapter = new ChooseMoneyLotteryAdapter(R.layout.item_money, moneylist, getActivity());
        tz_recycler.setAdapter(chooseMoneyLotteryAdapter);
        chooseMoneyLotteryAdapter.setClickPosition(0);
        chip = Integer.parseInt((String) moneylist.get(0));
        et_money.setText(String.valueOf(chip));
        chooseMoneyLotteryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                chooseMoneyLotteryAdapter.setClickPosition(i);
                // Choosing an option overwrites et_money, but the text in et_money is what onClick
                // finally parses into chip, so a typed value wins.
                chip = Integer.parseInt((String) moneylist.get(i));
                et_money.setText(String.valueOf(chip));
                baseQuickAdapter.notifyDataSetChanged();
            }
        });
        // lotteryId % 5 picks the bucket whose switch method then sets the column count from id.
        int lotteryIdRes = lotteryId % 5;
        if (lotteryIdRes == 0) {
            switch0Id(id);
        } else if (lotteryIdRes == 1) {
            switch1Id(id);
        } else if (lotteryIdRes == 2) {
            switch2Id(id);
        } else if (lotteryIdRes == 3) {
            switch3Id(id);
        } else if (lotteryIdRes == 4) {
            switch4Id(id);
        }
    }

    @OnClick({R.id.touzhu, R.id.btn_recharge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recharge:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.touzhu:
                // The popup opens only for a non-empty text that SDFormatUtil.isInteger accepts
                // and that parses to a non-zero chip. Each rejection shows a toast and leaves chip
                // as whatever was last set.
                String inputMoney = et_money.getText().toString().trim();
                if (TextUtils.isEmpty(inputMoney)) {
                    ToastUtils.showShort("请输入投注金额");
                    return;
                } else {
                    if (SDFormatUtil.isInteger(inputMoney)) {
                        chip = Integer.parseInt(inputMoney);
                        if (chip == 0) {
                            ToastUtils.showShort("请输入投注金额");
                            return;
                        } else {
                            showBetPop();
                        }
                    } else {
                        ToastUtils.showShort("请输入整数金额");
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the delayed refresh that onFinish would schedule.
        if (cpCountDownTimer != null) {
            cpCountDownTimer.cancel();
            cpCountDownTimer = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The stored balance is reloaded whenever the fragment is shown or hidden, so a bet placed
        // elsewhere is reflected.
        String uMoney = SPUtils.getInstance().getString(Contants.USER_MONEY);
        tv_yue.setText(uMoney);
    }

    @Override
    public void onResume() {
        super.onResume();
        String uMoney = SPUtils.getInstance().getString(Contants.USER_MONEY);
        tv_yue.setText(uMoney);
    }
}
