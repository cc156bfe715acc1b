/*
 * Bottom-anchored dialog that holds a tabbed pager of three pages for one lottery, the last of
 * which is MyBetFragment. onCreateView reads the lottery id and name from the arguments and builds
 * the pages and their titles in the same order. It hands both lists to MyPager1Adapter on the
 * child fragment manager and links XTabLayout to the ViewPager. onStart then makes the dialog
 * window full width, places it at the bottom and gives it a transparent background.
 */
package com.quanelin.myframe.ui.fragment.game;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norratia.hjhsstwo.R;
import com.quanelin.myframe.ui.adapter.mine.MyPager1Adapter;

import java.util.ArrayList;
import java.util.List;

public class RoomLotteryDetailFragment extends DialogFragment {

    private BottomSheetBehavior<View> mBottomSheetBehavior;
    private int lotteryId;
    private String lotteryName;

    public RoomLotteryDetailFragment() {
    }

    public RoomLotteryDetailFragment(int lotteryId, String lotteryName) {
        this.lotteryId = lotteryId;
        this.lotteryName = lotteryName;
        Bundle args = new Bundle();
        args.putInt("lotteryId", lotteryId);
        args.putString("lotteryName", lotteryName);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Arguments win over the fields, so a dialog recreated through the no-arg constructor
        // still gets the lottery id and name.
        if (getArguments() != null) {
            lotteryId = getArguments().getInt("lotteryId");
            lotteryName = getArguments().getString("lotteryName");
        }

        View view = inflater.inflate(R.layout.fragment_room_lottery_detail,
                container);
        ViewPager viewPager = view.findViewById(R.id.viewpager);
        XTabLayout xTabLayout = view.findViewById(R.id.tablayout);

        // Keep these titles in the same order as the fragments list below, since both go to the
        // same pager adapter.
        List<String> title = new ArrayList<>();
        title.add("玩法介绍");
        title.add("开奖记录");
        title.add("我的投注");

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HowToPayFragment(lotteryId));
        fragments.add(new OpenLotteryDetailFragment(lotteryId));
        // Only the bet page needs the name, which it shows in its detail popup. The other two
        // pages receive just the id.
        fragments.add(new MyBetFragment(lotteryId, lotteryName));


        viewPager.setAdapter(new MyPager1Adapter(getChildFragmentManager(), fragments, title));
        // Keeps one page on each side of the current page alive. From the first tab, the third
        // page is only created when the user moves toward it.
        viewPager.setOffscreenPageLimit(1);
        xTabLayout.setupWithViewPager(viewPager);


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window layout is changed in onStart, where the dialog and its window already exist.
        WindowManager.LayoutParams mWindowParams = getDialog().getWindow()
                .getAttributes();
        mWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindowParams.gravity = Gravity.BOTTOM;

        getDialog().getWindow().setAttributes(
                (WindowManager.LayoutParams) mWindowParams);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(com.fanwe.library.R.color.transparent)));
    }

}
