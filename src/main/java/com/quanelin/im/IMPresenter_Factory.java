/*
 * Supplies IMPresenter objects for Dagger. create() returns one shared factory, while get() and
 * newIMPresenter() each build a new presenter.
 */
package com.quanelin.im;

import dagger.internal.Factory;

public final class IMPresenter_Factory implements Factory<IMPresenter> {
  /**
   * The factory holds no state, so a single instance serves every caller.
   */
  private static final IMPresenter_Factory INSTANCE = new IMPresenter_Factory();

  @Override
  public IMPresenter get() {
    return new IMPresenter();
  }

  public static IMPresenter_Factory create() {
    return INSTANCE;
  }

  public static IMPresenter newIMPresenter() {
    return new IMPresenter();
  }
}
