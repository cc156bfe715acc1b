/*
 * Part of the stand-in for the app's server: the live room's extras (ApiService consumption,
 * contribution, rprofit, getGuardConfigList, buyGuardConfig, getContribution, addblack, pageBlack,
 * cancelblack, getWheelInfo, getWheelRotate, getWheelSkinInfo, getWheelSkinRotate, getWheelRule,
 * getWheelhistory). Rankings add up the money recorded in State (State.spend, the settled bets);
 * guards, mutes and money live in State; the two turntables keep their spins, pools and history here.
 */
package standin.server;

import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RoomExtraApi {

    /** Guard packages {id, type (1 silver, 2 star), months, giveday, price}. */
    private static final Object[][] GUARD_CONFIGS = {
            {1, 1, 1, 0, 88.0}, {2, 1, 3, 3, 248.0}, {3, 1, 6, 7, 488.0}, {4, 1, 12, 30, 888.0},
            {5, 2, 1, 0, 188.0}, {6, 2, 3, 3, 528.0}, {7, 2, 6, 7, 1088.0}, {8, 2, 12, 30, 1888.0}};

    /** The turntables' prizes {name, amount, weight}, in wheel order; amounts are distinct. */
    private static final Object[][][] WHEEL_PRIZES = {
            {{"谢谢参与", 0, 30}, {"1元", 1, 20}, {"2元", 2, 15}, {"5元", 5, 10}, {"8元", 8, 8},
                    {"10元", 10, 6}, {"18元", 18, 5}, {"28元", 28, 3}, {"58元", 58, 2}, {"88元", 88, 1}},
            {{"谢谢参与", 0, 30}, {"3元", 3, 20}, {"6元", 6, 15}, {"9元", 9, 10}, {"16元", 16, 8},
                    {"26元", 26, 6}, {"36元", 36, 5}, {"66元", 66, 3}, {"99元", 99, 2}, {"166元", 166, 1}}};

    private static final String[][] WHEEL_RULES = {
            {"1. 每位用户每个转盘有3次免费抽奖机会。", "2. 抽中的现金奖励从奖金池发放，立即计入账户余额。",
                    "3. 奖金池余额不足时，该奖项按谢谢参与处理。", "4. 抽奖记录可在“抽奖记录”中查看。"},
            {"1. 皮肤转盘每位用户有3次免费抽奖机会。", "2. 奖励为奖金池中的现金，立即计入账户余额。",
                    "3. 奖金池余额不足时，该奖项按谢谢参与处理。", "4. 中奖记录可在“抽奖记录”中查看。"}};

    private static final int FREE_SPINS = 3;

    /** One turntable spin. */
    private static final class Spin {
        final long millis = System.currentTimeMillis();
        final State.User user;
        final int wheelType;
        final String prizeName;
        final int prize;

        Spin(State.User user, int wheelType, String prizeName, int prize) {
            this.user = user;
            this.wheelType = wheelType;
            this.prizeName = prizeName;
            this.prize = prize;
        }
    }

    private final StandInServer server;
    private final State state;
    private final SecureRandom random = new SecureRandom();
    private final double[] pools = {8888, 16888};
    /** user id -> spins left on {wheel 0, wheel 1}. */
    private final Map<String, int[]> spinsLeft = new HashMap<>();
    /** All spins, newest last. */
    private final List<Spin> spins = new ArrayList<>();

    RoomExtraApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    // ---- rankings ----

    /** consumption(RoomRankingParme{anchorid, time_type, page}) -> RoomRankingModel: hosts by money spent in their rooms. */
    public Object consumption(Call c) {
        long[] period = period(num(c, "time_type"));
        Map<String, Double> byRoom = new LinkedHashMap<>();
        synchronized (state) {
            for (State.Spend s : state.spends) {
                if (s.millis >= period[0] && s.millis < period[1]) {
                    byRoom.merge(String.valueOf(s.roomId), s.amount, Double::sum);
                }
            }
        }
        List<Map<String, Object>> rows = ranked(byRoom, id -> {
            State.Room r = state.room(Integer.parseInt(id));
            return r == null ? null : new String[]{r.headImage, r.hostName};
        });
        return rankingAnswer(c, rows, c.str("anchorid"));
    }

    /** contribution(RoomRankingParme{anchorid, time_type, page}) -> RoomRankingModel: users by money spent in the room. */
    public Object contribution(Call c) {
        long[] period = period(num(c, "time_type"));
        int roomId = num(c, "anchorid");
        Map<String, Double> byUser = new LinkedHashMap<>();
        synchronized (state) {
            for (State.Spend s : state.spends) {
                if (s.roomId == roomId && s.millis >= period[0] && s.millis < period[1]) {
                    byUser.merge(s.user.id, s.amount, Double::sum);
                }
            }
        }
        return rankingAnswer(c, ranked(byUser, this::userFace), c.user.id);
    }

    /** rprofit(RoomRankingParme{time_type, page}) -> RoomRankingModel: users by the profit of their settled bets. */
    public Object rprofit(Call c) {
        long[] period = period(num(c, "time_type"));
        Map<String, Double> byUser = new LinkedHashMap<>();
        synchronized (state) {
            for (State.User u : state.users.values()) {
                for (Ledger.Bet b : u.ledger.bets) {
                    if (b.settled && b.millis >= period[0] && b.millis < period[1]) {
                        byUser.merge(u.id, b.profit, Double::sum);
                    }
                }
            }
        }
        byUser.values().removeIf(v -> v <= 0);
        return rankingAnswer(c, ranked(byUser, this::userFace), c.user.id);
    }

    /** [start, end) in millis of time_type 0/1/2 this day/week/month, 3/4/5 the previous one. */
    private static long[] period(int timeType) {
        LocalDate today = LocalDate.now();
        LocalDate start;
        LocalDate end;
        switch (timeType) {
            case 1:
                start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                end = start.plusWeeks(1);
                break;
            case 2:
                start = today.withDayOfMonth(1);
                end = start.plusMonths(1);
                break;
            case 3:
                start = today.minusDays(1);
                end = today;
                break;
            case 4:
                end = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                start = end.minusWeeks(1);
                break;
            case 5:
                end = today.withDayOfMonth(1);
                start = end.minusMonths(1);
                break;
            default:
                start = today;
                end = today.plusDays(1);
                break;
        }
        ZoneId zone = ZoneId.systemDefault();
        return new long[]{start.atStartOfDay(zone).toInstant().toEpochMilli(), end.atStartOfDay(zone).toInstant().toEpochMilli()};
    }

    private interface Face {
        /** {headImage, nickname} of a ranked id, or null to leave it out. */
        String[] of(String id);
    }

    private String[] userFace(String id) {
        State.User u = state.users.get(id);
        return u == null ? null : new String[]{u.headImg, u.nickName};
    }

    /** Ranking rows (sort 1, 2, ...) of the totals, largest first. */
    private static List<Map<String, Object>> ranked(Map<String, Double> totals, Face face) {
        List<Map.Entry<String, Double>> entries = new ArrayList<>(totals.entrySet());
        entries.sort(Map.Entry.<String, Double>comparingByValue(Comparator.reverseOrder()));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Double> e : entries) {
            String[] f = face.of(e.getKey());
            if (f != null) {
                rows.add(Call.obj("id", e.getKey(), "sort", rows.size() + 1, "headImage", f[0], "nickname", f[1],
                        "dayTicket", Math.round(e.getValue() * 100) / 100.0));
            }
        }
        return rows;
    }

    /** One page of the rows, with rspRank = the row of ownId (null when not ranked). */
    private static Object rankingAnswer(Call c, List<Map<String, Object>> rows, String ownId) {
        Map<String, Object> own = null;
        for (Map<String, Object> row : rows) {
            if (row.get("id").equals(ownId)) {
                own = row;
            }
        }
        Object[] page = page(c, rows);
        return Call.ok(Call.obj("rspRank", own, "rspRankPageInfo", Call.obj("has_next", page[1], "data", page[0])));
    }

    /** {rows of page_num (size page_size), has_next}. */
    private static Object[] page(Call c, List<?> rows) {
        int size = Math.max(1, num(c, "page_size", 10));
        int pageNum = Math.max(1, num(c, "page_num", 1));
        int from = Math.min(rows.size(), (pageNum - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return new Object[]{new ArrayList<>(rows.subList(from, to)), to < rows.size()};
    }

    private static int num(Call c, String field) {
        return num(c, field, 0);
    }

    private static int num(Call c, String field, int fallback) {
        try {
            return c.has(field) ? (int) Double.parseDouble(c.str(field)) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- guards ----

    /** getGuardConfigList() -> RoomGuardOpenModel: the guard packages. */
    public Object getGuardConfigList(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] g : GUARD_CONFIGS) {
            int months = (int) g[2];
            double price = (double) g[4];
            list.add(Call.obj("id", g[0], "type", g[1], "giveday", g[3], "specifications", months + "个月",
                    "price", price, "discountPrice", (int) Math.round(price / months), "flag", false));
        }
        return Call.ok(list);
    }

    /**
     * buyGuardConfig(RoomGuardBuyParme{anchorId, guardConfigId}) -> OpenGuardsBean{lastDays}: pays the
     * package, then extends the user's guard of that type or replaces a guard of the other type; the
     * room's IM group gets the new guard count (type 106).
     */
    public Object buyGuardConfig(Call c) {
        int roomId = num(c, "anchorId");
        Object[] config = null;
        for (Object[] g : GUARD_CONFIGS) {
            if (String.valueOf(g[0]).equals(c.str("guardConfigId"))) {
                config = g;
            }
        }
        State.Room room = state.room(roomId);
        if (config == null || room == null) {
            return Call.fail(1, "守护套餐不存在");
        }
        int type = (int) config[1];
        double price = (double) config[4];
        long days = (int) config[2] * 30L + (int) config[3];
        int lastDays;
        int guardCount = 0;
        synchronized (state) {
            if (state.move(c.user, "gift", (type == 1 ? "银之守护" : "星之守护") + " " + room.hostName, -price) == null) {
                return Call.fail(501, "余额不足");
            }
            state.spend(c.user, roomId, price);
            State.Guard guard = state.guard(c.user, roomId);
            if (guard == null || guard.type != type) {
                state.guards.remove(guard);
                guard = new State.Guard(c.user, roomId);
                guard.type = type;
                guard.until = System.currentTimeMillis();
                state.guards.add(guard);
            }
            guard.until += days * 86400000L;
            guard.spent += price;
            lastDays = guard.daysLeft();
            for (State.Guard g : state.guards) {
                if (g.roomId == roomId && g.daysLeft() > 0) {
                    guardCount++;
                }
            }
        }
        server.pushGroup(room.groupId, Call.obj("type", 106, "num", guardCount));
        return Call.ok(Call.obj("lastDays", lastDays));
    }

    /** getContribution(RoomGuardRankParme{anchorId, page}) -> RoomGuardAlreadyOpenModel: the room's guards by money paid. */
    public Object getContribution(Call c) {
        int roomId = num(c, "anchorId");
        List<State.Guard> active = new ArrayList<>();
        synchronized (state) {
            for (State.Guard g : state.guards) {
                if (g.roomId == roomId && g.daysLeft() > 0) {
                    active.add(g);
                }
            }
        }
        active.sort(Comparator.comparingDouble((State.Guard g) -> g.spent).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Guard g : active) {
            rows.add(Call.obj("anchorId", roomId, "memberId", g.user.id, "nickname", g.user.nickName,
                    "headImage", g.user.headImg, "vip", String.valueOf(g.user.vip), "type", g.type,
                    "dayDiamonds", g.spent, "sort", rows.size() + 1,
                    "reptime", Ledger.time(g.until - g.daysLeft() * 86400000L)));
        }
        Object[] page = page(c, rows);
        return Call.ok(Call.obj("count", rows.size(), "cur_page", Math.max(1, num(c, "page_num", 1)),
                "has_next", page[1], "data", page[0]));
    }

    // ---- mute ----

    /** addblack(RoomMuteParme{host_id, buserId}) -> BaseModel: mutes a chatter in the room. */
    public Object addblack(Call c) {
        String userId = c.str("buserId");
        if (userId.isEmpty() || state.room(num(c, "host_id")) == null) {
            return Call.fail(1, "禁言失败");
        }
        synchronized (state) {
            List<String> muted = state.mutes.computeIfAbsent(num(c, "host_id"), k -> new ArrayList<>());
            if (!muted.contains(userId)) {
                muted.add(userId);
            }
        }
        return Call.ok(null);
    }

    /** cancelblack(RoomMuteParme{host_id, buserId}) -> BaseModel: lifts a mute. */
    public Object cancelblack(Call c) {
        synchronized (state) {
            List<String> muted = state.mutes.get(num(c, "host_id"));
            if (muted == null || !muted.remove(c.str("buserId"))) {
                return Call.fail(1, "该用户未被禁言");
            }
        }
        return Call.ok(null);
    }

    /** pageBlack(RoomMuteParme{host_id}) -> MuteModel: the muted chatters of the room. */
    public Object pageBlack(Call c) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (state) {
            for (String id : state.mutes.getOrDefault(num(c, "host_id"), new ArrayList<>())) {
                State.User u = state.users.get(id);
                String nick = u == null ? "用户" + id : u.nickName;
                String head = u == null ? server.base + "img/head.png" : u.headImg;
                list.add(Call.obj("userId", id, "nickName", nick, "userName", nick, "headImage", head, "headImg", head,
                        "vip", u == null ? 0 : u.vip, "status", 1, "speak", false, "inviter", ""));
            }
        }
        return Call.ok(list);
    }

    // ---- turntables (wheelType 0 money wheel, 1 skin wheel) ----

    /** getWheelInfo() -> WheelInfoBean: spins left, pool and prizes of the money wheel. */
    public Object getWheelInfo(Call c) {
        return wheelInfo(c.user, 0);
    }

    /** getWheelSkinInfo() -> WheelInfoBean: the same for the skin wheel. */
    public Object getWheelSkinInfo(Call c) {
        return wheelInfo(c.user, 1);
    }

    /** getWheelRotate() -> WheelResultBean{rotateTimes, prizeVal (pool after), winPrize}: one spin, prize credited. */
    public Object getWheelRotate(Call c) {
        Object answer = spin(c.user, 0);
        if (answer instanceof Spin) {
            Spin s = (Spin) answer;
            return Call.ok(Call.obj("rotateTimes", spins(c.user)[0], "prizeVal", pools[0], "winPrize", s.prize));
        }
        return answer;
    }

    /** getWheelSkinRotate() -> WheelSkinResultBean{rotateTimes, winPrize}: one skin-wheel spin, prize credited. */
    public Object getWheelSkinRotate(Call c) {
        Object answer = spin(c.user, 1);
        if (answer instanceof Spin) {
            return Call.ok(Call.obj("rotateTimes", spins(c.user)[1], "winPrize", ((Spin) answer).prize));
        }
        return answer;
    }

    /** getWheelRule(TurnTableHistoryParma{wheelType}) -> WheelRuleBean: the rule lines. */
    public Object getWheelRule(Call c) {
        return Call.ok(Arrays.asList(WHEEL_RULES[wheelType(c)]));
    }

    /**
     * getWheelhistory(TurnTableHistoryParma{type 1 own / 0 all, wheelType, page}) -> WheelDeatailBean:
     * spins newest first; name is the prize for the user's own money-wheel spins, otherwise the winner.
     */
    public Object getWheelhistory(Call c) {
        int wheelType = wheelType(c);
        boolean own = num(c, "type") == 1;
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (this) {
            for (int i = spins.size() - 1; i >= 0; i--) {
                Spin s = spins.get(i);
                if (s.wheelType == wheelType && (!own || s.user == c.user)) {
                    rows.add(Call.obj("ctime", Ledger.time(s.millis),
                            "name", own && wheelType == 0 ? s.prizeName : s.user.nickName, "prize", String.valueOf(s.prize)));
                }
            }
        }
        Object[] page = page(c, rows);
        return Call.ok(Call.obj("has_next", page[1], "data", page[0]));
    }

    private static int wheelType(Call c) {
        return num(c, "wheelType") == 1 ? 1 : 0;
    }

    private synchronized int[] spins(State.User u) {
        return spinsLeft.computeIfAbsent(u.id, k -> new int[]{FREE_SPINS, FREE_SPINS});
    }

    private synchronized Object wheelInfo(State.User u, int wheelType) {
        List<Map<String, Object>> prizes = new ArrayList<>();
        for (Object[] p : WHEEL_PRIZES[wheelType]) {
            prizes.add(Call.obj("name", p[0], "prize", p[1]));
        }
        return Call.ok(Call.obj("rotateTimes", spins(u)[wheelType], "lotteryPool", pools[wheelType], "wheelPrizeRsps", prizes));
    }

    /** Draws a prize by weight, pays it from the pool into the balance and records the spin; a failure answer otherwise. */
    private synchronized Object spin(State.User u, int wheelType) {
        int[] left = spins(u);
        if (left[wheelType] <= 0) {
            return Call.fail(1, "抽奖次数不足");
        }
        Object[][] prizes = WHEEL_PRIZES[wheelType];
        int total = 0;
        for (Object[] p : prizes) {
            total += (int) p[2];
        }
        int pick = random.nextInt(total);
        Object[] won = prizes[0];
        for (Object[] p : prizes) {
            pick -= (int) p[2];
            if (pick < 0) {
                won = p;
                break;
            }
        }
        if ((int) won[1] > pools[wheelType]) {
            won = prizes[0];
        }
        left[wheelType]--;
        int prize = (int) won[1];
        if (prize > 0) {
            pools[wheelType] -= prize;
            state.move(u, "payout", (wheelType == 0 ? "转盘" : "皮肤转盘") + "奖励", prize);
        }
        Spin s = new Spin(u, wheelType, (String) won[0], prize);
        spins.add(s);
        return s;
    }
}
