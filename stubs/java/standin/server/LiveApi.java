/*
 * Part of the stand-in for the app's server: the live tab's calls (ApiService classfy, getVideoList,
 * getHotList, getMoney, getAllLottery), the stored live rooms they list (State.rooms, seeded here) and
 * the draw results of the lottery engine (Lotteries).
 */
package standin.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class LiveApi {

    /** The room categories in tab order: {classfy, title}. */
    static final Object[][] CATEGORIES = {{1, "推荐"}, {2, "彩票"}, {3, "百家乐"}};
    /** Rooms of the hot list. */
    private static final int HOT_SIZE = 10;
    /** How long a host keeps the lucky pool open. */
    private static final long WHEEL_POOL_OPEN = 2 * 3600_000L;
    /** The lottery a room runs (the rule of RoomApi.lotteryOf): 百家乐 in category 3, else one of these by room id. */
    private static final int[] ROOM_LOTTERIES = {1005, 1006, 1002, 1003, 1004};

    private final StandInServer server;
    private final State state;

    LiveApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
        seedRooms();
    }

    /**
     * 8 rooms in 推荐, 12 in 彩票 (two pages of 10), 4 in 百家乐 (the last one pay-to-watch); the hosts
     * of every third room, from the first, have the lucky pool open for the next two hours.
     */
    private void seedRooms() {
        int[] perCategory = {8, 12, 4};
        Lotteries lotteries = Lotteries.of(server);
        int n = 0;
        for (int c = 0; c < CATEGORIES.length; c++) {
            int classfy = (int) CATEGORIES[c][0];
            for (int i = 1; i <= perCategory[c]; i++) {
                n++;
                int id = 200000 + n;
                String host = String.format("主播%02d", n);
                State.Room r = new State.Room(id, classfy, host, server.base + "img/head_" + id + ".png",
                        CATEGORIES[c][1] + "直播间" + String.format("%02d", i), server.base + "img/live_" + id + ".png",
                        server.base + "live/" + id + ".flv");
                r.watchNumber = 20 + (n * 37) % 300;
                r.lotteryName = lotteries.get(classfy == 3 ? Lotteries.BACCARAT : ROOM_LOTTERIES[id % ROOM_LOTTERIES.length]).name;
                if (n % 3 == 1) {
                    r.wheelPoolUntil = System.currentTimeMillis() + WHEEL_POOL_OPEN;
                }
                if (classfy == 3 && i == perCategory[c]) {
                    r.livePay = true;
                    r.liveFee = 5;
                }
                state.rooms.add(r);
            }
        }
    }

    /** classfy() -> RoomClassFyModel: the categories. */
    public Object classfy(Call c) {
        List<Object> list = new ArrayList<>();
        for (Object[] category : CATEGORIES) {
            list.add(Call.obj("classfy", category[0], "title", category[1]));
        }
        return Call.ok(list);
    }

    /**
     * getVideoList(VideoParme{cate, page_num, page_size, condition}) -> VideoListBean: one page of
     * the rooms on air, in list order. cate 0 = all categories; a condition keeps the rooms whose
     * host name or title contains it.
     */
    public Object getVideoList(Call c) {
        int cate = c.has("cate") ? c.body.get("cate").getAsInt() : 0;
        int page = Math.max(1, c.has("page_num") ? c.body.get("page_num").getAsInt() : 1);
        int size = c.has("page_size") && c.body.get("page_size").getAsInt() > 0 ? c.body.get("page_size").getAsInt() : 10;
        String condition = c.str("condition").trim().toLowerCase();
        List<State.Room> found = new ArrayList<>();
        synchronized (state) {
            for (State.Room r : state.rooms) {
                if (r.liveIn && (cate == 0 || r.classfy == cate) && (condition.isEmpty()
                        || r.hostName.toLowerCase().contains(condition) || r.title.toLowerCase().contains(condition))) {
                    found.add(r);
                }
            }
        }
        int from = Math.min((page - 1) * size, found.size());
        int to = Math.min(from + size, found.size());
        return page(found.subList(from, to), to < found.size());
    }

    /** getHotList() -> VideoListBean: the rooms on air with the most viewers. */
    public Object getHotList(Call c) {
        List<State.Room> found = new ArrayList<>();
        synchronized (state) {
            for (State.Room r : state.rooms) {
                if (r.liveIn) {
                    found.add(r);
                }
            }
        }
        found.sort((a, b) -> Integer.compare(b.watchNumber, a.watchNumber));
        return page(found.subList(0, Math.min(HOT_SIZE, found.size())), false);
    }

    /** getMoney() -> RoomBalanceModel: the user's balance. */
    public Object getMoney(Call c) {
        return Call.ok(Call.obj("total_account", c.user.balance));
    }

    /** getAllLottery() -> AllLotteryBean: every lottery with its latest draw. */
    public Object getAllLottery(Call c) {
        Lotteries lotteries = Lotteries.of(server);
        List<Object> list = new ArrayList<>();
        synchronized (lotteries) {
            for (Lotteries.Lottery l : lotteries.all()) {
                Lotteries.Draw d = l.draws.isEmpty() ? null : l.draws.get(0);
                list.add(Call.obj("id", l.id, "name", l.name, "icon", server.base + "img/lottery_" + l.id + ".png",
                        "issue", d == null ? l.issue() : d.issue, "code", d == null ? null : d.code,
                        "analyse", d == null ? "" : d.analyse));
            }
        }
        return Call.ok(list);
    }

    private Map<String, Object> page(List<State.Room> rooms, boolean hasNext) {
        List<Object> list = new ArrayList<>();
        for (State.Room r : rooms) {
            list.add(Call.obj(
                    "id", r.id,
                    "groupId", r.groupId,
                    "nPlayFlv", nPlayFlv(r),
                    "hostName", r.hostName,
                    "liveImage", r.liveImage,
                    "watchNumber", String.valueOf(r.watchNumber),
                    "title", r.title,
                    "isLivePay", r.livePay ? "1" : "0",
                    "lotteryName", r.lotteryName,
                    "liveIn", r.liveIn ? "1" : "0"));
        }
        return Call.ok(Call.obj("data", list, "has_next", hasNext));
    }

    /**
     * The room's stream URL as the app receives it: AES/ECB/PKCS5Padding with the app's urlKey,
     * base64 (the protocol of the AESUtil stand-in).
     */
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
