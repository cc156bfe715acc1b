/*
 * Dagger factory for VipPrivilegePresenter. create returns one shared factory object, and both get
 * and newVipPrivilegePresenter build a new presenter on each call.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import dagger.internal.Factory;

public final class VipPrivilegePresenter_Factory implements Factory<VipPrivilegePresenter> {
  private static final VipPrivilegePresenter_Factory INSTANCE = new VipPrivilegePresenter_Factory();

  @Override
  public VipPrivilegePresenter get() {
    return new VipPrivilegePresenter();
  }

  public static VipPrivilegePresenter_Factory create() {
    return INSTANCE;
  }

  public static VipPrivilegePresenter newVipPrivilegePresenter() {
    return new VipPrivilegePresenter();
  }
}
