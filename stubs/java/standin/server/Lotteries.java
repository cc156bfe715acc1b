/*
 * Part of the stand-in for the app's server: the ONE lottery engine, shared by the game lobby
 * (GameApi: lotteryOutInit, lotteryRefresh, lotteryBet, lotteryBetRecord) and the live rooms (the room
 * lottery calls getLottery, bet, betRecord, issue, rule, record).
 *
 * Every lottery runs rounds ("issues") on the server clock: an issue opens, takes bets until it
 * closes, is drawn, and its bets are settled through State (State.bet / State.settle, so every
 * screen sees one balance). A clock thread checks the rounds every second; drawNow(id) ends the
 * current issue at once (for tests). Round events go to the IM group StartApi.ONLINE_GROUP as
 * type-101 messages (CustomMsgCaipiao): act 1 = a new issue (cutDown), act 4 = the draw, and for
 * baccarat act 2 (at 2 = a bet, at 3 = a bettor's balance after the draw).
 *
 * Lotteries (kind = id % 5 picks how the app draws the numbers):
 *   1005 极速时时彩 (5 digits), 1006 幸运28 (3 digits), 1002 极速快3 (3 dice), 1003 极速赛车 (01-10 in
 *   order), 1004 极速六合彩 (7 of 01-49, the last is the special number), 2001 百家乐 (baccarat).
 * Ordinary lotteries: an issue lasts cycle s, bets are taken for its first fdown s, and "countdown" is
 * the seconds left to bet. Baccarat: "countdown" is the seconds left to the draw and bets close
 * betBeginSec s before it; the next issue opens DEAL s after the draw (the cards are dealt meanwhile).
 * Codes: digits space separated; baccarat "player cards banker cards", e.g. "1S,QH,5D 9C,3C" (rank
 * 1-10, J, Q or K and suit S/H/C/D).
 */
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

final class Lotteries {

    static final int BACCARAT = 2001;
    /** Seconds between a baccarat draw and the next round. */
    static final int DEAL = 5;

    private static Lotteries instance;

    private final StandInServer server;
    private final State state;
    private final Map<Integer, Lottery> lotteries = new LinkedHashMap<>();
    private final Random random = new Random();
    /** True while the constructor draws the first issues: nothing is pushed then. */
    private boolean seeding = true;

    /** The engine of this server; made (and its clock started) on first use. */
    static synchronized Lotteries of(StandInServer server) {
        if (instance == null || instance.server != server) {
            instance = new Lotteries(server);
        }
        return instance;
    }

    private Lotteries(StandInServer server) {
        this.server = server;
        this.state = server.state;
        long now = System.currentTimeMillis();
        add(new Lottery(1005, "极速时时彩", 55, 60), now);
        add(new Lottery(1006, "幸运28", 55, 60), now);
        add(new Lottery(1002, "极速快3", 55, 60), now);
        add(new Lottery(1003, "极速赛车", 55, 60), now);
        add(new Lottery(1004, "极速六合彩", 55, 60), now);
        add(new Lottery(BACCARAT, "百家乐", 45, 45), now);
        seeding = false;
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stand-in lottery clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    // ---- model ----

    /** One bet option of a method: wins decides it from the drawn numbers. */
    static final class Game {
        final String id;
        final int methodId;
        final String info;
        final String odds;
        final Predicate<int[]> wins;

        Game(String id, int methodId, String info, String odds, Predicate<int[]> wins) {
            this.id = id;
            this.methodId = methodId;
            this.info = info;
            this.odds = odds;
            this.wins = wins;
        }
    }

    static final class Method {
        final int id;
        final String name;
        final List<Game> games = new ArrayList<>();

        Method(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /** A drawn issue. cards: baccarat only, the winning hand (the player's on a tie). */
    static final class Draw {
        final long millis = System.currentTimeMillis();
        final String issue;
        final String code;
        final String analyse;
        final String cards;
        final int winGameId;

        Draw(String issue, String code, String analyse, String cards, int winGameId) {
            this.issue = issue;
            this.code = code;
            this.analyse = analyse;
            this.cards = cards;
            this.winGameId = winGameId;
        }
    }

    /** One bet on one game. status 0 waiting, 1 won, 2 lost, 3 stake returned (baccarat tie). */
    static final class Bet {
        final long millis = System.currentTimeMillis();
        final State.User user;
        final Lottery lottery;
        final String issue;
        final Method method;
        final Game game;
        final double stake;
        final int anchor;
        final Ledger.Bet ledger;
        int status;
        double prize;
        Draw draw;

        Bet(State.User user, Lottery lottery, String issue, Method method, Game game, double stake, int anchor, Ledger.Bet ledger) {
            this.user = user;
            this.lottery = lottery;
            this.issue = issue;
            this.method = method;
            this.game = game;
            this.stake = stake;
            this.anchor = anchor;
            this.ledger = ledger;
        }
    }

    /** The answer of placeBet: code 0 with the bets and the new balance, else the error. */
    static final class BetResult {
        int code;
        String msg;
        double balance;
        final List<Bet> bets = new ArrayList<>();
    }

    final class Lottery {
        final int id;
        final String name;
        final int kind;
        final int fdown;
        final int cycle;
        final int betBeginSec;
        final List<Method> methods = new ArrayList<>();
        /** Newest first. */
        final List<Draw> draws = new ArrayList<>();
        /** Oldest first. */
        final List<Bet> bets = new ArrayList<>();
        long start;
        int seq;
        /** Baccarat: act 1 of the current issue was pushed. */
        boolean announced;

        Lottery(int id, String name, int fdown, int cycle) {
            this.id = id;
            this.name = name;
            this.kind = id % 5;
            this.fdown = fdown;
            this.cycle = cycle;
            this.betBeginSec = id == BACCARAT ? 15 : 0;
        }

        String issue() {
            return new SimpleDateFormat("yyyyMMdd").format(new Date(start)) + "-" + String.format("%04d", seq);
        }

        long closeAt() {
            return id == BACCARAT ? drawAt() - betBeginSec * 1000L : start + fdown * 1000L;
        }

        long drawAt() {
            return start + cycle * 1000L;
        }

        boolean open(long now) {
            return now >= start && now < closeAt();
        }

        /** Seconds left to bet (baccarat: to the draw), never negative. */
        int countdown(long now) {
            long end = id == BACCARAT ? drawAt() : closeAt();
            return (int) Math.max(0, (end - now + 999) / 1000);
        }

        String codeJust() {
            if (draws.isEmpty()) {
                return "";
            }
            return id == BACCARAT ? draws.get(0).cards : draws.get(0).code;
        }

        Game game(String gameId) {
            for (Method m : methods) {
                for (Game g : m.games) {
                    if (g.id.equals(gameId)) {
                        return g;
                    }
                }
            }
            return null;
        }

        Method method(int methodId) {
            for (Method m : methods) {
                if (m.id == methodId) {
                    return m;
                }
            }
            return null;
        }

        Method method(String name, Object... games) {
            Method m = new Method(id * 10 + methods.size(), name);
            for (int i = 0; i < games.length; i += 3) {
                @SuppressWarnings("unchecked")
                Predicate<int[]> wins = (Predicate<int[]>) games[i + 2];
                m.games.add(new Game(String.valueOf(id * 1000 + methods.size() * 100 + m.games.size()), m.id,
                        (String) games[i], (String) games[i + 1], wins));
            }
            methods.add(m);
            return m;
        }
    }

    /** Sets up the lottery's methods and draws one issue before now, so a last draw is shown at once. */
    private void add(Lottery l, long now) {
        if (l.id == BACCARAT) {
            // n = {player total, banker total, player pair (1/0), banker pair (1/0)}
            l.method("百家乐", "庄", "1.95", (Predicate<int[]>) n -> n[1] > n[0], "闲", "2", (Predicate<int[]>) n -> n[0] > n[1],
                    "庄对", "12", (Predicate<int[]>) n -> n[3] == 1, "闲对", "12", (Predicate<int[]>) n -> n[2] == 1,
                    "和", "9", (Predicate<int[]>) n -> n[0] == n[1]);
        } else {
            switch (l.kind) {
                case 0:   // 5 digits 0-9
                    twoSides(l, "两面", n -> sum(n), 23);
                    numbers(l.method("第一球"), 0, 9, "%d", "9.8", (n, v) -> n[0] == v);
                    l.method("龙虎和", "龙", "1.98", (Predicate<int[]>) n -> n[0] > n[4], "虎", "1.98", (Predicate<int[]>) n -> n[0] < n[4],
                            "和", "9", (Predicate<int[]>) n -> n[0] == n[4]);
                    break;
                case 1:   // 3 digits 0-9, sum 0-27
                    twoSides(l, "两面", n -> sum(n), 14);
                    numbers(l.method("和值"), 0, 27, "%d", "9.8", (n, v) -> sum(n) == v);
                    l.method("特殊", "极大", "15", (Predicate<int[]>) n -> sum(n) >= 22, "极小", "15", (Predicate<int[]>) n -> sum(n) <= 5,
                            "豹子", "50", (Predicate<int[]>) n -> n[0] == n[1] && n[1] == n[2]);
                    break;
                case 2:   // 3 dice
                    twoSides(l, "两面", n -> sum(n), 11);
                    numbers(l.method("和值"), 3, 18, "%d", "9.8", (n, v) -> sum(n) == v);
                    numbers(l.method("三军"), 1, 6, "%d", "1.98", (n, v) -> n[0] == v || n[1] == v || n[2] == v);
                    break;
                case 3:   // 01-10 in finishing order
                    twoSides(l, "冠亚和", n -> n[0] + n[1], 12);
                    numbers(l.method("冠军"), 1, 10, "%02d", "9.8", (n, v) -> n[0] == v);
                    l.method("龙虎", "龙", "1.98", (Predicate<int[]>) n -> n[0] > n[9], "虎", "1.98", (Predicate<int[]>) n -> n[0] < n[9]);
                    break;
                case 4:   // 7 of 01-49, the last one is the special number
                    twoSides(l, "特码两面", n -> n[6], 25);
                    numbers(l.method("特码"), 1, 49, "%02d", "47", (n, v) -> n[6] == v);
                    numbers(l.method("正码"), 1, 49, "%02d", "7.5", (n, v) -> {
                        for (int i = 0; i < 6; i++) {
                            if (n[i] == v) {
                                return true;
                            }
                        }
                        return false;
                    });
                    break;
                default:
                    break;
            }
        }
        l.seq = (int) ((now / 1000) % 86400 / l.cycle);
        l.start = now - l.cycle * 1000L;
        draw(l, now, false);
        lotteries.put(l.id, l);
    }

    private interface Value {
        int of(int[] n);
    }

    private interface Hit {
        boolean test(int[] n, int v);
    }

    /** 大 (value >= big), 小, 单, 双. */
    private static void twoSides(Lottery l, String name, Value value, int big) {
        l.method(name, "大", "1.98", (Predicate<int[]>) n -> value.of(n) >= big, "小", "1.98", (Predicate<int[]>) n -> value.of(n) < big,
                "单", "1.98", (Predicate<int[]>) n -> value.of(n) % 2 == 1, "双", "1.98", (Predicate<int[]>) n -> value.of(n) % 2 == 0);
    }

    private static void numbers(Method m, int from, int to, String format, String odds, Hit hit) {
        int lotteryId = m.id / 10;
        for (int v = from; v <= to; v++) {
            final int value = v;
            m.games.add(new Game(String.valueOf(lotteryId * 1000 + (m.id % 10) * 100 + m.games.size()), m.id,
                    String.format(format, v), odds, n -> hit.test(n, value)));
        }
    }

    private static int sum(int[] n) {
        int s = 0;
        for (int v : n) {
            s += v;
        }
        return s;
    }

    // ---- queries (answers in the JSON shape of the app's beans) ----

    synchronized Lottery get(int id) {
        return lotteries.get(id);
    }

    synchronized List<Lottery> all() {
        return new ArrayList<>(lotteries.values());
    }

    /** {base, issuevo, methods}: LotteryOutInitBean.data and LotteryRoomModel.data. Null: no such lottery. */
    synchronized Map<String, Object> lotteryData(int id) {
        Lottery l = lotteries.get(id);
        if (l == null) {
            return null;
        }
        List<Object> methods = new ArrayList<>();
        for (Method m : l.methods) {
            List<Object> games = new ArrayList<>();
            for (Game g : m.games) {
                games.add(Call.obj("id", g.id, "methodId", g.methodId, "info", g.info, "odds", g.odds));
            }
            methods.add(Call.obj("id", m.id, "name", m.name, "games", games));
        }
        return Call.obj(
                "base", Call.obj("id", l.id, "name", l.name, "kind", l.kind, "fdown", l.id == BACCARAT ? l.cycle - l.betBeginSec : l.fdown,
                        "cycle", l.cycle, "betBeginSec", l.betBeginSec),
                "issuevo", issueData(id),
                "methods", methods);
    }

    /** {issue, countdown, codeJust}: LotteryRefreshBean.data and LotteryIssueModel.data. */
    synchronized Map<String, Object> issueData(int id) {
        Lottery l = lotteries.get(id);
        if (l == null) {
            return null;
        }
        return Call.obj("issue", l.issue(), "countdown", l.countdown(System.currentTimeMillis()), "codeJust", l.codeJust());
    }

    /** The play rules {title, content} (LotteryRuleModel.data). */
    synchronized List<Object> rules(int id) {
        Lottery l = lotteries.get(id);
        List<Object> list = new ArrayList<>();
        if (l == null) {
            return list;
        }
        list.add(Call.obj("title", "开奖时间", "content", l.id == BACCARAT
                ? "每" + l.cycle + "秒一局，开牌前" + l.betBeginSec + "秒停止下注。"
                : "每" + l.cycle + "秒一期，每期前" + l.fdown + "秒可以投注。"));
        for (Method m : l.methods) {
            StringBuilder sb = new StringBuilder();
            for (Game g : m.games) {
                sb.append(sb.length() == 0 ? "" : "，").append(g.info).append(" 赔率").append(g.odds);
            }
            list.add(Call.obj("title", m.name, "content", sb.toString()));
        }
        return list;
    }

    /** One page of the draws, newest first: LotteryDetailBean.data {has_next, count, cur_page, data}. */
    synchronized Map<String, Object> drawPage(int id, int pageNum, int pageSize) {
        Lottery l = lotteries.get(id);
        List<Draw> draws = l == null ? Collections.<Draw>emptyList() : l.draws;
        int page = Math.max(1, pageNum);
        int size = pageSize <= 0 ? 20 : pageSize;
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(draws.size(), page * size); i++) {
            Draw d = draws.get(i);
            rows.add(Call.obj("issue", d.issue, "code", d.code, "analyse", d.analyse, "type", l.kind));
        }
        return Call.obj("has_next", page * size < draws.size(), "count", draws.size(), "cur_page", page, "data", rows);
    }

    /**
     * One page of u's bets on a lottery (0: all lotteries), newest first: {has_next, data} with the
     * fields of LotteryBetRecordBean / LotteryBetRecordModel rows.
     */
    synchronized Map<String, Object> betPage(State.User u, int lotteryId, int pageNum, int pageSize) {
        List<Bet> mine = new ArrayList<>();
        for (Lottery l : lotteries.values()) {
            if (lotteryId != 0 && l.id != lotteryId) {
                continue;
            }
            for (Bet b : l.bets) {
                if (b.user == u) {
                    mine.add(b);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(b.millis, a.millis));
        int page = Math.max(1, pageNum);
        int size = pageSize <= 0 ? 20 : pageSize;
        List<Object> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            Bet b = mine.get(i);
            String result = b.draw == null ? "" : b.draw.analyse;
            rows.add(Call.obj(
                    "lotteryId", b.lottery.id,
                    "lotteryName", b.lottery.name,
                    "issue", b.issue,
                    "code", b.draw == null ? "" : b.draw.code,
                    "status", b.status,
                    "prize", b.prize,
                    "betSelect", b.game.info,
                    "betTime", Ledger.time(b.millis),
                    "analyse", b.method.name,
                    "cost", String.valueOf(b.stake),
                    "winOrLoseResult", result,
                    "playOrBank", b.game.info));
        }
        return Call.obj("has_next", page * size < mine.size(), "data", rows);
    }

    // ---- betting ----

    /**
     * Bets chip on each of betIds ("a&b") of a lottery's current issue. methodId may be empty/0 (the
     * games say their method). anchor: the room id, -1 outside a room. Code 501 when the balance is
     * short for all the bets.
     */
    synchronized BetResult placeBet(State.User u, int lotteryId, String methodId, String betIds, double chip, int anchor) {
        BetResult r = new BetResult();
        Lottery l = lotteries.get(lotteryId);
        long now = System.currentTimeMillis();
        if (l == null) {
            return fail(r, 1, "彩种不存在");
        }
        if (!l.open(now)) {
            return fail(r, 1, "已封盘，请等待下一期");
        }
        if (chip <= 0 || betIds == null || betIds.trim().isEmpty()) {
            return fail(r, 1, "请选择投注内容和金额");
        }
        List<Game> games = new ArrayList<>();
        for (String gameId : betIds.split("&")) {
            Game g = l.game(gameId.trim());
            if (g == null || (methodId != null && !methodId.isEmpty() && !"0".equals(methodId) && !methodId.equals(String.valueOf(g.methodId)))) {
                return fail(r, 1, "投注内容有误");
            }
            games.add(g);
        }
        if (u.balance < chip * games.size()) {
            return fail(r, 501, "余额不足");
        }
        String typeId = l.id == BACCARAT ? "2" : "1";
        for (Game g : games) {
            Ledger.Bet ledger = state.bet(u, typeId, l.id, l.name, chip);
            if (ledger == null) {
                return fail(r, 501, "余额不足");
            }
            Bet b = new Bet(u, l, l.issue(), l.method(g.methodId), g, chip, anchor, ledger);
            l.bets.add(b);
            r.bets.add(b);
            if (l.id == BACCARAT) {
                push(2, Call.obj("id", l.id, "at", 2, "userId", u.id, "lotteryIssue", b.issue,
                        "betInfo", Call.obj("kindID", l.id, "price", (int) chip, "bet_select", g.id, "method_id", g.methodId)));
            }
        }
        r.msg = "下注成功";
        r.balance = u.balance;
        return r;
    }

    private static BetResult fail(BetResult r, int code, String msg) {
        r.code = code;
        r.msg = msg;
        return r;
    }

    // ---- the rounds ----

    /** Ends the current issue of a lottery now: draws it, settles it, and opens the next one at once. */
    synchronized void drawNow(int id) {
        Lottery l = lotteries.get(id);
        if (l != null) {
            draw(l, System.currentTimeMillis(), false);
        }
    }

    private synchronized void tick() {
        try {
            long now = System.currentTimeMillis();
            for (Lottery l : lotteries.values()) {
                if (!l.announced && now >= l.start) {
                    announce(l, now);
                }
                if (now >= l.drawAt()) {
                    draw(l, now, l.id == BACCARAT);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private void draw(Lottery l, long now, boolean dealPause) {
        int[] n;
        String code;
        String analyse;
        String cards = null;
        int winGameId = 0;
        if (l.id == BACCARAT) {
            String[][] hands = dealBaccarat();
            int p = points(hands[0]);
            int b = points(hands[1]);
            n = new int[]{p, b, pair(hands[0]), pair(hands[1])};
            code = String.join(",", hands[0]) + " " + String.join(",", hands[1]);
            analyse = (b > p ? "庄赢" : p > b ? "闲赢" : "和") + " " + b + ":" + p;
            cards = String.join(",", b > p ? hands[1] : hands[0]);
            Game win = l.methods.get(0).games.get(b > p ? 0 : p > b ? 1 : 4);
            winGameId = Integer.parseInt(win.id);
        } else {
            n = numbers(l.kind);
            StringBuilder sb = new StringBuilder();
            for (int v : n) {
                sb.append(sb.length() == 0 ? "" : " ").append(String.format(l.kind >= 3 ? "%02d" : "%d", v));
            }
            code = sb.toString();
            analyse = describe(l, n);
        }
        Draw d = new Draw(l.issue(), code, analyse, cards, winGameId);
        l.draws.add(0, d);
        List<State.User> bettors = new ArrayList<>();
        for (Bet bet : l.bets) {
            if (bet.status != 0 || !bet.issue.equals(d.issue)) {
                continue;
            }
            bet.draw = d;
            double payout;
            boolean tieStake = l.id == BACCARAT && n[0] == n[1] && ("庄".equals(bet.game.info) || "闲".equals(bet.game.info));
            if (tieStake) {
                bet.status = 3;
                payout = bet.stake;
            } else if (bet.game.wins.test(n)) {
                bet.status = 1;
                payout = Math.round(bet.stake * Double.parseDouble(bet.game.odds) * 100) / 100.0;
            } else {
                bet.status = 2;
                payout = 0;
            }
            bet.prize = payout;
            state.settle(bet.user, bet.ledger, payout);
            State.Room room = bet.status == 1 && bet.anchor > 0 && !seeding ? state.room(bet.anchor) : null;
            if (room != null) {
                // a win of a bet placed in a live room shows in that room's chat (LotteryApi); as at 3 it
                // also gives the room's baccarat dialog the bettor's balance
                server.pushGroup(room.groupId, Call.obj("type", 101, "act", 2, "sender", LotteryApi.sender(bet.user),
                        "data", Call.obj("id", l.id, "at", 3, "diamonds", bet.user.balance, "userId", bet.user.id, "name", l.name, "lotteryIssue", d.issue,
                                "msg", bet.user.nickName + " 在" + l.name + "中奖" + payout + "元",
                                "betInfo", Call.obj("kindID", l.id, "price", (int) bet.stake, "bet_select", bet.game.id, "method_id", bet.game.methodId))));
            }
            if (!bettors.contains(bet.user)) {
                bettors.add(bet.user);
            }
        }
        push(4, Call.obj("id", l.id, "name", l.name, "code", code, "lotteryIssue", d.issue, "curIssue", d.issue,
                "analyse", l.id == BACCARAT ? cards : analyse, "analyseGameId", winGameId));
        if (l.id == BACCARAT) {
            for (State.User u : bettors) {
                push(2, Call.obj("id", l.id, "at", 3, "userId", u.id, "diamonds", u.balance));
            }
        }
        l.seq++;
        l.start = dealPause ? now + DEAL * 1000L : now;
        l.announced = false;
        if (!dealPause) {
            announce(l, now);
        }
    }

    private void announce(Lottery l, long now) {
        l.announced = true;
        String issue = l.issue();
        push(1, Call.obj("id", l.id, "name", l.name, "lotteryIssue", issue, "curIssue", issue, "cutDown", l.countdown(now)));
    }

    private void push(int act, Map<String, Object> data) {
        if (seeding) {
            return;
        }
        server.pushGroup(StartApi.ONLINE_GROUP, Call.obj("type", 101, "act", act, "data", data));
    }

    private int[] numbers(int kind) {
        switch (kind) {
            case 0:
                return digits(5, 0, 9);
            case 1:
                return digits(3, 0, 9);
            case 2:
                return digits(3, 1, 6);
            case 3:
                return distinct(10, 10);
            default:
                return distinct(7, 49);
        }
    }

    private int[] digits(int count, int from, int to) {
        int[] n = new int[count];
        for (int i = 0; i < count; i++) {
            n[i] = from + random.nextInt(to - from + 1);
        }
        return n;
    }

    /** count different numbers of 1..max in random order. */
    private int[] distinct(int count, int max) {
        List<Integer> all = new ArrayList<>();
        for (int i = 1; i <= max; i++) {
            all.add(i);
        }
        Collections.shuffle(all, random);
        int[] n = new int[count];
        for (int i = 0; i < count; i++) {
            n[i] = all.get(i);
        }
        return n;
    }

    /** The two-sides result of the first method, e.g. "23 大 单". */
    private static String describe(Lottery l, int[] n) {
        StringBuilder sb = new StringBuilder();
        for (Game g : l.methods.get(0).games) {
            if (g.wins.test(n)) {
                sb.append(sb.length() == 0 ? "" : " ").append(g.info);
            }
        }
        return sb.toString();
    }

    /** {player cards, banker cards} dealt by the third-card rules from one shuffled deck. */
    private String[][] dealBaccarat() {
        List<String> deck = new ArrayList<>();
        for (int rank = 1; rank <= 13; rank++) {
            for (String suit : Arrays.asList("S", "H", "C", "D")) {
                deck.add((rank <= 10 ? String.valueOf(rank) : "JQK".substring(rank - 11, rank - 10)) + suit);
            }
        }
        Collections.shuffle(deck, random);
        List<String> player = new ArrayList<>(Arrays.asList(deck.remove(0), deck.remove(0)));
        List<String> banker = new ArrayList<>(Arrays.asList(deck.remove(0), deck.remove(0)));
        int p = points(player.toArray(new String[0]));
        int b = points(banker.toArray(new String[0]));
        if (p < 8 && b < 8) {
            Integer third = null;
            if (p <= 5) {
                String card = deck.remove(0);
                player.add(card);
                third = value(card);
            }
            boolean bankerDraws;
            if (third == null) {
                bankerDraws = b <= 5;
            } else if (b <= 2) {
                bankerDraws = true;
            } else if (b == 3) {
                bankerDraws = third != 8;
            } else if (b == 4) {
                bankerDraws = third >= 2 && third <= 7;
            } else if (b == 5) {
                bankerDraws = third >= 4 && third <= 7;
            } else if (b == 6) {
                bankerDraws = third == 6 || third == 7;
            } else {
                bankerDraws = false;
            }
            if (bankerDraws) {
                banker.add(deck.remove(0));
            }
        }
        return new String[][]{player.toArray(new String[0]), banker.toArray(new String[0])};
    }

    private static int value(String card) {
        String rank = card.substring(0, card.length() - 1);
        return Character.isDigit(rank.charAt(0)) ? Integer.parseInt(rank) % 10 : 0;
    }

    private static int points(String[] hand) {
        int s = 0;
        for (String card : hand) {
            s += value(card);
        }
        return s % 10;
    }

    private static int pair(String[] hand) {
        return hand[0].substring(0, hand[0].length() - 1).equals(hand[1].substring(0, hand[1].length() - 1)) ? 1 : 0;
    }
}
