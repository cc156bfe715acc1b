/*
 * Supplies LoginPresenter instances to Dagger: create() returns one shared factory, while get()
 * and newLoginPresenter() build a new presenter on every call, since the presenter takes no
 * dependencies.
 */
package com.quanelin.myframe.ui.activity.login.presenter;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  public static LoginPresenter_Factory create() {
    return INSTANCE;
  }

  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }

  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }
}
