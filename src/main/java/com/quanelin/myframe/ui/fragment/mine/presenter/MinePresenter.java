/*
 * Sends the mine view's requests through an ApiService proxy made from the RetrofitUtils singleton
 * and passes each reply to a success or error callback on the attached view. Every method takes
 * the same path: return early if there is no Retrofit instance, build the call, apply the
 * RxSchedulers.io_main transformer, bind the call to the view's lifecycle with AutoDispose, then
 * subscribe a BaseObserver. The only state the calls share is the inherited mView. It must be set
 * before a request starts and is checked again when the reply arrives.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.BoxAccountBean;
import com.quanelin.myframe.bean.CheckUpdateBean;
import com.quanelin.myframe.bean.IsBoxBean;
import com.quanelin.myframe.bean.MerberInfoBean;
import com.quanelin.myframe.bean.parme.PwdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.MineContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

/**
 * Holds no fields of its own; every callback reads mView from BaseMvpPresenter at the moment the
 * reply arrives, not when the request was made.
 */
public class MinePresenter extends BaseMvpPresenter<MineContract.View>
        implements MineContract.Presenter {

    @Inject
    public MinePresenter() {
    }

    /**
     * Fetches the member info. The view hears back only through httpCallback or httpError, so a
     * screen waiting on either gets nothing if the early return below is taken.
     */
    @Override
    public void getUserInfo() {
        // With no Retrofit instance, no request is sent and neither view callback is called.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        // mView is cast to LifecycleOwner, so the view must implement it or a ClassCastException
        // is thrown before anything is sent. AutoDispose then disposes the subscription along with
        // that lifecycle.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getUserInfo()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<MerberInfoBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The reply can arrive after the view has been cleared, so mView is read
                        // again here. Without this check, a late reply would throw a
                        // NullPointerException.
                        if (mView == null) {
                            return;
                        }
                        mView.httpError(errorMsg);
                    }

                    @Override
                    public void onSuccess(MerberInfoBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallback(bean);
                    }
                });
    }

    /**
     * Sends the PwdParme as a box account check. The reply goes to the box-account callbacks, not
     * to httpCallback or httpError, so the view can tell it apart from the user-info reply.
     */
    @Override
    public void checkBoxAccount(PwdParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .checkBoxAccount(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BoxAccountBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpBoxAccountError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BoxAccountBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpBoxAccountCallback(bean);
                    }
                });
    }

    /**
     * Asks whether the box is open; it takes no argument and reports through the box-open
     * callbacks.
     */
    @Override
    public void getBoxIsOpen() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getBoxIsOpen()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<IsBoxBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpBoxIsOpenError(errorMsg);
                    }

                    @Override
                    public void onSuccess(IsBoxBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpBoxIsOpenCallback(bean);
                    }
                });
    }

    /**
     * Requests the update info and hands a CheckUpdateBean to httpUpdateCallback.
     */
    @Override
    public void checkUpdate() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .checkUpdate()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<CheckUpdateBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(CheckUpdateBean bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpUpdateCallback(bean);
                    }
                });
    }

    /**
     * Uses the same PwdParme type as checkBoxAccount, here to set the box password, and passes the
     * BaseModel reply to httpBoxPwdCallback.
     */
    @Override
    public void setBoxPwd(PwdParme parme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .setBoxPwd(parme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpBoxPwdError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel bean) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpBoxPwdCallback(bean);
                    }
                });
    }
}
