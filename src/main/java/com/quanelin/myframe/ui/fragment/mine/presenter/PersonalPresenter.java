/*
 * Loads a personal report for the given parameters and passes the PersonReportBean or the error
 * text to the attached view. It uses the same request chain as the other presenters in this
 * package: skip if RetrofitUtils has no instance, apply RxSchedulers.io_main, bind to the view's
 * lifecycle with AutoDispose, then subscribe a BaseObserver.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.PersonReportBean;
import com.quanelin.myframe.bean.parme.PersonReportParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.PersonalContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class PersonalPresenter extends BaseMvpPresenter<PersonalContract.View>
        implements PersonalContract.Presenter {

    @Inject
    public PersonalPresenter() {
    }

    /**
     * Both handlers call mView with no null test, so the view must still be set when the reply
     * comes. Disposing the subscription with the view's lifecycle is what stops later calls, and
     * the view must implement LifecycleOwner for the cast to succeed.
     */
    @Override
    public void getPersonalReport(PersonReportParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getPersonalReport(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<PersonReportBean>(){
                    @Override
                    public void onFailure(Throwable e,String errorMsg) {
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(PersonReportBean bean) {
                        mView.httpCallback(bean);
                    }
                });

    }
}
