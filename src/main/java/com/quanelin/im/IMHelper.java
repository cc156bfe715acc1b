/*
 * Logs the current user into the Tencent IM V2 SDK and joins the online group. loginIM reads the
 * stored signature and expiry. If these are missing or expired, sign() asks IMPresenter for new
 * ones, and httpCallback saves them and calls loginIM again. A successful login sets
 * IMLoginSucceed and joins the group whose id comes from MyApplication.initActModel. Login
 * failures lead to one of three outcomes: a new signature request, another login attempt, or
 * cleared login state and a fresh activity task. Three counters limit these retries, and the
 * constructor resets all of them. Static helpers also quit a group and send a custom JSON message
 * to a group.
 */
package com.quanelin.im;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.gson.factory.GsonFactory;
import com.quanelin.contants.Contants;
import com.quanelin.dao.PersonDaoImpl;
import com.quanelin.im.model.CustomMsg;
import com.quanelin.im.model.SignModel;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.bean.BaseModel;
import com.quanelin.myframe.ui.activity.login.LoginActivity;
import com.quanelin.myframe.ui.activity.start.CheckActivity;
import com.quanelin.myframe.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.nio.charset.StandardCharsets;

public class IMHelper implements IMContract.View {

    /**
     * Set to true on login success and to false on a login error that falls to the generic branch.
     * joinOnlineGroup reads it to choose between an immediate retry and a retry delayed by one
     * second.
     */
    public static boolean IMLoginSucceed = false;

    public static boolean joinOnlineGroup =false;

    /**
     * Counts login retries in the generic error branch. A new signature resets it to 1, and it
     * starts at 1, so at most 20 retries happen before a new signature is requested.
     */
    int ImconnetedCount = 1;

    /**
     * Counts signature requests and is raised by sign(). Only the constructor resets it. Once it
     * exceeds 5, login errors show a toast instead of requesting again.
     */
    int ImconnetedCount2 = 1;

    /**
     * This counter is static, so every IMHelper instance and every static join call share it.
     * Creating a new IMHelper resets it for all of them.
     */
    static int ImconnetedCount3 = 1;

    public IMHelper() {
        ImconnetedCount = 1;
        ImconnetedCount2 = 1;
        ImconnetedCount3 = 1;
    }


    /**
     * The check is true only when (now - exp) / 500654080, using integer division, is at least 6.
     * That means the gap must reach 6 × 500654080 = 3003924480 ms. An exp in the future gives zero
     * or less and returns false.
     */
    private static boolean check(long exp) {
        return (System.currentTimeMillis() - exp) / 500654080L > 5L;
    }

    /**
     * An empty group id returns at once and the callback is never called. On success the callback
     * and the log run only when a callback is given.
     */
    public static void joinOnlineGroup(String groupID,String message,V2TIMCallback callback) {
        if (TextUtils.isEmpty(groupID)) {
            return;
        }
        V2TIMManager.getInstance().joinGroup(groupID, message, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback!=null) {
                    callback.onSuccess();

                    LogUtil.i("IM初始化===", "SUCESS..."+groupID);
                }
            }

            @Override
            public void onError(int i, String s) {
                LogUtil.i("IM初始化===", "FAIL...");

                // After login, the join is retried directly from onError. Before login, it is
                // retried after 1000 ms. Both paths stop once the shared counter exceeds 20.
                // Because the counter starts at 1, that allows at most 20 retries per reset.
                if(IMLoginSucceed){
                    if(ImconnetedCount3 > 20){
                        ToastUtils.showShort("Loading...");
                    }else{
                        joinOnlineGroup(groupID,message,callback);
                        ImconnetedCount3++;
                    }
                }else{
                    if(ImconnetedCount3 > 20){
                        ToastUtils.showShort("Loading...");
                    }else{
                        // new Handler() attaches to the Looper of the thread running this
                        // callback, and that thread is where the delayed retry runs.
                        new Handler().postDelayed(new Runnable(){
                            public void run() {
                                joinOnlineGroup(groupID,message,callback);
                                ImconnetedCount3++;
                            }
                        }, 1000);
                    }

                }
                // The caller's onError is called on every failed attempt, including attempts that
                // will be retried, so one join can report several errors before it succeeds.
                if (callback!=null) {
                    callback.onError(i, s);
                }
            }
        });
    }
    //群组相关接口
    public static void quitGroup(String groupID,V2TIMCallback callback) {
        // An empty id returns without calling either callback method. Otherwise the SDK result is
        // passed straight through.
        if (TextUtils.isEmpty(groupID)) {
            return;
        }
        V2TIMManager.getInstance().quitGroup(groupID, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {
                if (callback!=null) {
                    callback.onError(i, s);
                }
            }

            @Override
            public void onSuccess() {
                if (callback!=null) {
                    callback.onSuccess();
                }
            }
        });
    }
    /**
     * 消息相关接口
     *
     */
    public static void sendMsgGroup(String groupId,CustomMsg customMsg, V2TIMValueCallback<V2TIMMessage> callback) {
        // An empty group id returns silently.
        if (TextUtils.isEmpty(groupId)) {
            return;
        }

        // The message is turned into JSON by the shared Gson, encoded as UTF-8 bytes, and sent as
        // a group custom message with priority argument 0.
        V2TIMManager.getInstance().sendGroupCustomMessage(GsonFactory.getSingletonGson().toJson(customMsg).getBytes(StandardCharsets.UTF_8), groupId, 0, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onError(int i, String s) {
                if (callback!=null) {
                    callback.onError(i, s);
                }
            }

            // Success is not passed on. The caller's callback only ever hears about errors.
            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
            }
        });
    }


    /**
     * 重新获取签名并登录im
     */

    private void sign(){
        // The counter is raised before the request. A request that IMPresenter drops, for example
        // when there is no stored token, still counts, and because no callback comes back the
        // chain stops there.
        ImconnetedCount2++;
        // A new presenter is made for each request, with this helper attached as its view, so the
        // result returns through httpCallback or httpError.
        IMPresenter mIMPresenter = new IMPresenter();
        mIMPresenter.attachView(this);
        mIMPresenter.sign();
    }

    @Override
    public void httpCallback(SignModel signModel) {
        // Only code 0 counts as success. The expiry and the signature must be saved before loginIM
        // runs, because loginIM reads them back from SPUtils.
        if(signModel.getCode() == 0){
            ImconnetedCount = 1;
            SPUtils.getInstance().put(Contants.EXPIRYAFTER, signModel.getData().getExpiryAfter());
            SPUtils.getInstance().put(Contants.USERSIG, signModel.getData().getUsersig());

            loginIM();
        }else{
            // Any nonzero code only shows the server message and does not retry.
            ToastUtils.showShort(signModel.getMsg());
        }
    }

    @Override
    public void httpMsgTestCallback(BaseModel signModel) {
    }

    /**
     * This method is empty, so a failed signature request ends the retry chain with no further
     * action.
     */
    @Override
    public void httpError(String msg) {
    }

    public void loginIM() {
        // When nothing has been stored, these read as 0 and an empty string. An expiry of 0 forces
        // a new signature below.
        long exp = SPUtils.getInstance().getLong(Contants.EXPIRYAFTER,0l);
        final String userSig = SPUtils.getInstance().getString(Contants.USERSIG,"");

        // The expiry is also 0 after the logout branches further down, which write 0 so that the
        // next login fetches a new signature.
        if (exp == 0l || check(exp)) {
            sign();
            return;
        }

        // This user is already logged in, so nothing more is done.
        if(!TextUtils.isEmpty(V2TIMManager.getInstance().getLoginUser()) && V2TIMManager.getInstance().getLoginUser().equals(PersonDaoImpl.getInstances().query().getId())){
            return;
        }

        // query() is dereferenced without a check, so the local person record must exist.
        String userID = PersonDaoImpl.getInstances().query().getId();

        // With no user id, the app closes all activities, marks itself logged out, and zeroes the
        // expiry. It then opens LoginActivity as a new, cleared task, because an application
        // Context can start an activity only with FLAG_ACTIVITY_NEW_TASK.
        if(TextUtils.isEmpty(userID)){
            MyApplication.getInstances().removeALLActivity_();

            Context context = MyApplication.getInstances().getApplicationContext();
            SPUtils.getInstance(Contants.LOGIN_SHARED).put(Contants.ISLOGIN,false);

            SPUtils.getInstance().put(Contants.EXPIRYAFTER, Long.valueOf("0"));

            Intent intent=new Intent(context, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
            return;
        }

        V2TIMManager.getInstance().login(userID, userSig, new V2TIMCallback() {
            @Override
            public void onError(int i, String s) {

                // The error text is checked before any code. A message that mentions userSig leads
                // to a new signature, until more than 5 requests have been made.
                if(s.contains("userSig")){
                    if(ImconnetedCount2 > 5){
                        ToastUtils.showLong("验证登录过期或失败...");
                    }else{
                        sign();
                    }
                    return;
                }

                // For code 6017 the app resets to CheckActivity instead of the login screen, and
                // it also clears MyApplication.isInit.
                if(i == 6017){
                    MyApplication.getInstances().removeALLActivity_();

                    Context context = MyApplication.getInstances().getApplicationContext();
                    SPUtils.getInstance(Contants.LOGIN_SHARED).put(Contants.ISLOGIN,false);

                    SPUtils.getInstance().put(Contants.EXPIRYAFTER, Long.valueOf("0"));

                    Intent intent=new Intent(context, CheckActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    MyApplication.isInit = false;
                    context.startActivity(intent);
                    ToastUtils.showLong("初始化im失败...");
                }else if(i == 6014){
                    if(ImconnetedCount2 > 5){
                        ToastUtils.showLong("验证登录过期或失败...");
                    }else{
                        sign();
                    }
                }else if(i == 6208){
                    MyApplication.getInstances().removeALLActivity_();

                    Context context = MyApplication.getInstances().getApplicationContext();
                    SPUtils.getInstance(Contants.LOGIN_SHARED).put(Contants.ISLOGIN,false);

                    SPUtils.getInstance().put(Contants.EXPIRYAFTER, Long.valueOf("0"));

                    Intent intent=new Intent(context, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);

                    ToastUtils.showLong("您在别的地方登录,需重新登录");

                }else{
                    IMLoginSucceed = false;

                    // 先重试登录最多20次，之后最多重新获取签名5次
                    if(ImconnetedCount <= 20){
                        // Each retry goes through loginIM again, so an expiry that has lapsed in
                        // the meantime triggers a new signature instead of another login.
                        ImconnetedCount++;
                        loginIM();
                    }else{
                        // Once both counters are past their limits, a generic error does nothing
                        // further.
                        if(ImconnetedCount2 <= 5){
                            sign();
                        }

                    }
                }
            }

            @Override
            public void onSuccess() {
                LogUtil.i("IM初始化===","IM登录成功...");
                // MyApplication.initActModel and its nested live config must already be loaded
                // when login succeeds, because they are read here without checks.
                String  on_line_group_id = MyApplication.initActModel.getData().getLive_config().getOn_line_group_id();
                IMLoginSucceed = true;

                LogUtil.i("IM初始化===","IM登录成功..."+on_line_group_id);
                // No callback is passed, so join results are only logged, and failures are retried
                // by joinOnlineGroup itself.
                joinOnlineGroup(on_line_group_id,"apply join android",null);
            }
        });
    }
}
