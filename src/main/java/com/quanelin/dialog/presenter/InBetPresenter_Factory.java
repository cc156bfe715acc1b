/*
 * Creates InBetPresenter objects for dependency injection. get() builds a new presenter through
 * its no-argument constructor and then injects RetrofitUtils from the provider given to this
 * factory.
 */
package com.quanelin.dialog.presenter;

import com.quanelin.myframe.http.RetrofitUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InBetPresenter_Factory implements Factory<InBetPresenter> {
  private final Provider<RetrofitUtils> retrofitUtilsProvider;

  public InBetPresenter_Factory(Provider<RetrofitUtils> retrofitUtilsProvider) {
    this.retrofitUtilsProvider = retrofitUtilsProvider;
  }

  @Override
  public InBetPresenter get() {
    InBetPresenter instance = newInBetPresenter();
    // The dependency is set after construction and read from the provider on each call.
    InBetPresenter_MembersInjector.injectRetrofitUtils(instance, retrofitUtilsProvider.get());
    return instance;
  }

  /**
   * Each call wraps the given provider in a new factory; it keeps no shared instance.
   */
  public static InBetPresenter_Factory create(Provider<RetrofitUtils> retrofitUtilsProvider) {
    return new InBetPresenter_Factory(retrofitUtilsProvider);
  }

  /**
   * The presenter returned here has no RetrofitUtils injected.
   */
  public static InBetPresenter newInBetPresenter() {
    return new InBetPresenter();
  }
}
