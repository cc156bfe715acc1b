/*
 * Fetches activity task data through the Retrofit ApiService and passes it to the attached view.
 * The request runs in the background with results on the main thread, and is disposed with the
 * view's lifecycle. BaseObserver splits the outcome into success and failure, which go to
 * httpCallback and httpError.
 */
package com.quanelin.myframe.ui.fragment.action.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ActivityTaskBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.action.contract.TaskActionContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class TaskActionPresenter extends BaseMvpPresenter<TaskActionContract.View> implements TaskActionContract.Presenter {

    @Inject
    public TaskActionPresenter() {
    }

    @Override
    public void getActivityTask() {
        // When there is no Retrofit instance, nothing is sent and the view gets no callback at
        // all.
        if (RetrofitUtils.getInstance()==null){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getActivityTask()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<ActivityTaskBean>() {
                    @Override
                    public void onSuccess(ActivityTaskBean model) {
                        mView.httpCallback(model);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError( errorMsg);
                    }
                });
    }
}
