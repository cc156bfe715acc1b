/*
 * Part of the stand-in for the app's server: the start-up, login and IM-signature calls
 * (ApiService init, getCode, login, loginDevice, device, sign, msgTest, homeNotice).
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.Map;

/**
 * Answers the start-up and login calls from the shared State. init gives one of two answers: with
 * screen_width, the invite code that device stored earlier for the same client ip ("0" when none);
 * otherwise the app config, whose update fields come from state.update only when its version
 * differs from the caller's. getCode keeps one six-digit code per phone, which login must match.
 * login (by phone) and loginDevice (by device id) create the account on first use and open a new
 * session. sign's usersig is only the Base64 of the user id and issue time.
 */
final class StartApi {

    static final String ONLINE_GROUP = "online_group";
    static final String WHEEL_POOL_GROUP = "wheel_pool_group";

    private final StandInServer server;
    private final State state;
    private final SecureRandom random = new SecureRandom();

    StartApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    /** init(InitParme{dev, version, url}) -> InitActModel; init(PromoteParme{screen_width, ...}) -> PromoteBean. */
    public Object init(Call c) {
        if (c.has("screen_width")) {
            String code = state.inviteCodes.get(c.str("extranet_ip"));
            return Call.ok(Call.obj("invitation_code", code == null ? "0" : code));
        }
        String[] update = state.update;
        boolean hasNew = update != null && !update[0].equals(c.str("version"));
        String customer = server.base + "customer";
        return Call.ok(Call.obj(
                "captchaId", "standin-captcha",
                "action_switch", state.actionSwitch,
                "product_id", "standin-product",
                "idle", 5,
                "has_new", hasNew,
                "latest_version", hasNew ? update[0] : c.str("version"),
                "down_url", hasNew ? update[1] : "",
                "update_text", hasNew ? update[2] : "",
                "latest_fore", hasNew ? update[3] : "0",
                "customer_url", customer,
                "customer_url2", customer,
                "web_url", server.base,
                "live_config", Call.obj(
                        "tim_sdkappid", "1400000001",
                        "on_line_group_id", ONLINE_GROUP,
                        "wheel_pool_group_id", WHEEL_POOL_GROUP,
                        "diamond_name", "钻石",
                        "livePayPreview", 10,
                        "jr_user_level", 10,
                        "heCai6", Call.obj(   // Mark Six ball colours
                                "reds", Arrays.asList("01", "02", "07", "08", "12", "13", "18", "19", "23", "24", "29", "30", "34", "35", "40", "45", "46"),
                                "blue", Arrays.asList("03", "04", "09", "10", "14", "15", "20", "25", "26", "31", "36", "37", "41", "42", "47", "48"),
                                "green", Arrays.asList("05", "06", "11", "16", "17", "21", "22", "27", "28", "32", "33", "38", "39", "43", "44", "49")))));
    }

    /** getCode(LoginCodeParme{phone}) -> BaseModel; issues a 6-digit SMS code. */
    public Object getCode(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("\\d{11}")) {
            return Call.fail(1, "请输入正确的手机号");
        }
        state.smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return Call.ok(null);
    }

    /** login(LoginParme{mobile, code, deviceId, inviter_code, ...}) -> LoginBean; registers a new phone. */
    public Object login(Call c) {
        String phone = c.str("mobile");
        String code = state.smsCodes.get(phone);
        if (code == null || !code.equals(c.str("code"))) {
            return Call.fail(1, "验证码错误");
        }
        State.User u = state.userByPhone(phone);
        if (u == null) {
            u = newUser(phone, "用户" + phone.substring(7), c.str("inviter_code"));
        }
        u.agent = c.str("agent");
        return loginBean(u);
    }

    /** loginDevice(LoginParme{deviceId, validate, ...}) -> LoginBean of the device's guest account. */
    public Object loginDevice(Call c) {
        String device = c.str("deviceId");
        if (device.isEmpty()) {
            return Call.fail(1, "设备信息错误");
        }
        if ("1".equals(state.actionSwitch) && c.str("validate").isEmpty()) {
            return Call.fail(1, "请先完成验证");
        }
        State.User u = state.guests.get(device);
        if (u == null) {
            u = newUser("", null, c.str("inviter_code"));
            u.nickName = "游客" + u.id;
            state.guests.put(device, u);
        }
        u.agent = c.str("agent");
        return loginBean(u);
    }

    /** device(DeviceParme{deviceType, device, invitationCode, ip, osVersion}) -> BaseModel. */
    public Object device(Call c) {
        state.inviteCodes.put(c.str("ip"), c.str("invitationCode"));
        return Call.ok(null);
    }

    /** sign() -> SignModel{usersig, expiryAfter (issue time, ms)}: the IM login signature of the session's user. */
    public Object sign(Call c) {
        long now = System.currentTimeMillis();
        String sig = Base64.getEncoder().encodeToString((c.user.id + ":" + now).getBytes(StandardCharsets.UTF_8));
        return Call.ok(Call.obj("usersig", sig, "expiryAfter", now));
    }

    /** msgTest(MsgTest) -> BaseModel. */
    public Object msgTest(Call c) {
        return Call.ok(null);
    }

    /** The home notices -> HomeNoticeBean (type 1 = room marquee). */
    public Object homeNotice(Call c) {
        return Call.ok(Arrays.asList(
                Call.obj("type", 1, "title", "欢迎", "content", "欢迎来到直播间，请文明发言"),
                Call.obj("type", 2, "title", "公告", "content", "充值与提现请认准官方客服")));
    }

    private State.User newUser(String phone, String nickName, String inviterCode) {
        State.User u = state.newUser(phone);
        u.nickName = nickName;
        u.headImg = server.base + "img/head.png";
        u.inviterCode = inviterCode;
        return u;
    }

    private Map<String, Object> loginBean(State.User u) {
        return Call.ok(Call.obj(
                "id", u.id,
                "token", state.newSession(u),
                "phone", u.phone,
                "user_name", u.phone.isEmpty() ? u.nickName : u.phone,
                "nick_name", u.nickName,
                "head_img", u.headImg,
                "total_account", u.balance,
                "vip", u.vip,
                "status", 1,
                "level_integral", 0,
                "next_level_integral", 100));
    }
}
