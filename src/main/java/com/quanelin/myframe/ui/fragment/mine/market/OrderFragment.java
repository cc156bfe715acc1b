/*
 * Shows a paged list of market orders, filtered by a type taken from the fragment arguments, and
 * lets the logged-in account act on its own orders. initViewAndData builds one shared
 * MarketBuyParme and asks OrderPresenter for page 1. Pull-to-refresh and load-more change pageNum
 * on that same object before asking again, and httpCallback fills or extends OrderAdapter. For a
 * row where the account is the seller, receiptDetail leads to httpDetailCallback, whose confirm
 * button calls goldReceipt, and httpReceiptCallback then reloads page 1. Both calls reuse
 * orderIdParme, so the order id set before receiptDetail is the one goldReceipt sends.
 */
package com.quanelin.myframe.ui.fragment.mine.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhouwei.library.CustomPopWindow;
import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpFragment;
import com.quanelin.myframe.bean.MarketBuyBean;
import com.quanelin.myframe.bean.OrderWithdrawBean;
import com.quanelin.myframe.bean.ReceiptDetailPayBean;
import com.quanelin.myframe.bean.parme.MarketBuyParme;
import com.quanelin.myframe.bean.parme.OrderIdParme;
import com.quanelin.myframe.ui.activity.market.BuyCoinActivity;
import com.quanelin.myframe.ui.adapter.mine.market.OrderAdapter;
import com.quanelin.myframe.ui.fragment.mine.market.contract.OrderContract;
import com.quanelin.myframe.ui.fragment.mine.market.presenter.OrderPresenter;

import java.util.List;

public class OrderFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract.View{
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.orderlayout)
    LinearLayout orderlayout;

    /**
     * List filter copied into every list request. It is restored from the "type" argument in
     * initViewAndData, so it survives when the fragment is rebuilt with the no-argument
     * constructor.
     */
    private int type;
    /**
     * Page currently requested, starting at 1. Load-more raises it, refresh and a confirmed
     * receipt reset it to 1, and a failed page above 1 steps it back by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    private OrderAdapter orderAdapter;
    private String userId;
    /**
     * Single request object reused for every list call; after setup only its page number changes.
     */
    private MarketBuyParme marketBuyParme;
    /**
     * Holds the order id picked in the item child click, so the later goldReceipt call sends the
     * same order.
     */
    private OrderIdParme orderIdParme;

    public OrderFragment() {
    }

    /**
     * Stores the type both in the field and in the arguments Bundle, because Android recreates
     * fragments through the empty constructor and only the arguments come back.
     */
    public OrderFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndData() {
        // Account id of the logged-in user, compared with each order's buyer and seller to decide
        // what a tap does.
        userId = SPUtils.getInstance().getString(Contants.ACCOUNT);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        marketBuyParme = new MarketBuyParme();
        orderIdParme = new OrderIdParme();
        marketBuyParme.setType(type);
        marketBuyParme.setPageNum(pageNum);
        marketBuyParme.setPageSize(pageSize);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over: page 1 makes httpCallback replace the adapter data instead
                // of appending to it.
                pageNum = 1;
                marketBuyParme.setPageNum(pageNum);
                mPresenter.getMarketList(marketBuyParme);
                // The spinner is closed right after the request is sent, not when the reply
                // arrives.
                smart_refresh.finishRefresh();
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the next page. For example, from page 2 it requests 3, and a
                // failed reply brings pageNum back to 2.
                pageNum++;
                marketBuyParme.setPageNum(pageNum);
                mPresenter.getMarketList(marketBuyParme);
                smart_refresh.finishLoadMore();
            }
        });
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL,false));
        mPresenter.getMarketList(marketBuyParme);
        // The loading dialog is shown only for this first load, but httpCallback and httpError
        // dismiss it on every reply.
        dialogShow();
    }

    @Override
    public void httpCallback(MarketBuyBean marketBuyBean) {
        dialogDismiss();
        // Only code 200 touches the list; any other code keeps the current rows and undoes a
        // load-more step.
        if(marketBuyBean.getCode() == 200)
        {
            List<MarketBuyBean.DataDTO> dataBeans = marketBuyBean.getData();
            // The first successful reply creates and attaches the adapter. Later replies replace
            // the rows when on page 1 and append them otherwise.
            if (orderAdapter == null) {
                orderAdapter = new OrderAdapter(R.layout.item_order, dataBeans, getActivity());
                recycler.setAdapter(orderAdapter);
            } else if (pageNum == 1) {
                orderAdapter.setNewData(dataBeans);
            } else {
                orderAdapter.addData(dataBeans);
            }
            //添加点击事件
            orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    String buyer = orderAdapter.getData().get(position).getBuyer();
                    String seller = orderAdapter.getData().get(position).getSeller();
                    String orderId = orderAdapter.getData().get(position).getOrderId();

                    // buyer is null-checked before the comparison. If the account is the buyer,
                    // the buy screen opens with only the order id.
                    if (buyer != null && buyer.equals(userId)) {
                        Intent intent = new Intent(getActivity(), BuyCoinActivity.class);
                        intent.putExtra("orderId",orderId);
                        startActivity(intent);
                    } else if (seller.equals(userId)) {
                        orderIdParme.setOrderId(orderId);
                        mPresenter.receiptDetail(orderIdParme);
                    }
                }
            });
            //点击订单
            orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    String buyerId = orderAdapter.getData().get(position).getBuyer();
                    String orderId = orderAdapter.getData().get(position).getOrderId();

                    // Tapping a whole row acts only for the buyer's own order with status 2,
                    // opening the buy screen with the extra "buyer" set to 1; other rows do
                    // nothing.
                    if(!TextUtils.isEmpty(buyerId))
                    {
                        if(buyerId.equals(userId))
                        {
                            if(orderAdapter.getData().get(position).getStatus() == 2 )
                            {
                                Intent intent = new Intent(getActivity(), BuyCoinActivity.class);
                                intent.putExtra("orderId",orderId);
                                intent.putExtra("buyer",1);
                                startActivity(intent);
                            }
                        }
                    }
                }
            });
        } else if (pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void httpError(String msg) {
        dialogDismiss();
        // The same rollback applies on a network failure. Page 1 stays 1, so a refresh still
        // starts at the beginning.
        if (pageNum > 1) {
            pageNum--;
        }
    }

    /**
     * Result of goldReceipt. On code 200 it shows a prompt that cannot be closed by tapping
     * outside it, and the prompt's button reloads the list from page 1 with the shared request
     * object. Any other code shows the server message.
     */
    @Override
    public void httpReceiptCallback(OrderWithdrawBean orderWithdrawBean) {
        if (orderWithdrawBean.getCode() == 200) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_shoukuan, null);
            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(view)
                    .enableBackgroundDark(true) //弹出popWindow时背景变暗
                    .enableOutsideTouchableDissmiss(false)//点击外部是否允许消失
                    .setBgDarkAlpha(0.5f) // 控制亮度
                    .create()
                    .showAtLocation(orderlayout, Gravity.CENTER, 0, 0);
            TextView qingding = view.findViewById(R.id.queding);

            qingding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pageNum = 1;
                    marketBuyParme.setPageNum(pageNum);
                    mPresenter.getMarketList(marketBuyParme);
                    customPopWindow.dissmiss();
                }
            });
        } else {
            ToastUtils.showShort(orderWithdrawBean.getMsg());
        }
    }

    @Override
    public void httpReceiptError(String msg) {

    }

    private CustomPopWindow customPopWindow;

    @Override
    public void httpDetailCallback(ReceiptDetailPayBean receiptDetailPayBean) {
        // On code 200 this shows a prompt that outside taps cannot close, filled with the payer's
        // bank name, account name and account ending from the reply data. Any other code shows the
        // server message.
        if (receiptDetailPayBean.getCode() == 200) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_order_tip, null);
            CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                    .setView(view)
                    .enableBackgroundDark(true) //弹出popWindow时背景变暗
                    .enableOutsideTouchableDissmiss(false)//点击外部是否允许消失
                    .setBgDarkAlpha(0.5f) // 控制亮度
                    .create()
                    .showAtLocation(orderlayout, Gravity.CENTER, 0, 0);
            TextView bank = view.findViewById(R.id.bank);
            TextView name = view.findViewById(R.id.name);
            TextView account = view.findViewById(R.id.account);

            bank.setText("付款银行:" + receiptDetailPayBean.getData().getBuyBankName());
            name.setText("付款名称:" + receiptDetailPayBean.getData().getBuyBankUsername());
            account.setText("账户尾号:" + receiptDetailPayBean.getData().getBuyBankAccount());
            TextView queding = view.findViewById(R.id.queding);
            TextView quxiao = view.findViewById(R.id.quxiao);
            // Confirm closes the prompt and sends goldReceipt with orderIdParme, which still holds
            // the id set by the item child click; cancel only closes the prompt.
            queding.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopWindow.dissmiss();
                    mPresenter.goldReceipt(orderIdParme);
                }
            });
            quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customPopWindow.dissmiss();
                }
            });
        } else {
            ToastUtils.showShort(receiptDetailPayBean.getMsg());
        }
    }

    @Override
    public void httpDetailError(String msg) {

    }
}
