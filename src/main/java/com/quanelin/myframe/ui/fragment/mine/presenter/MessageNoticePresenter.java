/*
 * Fetches system notices with no parameters through the shared Retrofit ApiService. A
 * MessageNoticeBean goes to the view's httpCallback and an error message goes to httpError. The
 * request is bound to the view's lifecycle, so the view must be attached and implement
 * LifecycleOwner.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.MessageNoticeBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.MessageNoticeContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * 代理     站内信
 */
public class MessageNoticePresenter extends BaseMvpPresenter<MessageNoticeContract.View> implements MessageNoticeContract.Presenter {

    @Inject
    public MessageNoticePresenter(){}


    @Override
    public void getsystemNotice() {
        // A missing Retrofit instance ends the call with no request and no callback to the view.
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getsystemNotice()
                .compose(RxSchedulers.<MessageNoticeBean>io_main())
                .as(AutoDispose.<MessageNoticeBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<MessageNoticeBean>() {
                    // The notice bean is handed to the view as it came from the server, without
                    // any change.
                    @Override
                    public void onSuccess(MessageNoticeBean messageInsideBean) {
                        mView.httpCallback(messageInsideBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError(errorMsg);
                    }
                });
    }
}
