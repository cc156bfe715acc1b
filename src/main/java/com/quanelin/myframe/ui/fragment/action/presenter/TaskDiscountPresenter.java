/*
 * Loads a task list, joins a game and claims a task reward, each through the same Retrofit
 * pipeline and keyed by a GameIdParme. Every method returns early when the Retrofit holder has no
 * instance. Each one schedules the call in the background with results on the main thread, and
 * binds it to the view's lifecycle through AutoDispose. Each success goes to its own view
 * callback, while every failure goes to the shared httpError.
 */
package com.quanelin.myframe.ui.fragment.action.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ActivityTaskListBean;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.GameJoinBean;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.action.contract.TaskDiscountContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class TaskDiscountPresenter extends BaseMvpPresenter<TaskDiscountContract.View> implements TaskDiscountContract.Presenter {

    @Inject
    public TaskDiscountPresenter() {
    }

    @Override
    public void getActivityTaskList(GameIdParme gameIdParme) {
        // With no Retrofit instance the method returns silently, so the view receives neither a
        // success nor an error callback.
        if (RetrofitUtils.getInstance()==null){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getActivityTaskList(gameIdParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<ActivityTaskListBean>() {
                    @Override
                    public void onSuccess(ActivityTaskListBean model) {
                        // Drops the result when the view was detached between sending the request
                        // and getting the response.
                        if (mView == null)  return;
                        mView.httpCallback(model);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) return;
                        mView.httpError(errorMsg);
                    }
                });
    }

    @Override
    public void joinGame(GameIdParme gameIdParme) {
        if (RetrofitUtils.getInstance()==null){
            return;
        }
        // The join result goes to httpJoinGameCallback rather than httpCallback, so the view can
        // tell a join apart from a list load.
        RetrofitUtils.getInstance().create(ApiService.class).joinGame(gameIdParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<GameJoinBean>() {
                    @Override
                    public void onSuccess(GameJoinBean model) {
                        mView.httpJoinGameCallback(model);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(errorMsg);
                    }
                });
    }

    @Override
    public void getTaskReward(GameIdParme gameIdParme) {
        if (RetrofitUtils.getInstance()==null){
            return;
        }
        // The reward response is a plain BaseModel with no typed payload; the view receives it
        // through httpTaskRewardCallback.
        RetrofitUtils.getInstance().create(ApiService.class).getTaskReward(gameIdParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel model) {
                        if (mView == null)  return;
                        mView.httpTaskRewardCallback(model);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null)  return;
                        mView.httpError(errorMsg);
                    }
                });
    }
}
