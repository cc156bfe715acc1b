package com.quanelin.myframe.dragger.component;

import android.app.Activity;

import com.quanelin.myframe.dragger.module.ActivityModule;
import com.quanelin.myframe.dragger.scope.PerActivity;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;

import dagger.Component;

/**
 * Fills the presenter field of each listed activity.
 */
@PerActivity
@Component(dependencies = AppComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity getActivity();

    void inject(CheckActivity activity);

    void inject(LoginActivity activity);

    void inject(MainActivity activity);
}
