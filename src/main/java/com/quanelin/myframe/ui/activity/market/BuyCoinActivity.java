/*
 * Sends the order id to BuyCoinPresenter twice: once on open to load the seller's receiving
 * accounts into the list, and again from the pay button to report payment. Results come back
 * through BuyCoinContract.View. httpCallback fills the list with BuyCardAdapter, httpPayCallback
 * hides the progress dialog and closes the screen on success, and httpError hides the dialog and
 * shows the message. The same OrderIdParme serves both requests.
 */
package com.quanelin.myframe.ui.activity.market;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.base.BaseMvpActivity;
import com.quanelin.myframe.bean.OrderDetailPayBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.parme.OrderIdParme;
import com.quanelin.myframe.ui.activity.market.contract.BuyCoinContract;
import com.quanelin.myframe.ui.activity.market.presenter.BuyCoinPresenter;
import com.quanelin.myframe.ui.adapter.mine.market.BuyCardAdapter;
import com.quanelin.myframe.ui.widget.XLinearLayoutManager;

/**
 * Paying a locked coin-market order (extra "orderId"): the seller's receiving accounts and the
 * "paid" button. Extra "buyer" 1: the order is already paid, so only the accounts are shown. The
 * market answers code 200 for success.
 */
public class BuyCoinActivity extends BaseMvpActivity<BuyCoinPresenter> implements BuyCoinContract.View {
    private RecyclerView recycler;
    private TextView btnPay;
    /**
     * Built once in initViewAndData from the "orderId" extra and reused by both requests.
     */
    private OrderIdParme orderIdParme;

    @Override
    protected int getLayout() {
        return R.layout.activity_buy_coin;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.head_title)).setText("购买");
        String orderId = getIntent().getStringExtra("orderId");
        orderIdParme = new OrderIdParme();
        orderIdParme.setOrderId(orderId);
        ((TextView) findViewById(R.id.tv_order)).setText(orderId);
        recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new XLinearLayoutManager(this, RecyclerView.VERTICAL, false));
        btnPay = findViewById(R.id.btn_pay);
        // Any "buyer" value other than 1, including a missing extra (default 0), shows the pay
        // button.
        btnPay.setVisibility(getIntent().getIntExtra("buyer", 0) == 1 ? View.GONE : View.VISIBLE);
        btnPay.setOnClickListener(v -> {
            mPresenter.orderPay(orderIdParme);
            // The dialog is dismissed again in httpPayCallback or httpError.
            dialogShow();
        });
        mPresenter.getOrderDetailPay(orderIdParme);
    }

    @Override
    public void httpCallback(OrderDetailPayBean bean) {
        // Each success sets a new adapter; any other code leaves the list as it was and only shows
        // the server message.
        if (bean.getCode() == 200) {
            recycler.setAdapter(new BuyCardAdapter(R.layout.item_card, bean.getData().getResultList(), this));
        } else {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void httpPayCallback(OrderWithdrawBean bean) {
        // The message is shown whatever the code; only 200 closes the screen, so after a failed
        // payment the button stays for another try.
        dialogDismiss();
        ToastUtils.showShort(bean.getMsg());
        if (bean.getCode() == 200) {
            finish();
        }
    }

    @Override
    public void httpError(String msg) {
        // Receives failures of both requests, the account load as well as the payment.
        dialogDismiss();
        ToastUtils.showShort(msg);
    }
}
