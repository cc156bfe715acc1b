/*
 * Shows the spin records of a turntable in a bottom dialog with two pages, 中奖记录 and 我的记录, switched
 * through a ViewPager and a triangle indicator. The wheel type given to the constructor is passed
 * on to each page fragment: TurntableDetailFragment on page 0 and TurntableMyFragment on page 1.
 * onStart then stretches the dialog window to full width along the bottom of the screen.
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.ui.widget.room.ViewPagerTriangleIndicator;

import java.util.Arrays;

/**
 * 抽奖记录 of a turntable (wheelType 0 money, 1 skin): every user's spins and the user's own, in two
 * pages.
 */
public class TurntableContainFragment extends DialogFragment {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    private int wheelType;

    public TurntableContainFragment() {
    }

    public TurntableContainFragment(int wheelType) {
        this.wheelType = wheelType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_turntable_contain, container, false);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        ViewPagerTriangleIndicator indicator = view.findViewById(R.id.mViewPagerTriangleIndicator);
        indicator.setPageTitle(Arrays.asList("中奖记录", "我的记录"));
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, while
        // the other page stays at STARTED.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 2;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // getItem runs only when the pager has no fragment for that position yet, so each
                // page is created once and then reused.
                return position == 0 ? new TurntableDetailFragment(wheelType) : new TurntableMyFragment(wheelType);
            }
        });
        indicator.setViewPagerWithIndicator(viewPager);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs in onStart because the dialog window exists by then; the null check covers a
        // dialog that has no window.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }
}
