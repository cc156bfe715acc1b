/*
 * Connects LoginActivity's view fields and clicks to its layout. The constructor looks up each
 * required view under a source view (the window's decor view by default), checks its type and
 * assigns it to the activity. For five clickable views it also installs a debouncing listener that
 * hands every click to the activity's single onClick, and keeps those views in its own fields.
 * unbind then nulls the activity's view fields, detaches the five listeners and clears the target,
 * so it can run only once.
 */
package com.quanelin.myframe.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.utils.CustomVideoView;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private LoginActivity target;

    /**
     * Kept only so unbind can remove the click listeners from exactly the views that received
     * them.
     */
    private View view7f0a0362;
    private View view7f0a0361;
    private View view7f0a0561;
    private View view7f0a02cb;
    private View view7f0a04d8;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // The decor view is searched, so the activity's content layout must be set before binding
        // or every required lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // A clickable view is found untyped first because the same instance feeds both the field
        // cast and the listener; the description names both so a missing-view error mentions each.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onClick'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view7f0a0561 = view;
        // All five listeners call the same target.onClick, which must tell the sources apart by
        // the clicked view; each listener captures target, so it references the activity until
        // removed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_or_register, "field 'loginOrRegister' and method 'onClick'");
        target.loginOrRegister = Utils.castView(view, R.id.login_or_register, "field 'loginOrRegister'", TextView.class);
        view7f0a02cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", CustomVideoView.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
        target.layoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'layoutCode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.online, "field 'online' and method 'onClick'");
        target.online = Utils.castView(view, R.id.online, "field 'online'", TextView.class);
        view7f0a0361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
        target.tvBanben = Utils.findRequiredViewAsType(source, R.id.tv_banben, "field 'tvBanben'", TextView.class);
        target.layout = Utils.findRequiredViewAsType(source, com.allen.library.R.id.layout, "field 'layout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.online_custom, "field 'online_custom' and method 'onClick'");
        target.online_custom = Utils.castView(view, R.id.online_custom, "field 'online_custom'", TextView.class);
        view7f0a0362 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // tv_change_line has a click handler but no field on the activity, so this binding is the
        // only holder of that view.
        view = Utils.findRequiredView(source, R.id.tv_change_line, "method 'onClick'");
        view7f0a04d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.loginOrRegister = null;
        target.videoview = null;
        target.layoutPhone = null;
        target.layoutCode = null;
        target.online = null;
        target.tvXieyi = null;
        target.tvBanben = null;
        target.layout = null;
        target.online_custom = null;

        // Removing the listeners drops the captured activity reference from each view.
        view7f0a0561.setOnClickListener(null);
        view7f0a0561 = null;
        view7f0a02cb.setOnClickListener(null);
        view7f0a02cb = null;
        view7f0a0361.setOnClickListener(null);
        view7f0a0361 = null;
        view7f0a0362.setOnClickListener(null);
        view7f0a0362 = null;
        view7f0a04d8.setOnClickListener(null);
        view7f0a04d8 = null;
    }
}
