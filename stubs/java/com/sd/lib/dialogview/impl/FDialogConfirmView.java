// Stand-in for com.sd.lib.dialogview.impl.FDialogConfirmView (library not served by any registry).
package com.sd.lib.dialogview.impl;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.R;

/**
 * Confirm view inflated from lib_dialogview_confirm_view, shown in its own dialog.
 */
public class FDialogConfirmView extends FrameLayout implements DialogConfirmView {
    private final Activity mActivity;
    private final TextView tv_title;
    private final TextView tv_content;
    private final TextView tv_cancel;
    private final TextView tv_confirm;
    private Callback mCallback = new Callback();
    private Dialoger mDialoger;

    public FDialogConfirmView(Activity activity) {
        super(activity);
        mActivity = activity;
        LayoutInflater.from(activity).inflate(R.layout.lib_dialogview_confirm_view, this, true);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_confirm = findViewById(R.id.tv_confirm);
        tv_cancel.setOnClickListener(v -> mCallback.onClickCancel(v, this));
        tv_confirm.setOnClickListener(v -> mCallback.onClickConfirm(v, this));
    }

    @Override
    public void setTextTitle(String text) {
        tv_title.setText(text);
    }

    @Override
    public void setTextContent(String text) {
        tv_content.setText(text);
    }

    @Override
    public void setTextCancel(String text) {
        tv_cancel.setText(text);
    }

    @Override
    public void setTextConfirm(String text) {
        tv_confirm.setText(text);
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback == null ? new Callback() : callback;
    }

    @Override
    public Dialoger getDialoger() {
        if (mDialoger == null) {
            mDialoger = new FDialoger(mActivity, this);
        }
        return mDialoger;
    }
}
