/*
 * Part of the stand-in for the app's server: one API call (its name, JSON body and the session's user)
 * and the helpers that build answers in the shape of the app's result beans ({"code","msg","data"}).
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class Call {

    final String name;
    final JsonObject body;
    /** The user of the request's `token` header, or null. */
    final State.User user;

    Call(String name, JsonObject body, State.User user) {
        this.name = name;
        this.body = body;
        this.user = user;
    }

    /** A body field as text; "" when absent or null. */
    String str(String field) {
        JsonElement e = body.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    boolean has(String field) {
        return body.has(field) && !body.get(field).isJsonNull();
    }

    static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = fail(0, "成功");
        if (data != null) {
            answer.put("data", data);
        }
        return answer;
    }

    static Map<String, Object> fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** A JSON object from key, value, key, value ... */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }
}
