package com.quanelin.im.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.quanelin.im.CustomMsgPay;
import com.quanelin.im.event.EventCustomMsg;
import com.quanelin.myframe.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;

/**
 * One received IM custom message: the UTF-8 JSON payload parsed into the CustomMsg subclass of its
 * "type" (null when the payload is not a JSON object with an int "type"). A parsed message is
 * posted to EventBus as EventCustomMsg.
 */
public class TIMMsgModel {

    private CustomMsg customMsg;

    /**
     * A group's REST custom data (no message id or sender info). isGroup: true for group messages
     * (every caller).
     */
    public TIMMsgModel(String groupID, byte[] customData, boolean isGroup) {
        parse(groupID, customData);
    }

    /**
     * A custom message sent to a group; the sender's details are in the payload itself.
     */
    public TIMMsgModel(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData, boolean isGroup) {
        parse(groupID, customData);
    }

    private void parse(String groupID, byte[] customData) {
        if (customData == null) {
            return;
        }
        try {
            JsonElement json = JsonParser.parseString(new String(customData, StandardCharsets.UTF_8));
            if (!json.isJsonObject()) {
                return;
            }
            JsonObject object = json.getAsJsonObject();
            JsonElement type = object.get("type");
            if (type == null || !type.isJsonPrimitive()) {
                return;
            }
            customMsg = GsonFactory.getSingletonGson().fromJson(object, msgClass(type.getAsInt()));
            customMsg.setConversationtPeer(groupID);
        } catch (RuntimeException e) {
            LogUtil.i("TIMMsgModel", "not a custom message: " + e);
            customMsg = null;
        }
        if (customMsg != null) {
            EventBus.getDefault().post(new EventCustomMsg(customMsg));
        }
    }

    private static Class<? extends CustomMsg> msgClass(int type) {
        switch (type) {
            case 1:
            case 106:
                return CustomMsgGift.class;
            case 2:
                return CustomMsgPopMsg.class;
            case 40:
                return CustomMsgPay.class;
            case 101:
                return CustomMsgCaipiao.class;
            case 102:
                return ModelReduGengxin.class;
            case 103:
                return CaipiaoBulletin.class;
            case 104:
                return GiftBulletin.class;
            case 107:
                return CustomMsgViewerJoin.class;
            case 108:
                return CustomMsgFollow.class;
            case 200:
            case 204:
            case 205:
                return CustomWheelData.class;
            case 201:
                return CustomWheelCard.class;
            case 203:
                return CustomWheelCardLookerAndPool.class;
            default:
                return CustomMsg.class;
        }
    }

    public CustomMsg getCustomMsg() {
        return customMsg;
    }

    /**
     * The message type, or -1 when there is no custom message.
     */
    public int getCustomMsgType() {
        return customMsg == null ? -1 : customMsg.getType();
    }
}
