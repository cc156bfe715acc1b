/*
 * Requests the customer list with a CustomerParme through the shared Retrofit ApiService. A
 * CustomerBean goes to the view's httpCallback and an error message goes to httpError. The request
 * is tied to the view's lifecycle, so the view must be attached and must implement LifecycleOwner.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.CustomerBean;
import com.quanelin.myframe.bean.parme.CustomerParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.CustomerContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * CustomerPresenter代理
 */
public class CustomerPresenter extends BaseMvpPresenter<CustomerContract.View> implements CustomerContract.Presenter {

    @Inject
    public CustomerPresenter(){}

    @Override
    public void getCustomerList(CustomerParme parme) {
        // Without a Retrofit instance the call returns at once, and the view receives no callback
        // of either kind.
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getCustomerList(parme)
                .compose(RxSchedulers.<CustomerBean>io_main())
                .as(AutoDispose.<CustomerBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<CustomerBean>() {
                    @Override
                    public void onSuccess(CustomerBean customerBean) {
                        // This guard covers a view that was detached while the request was in
                        // flight.
                        if(null==mView){
                            return;
                        }
                        mView.httpCallback(customerBean);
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
