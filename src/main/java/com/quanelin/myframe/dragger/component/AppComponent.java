package com.quanelin.myframe.dragger.component;

import com.quanelin.myframe.dragger.module.AppModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Application-wide component. The activity and fragment components depend on it.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
}
