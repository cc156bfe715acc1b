/*
 * Presenter for IMHelper that sends two server requests through ApiService, the signature request
 * and msgTest. Each request needs a RetrofitUtils instance, a stored token, and an attached view.
 * If any of these is missing, the call returns without any callback. Otherwise the request runs on
 * the IO scheduler, and its result comes back on the main thread to httpCallback or
 * httpMsgTestCallback, while failures go to httpError.
 */
package com.quanelin.im;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.im.model.SignModel;
import com.quanelin.im.model.prame.MsgTest;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;

import javax.inject.Inject;

public class IMPresenter extends BaseMvpPresenter<IMContract.View> implements IMContract.Presenter {

    @Inject
    public IMPresenter() {
    }

    @Override
    public void msgTest(MsgTest msgTest) {
        // The token is read only to block requests made when logged out; an empty token returns
        // before any network call.
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");

        if (RetrofitUtils.getInstance()==null|| TextUtils.isEmpty(token))return;

        // Without an attached view there would be nowhere to deliver the result, so the request is
        // skipped.
        if (mView==null)return;
        RetrofitUtils.getInstance().create(ApiService.class)
                .msgTest(msgTest)
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // A failure goes to httpError with the observer's message. IMHelper leaves
                        // that method empty.
                        mView.httpError( errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        mView.httpMsgTestCallback(baseModel);
                    }
                });
    }

    @Override
    public void sign() {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");

        if (RetrofitUtils.getInstance()==null|| TextUtils.isEmpty(token))return;

        if (mView==null)return;
        RetrofitUtils.getInstance().create(ApiService.class)
                .sign()
                .compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<SignModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        mView.httpError( errorMsg);
                    }

                    @Override
                    public void onSuccess(SignModel imModel) {
                        // The whole SignModel is passed on; IMHelper then checks its code.
                        mView.httpCallback(imModel);
                    }
                });
    }

}
