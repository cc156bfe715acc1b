/*
 * Dagger factory for ExtensionForMePresenter, held as one shared static instance.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import dagger.internal.Factory;

public final class ExtensionForMePresenter_Factory implements Factory<ExtensionForMePresenter> {
  private static final ExtensionForMePresenter_Factory INSTANCE =
      new ExtensionForMePresenter_Factory();

  public static ExtensionForMePresenter_Factory create() {
    return INSTANCE;
  }

  public static ExtensionForMePresenter newExtensionForMePresenter() {
    return new ExtensionForMePresenter();
  }

  @Override
  public ExtensionForMePresenter get() {
    // Creates a new presenter on every call, because the factory itself keeps no instance of it.
    return new ExtensionForMePresenter();
  }
}
