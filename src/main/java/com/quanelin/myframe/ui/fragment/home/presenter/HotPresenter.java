/*
 * Requests the hot room list once per call and passes the VideoListBean or the failure message to
 * the view. Calls without a saved token, a client or a view return at once with no callback, and
 * each request is disposed with the view's lifecycle.
 */
package com.quanelin.myframe.ui.fragment.home.presenter;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.VideoListBean;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.home.contract.HotContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class HotPresenter extends BaseMvpPresenter<HotContract.View> implements HotContract.Presenter {

    @Inject
    public HotPresenter() {
    }

    @Override
    public void getHotList() {
        // Reads the token from SharedPreferences with an empty default, so a missing key and an
        // empty value are treated alike.
        String token = SPUtils.getInstance().getString(Contants.TOKEN, "");
        if (RetrofitUtils.getInstance() == null || mView == null || TextUtils.isEmpty(token)) {
            return;
        }
        // The type arguments are left to inference here; the cast needs the view to be a
        // LifecycleOwner.
        RetrofitUtils.getInstance().create(ApiService.class).getHotList().compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mView)))
                .subscribe(new BaseObserver<VideoListBean>() {
                    @Override
                    public void onSuccess(VideoListBean videoListBean) {
                        // Drops a response that arrives after mView is null.
                        if (mView == null) return;
                        mView.httpCallback(videoListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView == null) return;
                        mView.httpError(errorMsg);
                    }
                });
    }
}
