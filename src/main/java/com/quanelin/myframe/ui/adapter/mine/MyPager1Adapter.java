/*
 * Serves fragments and titles from two parallel lists to a ViewPager, with only the visible
 * fragment resumed.
 */
package com.quanelin.myframe.ui.adapter.mine;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of a tabbed screen: fragment i under title i.
 */
public class MyPager1Adapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public MyPager1Adapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // Off-screen fragments are kept at STARTED, so their onResume runs only when they become
        // current.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must be at least as long as fragments, because the count comes from fragments
        // only.
        return titles.get(position);
    }
}
