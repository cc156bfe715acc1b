package com.quanelin.myframe.base;

/**
 * Base of every presenter: holds the attached view. mView is null before attachView and after
 * detachView, so the presenters check it before calling back.
 */
public class BaseMvpPresenter<V> {
    protected V mView;

    public BaseMvpPresenter() {
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        this.mView = null;
    }
}
