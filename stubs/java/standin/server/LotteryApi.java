/*
 * Part of the stand-in for the app's server: the live room's lottery calls (ApiService getLottery,
 * bet, betRecord, issue, rule, record) over the one lottery engine (Lotteries). A bet placed in a
 * room (anchor = room id) counts for the room rankings (State.spend) and shows in the room's chat as
 * a type-101 act-2 "下注" line that others can follow; its win shows there as a "中奖" line (pushed by
 * the engine at the draw).
 */
package standin.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LotteryApi {

    private final StandInServer server;
    private final State state;

    LotteryApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    private Lotteries lotteries() {
        return Lotteries.of(server);
    }

    /** getLottery(LotteryRoomParme{id}) -> LotteryRoomModel: the lottery's base, current issue and methods. */
    public Object getLottery(Call c) {
        Map<String, Object> data = lotteries().lotteryData(num(c, "id"));
        return data == null ? Call.fail(1, "彩种不存在") : Call.ok(data);
    }

    /** issue(LotteryRoomParme{id}) -> LotteryIssueModel: the current issue, its countdown and the last draw. */
    public Object issue(Call c) {
        Map<String, Object> data = lotteries().issueData(num(c, "id"));
        return data == null ? Call.fail(1, "彩种不存在") : Call.ok(data);
    }

    /** rule(LotteryRoomParme{id}) -> LotteryRuleModel. */
    public Object rule(Call c) {
        return Call.ok(lotteries().rules(num(c, "id")));
    }

    /** record(LotteryRoomParme{lotteryId, page_num, page_size}) -> LotteryDetailBean: the draws, newest first. */
    public Object record(Call c) {
        return Call.ok(lotteries().drawPage(num(c, "lotteryId"), num(c, "page_num"), num(c, "page_size")));
    }

    /**
     * betRecord(LotteryRoomParme{lotteryId, page_num, page_size}) -> LotteryBetRecordModel: the user's
     * bets. For baccarat the detail shows the winning hand: analyse = its cards, playOrBank = its side.
     */
    @SuppressWarnings("unchecked")
    public Object betRecord(Call c) {
        int lotteryId = num(c, "lotteryId");
        Lotteries engine = lotteries();
        Map<String, Object> page = engine.betPage(c.user, lotteryId, num(c, "page_num"), num(c, "page_size"));
        if (lotteryId == Lotteries.BACCARAT) {
            synchronized (engine) {
                for (Map<String, Object> row : (List<Map<String, Object>>) page.get("data")) {
                    for (Lotteries.Draw d : engine.get(lotteryId).draws) {
                        if (d.issue.equals(row.get("issue"))) {
                            row.put("analyse", d.cards);
                            row.put("playOrBank", d.analyse.startsWith("庄") ? "庄" : "闲");
                        }
                    }
                }
            }
        }
        return Call.ok(page);
    }

    /**
     * bet(LotteryRoomParme{anchor, lotteryId, methodId, betIds "a&b", chip}) -> RoomBalanceModel: chip
     * on each selection of the current issue; code 501 when the balance is short.
     */
    public Object bet(Call c) {
        int lotteryId = num(c, "lotteryId");
        int anchor = c.has("anchor") ? num(c, "anchor") : -1;
        double chip = Double.parseDouble(c.has("chip") ? c.str("chip") : "0");
        Lotteries.BetResult r = lotteries().placeBet(c.user, lotteryId, c.str("methodId"), c.str("betIds"), chip, anchor);
        if (r.code != 0) {
            return Call.fail(r.code, r.msg);
        }
        State.Room room = anchor > 0 ? state.room(anchor) : null;
        if (room != null) {
            List<String> selections = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Lotteries.Bet b : r.bets) {
                state.spend(c.user, room.id, b.stake);
                selections.add(b.game.id);
                names.add(b.game.info);
            }
            Lotteries.Bet first = r.bets.get(0);
            server.pushGroup(room.groupId, Call.obj("type", 101, "act", 2, "sender", sender(c.user),
                    "data", Call.obj("id", lotteryId, "at", 2, "userId", c.user.id, "name", first.lottery.name,
                            "lotteryIssue", first.issue,
                            "msg", c.user.nickName + " 下注 " + first.lottery.name + " " + String.join(",", names) + " " + (int) chip + "元",
                            "betInfo", Call.obj("kindID", lotteryId, "price", (int) chip,
                                    "bet_select", String.join("_", selections), "method_id", first.game.methodId))));
        }
        return Call.ok(Call.obj("betId", c.str("betIds"), "chip", (int) chip, "money", r.balance,
                "total_account", r.balance, "diamonds", r.balance, "lottereyId", lotteryId));
    }

    /** The chat sender of a lottery line. */
    static Map<String, Object> sender(State.User u) {
        return Call.obj("user_id", u.id, "nick_name", u.nickName, "head_image", u.headImg, "head_img", u.headImg,
                "user_level", u.vip + 1, "agent", "");
    }

    private static int num(Call c, String field) {
        try {
            return c.has(field) ? (int) Double.parseDouble(c.str(field)) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
