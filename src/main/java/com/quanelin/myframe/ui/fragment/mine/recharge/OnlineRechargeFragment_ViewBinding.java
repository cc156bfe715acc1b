/*
 * Attaches OnlineRechargeFragment's list and refresh layout by id, throwing at bind time if either
 * view is missing, and clears both fields on unbind.
 */
package com.quanelin.myframe.ui.fragment.mine.recharge;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnlineRechargeFragment_ViewBinding implements Unbinder {
    private OnlineRechargeFragment target;

    public OnlineRechargeFragment_ViewBinding(final OnlineRechargeFragment target, View source) {
        this.target = target;

        target.recyclerRechargeDetail = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerRechargeDetail'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OnlineRechargeFragment target = this.target;
        // Unbinding twice throws because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerRechargeDetail = null;
        target.smartRefresh = null;
    }
}
