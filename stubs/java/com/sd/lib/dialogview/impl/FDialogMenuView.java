// Stand-in for com.sd.lib.dialogview.impl.FDialogMenuView (library not served by any registry).
package com.sd.lib.dialogview.impl;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sd.lib.dialoger.Dialoger;
import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.lib.dialogview.DialogMenuView;
import com.sd.lib.dialogview.R;

import java.util.Arrays;

/**
 * Menu view inflated from lib_dialogview_menu_view (items from lib_dialogview_menu_item_view),
 * shown at the bottom of its own dialog.
 */
public class FDialogMenuView extends FrameLayout implements DialogMenuView {
    private final Activity mActivity;
    private final ListView lv_content;
    private Callback mCallback = new Callback();
    private FDialoger mDialoger;

    public FDialogMenuView(Activity activity) {
        super(activity);
        mActivity = activity;
        LayoutInflater.from(activity).inflate(R.layout.lib_dialogview_menu_view, this, true);
        lv_content = findViewById(R.id.lv_content);
        TextView tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> mCallback.onClickCancel(v, this));
        lv_content.setOnItemClickListener((parent, view, position, id) -> mCallback.onClickItem(view, position, this));
    }

    @Override
    public void setItems(String... items) {
        lv_content.setAdapter(new ArrayAdapter<>(mActivity, R.layout.lib_dialogview_menu_item_view, Arrays.asList(items)));
    }

    @Override
    public void setCallback(Callback callback) {
        mCallback = callback == null ? new Callback() : callback;
    }

    @Override
    public Dialoger getDialoger() {
        if (mDialoger == null) {
            mDialoger = new FDialoger(mActivity, this);
            mDialoger.getWindow().setGravity(Gravity.BOTTOM);
            mDialoger.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return mDialoger;
    }
}
