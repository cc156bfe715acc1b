/*
 * Builds BalancePresenter instances for dependency injection. Each get() creates a new presenter
 * and then sets its RetrofitUtils field from the provider held by this factory.
 */
package com.quanelin.dialog.presenter;

import com.quanelin.myframe.http.RetrofitUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BalancePresenter_Factory implements Factory<BalancePresenter> {
  private final Provider<RetrofitUtils> retrofitUtilsProvider;

  public BalancePresenter_Factory(Provider<RetrofitUtils> retrofitUtilsProvider) {
    this.retrofitUtilsProvider = retrofitUtilsProvider;
  }

  @Override
  public BalancePresenter get() {
    // The presenter has a no-argument constructor, so its dependency arrives by field injection
    // after construction.
    BalancePresenter instance = newBalancePresenter();
    // The provider is read again on every get(), so each presenter receives whatever instance the
    // provider returns at that moment.
    BalancePresenter_MembersInjector.injectRetrofitUtils(instance, retrofitUtilsProvider.get());
    return instance;
  }

  public static BalancePresenter_Factory create(
      Provider<RetrofitUtils> retrofitUtilsProvider) {
    return new BalancePresenter_Factory(retrofitUtilsProvider);
  }

  /**
   * This builds a presenter without injecting anything, so its RetrofitUtils field is left unset.
   */
  public static BalancePresenter newBalancePresenter() {
    return new BalancePresenter();
  }
}
