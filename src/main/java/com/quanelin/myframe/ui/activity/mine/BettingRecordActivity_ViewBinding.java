/*
 * Binds BettingRecordActivity's back button, title, tab layout and pager to views found by id in a
 * root view, which defaults to the window's decor view. Clicking back calls the activity's
 * no-argument onClick through a debouncing listener. unbind clears the fields and that listener,
 * and a second call throws IllegalStateException.
 */
package com.quanelin.myframe.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.norratia.hjhsstwo.R;

public class BettingRecordActivity_ViewBinding implements Unbinder {
    private BettingRecordActivity target;

    /**
     * Kept so unbind can detach the back button's listener.
     */
    private View view11;

    public BettingRecordActivity_ViewBinding(BettingRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BettingRecordActivity_ViewBinding(final BettingRecordActivity target, View source) {
        this.target = target;

        // A missing back view fails here, with a message naming both the field and the method.
        view11 = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view11, R.id.back, "field 'back'", ImageView.class);
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", XTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);

    }

    @Override
    public void unbind() {
        BettingRecordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.headTitle = null;
        target.tabLayout = null;
        target.viewPager = null;


        view11.setOnClickListener(null);
        view11 = null;


    }
}
