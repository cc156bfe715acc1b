/*
 * A bottom-anchored, full-width dialog that hosts one turntable page. On first creation it puts
 * SkinFragment into fl_turntable_container when mode is 2, and TurntableFragment for any other
 * mode. The close icon dismisses the dialog. The window is set up in two steps: the title bar is
 * dropped in onCreateView before the layout is returned, and the width and gravity are applied in
 * onStart.
 */
package com.quanelin.myframe.ui.fragment.room.wheel;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norratia.hjhsstwo.R;

/**
 * The room's turntable panel: mode 1 the money turntable (TurntableFragment), mode 2 the skin
 * turntable (SkinFragment).
 */
public class TurntableDialogFragment extends DialogFragment {
    private int mode = 1;

    public TurntableDialogFragment() {
    }

    public TurntableDialogFragment(int mode) {
        this.mode = mode;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.dialog_turntable, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.iv_turntable_close).setOnClickListener(v -> dismiss());
        // After recreation the child fragment manager restores the hosted page by itself.
        // Replacing it again here would create a second instance.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_turntable_container, mode == 2 ? new SkinFragment() : new TurntableFragment())
                    .commit();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
