/*
 * Loads one page of the reward log with a PageSizeParme through the shared Retrofit ApiService.
 * The ExtensionRewardBean goes to the view's httpCallback and an error message goes to httpError.
 * The request follows the view's lifecycle, so the view must be attached and must be a
 * LifecycleOwner.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.ExtensionRewardBean;
import com.quanelin.myframe.bean.parme.PageSizeParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.ExtensionGetMoneyContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class ExtensionGetMoneyPresenter extends BaseMvpPresenter<ExtensionGetMoneyContract.View> implements ExtensionGetMoneyContract.Presenter {

    @Inject
    public ExtensionGetMoneyPresenter(){}


    @Override
    public void getRewardsLog(PageSizeParme parme) {
        // With no Retrofit instance the page request is skipped, and the view gets no callback of
        // either kind.
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getRewardsLog(parme)
                .compose(RxSchedulers.<ExtensionRewardBean>io_main())
                .as(AutoDispose.<ExtensionRewardBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<ExtensionRewardBean>() {
                    @Override
                    public void onSuccess(ExtensionRewardBean extensionRewardBean) {
                        // Skips the callback when the view detached while the page was loading.
                        if(null==mView){
                            return;
                        }
                        mView.httpCallback(extensionRewardBean);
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

}
