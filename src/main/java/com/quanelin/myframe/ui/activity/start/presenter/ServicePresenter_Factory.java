package com.quanelin.myframe.ui.activity.start.presenter;

import dagger.internal.Factory;

/**
 * One shared stateless factory. Each get() builds a new ServicePresenter, so nothing is scoped
 * here.
 */
public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private static final ServicePresenter_Factory INSTANCE = new ServicePresenter_Factory();

  /** Creates a factory for {@link ServicePresenter}. */
  public static ServicePresenter_Factory create() {
    return INSTANCE;
  }

  /** Creates an instance of {@link ServicePresenter}. */
  public static ServicePresenter newServicePresenter() {
    return new ServicePresenter();
  }

  @Override
  public ServicePresenter get() {
    return new ServicePresenter();
  }
}
