package com.quanelin.myframe.dragger.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.quanelin.myframe.dragger.scope.PerFragment;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity that hosts the fragment the component was built for.
 */
@Module
public class FragmentModule {
    private final Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    public Activity provideActivity() {
        return fragment.getActivity();
    }
}
