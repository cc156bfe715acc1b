/*
 * Dagger members injector that copies a presenter from its Provider into the fragment's mPresenter
 * field. create and the constructor only store the provider, and each injectMembers call asks it
 * for an instance. Whether fragments share one presenter therefore depends on how that provider is
 * scoped.
 */
package com.quanelin.myframe.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a BaseMvpFragment. DaggerFragmentComponent and the fragment
 * injectors call the static injectMPresenter directly.
 */
public final class BaseMvpFragment_MembersInjector<T extends BaseMvpPresenter> implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseMvpPresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * This is a plain field write with no checks, so it must run before the fragment first uses
   * mPresenter.
   */
  public static <T extends BaseMvpPresenter> void injectMPresenter(BaseMvpFragment<T> instance,
      T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
