/*
 * Connects OnlineFragment to its inflated layout: the constructor looks up each bound view by id,
 * stores it in the fragment's fields and routes charge-button clicks to onClick. unbind runs once;
 * it nulls those fields and detaches the button listener so the view no longer calls back into the
 * fragment.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;

public class OnlineFragment_ViewBinding implements Unbinder {
    private OnlineFragment target;

    /**
     * Charge button kept so unbind can remove its click listener.
     */
    private View view7f0a00a9;

    public OnlineFragment_ViewBinding(final OnlineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout lacking any of these views fails at bind time instead of later.
        target.recyclerQudao = Utils.findRequiredViewAsType(source, R.id.recycler_qudao, "field 'recyclerQudao'", RecyclerView.class);
        target.layoutQudao = Utils.findRequiredViewAsType(source, R.id.layout_qudao, "field 'layoutQudao'", LinearLayout.class);
        target.recyclerMoney = Utils.findRequiredViewAsType(source, R.id.recycler_money, "field 'recyclerMoney'", RecyclerView.class);
        target.layoutChooseMoney = Utils.findRequiredViewAsType(source, R.id.layout_choose_money, "field 'layoutChooseMoney'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onClick'");
        target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", TextView.class);
        view7f0a00a9 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
        // handled and clicks re-enabled, which cuts duplicate charge requests from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.tvLimite = Utils.findRequiredViewAsType(source, R.id.tv_limite, "field 'tvLimite'", TextView.class);
        target.tv_pay_content_three = Utils.findRequiredViewAsType(source, R.id.tv_pay_content_three, "field 'tv_pay_content_three'", TextView.class);
    }

    @Override
    public void unbind() {
        OnlineFragment target = this.target;
        // A second call throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerQudao = null;
        target.layoutQudao = null;
        target.recyclerMoney = null;
        target.layoutChooseMoney = null;
        target.btnCharge = null;
        target.etMoney = null;
        target.tvLimite = null;
        target.tv_pay_content_three = null;

        // Clearing the listener drops the anonymous listener's reference to the fragment.
        view7f0a00a9.setOnClickListener(null);
        view7f0a00a9 = null;

    }
}
