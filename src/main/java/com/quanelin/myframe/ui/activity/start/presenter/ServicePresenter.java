package com.quanelin.myframe.ui.activity.start.presenter;

import com.quanelin.myframe.base.BaseMvpCallback;
import com.quanelin.myframe.base.BaseMvpPresenter;

import javax.inject.Inject;

/**
 * Only its generated ServicePresenter_Factory names this presenter: no contract, screen or call of
 * it is in the app, so it has no requests of its own.
 */
public class ServicePresenter extends BaseMvpPresenter<BaseMvpCallback> {

    @Inject
    public ServicePresenter() {
    }
}
