/*
 * Fetches the in-site messages with no parameters through the shared Retrofit ApiService. The
 * MessageInsideBean goes to the view's httpCallback and an error message goes to httpError. The
 * subscription is tied to the view's lifecycle, so the view must be attached and be a
 * LifecycleOwner.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.MessageInsideBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.MessageInsideContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * 代理     站内信
 */
public class MessageInsidePresenter extends BaseMvpPresenter<MessageInsideContract.View> implements MessageInsideContract.Presenter {

    @Inject
    public MessageInsidePresenter(){}

    @Override
    public void getInsideMessage() {
        // When no Retrofit instance exists, the request is not sent and the view is never
        // notified.
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getInsideMessage()
                .compose(RxSchedulers.<MessageInsideBean>io_main())
                .as(AutoDispose.<MessageInsideBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<MessageInsideBean>() {
                    @Override
                    public void onSuccess(MessageInsideBean messageInsideBean) {
                        // Guards against a view that was detached before the messages arrived.
                        if(null==mView){
                            return;
                        }
                        mView.httpCallback(messageInsideBean);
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
