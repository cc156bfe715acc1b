/*
 * Loads two kinds of betting data from the server through the shared Retrofit ApiService and
 * passes each answer to the view held in mView. getGameDataList reports to httpCallback or
 * httpError, and getTradeType reports to httpTradeTypeCallback or httpTradeTypeError. Both bind
 * their request to the view's lifecycle, so the view must be attached and be a LifecycleOwner
 * before either call.
 */
package com.quanelin.myframe.ui.fragment.mine.presenter;

import androidx.lifecycle.LifecycleOwner;

import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.BettingRecordBean;
import com.quanelin.myframe.bean.GameListBean1;
import com.quanelin.myframe.bean.parme.BettingRecordParme;
import com.quanelin.myframe.bean.parme.GameIdParme;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.fragment.mine.contract.BettingGameContract;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

public class BettingGamePresenter extends BaseMvpPresenter<BettingGameContract.View> implements BettingGameContract.Presenter {

    /**
     * Has no arguments and is marked for injection, so the injector can build the presenter with
     * no dependencies.
     */
    @Inject
    public BettingGamePresenter(){

    }

    @Override
    public void getGameDataList(BettingRecordParme parme) {
        // When no Retrofit instance exists, the request is dropped and the view gets neither a
        // success nor an error callback.
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class)
                .getGameDataList(parme)
                .compose(RxSchedulers.<BettingRecordBean>io_main())
                .as(AutoDispose.<BettingRecordBean>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<BettingRecordBean>() {
                    @Override
                    public void onSuccess(BettingRecordBean gamesListBean) {
                        // The view may be gone by the time the response arrives, so a null mView
                        // drops the result instead of throwing.
                        if(null==mView){
                            return;
                        }
                        mView.httpCallback(gamesListBean);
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
    public void getTradeType(GameIdParme parme) {
        if(null==RetrofitUtils.getInstance()){
            return;
        }
        // Follows the same path as getGameDataList but calls getGameList1 and uses the trade-type
        // callbacks, so the view can tell the two answers apart.
        RetrofitUtils.getInstance().create(ApiService.class)
                .getGameList1(parme)
                .compose(RxSchedulers.<GameListBean1>io_main())
                .as(AutoDispose.<GameListBean1>autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner)mView)))
                .subscribe(new BaseObserver<GameListBean1>() {
                    @Override
                    public void onSuccess(GameListBean1 gamesListBean) {
                        if(null==mView){
                            return;
                        }
                        mView.httpTradeTypeCallback(gamesListBean);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(null==mView){
                            return;
                        }
                        mView.httpTradeTypeError(errorMsg);
                    }
                });
    }
}
