/*
 * Part of the stand-in for the app's server: the game tab's calls. The lobby (getGameCommData,
 * getGameList), joining a third-party game (joinGame, also answered on the platform path
 * <base>/platform-ns/v1.0/join_game) with the game page it links to (<base>/game/play?ticket=...),
 * the lottery screen (lotteryOutInit, lotteryRefresh, lotteryBet, lotteryBetRecord over the shared
 * Lotteries engine) and the lucky-pool card game (getwheelinfos, memberListWheel, clickWheel,
 * getwheellists, snatch, exitGame over WheelPool).
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class GameApi {

    /** The lobby categories in tab order {id, name, icon_type}: icon_type is the grid layout of its games. */
    static final Object[][] CATEGORIES = {
            {"1", "热门", 1}, {"2", "彩票", 4}, {"3", "捕鱼", 0}, {"4", "棋牌", 2},
            {"5", "电子", 6}, {"6", "体育", 5}, {"7", "真人", 3}, {"8", "电竞", 7}};

    /**
     * The games {id, name, category ids, platform_id, kind_id, is_wh}. Platform 4 is the app's own
     * lottery or baccarat (kind_id = lottery id); the others are third-party games joined by link.
     */
    static final Object[][] GAMES = {
            {"101", "极速赛车", "1,2", 4, "1003", 0},
            {"102", "百家乐", "1,7", 4, "2001", 0},
            {"103", "极速时时彩", "2", 4, "1005", 0},
            {"104", "幸运28", "2", 4, "1006", 0},
            {"105", "极速快3", "1,2", 4, "1002", 0},
            {"106", "极速六合彩", "2", 4, "1004", 0},
            {"201", "开元棋牌", "1,4", 5, "0", 0},
            {"202", "乐游棋牌", "4", 8, "0", 0},
            {"301", "捕鱼大亨", "3", 5, "0", 0},
            {"302", "深海捕鱼", "3", 7, "0", 1},
            {"401", "PG电子", "5", 6, "0", 0},
            {"501", "体育赛事", "6", 9, "0", 0},
            {"601", "AG真人", "7", 6, "0", 0},
            {"701", "电竞赛事", "8", 10, "0", 0}};

    private final StandInServer server;
    private final State state;
    /** Game page tickets handed out by joinGame: ticket -> {user, game}. */
    private final Map<String, Object[]> tickets = new HashMap<>();

    GameApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    private Lotteries lotteries() {
        return Lotteries.of(server);
    }

    private WheelPool wheel() {
        return WheelPool.of(server);
    }

    // ---- lobby ----

    /** getGameCommData() -> GameComBean: the categories. */
    public Object getGameCommData(Call c) {
        List<Object> list = new ArrayList<>();
        for (Object[] category : CATEGORIES) {
            list.add(Call.obj("id", category[0], "name", category[1], "icon_type", category[2]));
        }
        return Call.ok(list);
    }

    /** getGameList(GameIdParme{id = category}) -> GameListBean: the category's games. */
    public Object getGameList(Call c) {
        String category = c.str("id");
        List<Object> list = new ArrayList<>();
        for (Object[] g : GAMES) {
            if (("," + g[2] + ",").contains("," + category + ",")) {
                list.add(Call.obj("id", g[0], "name", g[1], "platform_id", g[3], "kind_id", g[4], "is_wh", g[5],
                        "icon", server.base + "img/game_" + g[0] + ".png",
                        "edition_icon", server.base + "img/game_wide_" + g[0] + ".png"));
            }
        }
        return Call.ok(list);
    }

    /** joinGame(GameIdParme{id = game}) -> GameJoinBean: data = a link to the game page for this user. */
    public Object joinGame(Call c) {
        Object[] game = game(c.str("id"));
        if (game == null) {
            return Call.fail(1, "游戏不存在");
        }
        if ((int) game[5] == 1) {
            return Call.fail(1, "该游戏正在维护,请选择其他游戏");
        }
        if ((int) game[3] == 4) {
            return Call.fail(1, "请在游戏大厅中直接打开");
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        synchronized (tickets) {
            tickets.put(ticket, new Object[]{c.user, game});
        }
        return Call.ok(server.base + "game/play?ticket=" + ticket);
    }

    /** The page of a joined game (GET <base>/game/play?ticket=...): its name and the player. */
    byte[] gamePage(String query) {
        String ticket = query == null ? "" : query.replaceFirst("^.*ticket=([0-9a-f]*).*$", "$1");
        Object[] entry;
        synchronized (tickets) {
            entry = tickets.get(ticket);
        }
        String html;
        if (entry == null) {
            html = "<html><body><h3>链接已失效</h3></body></html>";
        } else {
            State.User u = (State.User) entry[0];
            Object[] game = (Object[]) entry[1];
            html = "<html><head><title>" + game[1] + "</title></head><body><h3>" + game[1] + "</h3><p>玩家："
                    + u.nickName + "</p><p>余额：" + u.balance + "</p></body></html>";
        }
        return html.getBytes(StandardCharsets.UTF_8);
    }

    static synchronized void setMaintenance(String id, boolean on) {
        game(id)[5] = on ? 1 : 0;
    }

    private static Object[] game(String id) {
        for (Object[] g : GAMES) {
            if (g[0].equals(id)) {
                return g;
            }
        }
        return null;
    }

    // ---- lottery screen ----

    /** lotteryOutInit(LotteryOutParme{id}) -> LotteryOutInitBean {base, issuevo, methods}. */
    public Object lotteryOutInit(Call c) {
        Map<String, Object> data = lotteries().lotteryData(lotteryId(c));
        return data == null ? Call.fail(1, "彩种不存在") : Call.ok(data);
    }

    /** lotteryRefresh(LotteryOutParme{id}) -> LotteryRefreshBean {issue, countdown, codeJust}. */
    public Object lotteryRefresh(Call c) {
        Map<String, Object> data = lotteries().issueData(lotteryId(c));
        return data == null ? Call.fail(1, "彩种不存在") : Call.ok(data);
    }

    /** lotteryBet(LotteryOutBetParme{anchor, lotteryId, methodId, betIds, chip}) -> LotteryBetBean {money}. */
    public Object lotteryBet(Call c) {
        Lotteries.BetResult r = lotteries().placeBet(c.user, (int) num(c, "lotteryId"), c.str("methodId"), c.str("betIds"),
                num(c, "chip"), c.has("anchor") ? (int) num(c, "anchor") : -1);
        if (r.code != 0) {
            return Call.fail(r.code, r.msg);
        }
        Map<String, Object> answer = Call.ok(Call.obj("money", r.balance));
        answer.put("msg", r.msg);
        return answer;
    }

    /** lotteryBetRecord(LotteryOutParme{lotteryId, page_num, page_size}) -> LotteryBetRecordBean. */
    public Object lotteryBetRecord(Call c) {
        return Call.ok(lotteries().betPage(c.user, (int) num(c, "lotteryId"), (int) num(c, "page_num"), (int) num(c, "page_size")));
    }

    private static int lotteryId(Call c) {
        int id = (int) num(c, "id");
        return id != 0 ? id : (int) num(c, "lotteryId");
    }

    private static double num(Call c, String field) {
        String s = c.str(field);
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- lucky-pool card game ----

    /** getwheelinfos(WheelInfoParme) -> WheelPoolInfoBean; the caller becomes an onlooker. */
    public Object getwheelinfos(Call c) {
        return Call.ok(wheel().info(c.user));
    }

    /** memberListWheel() -> LotteryMemberBean: the players, the one playing now first. */
    public Object memberListWheel(Call c) {
        return Call.ok(wheel().members());
    }

    /** getwheellists(WheelListParme) -> WheelListBean: the wins, newest first. */
    public Object getwheellists(Call c) {
        return Call.ok(wheel().wins());
    }

    /** snatch() -> BaseModel: takes the turn (costs WheelPool.TURN_PRICE). */
    public Object snatch(Call c) {
        return wheel().snatch(c.user);
    }

    /** clickWheel(WheelPoolClickParme{position}) -> LotteryBean: flips a card of the turn's board. */
    public Object clickWheel(Call c) {
        return wheel().click(c.user, (int) num(c, "position"));
    }

    /** exitGame() -> BaseModel: leaves the game (a running turn of the caller ends). */
    public Object exitGame(Call c) {
        return wheel().exit(c.user);
    }
}
