/*
 * Part of the stand-in for the app's server: the live room's calls (ApiService user_video_async,
 * simple, hostInfo, follow, insertComplaintInfo, getHostCarte, livePayDeduct, lotteryList, group_msg,
 * popMsg, listProp, mountList, buyMount, receiveMount, updateUseMount, pop_prop) and the IM pushes
 * that follow from them (chat 0, gift 1, pop message 2, gift bulletin 104, viewer joined 107,
 * system line 108). Rooms, follows, officers, guards, money and the money spent in rooms live in
 * State; the viewers, mounts, paid rooms and reports are kept here.
 */
package standin.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class RoomApi {

    /** The lotteries a room can run as its plugin 0 (ids of Lotteries); rooms of category 3 run baccarat. */
    private static final int[] ROOM_LOTTERIES = {1005, 1006, 1002, 1003, 1004};
    /** Price of a pop message. */
    private static final double POP_PRICE = 1;
    /** Gifts from this price on are announced in every room (type 104). */
    private static final double BULLETIN_PRICE = 500;
    /** Viewer heads kept per room. */
    private static final int VIEWER_HEADS = 10;

    /** The gift panel's items {id, list type (0 gift, 1 reward, 2 guard item), name, price, isMuch, gift_type}. */
    private static final Object[][] PROPS = {
            {1, 0, "玫瑰", 1.0, 1, 0}, {2, 0, "棒棒糖", 5.0, 1, 0}, {3, 0, "跑车", 100.0, 0, 0},
            {4, 0, "城堡", 520.0, 0, 1}, {5, 0, "皇冠", 1314.0, 0, 2},
            {11, 1, "小费", 10.0, 0, 0}, {12, 1, "大红包", 88.0, 0, 0},
            {21, 2, "守护之心", 20.0, 1, 0}};
    /** The mounts {id, name, price (0 = free to claim), discount price (0 = none), days}. */
    private static final Object[][] MOUNTS = {
            {1, "小摩托", 0.0, 0.0, 7}, {2, "跑车", 30.0, 0.0, 7}, {3, "游艇", 100.0, 80.0, 30}};
    /** Mount states of a user (RoomGiftModel.userMountStatus): not owned, free to claim, owned, in use. */
    private static final int BUY = 1;
    private static final int CLAIM = 2;
    private static final int OWNED = 3;
    private static final int IN_USE = 4;

    private final StandInServer server;
    private final State state;
    /** room id -> the latest viewers (user ids), newest last. */
    private final Map<Integer, LinkedList<String>> viewers = new HashMap<>();
    /** user id -> mount id -> state (OWNED or IN_USE; absent: BUY, or CLAIM for a free mount). */
    private final Map<String, Map<Integer, Integer>> mounts = new HashMap<>();
    /** user id -> the pay-to-watch rooms the user paid for. */
    private final Map<String, Set<Integer>> paid = new HashMap<>();
    /** The reports received {user id, anchor, content, mobile}. */
    private final List<String[]> complaints = new ArrayList<>();

    RoomApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    // ---- the room ----

    /**
     * user_video_async(RoomInfoParme{room_id}) -> RoomInfo: the room as this viewer sees it. A viewer
     * new to the room counts as a viewer and is announced to its IM group (type 107).
     */
    public Object user_video_async(Call c) {
        State.Room room = state.room(num(c, "room_id"));
        if (room == null) {
            return Call.fail(1, "直播间不存在");
        }
        boolean joined = false;
        synchronized (state) {
            LinkedList<String> heads = viewers.computeIfAbsent(room.id, k -> new LinkedList<>());
            if (!heads.contains(c.user.id)) {
                room.watchNumber++;
                joined = true;
            }
            heads.remove(c.user.id);
            heads.add(c.user.id);
            while (heads.size() > VIEWER_HEADS) {
                heads.removeFirst();
            }
        }
        if (joined) {
            server.pushGroup(room.groupId, Call.obj("type", 107, "watch_number", room.watchNumber, "sender", sender(c.user, room)));
        }
        return Call.ok(roomInfo(c.user, room));
    }

    /** simple(RoomInfoParme{room_id}) -> RoomInfo: another room's details, to switch to it. */
    public Object simple(Call c) {
        State.Room room = state.room(num(c, "room_id"));
        return room == null ? Call.fail(1, "直播间不存在") : Call.ok(roomInfo(c.user, room));
    }

    private Map<String, Object> roomInfo(State.User u, State.Room room) {
        // The lottery engine locks itself before State, so its plugin data is read outside State's lock.
        List<Object> plugins = plugins(room);
        synchronized (state) {
            State.Guard guard = state.guard(u, room.id);
            int guards = 0;
            for (State.Guard g : state.guards) {
                if (g.roomId == room.id && g.daysLeft() > 0) {
                    guards++;
                }
            }
            List<Object> heads = new ArrayList<>();
            for (String id : viewers.getOrDefault(room.id, new LinkedList<>())) {
                State.User viewer = state.users.get(id);
                if (viewer != null) {
                    heads.add(0, Call.obj("user_id", viewer.id, "head_image", viewer.headImg));
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("room_id", room.id);
            info.put("userId", room.id);
            info.put("group_id", room.groupId);
            info.put("nPlayFlv", nPlayFlv(room));
            info.put("hostName", room.hostName);
            info.put("nickName", room.hostName);
            info.put("head_image", room.headImage);
            info.put("guardType", guard == null ? 0 : guard.type);
            info.put("lastDay", guard == null ? 0 : guard.daysLeft());
            info.put("officer", state.officer(u, room.id));
            info.put("guard_number", guards);
            info.put("live_in", room.liveIn ? 1 : 0);
            info.put("online_status", room.liveIn);
            info.put("is_live_pay", room.livePay ? 1 : 0);
            info.put("is_pay_over", paid.getOrDefault(u.id, new HashSet<>()).contains(room.id) ? 1 : 0);
            info.put("live_fee", (int) room.liveFee);
            info.put("watch_number", room.watchNumber);
            info.put("vote_number", heat(room));
            info.put("wheelPoolMarkTimeout", room.wheelPoolUntil == 0 ? "" : Ledger.time(room.wheelPoolUntil));
            info.put("has_focus", state.follows(u, room.id));
            info.put("h5Plugins", plugins);
            info.put("viewer", Call.obj("list", heads));
            return info;
        }
    }

    /**
     * The room's plugin slots: 0 its lottery (type 1), then the turntable (2), first recharge (4),
     * the skin wheel (3), the lucky pool (6), a web game (5, opened by its link).
     */
    private List<Object> plugins(State.Room room) {
        Lotteries.Lottery l = Lotteries.of(server).get(lotteryOf(room));
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        list.add(Call.obj("id", l.id, "type", 1, "icon", server.base + "img/lottery_" + l.id + ".png", "link", "",
                "lotteryName", l.name, "betBeginSec", l.betBeginSec,
                "fdown", l.id == Lotteries.BACCARAT ? l.cycle - l.betBeginSec : l.fdown, "cutDown", l.countdown(now)));
        list.add(Call.obj("id", 3001, "type", 2, "icon", server.base + "img/plugin_3001.png", "link", "", "lotteryName", "幸运转盘"));
        list.add(Call.obj("id", 3002, "type", 4, "icon", server.base + "img/plugin_3002.png", "link", "", "lotteryName", "首充礼包"));
        list.add(Call.obj("id", 3003, "type", 3, "icon", server.base + "img/plugin_3003.png", "link", "", "lotteryName", "皮肤转盘"));
        list.add(Call.obj("id", 3004, "type", 6, "icon", server.base + "img/plugin_3004.png", "link", "", "lotteryName", "幸运奖池"));
        list.add(Call.obj("id", 3005, "type", 5, "icon", server.base + "img/plugin_3005.png", "link", server.base + "h5/game", "lotteryName", "H5游戏"));
        return list;
    }

    private static int lotteryOf(State.Room room) {
        return room.classfy == 3 ? Lotteries.BACCARAT : ROOM_LOTTERIES[room.id % ROOM_LOTTERIES.length];
    }

    /** lotteryList() -> LotteryModel: the lotteries that can be played from a room. */
    public Object lotteryList(Call c) {
        List<Object> list = new ArrayList<>();
        for (Lotteries.Lottery l : Lotteries.of(server).all()) {
            list.add(Call.obj("id", l.id, "icon", server.base + "img/lottery_" + l.id + ".png", "link", "",
                    "lotteryName", l.name, "type", "1"));
        }
        return Call.ok(list);
    }

    /** The room's heat (its ticket count): all the money spent in it. */
    private double heat(State.Room room) {
        synchronized (state) {
            double sum = 0;
            for (State.Spend s : state.spends) {
                if (s.roomId == room.id) {
                    sum += s.amount;
                }
            }
            return sum;
        }
    }

    // ---- the host ----

    /** hostInfo(FollowParme{toUserId}) -> FollowInfo: whether the user follows the host. */
    public Object hostInfo(Call c) {
        State.Room room = state.room(num(c, "toUserId"));
        if (room == null) {
            return Call.fail(1, "主播不存在");
        }
        return Call.ok(Call.obj("has_focus", state.follows(c.user, room.id)));
    }

    /**
     * follow(FollowParme{toUserId}) -> FollowInfo: follows the host, or unfollows when followed; a new
     * follow is announced in the room (type 108).
     */
    public Object follow(Call c) {
        State.Room room = state.room(num(c, "toUserId"));
        if (room == null) {
            return Call.fail(1, "主播不存在");
        }
        boolean follows = state.toggleFollow(c.user, room.id);
        if (follows) {
            server.pushGroup(room.groupId, Call.obj("type", 108, "desc", c.user.nickName + " 关注了主播", "sender", sender(c.user, room)));
        }
        return Call.ok(Call.obj("has_focus", follows));
    }

    /** insertComplaintInfo(AccusationParme{anchor, content, mobile}) -> BaseModel: stores a report. */
    public Object insertComplaintInfo(Call c) {
        if (state.room(num(c, "anchor")) == null) {
            return Call.fail(1, "主播不存在");
        }
        if (c.str("content").trim().isEmpty()) {
            return Call.fail(1, "请输入投诉内容");
        }
        if (!c.str("mobile").matches("1\\d{10}")) {
            return Call.fail(1, "请输入中国大陆手机号");
        }
        synchronized (state) {
            complaints.add(new String[]{c.user.id, c.str("anchor"), c.str("content"), c.str("mobile")});
        }
        return Call.ok(null);
    }

    /** getHostCarte(GetHostCarteParme{room_id}) -> GetHostCarteBean: the host's card ("" when the host sent none: odd room ids). */
    public Object getHostCarte(Call c) {
        State.Room room = state.room(num(c, "room_id"));
        if (room == null) {
            return Call.fail(1, "主播不存在");
        }
        return Call.ok(room.id % 2 == 0 ? "wx_" + room.id : "");
    }

    /** livePayDeduct(RoomInfoParme{room_id}) -> RoomPayFeeModel: pays the fee of a pay-to-watch room once. */
    public Object livePayDeduct(Call c) {
        State.Room room = state.room(num(c, "room_id"));
        if (room == null || !room.livePay) {
            return Call.fail(1, "该直播间无需付费");
        }
        synchronized (state) {
            Set<Integer> rooms = paid.computeIfAbsent(c.user.id, k -> new HashSet<>());
            if (!rooms.contains(room.id)) {
                if (state.move(c.user, "gift", "付费直播 " + room.hostName, -room.liveFee) == null) {
                    return Call.fail(501, "余额不足");
                }
                state.spend(c.user, room.id, room.liveFee);
                rooms.add(room.id);
            }
        }
        return Call.ok(null);
    }

    // ---- chat ----

    /** group_msg(RoomSendMsgParme{room_id, msg (URL-encoded)}) -> BaseModel: a chat line, pushed to the room (type 0). */
    public Object group_msg(Call c) {
        State.Room room = state.room(num(c, "room_id"));
        String text = text(c);
        if (room == null) {
            return Call.fail(1, "直播间不存在");
        }
        if (text.isEmpty()) {
            return Call.fail(1, "请输入内容");
        }
        if (muted(c.user, room)) {
            return Call.fail(1, "您已被禁言");
        }
        server.pushGroup(room.groupId, Call.obj("type", 0, "text", text, "sender", sender(c.user, room)));
        return Call.ok(null);
    }

    /** popMsg(RoomSendMsgParme{room_id, msg}) -> RoomBalanceModel: a paid pop message, pushed to the room (type 2). */
    public Object popMsg(Call c) {
        State.Room room = state.room(num(c, "room_id"));
        String text = text(c);
        if (room == null) {
            return Call.fail(1, "直播间不存在");
        }
        if (text.isEmpty()) {
            return Call.fail(1, "请输入内容");
        }
        if (muted(c.user, room)) {
            return Call.fail(1, "您已被禁言");
        }
        synchronized (state) {
            if (state.move(c.user, "gift", "弹幕 " + room.hostName, -POP_PRICE) == null) {
                return Call.fail(501, "余额不足");
            }
            state.spend(c.user, room.id, POP_PRICE);
        }
        server.pushGroup(room.groupId, Call.obj("type", 2, "desc", text, "vote_number", heat(room), "sender", sender(c.user, room)));
        return Call.ok(balance(c.user));
    }

    private boolean muted(State.User u, State.Room room) {
        synchronized (state) {
            return state.mutes.getOrDefault(room.id, new ArrayList<>()).contains(u.id);
        }
    }

    private static String text(Call c) {
        try {
            return URLDecoder.decode(c.str("msg"), "UTF-8").trim();
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return c.str("msg").trim();
        }
    }

    // ---- gifts and mounts ----

    /** listProp(RoomGiftParme{type}) -> RoomGiftInfo: the items of a list (0 gifts, 1 rewards, 2 guard items). */
    public Object listProp(Call c) {
        int type = num(c, "type");
        List<Object> list = new ArrayList<>();
        for (Object[] p : PROPS) {
            if ((int) p[1] == type) {
                list.add(Call.obj("id", p[0], "name", p[2], "icon", server.base + "img/gift_" + p[0] + ".png",
                        "diamonds", price((double) p[3]), "isMuch", p[4], "gift_type", p[5]));
            }
        }
        return Call.ok(list);
    }

    /**
     * pop_prop(RoomSendGiftParme{prop_id, num, room_id, is_plus}) -> RoomBalanceModel: sends a gift to
     * the room's host. The price leaves the balance; the room hears it (type 1), and every room hears
     * a big gift (type 104). Guard items need a guard of the host.
     */
    public Object pop_prop(Call c) {
        State.Room room = state.room(num(c, "room_id"));
        Object[] prop = null;
        for (Object[] p : PROPS) {
            if ((int) p[0] == num(c, "prop_id")) {
                prop = p;
            }
        }
        if (room == null || prop == null) {
            return Call.fail(1, "礼物不存在");
        }
        int count = Math.max(1, num(c, "num"));
        double price = (double) prop[3] * count;
        synchronized (state) {
            if ((int) prop[1] == 2 && state.guard(c.user, room.id) == null) {
                return Call.fail(1, "开通守护后才能赠送");
            }
            if (state.move(c.user, "gift", "送礼 " + prop[2] + " 给 " + room.hostName, -price) == null) {
                return Call.fail(501, "余额不足");
            }
            state.spend(c.user, room.id, price);
        }
        server.pushGroup(room.groupId, Call.obj("type", 1, "desc", prop[2], "icon", server.base + "img/gift_" + prop[0] + ".png",
                "num", count, "vote_number", heat(room), "sender", sender(c.user, room)));
        if (price >= BULLETIN_PRICE) {
            Map<String, Object> bulletin = Call.obj("type", 104, "data", Call.obj("nickName", c.user.nickName,
                    "hostName", room.hostName, "giftName", prop[2], "num", count));
            for (State.Room r : rooms()) {
                server.pushGroup(r.groupId, bulletin);
            }
        }
        return Call.ok(balance(c.user));
    }

    /** mountList() -> RoomGiftInfo: the mounts with the user's state of each. */
    public Object mountList(Call c) {
        List<Object> list = new ArrayList<>();
        synchronized (state) {
            for (Object[] m : MOUNTS) {
                double disPrice = (double) m[3];
                list.add(Call.obj("id", m[0], "name", m[1], "icon", server.base + "img/mount_" + m[0] + ".png",
                        "diamonds", "", "price", price((double) m[2]), "discount", disPrice > 0 ? 1 : 0,
                        "disPrice", price(disPrice), "vday", m[4], "userMountStatus", mountState(c.user, m)));
            }
        }
        return Call.ok(list);
    }

    /** buyMount(RoomGiftParme{mountId}) -> RoomBalanceModel{money}: buys a mount (at its discount price when it has one). */
    public Object buyMount(Call c) {
        Object[] m = mount(num(c, "mountId"));
        if (m == null) {
            return Call.fail(1, "坐骑不存在");
        }
        synchronized (state) {
            if (mountState(c.user, m) != BUY) {
                return Call.fail(1, "您已拥有该坐骑");
            }
            double price = (double) m[3] > 0 ? (double) m[3] : (double) m[2];
            if (state.move(c.user, "gift", "购买坐骑 " + m[1], -price) == null) {
                return Call.fail(501, "余额不足");
            }
            mounts.computeIfAbsent(c.user.id, k -> new HashMap<>()).put((int) m[0], OWNED);
        }
        return Call.ok(balance(c.user));
    }

    /** receiveMount(RoomGiftParme{mountId}) -> BaseModel: claims a free mount. */
    public Object receiveMount(Call c) {
        Object[] m = mount(num(c, "mountId"));
        synchronized (state) {
            if (m == null || mountState(c.user, m) != CLAIM) {
                return Call.fail(1, "该坐骑不可领取");
            }
            mounts.computeIfAbsent(c.user.id, k -> new HashMap<>()).put((int) m[0], OWNED);
        }
        return Call.ok(null);
    }

    /** updateUseMount(RoomGiftParme{mountId}) -> BaseModel: rides an owned mount (the one ridden before is put away). */
    public Object updateUseMount(Call c) {
        Object[] m = mount(num(c, "mountId"));
        synchronized (state) {
            Map<Integer, Integer> own = mounts.get(c.user.id);
            if (m == null || own == null || !own.containsKey((int) m[0])) {
                return Call.fail(1, "请先获得该坐骑");
            }
            own.replaceAll((id, s) -> OWNED);
            own.put((int) m[0], IN_USE);
        }
        return Call.ok(null);
    }

    private int mountState(State.User u, Object[] m) {
        Integer s = mounts.getOrDefault(u.id, new HashMap<>()).get((int) m[0]);
        if (s != null) {
            return s;
        }
        return (double) m[2] == 0 ? CLAIM : BUY;
    }

    private static Object[] mount(int id) {
        for (Object[] m : MOUNTS) {
            if ((int) m[0] == id) {
                return m;
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The IM sender of u in a room (UserModel): level, guard, officer and the mount u rides. */
    private Map<String, Object> sender(State.User u, State.Room room) {
        synchronized (state) {
            State.Guard guard = state.guard(u, room.id);
            String car = "";
            for (Object[] m : MOUNTS) {
                if (Integer.valueOf(IN_USE).equals(mounts.getOrDefault(u.id, new HashMap<>()).get((int) m[0]))) {
                    car = (String) m[1];
                }
            }
            return Call.obj("user_id", u.id, "nick_name", u.nickName, "head_image", u.headImg, "head_img", u.headImg,
                    "user_level", u.vip + 1, "guardType", guard == null ? 0 : guard.type,
                    "officer", state.officer(u, room.id), "agent", "", "is_special", 0,
                    "noble_car_name", car, "noble_car_url", car.isEmpty() ? "" : server.base + "img/car.png");
        }
    }

    private static Map<String, Object> balance(State.User u) {
        return Call.obj("diamonds", u.balance, "total_account", u.balance, "money", u.balance);
    }

    private List<State.Room> rooms() {
        synchronized (state) {
            return new ArrayList<>(state.rooms);
        }
    }

    private static String price(double p) {
        return p == (long) p ? String.valueOf((long) p) : String.valueOf(p);
    }

    private static int num(Call c, String field) {
        try {
            return c.has(field) ? c.body.get(field).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The room's stream URL as the app receives it: AES/ECB/PKCS5Padding with the app's urlKey, base64. */
    private String nPlayFlv(State.Room r) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(server.urlKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(r.stream.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
