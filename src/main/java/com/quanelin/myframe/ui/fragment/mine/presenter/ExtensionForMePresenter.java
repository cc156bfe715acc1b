/*
 * Serves three independent requests for the extension-for-me screen, all through the shared
 * Retrofit ApiService and all tied to the view's lifecycle. getDesList pairs with httpDesCallback
 * and httpDesError, getExtensionForMe with httpCallback and httpError, and getRewards with
 * httpRewardsCallback and httpRewardsError. Because each request has its own pair of callbacks,
 * the view can start them in any order and tell the answers apart. The view must be attached and
 * be a LifecycleOwner.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ExtensionForMeBean;
import com.quanelin.myframe.bean.ExtensionListBean;
import com.quanelin.myframe.bean.GetRewardBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.ExtensionForMeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class ExtensionForMePresenter extends BaseMvpPresenter<ExtensionForMeContract.View> implements ExtensionForMeContract.Presenter {

    @Inject
    public ExtensionForMePresenter(){}

    @Override
    public void getDesList() {
        // Returns without a request or any callback when no Retrofit instance is available.
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getDesList()
                .compose(RxSchedulers.<ExtensionListBean>io_main())
                .as(AutoDispose.<ExtensionListBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<ExtensionListBean>() {
                    @Override
                    public void onSuccess(ExtensionListBean extensionListBean) {
                        mView.httpDesCallback(extensionListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpDesError(errorMsg);
                    }
                });
    }

    @Override
    public void getExtensionForMe() {
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        // Takes no parameters and returns a summary bean for the current context on the main
        // callback pair.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getExtensionForMe()
                .compose(RxSchedulers.<ExtensionForMeBean>io_main())
                .as(AutoDispose.<ExtensionForMeBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<ExtensionForMeBean>() {
                    @Override
                    public void onSuccess(ExtensionForMeBean extensionForMeBean) {
                        // Drops the answer when the view has been detached before the response
                        // arrives.
                        if(null==mView){
                            return;
                        }
                        mView.httpCallback(extensionForMeBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(null==mView){
                            return;
                        }
                        mView.httpError(errorMsg);
                    }
                });
    }

    @Override
    public void getRewards() {
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        // Requests the rewards data and sends the GetRewardBean to the rewards callbacks, not to
        // the general httpCallback.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getRewards()
                .compose(RxSchedulers.<GetRewardBean>io_main())
                .as(AutoDispose.<GetRewardBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<GetRewardBean>() {
                    @Override
                    public void onSuccess(GetRewardBean extensionRewardBean) {
                        mView.httpRewardsCallback(extensionRewardBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpRewardsError(errorMsg);
                    }
                });
    }
}
