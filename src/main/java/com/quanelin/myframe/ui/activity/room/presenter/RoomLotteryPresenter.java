/*
 * Sends each lottery-room action (loading the room, placing a bet, and fetching bet records,
 * issues, rules and a detail record) to the matching ApiService call and passes the parsed result
 * to the attached view. Every method follows the same path: read the saved token, return quietly
 * if Retrofit, the view or the token is missing, then subscribe with a BaseObserver. Both the
 * success and failure callbacks check mView again before touching it. These chains have no
 * AutoDispose binding, so that callback check is the only guard against a view that has gone away.
 */
package com.quanelin.myframe.ui.activity.room.presenter;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.base.BaseMvpPresenter;
import com.quanelin.myframe.bean.LotteryDetailBean;
import com.quanelin.myframe.bean.parme.LotteryRoomParme;
import com.quanelin.myframe.bean.room.LotteryBetRecordModel;
import com.quanelin.myframe.bean.room.LotteryIssueModel;
import com.quanelin.myframe.bean.room.LotteryRoomModel;
import com.quanelin.myframe.bean.room.LotteryRuleModel;
import com.quanelin.myframe.bean.room.RoomBalanceModel;
import com.quanelin.myframe.http.BaseObserver;
import com.quanelin.myframe.http.RetrofitUtils;
import com.quanelin.myframe.http.RxSchedulers;
import com.quanelin.myframe.service.ApiService;
import com.quanelin.myframe.ui.activity.room.contract.RoomLotteryContract;

import javax.inject.Inject;

/**
 * Presenter for RoomLotteryContract.View. It keeps no fields of its own; the view is reached only
 * through the mView field of BaseMvpPresenter.
 */
public class RoomLotteryPresenter extends BaseMvpPresenter<RoomLotteryContract.View> implements RoomLotteryContract.Presenter{
    @Inject
    public RoomLotteryPresenter() { }


    /**
     * Fetches the room's lottery data and passes the LotteryRoomModel to httpCallback. A failure
     * goes to httpError.
     */
    @Override
    public void getLottery(LotteryRoomParme parme) {
        // The "" default makes a missing token and a blank one look the same to the isEmpty check
        // below.
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        // Any of these three conditions returns before a request is made, and then the view gets
        // no callback at all, not even an error.
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).getLottery(parme).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LotteryRoomModel>() {

                    @Override
                    public void onSuccess(LotteryRoomModel baseModel) {
                        // The response comes after the guard above, so mView is read again here
                        // instead of relying on that earlier check.
                        if(mView == null) return;
                        mView.httpCallback(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpError(errorMsg);
                    }

                });
    }

    /**
     * Places a bet and passes the RoomBalanceModel to httpBetCallback. Failures share httpError
     * with getLottery, so the error callback alone does not show which of the two requests failed.
     */
    @Override
    public void bet(LotteryRoomParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).bet(parme).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<RoomBalanceModel>() {

                    @Override
                    public void onSuccess(RoomBalanceModel baseModel) {
                        if(mView == null) return;
                        mView.httpBetCallback(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpError(errorMsg);
                    }

                });
    }

    /**
     * Loads bet records into httpBetRecordCallback. Its failure goes to httpIssueError, not
     * httpError, which puts it with issue, rule and record.
     */
    @Override
    public void betRecord(LotteryRoomParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).betRecord(parme).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LotteryBetRecordModel>() {

                    @Override
                    public void onSuccess(LotteryBetRecordModel baseModel) {
                        if(mView == null) return;
                        mView.httpBetRecordCallback(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpIssueError(errorMsg);
                    }

                });
    }

    /**
     * Loads issue data and passes the LotteryIssueModel to httpIssueCallback. Failures use the
     * same httpIssueError as the other record-style calls.
     */
    @Override
    public void issue(LotteryRoomParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).issue(parme).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LotteryIssueModel>() {

                    @Override
                    public void onSuccess(LotteryIssueModel baseModel) {
                        if(mView == null) return;
                        mView.httpIssueCallback(baseModel);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpIssueError(errorMsg);
                    }

                });
    }

    /**
     * Loads the lottery rules and passes them to httpRuleCallback. A failure goes to
     * httpIssueError rather than to a separate rule error callback.
     */
    @Override
    public void rule(LotteryRoomParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).rule(parme).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LotteryRuleModel>() {

                    @Override
                    public void onSuccess(LotteryRuleModel baseModel) {
                        if(mView == null) return;
                        mView.httpRuleCallback(baseModel);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpIssueError(errorMsg);
                    }

                });

    }





    /**
     * Loads a lottery detail record, a LotteryDetailBean rather than one of the bean.room models,
     * and passes it to httpRecordCallback. Failures go to httpIssueError.
     */
    @Override
    public void record(LotteryRoomParme parme) {
        String token = SPUtils.getInstance().getString(Contants.TOKEN,"");
        if (RetrofitUtils.getInstance() == null || null == mView || TextUtils.isEmpty(token)) {
            return;
        }
        RetrofitUtils.getInstance().create(ApiService.class).record(parme).compose(RxSchedulers.io_main())
                .subscribe(new BaseObserver<LotteryDetailBean>() {

                    @Override
                    public void onSuccess(LotteryDetailBean baseModel) {
                        if(mView == null) return;
                        mView.httpRecordCallback(baseModel);

                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if(mView == null) return;
                        mView.httpIssueError(errorMsg);
                    }

                });

    }
}
