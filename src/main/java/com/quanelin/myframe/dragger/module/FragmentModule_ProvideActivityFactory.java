/*
 * Dagger factory for the fragment module's Activity; get() routes through the static
 * provideActivity, which calls the module and checks the result.
 */
package com.quanelin.myframe.dragger.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for {@link FragmentModule#provideActivity()}.
 */
public final class FragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModule_ProvideActivityFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity(module);
  }

  public static FragmentModule_ProvideActivityFactory create(FragmentModule module) {
    return new FragmentModule_ProvideActivityFactory(module);
  }

  public static Activity provideActivity(FragmentModule instance) {
    // getActivity() is null before the fragment attaches, so providing at that point throws
    // NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideActivity());
  }
}
