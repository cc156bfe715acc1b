/*
 * Presenter for WheelPoolInfoContract that sends six separate requests: pool info, list, member
 * list, click, snatch and exit game. Each one takes the RetrofitUtils singleton, creates
 * ApiService, applies RxSchedulers.io_main() and binds the subscription to the view with
 * AutoDispose. Unlike the wheel presenters, every request has its own pair of success and error
 * callbacks on the view, so failures can be told apart by which method is called. No state is
 * shared between the methods. Each call needs mView set and implementing LifecycleOwner, and any
 * response that arrives after the view is gone is dropped.
 */
package com.quanelin.myframe.ui.fragment.room.wheel.presenter;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.bean.parme.WheelInfoParme;
import com.quanelin.myframe.bean.parme.WheelListParme;
import com.quanelin.myframe.bean.parme.WheelPoolClickParme;
import com.quanelin.myframe.bean.wheel.LotteryBean;
import com.quanelin.myframe.bean.wheel.LotteryMemberBean;
import com.quanelin.myframe.bean.wheel.WheelListBean;
import com.quanelin.myframe.bean.wheel.WheelPoolInfoBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.room.wheel.contract.WheelPoolInfoContract;
import com.quanelin.myframe.utils.GsonUtil;
import com.quanelin.myframe.utils.LogUtil;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class WheelPoolPresenter extends BaseMvpPresenter<WheelPoolInfoContract.View> implements WheelPoolInfoContract.Presenter {

    @Inject
    public WheelPoolPresenter() {
    }

    @Override
    public void getWheelInfoParme(WheelInfoParme wheelInfoParme) {
        // Without a RetrofitUtils instance the request is skipped and neither callback fires.
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getwheelinfos(wheelInfoParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelPoolInfoBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelPoolInfoBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // The response can outlive the view, so a null mView discards the error.
                        if (mView == null) {
                            return;
                        }
                        mView.httpErrorWheelPoolInfoBean(errorMsg);
                    }

                    @Override
                    public void onSuccess(WheelPoolInfoBean beanBaseModel) {
                        // The whole bean is serialised to JSON with GsonUtil and logged before the
                        // view check, so it is logged even when the view is already gone.
                        LogUtil.i("WheelPoolInfoBean", GsonUtil.GsonString(beanBaseModel));
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallbackWheelPoolInfoBean(beanBaseModel);
                    }
                });
    }

    /**
     * The log line runs before the RetrofitUtils check, so it appears even when no request is
     * sent.
     */
    @Override
    public void getWheelListParme(WheelListParme wheelListParme) {
        Log.d("ClickLotteryBean", "CLick");
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getwheellists(wheelListParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<WheelListBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<WheelListBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpErrorWheelListBean(errorMsg);
                        // The failure is logged only after the view callback, and only while the
                        // view is still attached.
                        Log.d("ClickLotteryBean", "Fail" + e.toString());
                    }

                    @Override
                    public void onSuccess(WheelListBean beanBaseModel) {
                        if (mView == null) {
                            return;
                        }
                        // The success log is also written only when the view is still present.
                        Log.d("ClickLotteryBean", "Success");
                        mView.httpCallbackWheelListBean(beanBaseModel);
                    }
                });
    }

    /**
     * Takes no parameter and reports through the MemberListBean callbacks on the view.
     */
    @Override
    public void getWheelMemberList() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).memberListWheel()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<LotteryMemberBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryMemberBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpErrorMemberListBean(errorMsg);
                    }

                    @Override
                    public void onSuccess(LotteryMemberBean beanBaseModel) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallbackMemberListBean(beanBaseModel);
                    }
                });
    }

    /**
     * Sends the click parameter to ApiService.clickWheel. The LotteryBean result goes to
     * httpCallbackClickLotteryBean and errors go to httpErrorLotteryBean.
     */
    @Override
    public void getWheelClick(WheelPoolClickParme wheelPoolClickParme) {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).clickWheel(wheelPoolClickParme)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<LotteryBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<LotteryBean>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpErrorLotteryBean(errorMsg);
                    }

                    @Override
                    public void onSuccess(LotteryBean beanBaseModel) {
                        // Guards the click result against a detached view.
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallbackClickLotteryBean(beanBaseModel);
                    }
                });
    }

    /**
     * The response is read as a plain BaseModel, so the view gets only the common envelope,
     * through httpCallbackSnatchBean or httpSnatchError.
     */
    @Override
    public void snatch() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).snatch()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<BaseModel>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Drops a snatch failure if the view has already been released.
                        if (mView == null) {
                            return;
                        }
                        mView.httpSnatchError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel beanBaseModel) {
                        if (mView == null) {
                            return;
                        }
                        mView.httpCallbackSnatchBean(beanBaseModel);
                    }
                });
    }

    /**
     * Like snatch, exitGame reads a bare BaseModel and reports through its own exit-game
     * callbacks.
     */
    @Override
    public void exitGame() {
        if (RetrofitUtils.getInstance() == null) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).exitGame()
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.<BaseModel>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<BaseModel>() {
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) {
                            return;
                        }
                        // Exit errors are reported only if the view is still attached when the
                        // response arrives.
                        mView.httpExitGameError(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseModel beanBaseModel) {
                        if (mView == null) {
                            return;
                        }
                        // A successful exit reaches the view only while mView is non-null.
                        mView.httpCallbackExitGameBean(beanBaseModel);
                    }
                });
    }


}
