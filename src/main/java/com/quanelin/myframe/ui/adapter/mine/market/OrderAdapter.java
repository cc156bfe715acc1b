/*
 * Binds market trade orders to rows showing amount, time, order id, a role badge and either an
 * action button or a status tip. Each bind reads the stored account from `SPUtils` and compares it
 * with the order's buyer, which picks the role badge. The same comparison decides whether that
 * user gets the action button for the current step. Taps on the action button reach the adapter's
 * child-click listener, which lies outside this class.
 */
package com.quanelin.myframe.ui.adapter.mine.market;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norratia.hjhsstwo.R;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.bean.MarketBuyBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<MarketBuyBean.DataDTO, BaseViewHolder> {
    private Context context;
    /**
     * Refreshed on every bind from shared preferences rather than held from construction.
     */
    private String userId;
    public OrderAdapter(int layoutResId, List<MarketBuyBean.DataDTO> data,Context con) {
        super(layoutResId, data);
        context = con;
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketBuyBean.DataDTO item) {
        helper.setText(R.id.money,item.getMoney()+"RMB");
        helper.setText(R.id.time,item.getTime());
        helper.setText(R.id.order,item.getOrderId());
        TextView tv_start = helper.getView(R.id.tosellorbuy);
        TextView tv_tip = helper.getView(R.id.status11);
        // Registers the button as a child view so its taps go through the adapter's item-child
        // click callback.
        helper.addOnClickListener(R.id.tosellorbuy);
        TextView tv_whoman = helper.getView(R.id.tip);
        userId = SPUtils.getInstance().getString(Contants.ACCOUNT);
        // A stored account equal to the order's buyer marks this user as buyer; any other value,
        // including a missing buyer, gets the seller badge.
        if(userId.equals(item.getBuyer())){
            tv_whoman.setText("买家");
            tv_whoman.setBackground(context.getResources().getDrawable(R.drawable.market_buy));
        }else{
            tv_whoman.setText("卖家");
            tv_whoman.setBackground(context.getResources().getDrawable(R.drawable.market_sell));
        }
        // Status drives which view shows: -1 shows the audit description, and 3 shows a completed
        // tip. Statuses 1 and 2 hand the action button to buyer and seller in turn. Any other
        // status changes neither view, so the row keeps whatever visibility its recycled views
        // last had.
        switch (item.getStatus()){
            case -1:
                tv_start.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText(item.getAuditDesc());
                break;
            case 1:
                // At status 1 the buyer sees the payment-confirm button and the seller sees a
                // waiting tip.
                if(userId.equals(item.getBuyer())){
                    tv_start.setVisibility(View.VISIBLE);
                    tv_tip.setVisibility(View.GONE);
                    tv_start.setText("确认付款");
                }else {
                    tv_start.setVisibility(View.GONE);
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("等待买家付款");
                }
                break;
            case 2:
                // At status 2 the roles swap: the seller sees the release-confirm button and the
                // buyer waits.
                if(userId.equals(item.getBuyer())){
                    tv_start.setVisibility(View.GONE);
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText("等待卖家放币");
                }else {
                    tv_start.setVisibility(View.VISIBLE);
                    tv_tip.setVisibility(View.GONE);
                    tv_start.setText("确认放币");
                }
                break;
            case 3:
                tv_start.setVisibility(View.GONE);
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText("交易已完成");
                break;

        }

    }


}
