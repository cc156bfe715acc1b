/*
 * Shows the online recharge screen: it loads the payment channels for the type id passed in the
 * arguments, lets the user pick a channel and a quick amount or type an amount, and submits the
 * amount with the chosen channel id. Channel data arrives in httpChannelCallback, which builds the
 * channel grid, preselects the first entry and passes its input type and quick amounts to
 * swichInputType. The fields chanelId, rechargeMin and rechargeMax track the selected channel
 * between those callbacks and onClick. A successful payment response carries an address that is
 * opened with an ACTION_VIEW intent.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.ChargeChannelListBean;
import com.quanelin.myframe.bean.ChargeListBean;
import com.quanelin.myframe.bean.RechargeOnlineBean;
import com.quanelin.myframe.bean.parme.OnlineParme;
import com.quanelin.myframe.bean.parme.RechargeOnlineParme;
import com.quanelin.myframe.ui.adapter.mine.recharge.RechargeMoneyAdapter;
import com.quanelin.myframe.ui.adapter.mine.recharge.RechargeQudaoAdapter;
import com.quanelin.myframe.ui.fragment.mine.recharge.contract.OnlineContract;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.OnlinePresenter;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.Arrays;
import java.util.List;

public class OnlineFragment extends BaseMvpFragment<OnlinePresenter> implements OnlineContract.View {
    /**
     * Type id read from the "id" argument and copied into rechargeOnlineParme, so every
     * channel-list request carries it.
     */
    private String id;
    /**
     * Built once in initViewAndData and reused for the first load and for every reload in
     * onHiddenChanged.
     */
    private RechargeOnlineParme rechargeOnlineParme;
    @BindView(R.id.recycler_qudao)
    RecyclerView recyclerQudao;
    @BindView(R.id.layout_qudao)
    LinearLayout layoutQudao;
    @BindView(R.id.recycler_money)
    RecyclerView recyclerMoney;
    @BindView(R.id.layout_choose_money)
    LinearLayout layoutChooseMoney;
    @BindView(R.id.btn_charge)
    TextView btnCharge;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.tv_limite)
    TextView tvLimite;
    @BindView(R.id.tv_pay_content_three)
    TextView tv_pay_content_three;
    /**
     * Entry from the "data" argument; when non-empty, its tex1, tex2 and tex3 texts replace the
     * default tip, the input hint and the third content line.
     */
    private ChargeListBean.DataDTO dataDTO;
    /**
     * Id of the currently selected channel, sent with the amount in onClick; it stays 0 until a
     * channel list has arrived.
     */
    private int chanelId;
    /**
     * Limits of the selected channel, used here only to build the default tip and hint text.
     */
    private double rechargeMin, rechargeMax;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_online;
    }

    @Override
    protected void initViewAndData() {
        rechargeOnlineParme = new RechargeOnlineParme();
        if (getArguments() != null) {
            id = getArguments().getString("id");
            dataDTO = (ChargeListBean.DataDTO) getArguments().getSerializable("data");
            rechargeOnlineParme.setTypeId(id);
        }
        // Custom texts are shown at once; the channel callback later rewrites the tip and hint,
        // keeping these texts when present and otherwise inserting the channel range.
        if (!TextUtils.isEmpty(dataDTO.getTex1())) {
            tvLimite.setText(dataDTO.getTex1());
        }
        if (!TextUtils.isEmpty(dataDTO.getTex2())) {
            etMoney.setHint(dataDTO.getTex2());
        }
        if (!TextUtils.isEmpty(dataDTO.getTex3())) {
            tv_pay_content_three.setText(dataDTO.getTex3());
        }
        // The progress dialog opened next is closed by either httpChannelCallback or
        // httpChannelError.
        mPresenter.getChannelList(rechargeOnlineParme);
        dialogShow();
    }

    @Override
    public void httpError(String msg) {
        // Only closes the loading dialog; msg is not shown, so a failed payment request leaves the
        // screen unchanged.
        dialogDismiss();
    }

    @Override
    public void httpCallback(RechargeOnlineBean data) {
        dialogDismiss();
        // Code 0 means success and the data string is treated as the payment page address, which
        // opens in whatever app handles it; any other code shows the server message.
        if (data.getCode() == 0) {
            String url = data.getData();
            Intent intent = new Intent();

            intent.setAction(Intent.ACTION_VIEW);

            Uri url1 = Uri.parse(url);


            intent.setData(url1);

            startActivity(intent);
        } else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void httpChannelError(String msg) {
        // Only closes the loading dialog, leaving any earlier channel grid in place.
        dialogDismiss();
    }

    @Override
    public void httpChannelCallback(ChargeChannelListBean data) {
        dialogDismiss();
        if (data.getCode() == 0) {
            List<ChargeChannelListBean.DataDTO> data1 = data.getData();
            // An empty list returns before the grids are touched, so views from an earlier load
            // stay as they were.
            if (data1.size() == 0) {
                return;
            }
            // Each load builds a new three-column adapter, replacing any earlier one, so the
            // selection restarts at index 0 after every reload.
            recyclerQudao.setLayoutManager(new GridLayoutManager(getActivity(), 3));

            RechargeQudaoAdapter rechargeQudaoAdapter = new RechargeQudaoAdapter(R.layout.item_recharge_qudao, data1, getActivity());
            recyclerQudao.setAdapter(rechargeQudaoAdapter);
            recyclerQudao.setNestedScrollingEnabled(false);//禁止rv滑动
            // The first channel is preselected both in the highlight and in chanelId, amount grid
            // and limits, so a charge can be sent without any tap.
            rechargeQudaoAdapter.setClickPosition(0);
            chanelId = data1.get(0).getId();
            swichInputType(data1.get(0).getInputType(), data1.get(0).getQuickAmount());
            rechargeMin = data1.get(0).getRechargeMin();
            rechargeMax = data1.get(0).getRechargeMax();

            // Custom tex1 and tex2 take priority; otherwise both texts show the range, e.g. limits
            // 10 and 5000 give a tip and hint containing 10-5000 as formatted by
            // CommonUtil.double2Str.
            if (TextUtils.isEmpty(dataDTO.getTex1())) {
                tvLimite.setText("温馨提示：单笔支付" + CommonUtil.double2Str(rechargeMin) + "-" + CommonUtil.double2Str(rechargeMax) + "元，若支付渠道无法充值请选择其他通道。");
            } else {
                tvLimite.setText(dataDTO.getTex1());
            }
            if (TextUtils.isEmpty(dataDTO.getTex2())) {
                etMoney.setHint("充值范围" + CommonUtil.double2Str(rechargeMin) + "-" + CommonUtil.double2Str(rechargeMax));
            } else {
                etMoney.setHint(dataDTO.getTex2());
            }
            // The listener closes over data1, so positions refer to this response's list; a tap
            // moves the highlight, then updates chanelId, the amount grid and the limits in the
            // same order as the preselection above.
            rechargeQudaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    rechargeQudaoAdapter.setClickPosition(position);
                    adapter.notifyDataSetChanged();
                    int inputType = data1.get(position).getInputType();
                    String quickAmount = data1.get(position).getQuickAmount();
                    chanelId = data1.get(position).getId();

                    swichInputType(inputType, quickAmount);
                    rechargeMin = data1.get(position).getRechargeMin();
                    rechargeMax = data1.get(position).getRechargeMax();

                    if (TextUtils.isEmpty(dataDTO.getTex1())) {
                        tvLimite.setText("温馨提示：单笔支付" + CommonUtil.double2Str(rechargeMin) + "-" + CommonUtil.double2Str(rechargeMax) + "元，若支付渠道无法充值请选择其他通道。");
                    } else {
                        tvLimite.setText(dataDTO.getTex1());
                    }
                    if (TextUtils.isEmpty(dataDTO.getTex2())) {
                        etMoney.setHint("充值范围" + CommonUtil.double2Str(rechargeMin) + "-" + CommonUtil.double2Str(rechargeMax));
                    } else {
                        etMoney.setHint(dataDTO.getTex2());
                    }

                }
            });
        }
    }

    /**
     * Rebuilds the quick-amount grid for a channel and applies its input mode. quickAmount is
     * comma-separated, e.g. "50,100,200" gives three cells in a four-column grid, and an empty
     * string gives one empty cell; tapping a cell highlights it and copies its text into etMoney.
     */
    private void swichInputType(int inputType, String quickAmount) {
        List<String> list = Arrays.asList(quickAmount.split(","));
        recyclerMoney.setLayoutManager(new GridLayoutManager(getActivity(), 4));

        RechargeMoneyAdapter rechargeMoneyAdapter = new RechargeMoneyAdapter(R.layout.item_recharge_money, list, getActivity());
        recyclerMoney.setAdapter(rechargeMoneyAdapter);
        recyclerMoney.setNestedScrollingEnabled(false);//禁止rv滑动
        rechargeMoneyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                rechargeMoneyAdapter.setClickPosition(position);
                adapter.notifyDataSetChanged();
                etMoney.setText(list.get(position));
            }
        });

        // Type 0 hides the quick amounts and clears any amount left from the previous channel;
        // type 1 shows them without clearing; any other value leaves visibility and text
        // unchanged.
        switch (inputType) {
            case 0:
                etMoney.setText("");
                layoutChooseMoney.setVisibility(View.GONE);
                break;
            case 1:
                layoutChooseMoney.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Empty text or a value that CommonUtil.parseAmount reads as zero or less is rejected with a
     * toast. Otherwise the text is parsed with Double.parseDouble and sent with chanelId, and the
     * dialog waits for httpCallback or httpError.
     */
    @OnClick(R.id.btn_charge)
    public void onClick() {
        OnlineParme onlineParme = new OnlineParme();
        String money = etMoney.getText().toString().trim();
        if (TextUtils.isEmpty(money) || CommonUtil.parseAmount(money) <= 0) {
            ToastUtils.showShort("请输入正确金额");
            return;
        }
        onlineParme.setMoney(Double.parseDouble(money));
        onlineParme.setPayChannelId(chanelId);
        mPresenter.postOnline(onlineParme);
        dialogShow();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads the channels each time the fragment is shown again, so the grid, selection and
        // limits are rebuilt from fresh data.
        if (!hidden) {
            mPresenter.getChannelList(rechargeOnlineParme);
            dialogShow();
        }
    }
}
