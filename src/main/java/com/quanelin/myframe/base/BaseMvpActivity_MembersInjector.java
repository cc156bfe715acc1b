/*
 * Sets the presenter field of a BaseMvpActivity from a provider. injectMembers takes one presenter
 * from the provider on each call and hands it to injectMPresenter, which assigns the field.
 * BaseMvpActivity.onCreate attaches that presenter only after initInject has run.
 */
package com.quanelin.myframe.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a BaseMvpActivity. The activity components call the static
 * injectMPresenter directly.
 */
public final class BaseMvpActivity_MembersInjector<T extends BaseMvpPresenter> implements MembersInjector<BaseMvpActivity<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpActivity_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseMvpPresenter> MembersInjector<BaseMvpActivity<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpActivity_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpActivity<T> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BaseMvpPresenter> void injectMPresenter(BaseMvpActivity<T> instance,
      T mPresenter) {
    // If null is assigned here, onCreate skips attachView and the screen runs without a presenter.
    instance.mPresenter = mPresenter;
  }
}
