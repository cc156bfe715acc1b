package com.quanelin.myframe.dragger.component;

import android.app.Activity;

import com.quanelin.myframe.base.BaseMvpActivity_MembersInjector;
import com.quanelin.myframe.dragger.module.ActivityModule;
import com.quanelin.myframe.dragger.module.ActivityModule_ProvideActivityFactory;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.presenter.MainPresenter;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.login.presenter.LoginPresenter;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.ui.activity.start.presenter.CheckPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component that fills the presenter field of each listed activity and exposes the
 * Activity it was built for. Each inject overload forwards to a private helper of the same name.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> provideActivityProvider;

  private DaggerActivityComponent(ActivityModule activityModuleParam, AppComponent appComponentParam) {

    initialize(activityModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final ActivityModule activityModuleParam, final AppComponent appComponentParam) {

    this.provideActivityProvider = DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(activityModuleParam));

  }

  @Override
  public Activity getActivity() {

    return this.provideActivityProvider.get();

  }

  @Override
  public void inject(CheckActivity activity) {

    injectCheckActivity(activity);

  }

  @Override
  public void inject(LoginActivity activity) {

    injectLoginActivity(activity);

  }

  @Override
  public void inject(MainActivity activity) {

    injectMainActivity(activity);

  }

  /**
   * Every helper builds a new presenter and stores it through BaseMvpActivity_MembersInjector,
   * then returns the same activity.
   */
  private CheckActivity injectCheckActivity(CheckActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new CheckPresenter());

    return instance;

  }

  private LoginActivity injectLoginActivity(LoginActivity instance) {

    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new LoginPresenter());

    return instance;

  }

  /**
   * MainActivity names no presenter of its own, so nothing is set here.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, new MainPresenter());

    return instance;

  }

  public static final class Builder {
    private ActivityModule activityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {

      this.activityModule = Preconditions.checkNotNull(activityModule);

      return this;

    }

    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

    public ActivityComponent build() {

      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);

      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);

      return new DaggerActivityComponent(activityModule, appComponent);

    }

  }

}
