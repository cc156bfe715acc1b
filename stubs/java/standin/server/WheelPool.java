/*
 * Part of the stand-in for the app's server: the lucky-pool card game (DreamLotteryActivity).
 *
 * Five pools (tiers 1 superior, 2 greater, 3 grand, 4 major, 5 minor) grow by secMoney a second from
 * their base up to limitMoney. The players who opened the game (getwheelinfos) queue for the chance
 * to play: the first of them is the pool's currentUser and may take the turn (snatch, costs
 * TURN_PRICE). A turn deals a board of 15 face-down cards, three of each tier; the player flips cards
 * one by one (clickWheel) and the first tier flipped three times wins SHARE of that pool, which then
 * starts again from its base, and the turn ends. A turn without a flip for TURN_TIMEOUT, a chance
 * not taken for TURN_TIMEOUT, or leaving (exitGame) passes the chance on without a prize; a player
 * who played goes to the end of the queue. Money goes through State.move. Events go to the IM group
 * StartApi.WHEEL_POOL_GROUP: 200 the chance passed to its sender, 201 a flipped card, 202 a turn
 * taken, 203 onlookers and pools, 204 a win, 205 a turn ended without a prize (new round); 200 and
 * 204 go to StartApi.ONLINE_GROUP too, where the live rooms hear them.
 */
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class WheelPool {

    static final double TURN_PRICE = 10;
    static final long TURN_TIMEOUT = 60_000;
    /** The part of a pool that a win pays. */
    static final double SHARE = 0.01;
    static final String[] TIER_NAMES = {"至尊", "超级", "巨额", "大奖", "幸运"};
    /** {base, secMoney, limitMoney} of tiers 1-5. */
    private static final double[][] POOLS = {{50000, 8, 88888}, {15000, 4, 28888}, {5000, 2, 8888}, {1500, 1, 2888}, {500, 0.5, 888}};

    private static WheelPool instance;

    private final StandInServer server;
    private final State state;
    private final long[] poolSince = new long[5];
    private final Set<State.User> lookers = new LinkedHashSet<>();
    /** Turns, newest first (at most 20). */
    private final List<Turn> turns = new ArrayList<>();
    /** Wins {nickName, tier, prize, millis}, newest first. */
    private final List<Object[]> wins = new ArrayList<>();
    private Turn current;
    /** Since when the first looker holds the chance (no turn running). */
    private long chanceSince = System.currentTimeMillis();
    /** Sends the onlookers update a moment after a join, so that the joining screen has its pools first. */
    private final ScheduledExecutorService later = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "stand-in wheel pool");
        t.setDaemon(true);
        return t;
    });

    /** One player's turn: the hidden board and what was flipped. */
    private static final class Turn {
        final State.User user;
        final String[] board = new String[15];
        final boolean[] flipped = new boolean[15];
        final int[] counts = new int[6];
        Float prize;
        long lastActivity = System.currentTimeMillis();

        Turn(State.User user) {
            this.user = user;
            List<String> cards = new ArrayList<>();
            for (int tier = 1; tier <= 5; tier++) {
                for (int i = 0; i < 3; i++) {
                    cards.add(String.valueOf(tier));
                }
            }
            Collections.shuffle(cards);
            cards.toArray(board);
        }

        /** The board as the app shows it: the tier of a flipped card, "0" for a closed one. */
        List<Object> view() {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < 15; i++) {
                list.add(Call.obj("drawType", flipped[i] ? board[i] : "0"));
            }
            return list;
        }
    }

    static synchronized WheelPool of(StandInServer server) {
        if (instance == null || instance.server != server) {
            instance = new WheelPool(server);
        }
        return instance;
    }

    private WheelPool(StandInServer server) {
        this.server = server;
        this.state = server.state;
        long now = System.currentTimeMillis();
        for (int i = 0; i < 5; i++) {
            poolSince[i] = now;
        }
    }

    private double pool(int index, long now) {
        double[] p = POOLS[index];
        return Math.min(p[2], p[0] + p[1] * (now - poolSince[index]) / 1000.0);
    }

    private List<Object> pools() {
        long now = System.currentTimeMillis();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list.add(Call.obj("nowMoney", Math.round(pool(i, now) * 100) / 100.0, "secMoney", POOLS[i][1], "limitMoney", POOLS[i][2]));
        }
        return list;
    }

    /** getwheelinfos: pools, the running turn's board and player, the rules; the caller now looks on. */
    synchronized Map<String, Object> info(State.User u) {
        expire();
        boolean joined = lookers.add(u);
        if (joined && current == null && lookers.size() == 1) {
            chanceSince = System.currentTimeMillis();
        }
        if (joined) {
            later.schedule(() -> {
                synchronized (WheelPool.this) {
                    pushLookers();
                }
            }, 1, TimeUnit.SECONDS);
        }
        List<Object> board = current != null ? current.view() : new Turn(u).view();
        return Call.obj(
                "wheelPoolRspList", pools(),
                "positionDrawTypeSort", board,
                "haveWheel", current != null,
                "currentUser", holder() != null ? holder().id : "",
                "desc", "<p>每轮翻牌需" + (int) TURN_PRICE + "元，15秒内选一张牌翻开（超时自动翻开）。</p>"
                        + "<p>同一奖池的牌先翻出三张即赢得该奖池的" + (int) (SHARE * 100) + "%：至尊、超级、巨额、大奖、幸运。</p>");
    }

    /** memberListWheel: the players of the last turns, the one playing now first (status 0). */
    synchronized List<Object> members() {
        expire();
        List<Object> list = new ArrayList<>();
        for (Turn t : turns) {
            List<Object> counts = new ArrayList<>();
            for (int tier = 1; tier <= 5; tier++) {
                if (t.counts[tier] > 0) {
                    counts.add(Call.obj("type", tier, "count", t.counts[tier]));
                }
            }
            list.add(Call.obj("headImage", t.user.headImg, "nickName", t.user.nickName, "status", t == current ? 0 : 1,
                    "prize", t.prize, "positionDrawTypeSort", t.view(), "drawTypeSort", counts));
        }
        return list;
    }

    /** getwheellists: the wins, newest first. */
    synchronized List<Object> wins() {
        List<Object> list = new ArrayList<>();
        for (Object[] w : wins) {
            list.add(Call.obj("nickName", w[0], "winId", w[1], "prize", w[2], "updateTime", Ledger.time((long) w[3])));
        }
        return list;
    }

    /** snatch: takes the turn for TURN_PRICE; fails while another player holds it. */
    synchronized Map<String, Object> snatch(State.User u) {
        expire();
        if (current != null) {
            return current.user == u ? Call.ok(null) : Call.fail(1, "其他玩家正在翻牌，请稍后再试");
        }
        if (holder() != u) {
            return Call.fail(1, "还没有轮到你，请稍后再试");
        }
        if (state.move(u, "bet", "幸运奖池翻牌", -TURN_PRICE) == null) {
            return Call.fail(501, "余额不足");
        }
        current = new Turn(u);
        turns.add(0, current);
        if (turns.size() > 20) {
            turns.remove(turns.size() - 1);
        }
        push(Call.obj("type", 202, "sender", sender(u)));
        pushLookers();
        return Call.ok(null);
    }

    /** clickWheel: flips a card of the caller's turn; the third card of a tier wins and ends the turn. */
    synchronized Map<String, Object> click(State.User u, int position) {
        expire();
        if (current == null || current.user != u) {
            return Call.fail(1, "请先开始翻牌");
        }
        if (position < 0 || position >= 15 || current.flipped[position]) {
            return Call.fail(1, "这张牌已经翻开");
        }
        Turn t = current;
        t.lastActivity = System.currentTimeMillis();
        t.flipped[position] = true;
        String card = t.board[position];
        int tier = Integer.parseInt(card);
        boolean win = ++t.counts[tier] == 3;
        double prize = 0;
        if (win) {
            prize = Math.round(pool(tier - 1, t.lastActivity) * SHARE * 100) / 100.0;
            state.move(u, "payout", "幸运奖池派奖", prize);
            poolSince[tier - 1] = t.lastActivity;
            t.prize = (float) prize;
            wins.add(0, new Object[]{u.nickName, tier, prize, t.lastActivity});
        }
        List<Object> board = t.view();
        push(Call.obj("type", 201, "sender", sender(u),
                "data", Call.obj("card", card, "curPosition", position, "win", win, "prize", prize, "positionDrawTypeSort", board)));
        if (win) {
            pushEverywhere(Call.obj("type", 204, "sender", sender(u),
                    "data", Call.obj("msg", u.nickName + "翻中" + TIER_NAMES[tier - 1] + "奖池，赢得" + prize + "元")));
            current = null;
            passChance(u);
            pushLookers();
        }
        return Call.ok(Call.obj("card", card, "status", win ? 1 : 0, "lotteryMoney", prize, "positionDrawTypeSort", board));
    }

    /** exitGame: the caller leaves; a turn of the caller ends without a prize. */
    synchronized Map<String, Object> exit(State.User u) {
        boolean hadChance = holder() == u;
        if (current != null && current.user == u) {
            endTurn("玩家已退出，新一轮开始");
        } else if (hadChance) {
            passChance(u);
        }
        lookers.remove(u);
        pushLookers();
        return Call.ok(null);
    }

    /** The user who may play now: the turn's player, else the first looker; null when nobody looks on. */
    private State.User holder() {
        if (current != null) {
            return current.user;
        }
        return lookers.isEmpty() ? null : lookers.iterator().next();
    }

    private void expire() {
        long now = System.currentTimeMillis();
        if (current != null && now - current.lastActivity > TURN_TIMEOUT) {
            endTurn("翻牌超时，新一轮开始");
        } else if (current == null && holder() != null && now - chanceSince > TURN_TIMEOUT) {
            passChance(holder());
        }
    }

    private void endTurn(String msg) {
        State.User u = current.user;
        current = null;
        push(Call.obj("type", 205, "sender", sender(u), "data", Call.obj("msg", msg)));
        passChance(u);
    }

    /** u had the chance: u goes to the end of the queue and the next looker is told (200). */
    private void passChance(State.User u) {
        if (lookers.remove(u)) {
            lookers.add(u);
        }
        chanceSince = System.currentTimeMillis();
        State.User next = holder();
        if (next != null && next != u) {
            pushEverywhere(Call.obj("type", 200, "sender", sender(next), "data", Call.obj("msg", next.nickName + "获得幸运奖池翻牌机会")));
        }
    }

    private void pushLookers() {
        List<Object> heads = new ArrayList<>();
        for (State.User u : lookers) {
            if (heads.size() < 3) {
                heads.add(Call.obj("headImage", u.headImg));
            }
        }
        push(Call.obj("type", 203, "data", Call.obj("lookerNum", lookers.size(), "lookerList", heads, "wheelPoolRspList", pools())));
    }

    private static Map<String, Object> sender(State.User u) {
        return Call.obj("user_id", u.id, "nick_name", u.nickName, "head_image", u.headImg, "head_img", u.headImg, "agent", u.agent);
    }

    private void push(Map<String, Object> msg) {
        server.pushGroup(StartApi.WHEEL_POOL_GROUP, msg);
    }

    /** A chance or a win is also told to every logged-in app (the online group), for the live rooms. */
    private void pushEverywhere(Map<String, Object> msg) {
        push(msg);
        server.pushGroup(StartApi.ONLINE_GROUP, msg);
    }
}
