package com.quanelin.im.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.quanelin.myframe.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;

import java.nio.charset.StandardCharsets;

/**
 * One received IM custom message: the UTF-8 JSON payload parsed into a CustomMsg (null when the
 * payload is not a JSON object with an int "type").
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
            customMsg = GsonFactory.getSingletonGson().fromJson(object, CustomMsg.class);
            customMsg.setConversationtPeer(groupID);
        } catch (RuntimeException e) {
            LogUtil.i("TIMMsgModel", "not a custom message: " + e);
            customMsg = null;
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
