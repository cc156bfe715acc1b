/*
 * Requests the channel list for the argument's type id on start and, on reply, builds a new
 * adapter whose selection writes chanelId; the charge button sends that id with the typed amount.
 * A progress dialog opens after each request and every callback closes it; replies with a code
 * other than 0 only toast their message.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.RechargeOnlineBean;
import com.quanelin.myframe.bean.USDTListBean;
import com.quanelin.myframe.bean.parme.OnlineParme;
import com.quanelin.myframe.bean.parme.RechargeOnlineParme;
import com.quanelin.myframe.ui.adapter.mine.recharge.RechargeusdtAdapter;
import com.quanelin.myframe.ui.fragment.mine.recharge.contract.USDTContract;
import com.quanelin.myframe.ui.fragment.mine.recharge.presenter.USDTPresenter;
import com.quanelin.myframe.utils.CommonUtil;

import java.util.List;

/**
 * The USDT tab of RechargeActivity: pick a USDT channel (the first is preselected), enter an amount,
 * and the returned payment link opens with ACTION_VIEW. Argument "id": the recharge type id.
 */
public class USDTFragment extends BaseMvpFragment<USDTPresenter> implements USDTContract.View {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.btn_charge)
    TextView btnCharge;
    /**
     * Carries only the type id and is used just for the channel list request.
     */
    private RechargeOnlineParme rechargeOnlineParme;
    /**
     * Stays 0 until a non-empty channel list arrives, so a charge made before that sends channel
     * 0.
     */
    private int chanelId;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_usdt;
    }

    @Override
    protected void initViewAndData() {
        rechargeOnlineParme = new RechargeOnlineParme();
        // Without arguments the list is requested with no type id set.
        if (getArguments() != null) {
            rechargeOnlineParme.setTypeId(getArguments().getString("id"));
        }
        recycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mPresenter.getUsdtList(rechargeOnlineParme);
        dialogShow();
    }

    @Override
    public void httpChannelCallback(USDTListBean data) {
        dialogDismiss();
        if (data.getCode() != 0) {
            ToastUtils.showShort(data.getMsg());
            return;
        }
        // The listener below indexes this same list, so positions match the rows the adapter
        // shows.
        List<USDTListBean.DataDTOX.DataDTO> list = data.getData().getData();
        RechargeusdtAdapter adapter = new RechargeusdtAdapter(R.layout.item_recharge_usdt, list, getActivity());
        recycler.setAdapter(adapter);
        // On an empty list nothing is marked and chanelId keeps its previous value.
        if (!list.isEmpty()) {
            adapter.setClickPosition(0);
            chanelId = list.get(0).getId();
        }
        adapter.setOnItemClickListener((a, view, position) -> {
            // notifyDataSetChanged rebinds every row, so the mark moves from the old row to the
            // tapped one.
            adapter.setClickPosition(position);
            a.notifyDataSetChanged();
            chanelId = list.get(position).getId();
        });
    }

    @Override
    public void httpCallback(RechargeOnlineBean data) {
        dialogDismiss();
        if (data.getCode() == 0) {
            // data.getData() is the payment link; it opens in whichever app handles ACTION_VIEW
            // for that URI.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.getData())));
        } else {
            ToastUtils.showShort(data.getMsg());
        }
    }

    @Override
    public void httpError(String msg) {
        // Transport errors show no toast; only the dialog is closed.
        dialogDismiss();
    }

    @OnClick(R.id.btn_charge)
    public void onClick() {
        String money = etMoney.getText().toString().trim();
        // Rejects an empty field and any amount for which parseAmount returns 0 or less.
        if (TextUtils.isEmpty(money) || CommonUtil.parseAmount(money) <= 0) {
            ToastUtils.showShort("请输入正确金额");
            return;
        }
        OnlineParme onlineParme = new OnlineParme();
        // The amount is sent as a double parsed from the trimmed text, e.g. "100.50" becomes
        // 100.5.
        onlineParme.setMoney(Double.parseDouble(money));
        onlineParme.setPayChannelId(chanelId);
        mPresenter.postOnline(onlineParme);
        dialogShow();
    }
}
