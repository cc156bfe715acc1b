/*
 * Copies a RetrofitUtils from its provider into the field of an InBetPresenter. create wraps a
 * provider in a new injector. injectMembers asks that provider for a value on each call and passes
 * it to the static injectRetrofitUtils, which can also be called directly with a ready value.
 */
package com.quanelin.dialog.presenter;

import com.quanelin.myframe.http.RetrofitUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for InBetPresenter: sets its RetrofitUtils field.
 */
public final class InBetPresenter_MembersInjector implements MembersInjector<InBetPresenter> {
  private final Provider<RetrofitUtils> retrofitUtilsProvider;

  public InBetPresenter_MembersInjector(Provider<RetrofitUtils> retrofitUtilsProvider) {
    this.retrofitUtilsProvider = retrofitUtilsProvider;
  }

  public static MembersInjector<InBetPresenter> create(Provider<RetrofitUtils> retrofitUtilsProvider) {
    return new InBetPresenter_MembersInjector(retrofitUtilsProvider);
  }

  @Override
  public void injectMembers(InBetPresenter instance) {
    // Each call takes a fresh get(), so whether presenters share one RetrofitUtils depends on how
    // the provider is scoped.
    injectRetrofitUtils(instance, retrofitUtilsProvider.get());
  }

  public static void injectRetrofitUtils(InBetPresenter instance, RetrofitUtils retrofitUtils) {
    instance.retrofitUtils = retrofitUtils;
  }
}
