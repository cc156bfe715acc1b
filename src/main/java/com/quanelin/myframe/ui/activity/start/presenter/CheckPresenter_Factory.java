package com.quanelin.myframe.ui.activity.start.presenter;

import dagger.internal.Factory;

/**
 * One shared stateless factory. Each get() builds a new CheckPresenter, so nothing is scoped here.
 */
public final class CheckPresenter_Factory implements Factory<CheckPresenter> {
  private static final CheckPresenter_Factory INSTANCE = new CheckPresenter_Factory();

  /** Creates a factory for {@link CheckPresenter}. */
  public static CheckPresenter_Factory create() {
    return INSTANCE;
  }

  /** Creates an instance of {@link CheckPresenter}. */
  public static CheckPresenter newCheckPresenter() {
    return new CheckPresenter();
  }

  @Override
  public CheckPresenter get() {
    return new CheckPresenter();
  }
}
