/*
 * Part of the stand-in for the app's server: the Mine tab's calls (ApiService getUserInfo, checkUpdate,
 * getMemberInfo, updateUserInfo, bindMoble, getInsideMessage, getsystemNotice, getCustomerList,
 * getProblemList, followAnchorList, gameBalance, esc, getVipPrivilege, getVipReward, getWashCodeLog,
 * getExtensionForMe, getDesList, getRewards, getUserLog, getRewardsLog, getPersonalReport).
 * The VIP level, the rebate (wash code), the promotion commission and the personal report are
 * computed from the users' recorded bets (State.bet); every reward goes to the balance through
 * State.move, once.
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class MineApi {

    /** VIP levels {level, bets needed, promotion bonus, weekly reward, monthly reward}; everyone has level 1. */
    static final double[][] VIP_LEVELS = {
            {1, 0, 3, 1, 5}, {2, 1000, 8, 3, 10}, {3, 5000, 18, 8, 28},
            {4, 20000, 38, 18, 58}, {5, 50000, 88, 38, 128}, {6, 100000, 188, 88, 288}};
    /** Rebate (wash code) paid on the valid bets. */
    static final double REBATE_RATE = 0.005;
    /** Promotion commission on the bets of the users brought in {agent level, rate}. */
    static final double[][] COMMISSION = {{1, 0.005}, {2, 0.002}};
    /** Promotion rewards {users brought in directly, reward}. */
    static final double[][] PROMOTION_REWARDS = {{1, 5}, {5, 30}, {10, 80}};
    /** The frequently asked questions {title, answer}. */
    static final String[][] PROBLEMS = {
            {"如何充值?", "在「我的」页面点击「充值」，选择充值方式和金额后按提示完成支付。"},
            {"如何提现?", "先绑定银行卡或钱包，在「提现」页面输入金额和提现密码即可提交。"},
            {"什么是洗码?", "洗码即返水：按有效投注的0.5%返还，打开「洗码」页面即自动结算到余额。"},
            {"VIP如何升级?", "累计有效投注达到各等级要求即自动升级，升级后可领取晋级彩金和周、月俸禄。"}};

    private final StandInServer server;
    private final State state;
    private final long started = System.currentTimeMillis();
    /** user id -> the profile fields not kept in State.User (sex, birth_day, real_name, email, qq, wechat). */
    private final Map<String, Map<String, Object>> profiles = new HashMap<>();
    /** user id -> inside messages {id, title, content, time}. */
    private final Map<String, List<String[]>> messages = new HashMap<>();
    private int nextMessageId = 100001;
    /** user id -> the VIP rewards claimed: "jjcj:level", "zfl:yyyy-ww", "yfl:yyyy-MM". */
    private final Map<String, Set<String>> vipClaims = new HashMap<>();
    /** user id -> how many of the user's bets were washed (rebate paid); bets are only appended. */
    private final Map<String, Integer> washed = new HashMap<>();
    /** user id -> wash records {time, valid bets, rebate}. */
    private final Map<String, List<Object[]>> washLog = new HashMap<>();
    /** "agent id>user id" -> how many of the user's bets earned the agent commission, and its total. */
    private final Map<String, Integer> commissioned = new HashMap<>();
    private final Map<String, Double> commissionTotal = new HashMap<>();
    /** user id -> promotion reward records {time, des, money}. */
    private final Map<String, List<Object[]>> rewardLog = new HashMap<>();
    /** user id -> the promotion rewards paid (users brought in). */
    private final Map<String, Set<Integer>> promotionPaid = new HashMap<>();

    MineApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    // ---- profile ----

    /** getUserInfo() -> MerberInfoBean: the user, VIP level and balance. */
    public Object getUserInfo(Call c) {
        return Call.ok(member(c.user));
    }

    /** getMemberInfo() -> MerberInfo1Bean: the profile for editing. */
    public Object getMemberInfo(Call c) {
        Map<String, Object> m = member(c.user);
        m.remove("on_line_group_id");
        m.remove("member_code");
        m.put("next_level_integral", (int) (double) (Double) m.get("next_level_integral"));
        m.put("inviter_code", c.user.inviterCode);
        m.put("status", 1);
        m.put("speak", true);
        return Call.ok(m);
    }

    /** updateUserInfo(UpdateUserParme) -> BaseModel: stores the fields sent (absent ones stay). */
    public Object updateUserInfo(Call c) {
        if (c.has("nick_name")) {
            String nick = c.str("nick_name").trim();
            if (nick.isEmpty() || nick.length() > 12) {
                return Call.fail(1, "昵称长度为1-12个字符");
            }
            c.user.nickName = nick;
        }
        Map<String, Object> profile = profile(c.user);
        for (String field : new String[]{"birth_day", "real_name", "email", "qq", "wechat"}) {
            if (c.has(field)) {
                profile.put(field, c.str(field));
            }
        }
        if (c.has("sex")) {
            profile.put("sex", c.body.get("sex").getAsInt());
        }
        return Call.fail(0, "修改成功");
    }

    /** bindMoble(LoginParme{mobile, code}) -> BaseModel: binds the phone of the SMS code to the account. */
    public Object bindMoble(Call c) {
        String phone = c.str("mobile");
        String code = state.smsCodes.get(phone);
        if (code == null || !code.equals(c.str("code"))) {
            return Call.fail(1, "验证码错误");
        }
        State.User owner = state.userByPhone(phone);
        if (owner != null && owner != c.user) {
            return Call.fail(1, "该手机号已绑定其他账号");
        }
        if (!c.user.phone.isEmpty()) {
            return Call.fail(1, "账号已绑定手机号");
        }
        c.user.phone = phone;
        state.smsCodes.remove(phone);
        return Call.fail(0, "绑定成功");
    }

    /** checkUpdate() -> CheckUpdateBean: the link of the announced newer version, "" when there is none. */
    public Object checkUpdate(Call c) {
        String[] update = state.update;
        return Call.ok(Call.obj("down_url", update == null ? "" : update[1]));
    }

    private Map<String, Object> member(State.User u) {
        double integral = validBets(u, 0, Long.MAX_VALUE, "");
        int level = vipLevel(integral);
        u.vip = level;
        double next = VIP_LEVELS[Math.min(level, VIP_LEVELS.length - 1)][1];
        Map<String, Object> m = Call.obj("id", u.id, "user_name", u.phone.isEmpty() ? u.nickName : u.phone, "nick_name", u.nickName,
                "head_img", u.headImg, "phone", u.phone, "vip", level, "level_integral", integral, "next_level_integral", next,
                "total_account", u.balance, "on_line_group_id", StartApi.ONLINE_GROUP, "member_code", u.id);
        m.putAll(profile(u));
        return m;
    }

    private Map<String, Object> profile(State.User u) {
        return profiles.computeIfAbsent(u.id, k -> Call.obj("sex", 1, "birth_day", "", "real_name", "", "email", "", "qq", "", "wechat", ""));
    }

    // ---- messages, notices, customer service, FAQ ----

    /** getInsideMessage() -> MessageInsideBean: the user's messages, newest first. */
    public Object getInsideMessage(Call c) {
        List<Object> list = new ArrayList<>();
        List<String[]> mine = messages(c.user);
        for (int i = mine.size() - 1; i >= 0; i--) {
            String[] m = mine.get(i);
            list.add(Call.obj("id", m[0], "title", m[1], "content", m[2], "pubDateTime", m[3]));
        }
        return Call.ok(list);
    }

    /** getsystemNotice() -> MessageNoticeBean: the system notices. */
    public Object getsystemNotice(Call c) {
        String time = Ledger.time(started);
        return Call.ok(Arrays.asList(
                Call.obj("title", "系统维护公告", "content", "每周一凌晨02:00-04:00系统例行维护，期间部分游戏暂停。", "pubDateTime", time),
                Call.obj("title", "防骗提醒", "content", "官方不会以任何理由索要您的密码和验证码，请注意账户安全。", "pubDateTime", time)));
    }

    /** getCustomerList(CustomerParme{type}) -> CustomerBean: the customer-service channels. */
    public Object getCustomerList(Call c) {
        return Call.ok(Collections.singletonList(
                Call.obj("icon", server.base + "img/customer_1.png", "url", server.base + "customer")));
    }

    /** getProblemList() -> ProblemBean: the frequently asked questions. */
    public Object getProblemList(Call c) {
        List<Object> list = new ArrayList<>();
        for (String[] p : PROBLEMS) {
            list.add(Call.obj("title", p[0], "content", p[1]));
        }
        return Call.ok(Call.obj("data", list));
    }

    /** The user's inside messages, starting with a welcome. */
    private List<String[]> messages(State.User u) {
        List<String[]> list = messages.get(u.id);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(u.id, list);
            message(u, "欢迎加入", "欢迎您，" + u.nickName + "！完成任务、升级VIP和推广好友都可以获得奖励。");
        }
        return list;
    }

    private void message(State.User u, String title, String content) {
        messages(u).add(new String[]{String.valueOf(nextMessageId++), title, content, Ledger.time(System.currentTimeMillis())});
    }

    // ---- follows, game platforms ----

    /** followAnchorList() -> FollowAnchorBean: the rooms of the hosts the user follows (State.follows, written by follow). */
    public Object followAnchorList(Call c) {
        List<Object> list = new ArrayList<>();
        List<Integer> ids;
        synchronized (state) {
            ids = new ArrayList<>(state.follows.getOrDefault(c.user.id, new ArrayList<>()));
        }
        for (Integer id : ids) {
            State.Room r = state.room(id);
            if (r != null) {
                list.add(Call.obj("id", r.id, "groupId", r.groupId, "nPlayFlv", nPlayFlv(r), "hostName", r.hostName,
                        "liveImage", r.liveImage, "watchNumber", String.valueOf(r.watchNumber), "title", r.title,
                        "isLivePay", r.livePay ? "1" : "0", "lotteryName", r.lotteryName, "liveIn", r.liveIn ? "1" : "0"));
            }
        }
        return Call.ok(list);
    }

    /** The room's stream URL encrypted as in LiveApi's room lists (AES/ECB/PKCS5Padding with urlKey, base64). */
    private String nPlayFlv(State.Room r) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(server.urlKey.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(r.stream.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * gameBalance() -> GameBalanceBean: the balance kept on each third-party game platform (GameApi.GAMES).
     * The stand-in's game pages play on the wallet balance itself, so no money is ever kept on a platform.
     */
    public Object gameBalance(Call c) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> p : platforms().entrySet()) {
            list.add(Call.obj("id", p.getKey(), "name", p.getValue(), "balance", 0.0));
        }
        return Call.ok(list);
    }

    /** esc(GameBalanceParme{id}) -> BaseModel: brings a platform's balance back to the wallet. */
    public Object esc(Call c) {
        if (!platforms().containsKey(c.str("id"))) {
            return Call.fail(1, "游戏平台不存在");
        }
        return Call.fail(1, "该平台暂无可回收余额");
    }

    /** platform id -> the name of its first game. */
    private static Map<String, String> platforms() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Object[] g : GameApi.GAMES) {
            if ((int) g[3] != 4) {
                map.putIfAbsent(String.valueOf(g[3]), (String) g[1]);
            }
        }
        return map;
    }

    // ---- VIP ----

    /** getVipPrivilege() -> VipInfoBean: the level table and the user's reward states (0 no, 1 claimable, 2 claimed). */
    public Object getVipPrivilege(Call c) {
        int level = vipLevel(validBets(c.user, 0, Long.MAX_VALUE, ""));
        c.user.vip = level;
        List<Object> table = new ArrayList<>();
        for (double[] l : VIP_LEVELS) {
            table.add(Call.obj("level_flag", (int) l[0], "level_money", l[1], "jjcj", l[2], "zfl", l[3], "yfl", l[4]));
        }
        Set<String> claims = vipClaims(c.user);
        return Call.ok(Call.obj("vipSetList", table,
                "jjcj_status", claims.contains(vipKey(1, level)) ? 2 : 1,
                "zfl_status", claims.contains(vipKey(2, level)) ? 2 : 1,
                "yfl_status", claims.contains(vipKey(3, level)) ? 2 : 1));
    }

    /** getVipReward(VipCheckParme{type 1 promotion bonus, 2 weekly, 3 monthly}) -> BaseModel: credits it once. */
    public Object getVipReward(Call c) {
        int type = c.has("type") ? c.body.get("type").getAsInt() : 0;
        if (type < 1 || type > 3) {
            return Call.fail(1, "奖励类型错误");
        }
        int level = vipLevel(validBets(c.user, 0, Long.MAX_VALUE, ""));
        String key = vipKey(type, level);
        if (!vipClaims(c.user).add(key)) {
            return Call.fail(1, "该奖励已领取");
        }
        double amount = VIP_LEVELS[level - 1][type + 1];
        String name = new String[]{"晋级彩金", "周俸禄", "月俸禄"}[type - 1];
        state.move(c.user, "reward", "VIP" + level + name, amount);
        message(c.user, "VIP奖励到账", "您的VIP" + level + name + amount + "元已到账。");
        return Call.fail(0, "领取成功," + name + amount + "元已到账");
    }

    private Set<String> vipClaims(State.User u) {
        return vipClaims.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    /** The claim key of a VIP reward: per level, per week or per month. */
    private static String vipKey(int type, int level) {
        Date now = new Date();
        return type == 1 ? "jjcj:" + level : type == 2 ? "zfl:" + new SimpleDateFormat("YYYY-ww").format(now)
                : "yfl:" + new SimpleDateFormat("yyyy-MM").format(now);
    }

    private static int vipLevel(double integral) {
        int level = 1;
        for (double[] l : VIP_LEVELS) {
            if (integral >= l[1]) {
                level = (int) l[0];
            }
        }
        return level;
    }

    // ---- wash code (rebate) ----

    /** getWashCodeLog() -> WashCodeLogHsitoryBean: washes the bets not yet washed (pays the rebate), then the records. */
    public Object getWashCodeLog(Call c) {
        State.User u = c.user;
        double stake = 0;
        synchronized (state) {
            List<Ledger.Bet> bets = u.ledger.bets;
            for (int i = washed.getOrDefault(u.id, 0); i < bets.size(); i++) {
                stake += bets.get(i).stake;
            }
            washed.put(u.id, bets.size());
        }
        List<Object[]> log = washLog.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (stake > 0) {
            double rebate = cents(stake * REBATE_RATE);
            log.add(new Object[]{System.currentTimeMillis(), stake, rebate});
            if (rebate > 0) {
                state.move(u, "rebate", "洗码返水", rebate);
                message(u, "洗码返水到账", "有效投注" + stake + "元，返水" + rebate + "元已到账。");
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = log.size() - 1; i >= 0; i--) {
            Object[] w = log.get(i);
            list.add(Call.obj("c_time", Ledger.time((long) w[0]), "code_amount", w[1], "clean_amount", w[2]));
        }
        return Call.ok(Call.obj("data", list));
    }

    // ---- promotion ----

    /** getExtensionForMe() -> ExtensionForMeBean: my invite code and link, users brought in and commission. */
    public Object getExtensionForMe(Call c) {
        settlePromotion(c.user);
        double total = 0;
        for (Object[] row : invitees(c.user)) {
            total += commissionTotal.getOrDefault(c.user.id + ">" + ((State.User) row[0]).id, 0.0);
        }
        return Call.ok(Call.obj("invite_code", c.user.id, "invite_url", server.base + "?code=" + c.user.id,
                "total_user", invitees(c.user).size(), "total_commission", cents(total)));
    }

    /** getDesList() -> ExtensionListBean: the commission rate of each agent level. */
    public Object getDesList(Call c) {
        List<Object> list = new ArrayList<>();
        for (double[] l : COMMISSION) {
            list.add(Call.obj("level", (int) l[0], "bill", l[1]));
        }
        return Call.ok(list);
    }

    /** getRewards() -> GetRewardBean: the reward for each number of users brought in (status 1 paid). */
    public Object getRewards(Call c) {
        settlePromotion(c.user);
        Set<Integer> paid = promotionPaid.computeIfAbsent(c.user.id, k -> new HashSet<>());
        List<Object> list = new ArrayList<>();
        for (double[] r : PROMOTION_REWARDS) {
            list.add(Call.obj("people", (int) r[0], "money", r[1], "status", paid.contains((int) r[0]) ? 1 : 0));
        }
        return Call.ok(list);
    }

    /** getUserLog(ExtensionUserParme{page_num, page_size}) -> ExtensionUserBean: the users brought in. */
    public Object getUserLog(Call c) {
        settlePromotion(c.user);
        List<Object> rows = new ArrayList<>();
        for (Object[] row : invitees(c.user)) {
            State.User v = (State.User) row[0];
            rows.add(Call.obj("code", v.id, "create_time", Ledger.time(v.created), "level", row[1],
                    "commission", cents(commissionTotal.getOrDefault(c.user.id + ">" + v.id, 0.0))));
        }
        return Call.ok(Call.obj("data", page(rows, c)));
    }

    /** getRewardsLog(PageSizeParme{page_num, page_size}) -> ExtensionRewardBean: my promotion reward records, newest first. */
    public Object getRewardsLog(Call c) {
        settlePromotion(c.user);
        List<Object> rows = new ArrayList<>();
        List<Object[]> log = rewardLog.getOrDefault(c.user.id, new ArrayList<>());
        for (int i = log.size() - 1; i >= 0; i--) {
            Object[] r = log.get(i);
            rows.add(Call.obj("create_time", Ledger.time((long) r[0]), "des", r[1], "money", r[2]));
        }
        return Call.ok(Call.obj("data", page(rows, c)));
    }

    /** The users brought in {user, agent level}: level 1 gave my id as invite code, level 2 gave a level-1 user's. */
    private List<Object[]> invitees(State.User agent) {
        List<Object[]> list = new ArrayList<>();
        for (State.User v : state.users.values()) {
            if (agent.id.equals(v.inviterCode)) {
                list.add(new Object[]{v, 1});
                for (State.User w : state.users.values()) {
                    if (v.id.equals(w.inviterCode) && w != agent) {
                        list.add(new Object[]{w, 2});
                    }
                }
            }
        }
        return list;
    }

    /** Pays the commission on the new bets of the users brought in, and the rewards for their number. */
    private void settlePromotion(State.User agent) {
        List<Object[]> log = rewardLog.computeIfAbsent(agent.id, k -> new ArrayList<>());
        for (Object[] row : invitees(agent)) {
            State.User v = (State.User) row[0];
            String key = agent.id + ">" + v.id;
            double stake = 0;
            synchronized (state) {
                for (int i = commissioned.getOrDefault(key, 0); i < v.ledger.bets.size(); i++) {
                    stake += v.ledger.bets.get(i).stake;
                }
                commissioned.put(key, v.ledger.bets.size());
            }
            double commission = cents(stake * COMMISSION[(int) row[1] - 1][1]);
            if (commission > 0) {
                commissionTotal.merge(key, commission, Double::sum);
                state.move(agent, "reward", "推广佣金", commission);
                log.add(new Object[]{System.currentTimeMillis(), "推广佣金(" + v.id + ")", commission});
            }
        }
        int direct = 0;
        for (Object[] row : invitees(agent)) {
            direct += (int) row[1] == 1 ? 1 : 0;
        }
        Set<Integer> paid = promotionPaid.computeIfAbsent(agent.id, k -> new HashSet<>());
        for (double[] r : PROMOTION_REWARDS) {
            if (direct >= r[0] && paid.add((int) r[0])) {
                state.move(agent, "reward", "推广" + (int) r[0] + "人奖励", r[1]);
                log.add(new Object[]{System.currentTimeMillis(), "推广" + (int) r[0] + "人奖励", r[1]});
            }
        }
    }

    // ---- personal report ----

    /**
     * getPersonalReport(PersonReportParme{game_typeID, enumReqTime today/yesterday/month}) -> PersonReportBean:
     * profit and payout of the settled bets, valid bets (every stake) and the rebate they earn.
     */
    public Object getPersonalReport(Call c) {
        long today = ActionApi.startOfToday();
        long from;
        long to = Long.MAX_VALUE;
        switch (c.str("enumReqTime")) {
            case "yesterday":
                from = today - 86400000L;
                to = today;
                break;
            case "month":
                from = System.currentTimeMillis() - 30 * 86400000L;
                break;
            default:
                from = today;
        }
        String type = c.str("game_typeID");
        double profit = 0;
        double payout = 0;
        synchronized (state) {
            for (Ledger.Bet b : c.user.ledger.bets) {
                if (b.settled && b.millis >= from && b.millis < to && (type.isEmpty() || type.equals(b.gameTypeId))) {
                    profit += b.profit;
                    payout += b.stake + b.profit;
                }
            }
        }
        double valid = validBets(c.user, from, to, type);
        return Call.ok(Call.obj("total_profit", cents(profit), "total_payout", cents(payout),
                "total_cell_score", cents(valid), "total_revenue", cents(valid * REBATE_RATE)));
    }

    /** The whole stake of u's bets placed in [from, to) of the game type ("" = all). */
    private double validBets(State.User u, long from, long to, String type) {
        double sum = 0;
        synchronized (state) {
            for (Ledger.Bet b : u.ledger.bets) {
                if (b.millis >= from && b.millis < to && (type.isEmpty() || type.equals(b.gameTypeId))) {
                    sum += b.stake;
                }
            }
        }
        return sum;
    }

    /** One page of rows (page_num from 1). */
    private static List<Object> page(List<Object> rows, Call c) {
        int size = c.has("page_size") ? Math.max(1, c.body.get("page_size").getAsInt()) : 15;
        int num = c.has("page_num") ? Math.max(1, c.body.get("page_num").getAsInt()) : 1;
        int from = Math.min(rows.size(), (num - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }
}
