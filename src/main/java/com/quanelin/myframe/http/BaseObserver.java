/*
 * Routes each item of an RxJava response stream by the code of the BaseModel it is cast to. Code
 * 401 toasts the message and, on this observer's first 401, closes all activities, clears the
 * stored login state and opens the login screen. Code 501 shows a recharge prompt over the top
 * activity and then calls onFailure. Any other code goes to onSuccess, and stream errors and
 * exceptions thrown from onSuccess both reach onFailure with a message from RxExceptionUtil.
 */
package com.quanelin.myframe.http;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norratia.hjhsstwo.R;
import com.sd.lib.blocker.FDurationBlocker;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.quanelin.contants.Contants;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.recharge.RechargeActivity;
import com.quanelin.myframe.utils.LogUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/***
 * 观察者接口
 */
public abstract class BaseObserver<T> implements Observer<T> {
    /**
     * One blocker per observer, so repeated taps on the recharge confirm button within 300 ms
     * start only one RechargeActivity.
     */
    private FDurationBlocker blocker = new FDurationBlocker();

    /***
     * 订阅时的回调
     *
     * @param d
     * @see Observer#onSubscribe
     */
    @Override
    public void onSubscribe(Disposable d) {
        LogUtil.i("Disposable==", d.toString());
    }

    /***
     * 成功后的回调
     *
     * @param data
     * @see Observer#onNext
     */
    public abstract void onSuccess(T data);


    /**
     * Counts the 401 responses seen by this observer instance; only the first (position == 1) runs
     * the logout, and later ones just toast.
     */
    private int position = 0;

    @Override
    public final void onNext(final T data) {
        // The cast means T must be a BaseModel; any other item throws ClassCastException here,
        // outside the try below, so it is not routed to onFailure.
        BaseModel model = (BaseModel) data;
        if (model.getCode() == 401) {
            //登录失效重新登,同时跳出多次登录
            position++;
            ToastUtils.showShort(model.getMsg());
            if (position == 1) {
                MyApplication.getInstances().removeALLActivity_();
                Context context = MyApplication.getInstances().getApplicationContext();
                SPUtils.getInstance(Contants.LOGIN_SHARED).put(Contants.ISLOGIN, false);
                SPUtils.getInstance().put(Contants.TOKEN, "");
                SPUtils.getInstance().put(Contants.EXPIRYAFTER, Long.valueOf("0"));
                Intent intent = new Intent(context, LoginActivity.class);
                // NEW_TASK is needed because the intent is started from the application context,
                // and CLEAR_TASK leaves the login screen as the only activity in the new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
            }
        } else if (model.getCode() == 501) {
            // oList is read as a stack whose last entry is the top activity; the dialog needs that
            // activity as its context, and with an empty list no dialog appears.
            int size = MyApplication.getInstances().oList.size();
            if (size != 0) {
                Activity activity = MyApplication.getInstances().oList.get(size - 1);
                DialogConfirmView dc = new FDialogConfirmView(activity);
                dc.setTextTitle(activity.getResources().getString(R.string.no_enough_money_title));
                dc.setTextCancel(activity.getResources().getString(R.string.cancel));
                dc.setTextConfirm(activity.getResources().getString(R.string.comfirm));
                dc.setTextContent(activity.getResources().getString(R.string.no_enough_money_content));
                dc.setCallback(new DialogConfirmView.Callback() {
                    @Override
                    public void onClickCancel(View v, DialogConfirmView dialogView) {
                        super.onClickCancel(v, dialogView);
                    }

                    @Override
                    public void onClickConfirm(View v, DialogConfirmView dialogView) {
                        if (blocker.blockDuration(300)) {// n毫秒内不再处理
                            return;
                        }
                        Intent intent = new Intent(activity, RechargeActivity.class);
                        activity.startActivity(intent);
                        super.onClickConfirm(v, dialogView);
                    }
                });
                dc.getDialoger().show();
            }
            // Runs whether or not the dialog was shown, with a null throwable and an empty
            // message, so onFailure implementations must accept null.
            onFailure(null, "");
        } else {
            // A failure inside onSuccess becomes an onFailure call instead of escaping from
            // onNext.
            try {
                onSuccess(data);
            } catch (Exception e) {
                onFailure(e, RxExceptionUtil.exceptionHandler(e));
            }
        }
    }

    /***
     * 完成后的回调
     *
     * @see Observer#onComplete
     */
    @Override
    public void onComplete() {

    }

    /***
     *  错误时的回调
     *
     * @see Observer#onError
     */
    @Override
    public void onError(Throwable e) {
        /***
         * 统一处理异常
         */
        onFailure(e, RxExceptionUtil.exceptionHandler(e));
    }

    /***
     * 统一处理异常
     */
    public abstract void onFailure(Throwable e, String msg);

}
