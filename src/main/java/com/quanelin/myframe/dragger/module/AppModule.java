/*
 * Dagger module that puts the MyApplication instance given to its constructor into the graph as a
 * singleton, qualified with ContextLife("Application").
 */
package com.quanelin.myframe.dragger.module;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.dragger.ContextLife;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
    private final MyApplication application;

    public AppModule(MyApplication application) {
        this.application = application;
    }

    @ContextLife("Application")
    @Singleton
    @Provides
    MyApplication provideApplicationContext() {
        return application;
    }


}
