/*
 * Dagger members injector that supplies GameFollowFragment with its presenter. The constructor and
 * create only keep the provider. injectMembers takes a presenter from it and stores it through the
 * base fragment's injector.
 */
package com.quanelin.myframe.ui.fragment.game;

import com.quanelin.myframe.base.BaseMvpFragment_MembersInjector;
import com.quanelin.myframe.ui.fragment.game.presenter.GameFollowPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFollowFragment_MembersInjector implements MembersInjector<GameFollowFragment> {
  private final Provider<GameFollowPresenter> mPresenterProvider;

  public GameFollowFragment_MembersInjector(Provider<GameFollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GameFollowFragment> create(
      Provider<GameFollowPresenter> mPresenterProvider) {
    return new GameFollowFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GameFollowFragment instance) {
    // The provider is asked on every injection, so its scope decides whether fragments share one
    // presenter.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
