/*
 * Dagger module that keeps the Activity given to its constructor and provides that same instance,
 * scoped per activity component, to any injection.
 */
package com.quanelin.myframe.dragger.module;

import android.app.Activity;

import com.quanelin.myframe.dragger.scope.PerActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the activity the component was built for.
 */
@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @PerActivity
    public Activity provideActivity() {
        return mActivity;
    }
}
