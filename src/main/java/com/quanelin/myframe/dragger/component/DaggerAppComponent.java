package com.quanelin.myframe.dragger.component;

import com.quanelin.myframe.dragger.module.AppModule;

import dagger.internal.Preconditions;

/**
 * Dagger component for the application. AppComponent exposes no binding, so the AppModule passed
 * to the builder is only checked for null and not kept.
 */
public final class DaggerAppComponent implements AppComponent {

  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static AppComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      return new DaggerAppComponent();
    }
  }
}
