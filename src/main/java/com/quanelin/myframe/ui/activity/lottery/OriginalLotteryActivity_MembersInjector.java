/*
 * Supplies OriginalLotteryActivity with its presenter. create wraps a presenter provider, and
 * injectMembers takes one presenter from it per call. It then passes that presenter and the
 * activity to BaseMvpActivity_MembersInjector.injectMPresenter.
 */
package com.quanelin.myframe.ui.activity.lottery;

import com.quanelin.myframe.base.BaseMvpActivity_MembersInjector;
import com.quanelin.myframe.ui.fragment.game.presenter.OriginalLotteryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginalLotteryActivity_MembersInjector implements MembersInjector<OriginalLotteryActivity> {
  private final Provider<OriginalLotteryPresenter> mPresenterProvider;

  public OriginalLotteryActivity_MembersInjector(
      Provider<OriginalLotteryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OriginalLotteryActivity> create(
      Provider<OriginalLotteryPresenter> mPresenterProvider) {
    return new OriginalLotteryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OriginalLotteryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
