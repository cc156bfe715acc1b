/*
 * A message dialog with buttons, configured by chained setters before it is shown. onCreate reads
 * the stored fields once to fill the layout, so setters called after the first show do not change
 * the views. Clicks are only forwarded to OnClickBottomListener; neither button dismisses the
 * dialog by itself.
 */
package com.quanelin.myframe.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norratia.hjhsstwo.R;

/**
 * A message (with an optional title) and a negative and a positive button (one button when single). The setters chain and
 * take effect when the dialog is shown.
 */
public class CommonDialog extends Dialog {

    private String title;
    private CharSequence message;
    private String negtive;
    private String positive;
    private boolean single;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        TextView tvMessage = findViewById(R.id.message);
        TextView tvNegtive = findViewById(R.id.negtive);
        TextView tvPositive = findViewById(R.id.positive);
        // A message that was never set is null and shows as empty text.
        tvMessage.setText(message);
        if (title != null) {
            TextView tvTitle = findViewById(R.id.title);
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        // A null label leaves the layout's own button text in place.
        if (negtive != null) {
            tvNegtive.setText(negtive);
        }
        if (positive != null) {
            tvPositive.setText(positive);
        }
        // Single mode hides only the negative button; its click listener is still attached.
        tvNegtive.setVisibility(single ? View.GONE : View.VISIBLE);
        tvPositive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onPositiveClick();
            }
        });
        tvNegtive.setOnClickListener(v -> {
            if (onClickBottomListener != null) {
                onClickBottomListener.onNegtiveClick();
            }
        });
    }

    public CommonDialog setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Takes a String, so it overloads Dialog.setTitle(CharSequence) rather than overriding it, and
     * it sets the layout title, not the window title. An argument typed as CharSequence reaches
     * Dialog's version instead.
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        this.negtive = negtive;
        return this;
    }

    public CommonDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public CommonDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
