/*
 * Shows a dialog without a title that has a recharge button, which opens RechargeActivity, and a
 * close icon; both paths dismiss the dialog.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;

/**
 * 首充: the first-recharge offer of the room's plugin slot; its button opens RechargeActivity.
 */
public class FirstRechargeFragment extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is requested before the view is returned, because window features must
        // be set before the dialog installs its content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.fragment_first_recharge, container, false);
        view.findViewById(R.id.tv_first_recharge).setOnClickListener(v -> {
            // getActivity() is the context for the Intent, and the dialog is dismissed right after
            // the activity is started.
            startActivity(new Intent(getActivity(), RechargeActivity.class));
            dismiss();
        });
        view.findViewById(R.id.iv_first_recharge_close).setOnClickListener(v -> dismiss());
        return view;
    }
}
