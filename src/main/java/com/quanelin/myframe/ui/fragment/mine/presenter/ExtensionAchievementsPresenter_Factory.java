/*
 * Dagger factory for ExtensionAchievementsPresenter that is shared as one static instance.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import dagger.internal.Factory;

public final class ExtensionAchievementsPresenter_Factory
    implements Factory<ExtensionAchievementsPresenter> {
  private static final ExtensionAchievementsPresenter_Factory INSTANCE =
      new ExtensionAchievementsPresenter_Factory();

  public static ExtensionAchievementsPresenter_Factory create() {
    return INSTANCE;
  }

  public static ExtensionAchievementsPresenter newExtensionAchievementsPresenter() {
    return new ExtensionAchievementsPresenter();
  }

  @Override
  public ExtensionAchievementsPresenter get() {
    // Builds a new presenter on each call, so any caching comes from the component that uses the
    // factory.
    return new ExtensionAchievementsPresenter();
  }
}
