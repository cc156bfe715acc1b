/*
 * Dagger injector that sets BalancePresenter's retrofitUtils field from a provider, calling the
 * provider once for each injectMembers call.
 */
package com.quanelin.dialog.presenter;

import com.quanelin.myframe.http.RetrofitUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for BalancePresenter: sets its RetrofitUtils field.
 */
public final class BalancePresenter_MembersInjector implements MembersInjector<BalancePresenter> {
  private final Provider<RetrofitUtils> retrofitUtilsProvider;

  public BalancePresenter_MembersInjector(Provider<RetrofitUtils> retrofitUtilsProvider) {
    this.retrofitUtilsProvider = retrofitUtilsProvider;
  }

  public static MembersInjector<BalancePresenter> create(Provider<RetrofitUtils> retrofitUtilsProvider) {
    return new BalancePresenter_MembersInjector(retrofitUtilsProvider);
  }

  @Override
  public void injectMembers(BalancePresenter instance) {
    injectRetrofitUtils(instance, retrofitUtilsProvider.get());
  }

  /**
   * This method is static so the field can be set without an injector instance. It writes the
   * package-private field directly, which requires this class to be in BalancePresenter's package.
   */
  public static void injectRetrofitUtils(BalancePresenter instance, RetrofitUtils retrofitUtils) {
    instance.retrofitUtils = retrofitUtils;
  }
}
