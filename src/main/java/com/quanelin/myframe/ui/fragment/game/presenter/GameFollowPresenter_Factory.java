/*
 * Dagger factory for GameFollowPresenter. The constructor takes no dependencies, so create()
 * returns one shared INSTANCE, while get() and newGameFollowPresenter() each build a new
 * presenter.
 */
package com.quanelin.myframe.ui.fragment.game.presenter;

import dagger.internal.Factory;

public final class GameFollowPresenter_Factory implements Factory<GameFollowPresenter> {
  private static final GameFollowPresenter_Factory INSTANCE = new GameFollowPresenter_Factory();

  @Override
  public GameFollowPresenter get() {
    return new GameFollowPresenter();
  }

  public static GameFollowPresenter_Factory create() {
    return INSTANCE;
  }

  public static GameFollowPresenter newGameFollowPresenter() {
    return new GameFollowPresenter();
  }
}
