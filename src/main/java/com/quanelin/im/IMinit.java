/*
 * Starts the Tencent IM SDK once per process and attaches listeners that log group custom
 * messages. init builds a config with SDK logging off and calls v2TIMSDKListener. That method
 * registers the message listeners and creates the shared connection listener only while
 * MyApplication.v2TIMSDKListener is null. init then calls initSDK with the app id from
 * MyApplication.initActModel, unless MyApplication.isInit is already set or the id is empty.
 * Custom payloads are wrapped in TIMMsgModel and logged as JSON. TestDialog shows a confirm dialog
 * over the last activity in MyApplication's list.
 */
package com.quanelin.im;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.fanwe.library.common.SDHandlerManager;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.norratia.hjhsstwo.R;
import com.sd.lib.dialogview.DialogConfirmView;
import com.sd.lib.dialogview.impl.FDialogConfirmView;
import com.quanelin.im.model.TIMMsgModel;
import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;

public class IMinit extends V2TIMConversationListener {
    private String TAG="IM初始化===";
    private void IMMessageListener() {
        V2TIMManager.getInstance().addGroupListener(new V2TIMGroupListener() {
            @Override
            public void onReceiveRESTCustomData(String groupID, byte[] customData) {
                super.onReceiveRESTCustomData(groupID, customData);
                LogUtil.i("msgModel1===", "onRecvNewMessage" + customData);
                // The payload is parsed into TIMMsgModel on the SDK callback thread, unlike the
                // simple-message path below.
                TIMMsgModel msgModel = new TIMMsgModel(groupID, customData, true);
                if (msgModel.getCustomMsg()!=null){
                    Gson gson = GsonFactory.getSingletonGson();

                    // Type 107 is logged twice, under msgModel2 and then msgModel3; every other
                    // parsed type is logged only under msgModel3.
                    if (msgModel.getCustomMsgType() == 107) {
                        LogUtil.i("msgModel2===",msgModel.getCustomMsgType()+"==="+gson.toJson(msgModel.getCustomMsg()));
                    }
                    LogUtil.i("msgModel3===",msgModel.getCustomMsgType()+"==="+gson.toJson(msgModel.getCustomMsg()));
                }
            }
        });
        V2TIMManager.getInstance().addSimpleMsgListener(new V2TIMSimpleMsgListener() {

            @Override
            public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
                // Parsing and JSON logging run on the background handler, so the SDK callback
                // returns without waiting for them.
                SDHandlerManager.getBackgroundHandler().post(() -> {
                    TIMMsgModel msgModel = new TIMMsgModel(msgID, groupID, sender, customData, true);

                    if (msgModel.getCustomMsg()!=null){
                        Gson gson = GsonFactory.getSingletonGson();

                        if (msgModel.getCustomMsgType() == 107) {
                            LogUtil.i("msgModel2===",msgModel.getCustomMsgType()+"==="+gson.toJson(msgModel.getCustomMsg()));
                        }
                        LogUtil.i("msgModel3===",msgModel.getCustomMsgType()+"==="+gson.toJson(msgModel.getCustomMsg()));
                    }
                });


            }


        });

    }

    private void TestDialog(String content) {
        // Takes the last entry of oList as the current activity; an empty list gives index -1 and
        // throws.
        Activity activity = MyApplication.getInstances().oList.get(MyApplication.getInstances().oList.size() - 1);
        DialogConfirmView dialogView = new FDialogConfirmView(activity);
        dialogView.setTextTitle("提示");
        dialogView.setTextCancel(activity.getResources().getString(R.string.cancel));
        dialogView.setTextConfirm(activity.getResources().getString(R.string.comfirm));
        dialogView.setTextContent(content);
        // Both callbacks only call super, so what happens on either button is left to the base
        // Callback.
        dialogView.setCallback(new DialogConfirmView.Callback() {
            @Override
            public void onClickCancel(View v, DialogConfirmView dialogView) {
                super.onClickCancel(v, dialogView);

            }

            @Override
            public void onClickConfirm(View v, DialogConfirmView dialogView) {
                super.onClickConfirm(v, dialogView);

            }
        });
        dialogView.getDialoger().show();
    }

    private void v2TIMSDKListener() {
        // The null check keeps the listeners from being added again, because IMMessageListener
        // runs only when no shared listener exists yet.
        if (MyApplication.v2TIMSDKListener == null) {
            //腾讯im
            IMMessageListener();
            //腾讯IM连接状态
            MyApplication.v2TIMSDKListener = new V2TIMSDKListener() {//连接腾讯云状态
                @Override
                public void onConnectFailed(int code, String msg) {
                    LogUtil.i(TAG,"连接腾讯云服务器失败...");
                }

                @Override
                public void onConnectSuccess() {
                    LogUtil.i(TAG,"连接腾讯云服务器成功...");
                }

                @Override
                public void onConnecting() {
                    LogUtil.i(TAG,"正在连接腾讯云服务器...");
                }

                @Override
                public void onKickedOffline() {
                    // Being kicked offline only shows a toast; no logout or cleanup happens here.
                    ToastUtils.showShort("你已被踢下线");
                }

                @Override
                public void onUserSigExpired() {
                }
            };
        }

    }

    public void init() {
        //腾讯IM 初始化
        final V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_NONE);
        v2TIMSDKListener();
        // initActModel and its nested data must already be loaded, or this chain throws before any
        // SDK call.
        String timSdkAppId = MyApplication.initActModel.getData().getLive_config().getTim_sdkappid();
        Context mContext = MyApplication.getInstances().mContext;
        if (!MyApplication.isInit && !TextUtils.isEmpty(timSdkAppId)) {
            // The id string must be a decimal integer, such as "12345" becoming 12345; anything
            // else makes parseInt throw, which leaves isInit false.
            V2TIMManager.getInstance().initSDK(mContext, Integer.parseInt(timSdkAppId), config, MyApplication.v2TIMSDKListener);
            // The flag is set no matter what initSDK returns, so a failed start is not retried by
            // later init calls.
            MyApplication.isInit=true;
        }
    }

}
