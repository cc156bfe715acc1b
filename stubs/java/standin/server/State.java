/*
 * Part of the stand-in for the app's server: its in-memory state (accounts, sessions, SMS codes,
 * invite codes, the pending app update, the live rooms).
 */
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class State {

    static final class User {
        final String id;
        /** "" for a guest account until a phone is bound (MineApi.bindMoble). */
        String phone;
        final long created = System.currentTimeMillis();
        String nickName;
        String headImg;
        int vip;
        double balance = 1000;
        String inviterCode;
        /** The channel the app logged in with (LoginParme.agent); IM senders carry it. */
        String agent = "";
        String token;
        /** Money records: change them (and balance) only through the money methods below. */
        final Ledger ledger = new Ledger();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    /**
     * A live room. Its room_id is id (the host's id; hosts are not app users). The rooms are
     * seeded by LiveApi; the room screens' calls read and change the same objects.
     */
    static final class Room {
        final int id;
        final String groupId;       // the room's IM group
        final int classfy;          // category (LiveApi.CATEGORIES)
        final String hostName;
        final String headImage;
        final String title;
        final String liveImage;
        final String stream;        // plain stream URL; answers carry it AES-encrypted (nPlayFlv)
        int watchNumber;
        boolean liveIn = true;      // on air
        boolean livePay;            // pay-to-watch
        double liveFee;
        String lotteryName;         // the room's lottery, shown on the room tile
        long wheelPoolUntil;        // until when the host has the lucky pool open (the room's pool mark); 0 = never opened

        Room(int id, int classfy, String hostName, String headImage, String title, String liveImage, String stream) {
            this.id = id;
            this.groupId = "room_" + id;
            this.classfy = classfy;
            this.hostName = hostName;
            this.headImage = headImage;
            this.title = title;
            this.liveImage = liveImage;
            this.stream = stream;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();          // id -> user
    final Map<String, User> guests = new HashMap<>();               // device id -> guest account
    final Map<String, User> sessions = new HashMap<>();             // token -> user
    final Map<String, String> smsCodes = new HashMap<>();           // phone -> last code issued
    final Map<String, String> inviteCodes = new HashMap<>();        // client ip -> invite code reported by api/device
    final List<Room> rooms = new ArrayList<>();                    // in list order
    /** {latest_version, down_url, update_text, latest_fore} or null. */
    String[] update;
    /** "1": guest logins need a passed captcha (init's action_switch). */
    String actionSwitch = "0";
    private int nextId = 100001;

    User newUser(String phone) {
        User u = new User(String.valueOf(nextId++), phone);
        users.put(u.id, u);
        return u;
    }

    /** The room with this room_id, or null. */
    synchronized Room room(int id) {
        for (Room r : rooms) {
            if (r.id == id) {
                return r;
            }
        }
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users.values()) {
            if (!phone.isEmpty() && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    User byToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Opens a new session for u; its previous token stops working. */
    String newSession(User u) {
        sessions.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(u.token, u);
        return u.token;
    }

    // ---- money: every change of a balance goes through these, so all screens agree ----

    /**
     * Adds amount (negative: takes it) to u's balance and writes a ledger line of the trade type
     * (Ledger.TRADE_TYPES). Returns null and changes nothing when the balance is short.
     */
    synchronized Ledger.Entry move(User u, String type, String des, double amount) {
        if (u.balance + amount < 0) {
            return null;
        }
        u.balance += amount;
        Ledger.Entry e = new Ledger.Entry(type, des, amount < 0 ? -amount : 0, amount > 0 ? amount : 0, u.balance);
        u.ledger.entries.add(e);
        return e;
    }

    /** Moves amount between the balance and the safe box; false (nothing changed) when the source is short. */
    synchronized boolean boxMove(User u, double amount, boolean intoBox) {
        if (amount <= 0 || (!intoBox && u.ledger.box < amount)) {
            return false;
        }
        if (move(u, "box", intoBox ? "转入保险箱" : "保险箱转出", intoBox ? -amount : amount) == null) {
            return false;
        }
        u.ledger.box += intoBox ? amount : -amount;
        return true;
    }

    /**
     * A bet of stake in a game (gameTypeId: a type of WalletApi.getgameTypes, platformId/platformName:
     * the game within it). Takes the stake from the balance; null when the balance is short.
     */
    synchronized Ledger.Bet bet(User u, String gameTypeId, int platformId, String platformName, double stake) {
        if (move(u, "bet", platformName + "投注", -stake) == null) {
            return null;
        }
        Ledger.Bet b = new Ledger.Bet();
        b.gameId = u.id + String.format("%06d", u.ledger.bets.size() + 1);
        b.gameTypeId = gameTypeId;
        b.platformId = platformId;
        b.platformName = platformName;
        b.stake = stake;
        b.profit = -stake;
        u.ledger.bets.add(b);
        return b;
    }

    /** Settles a bet with its payout (0 for a loss): the payout goes to the balance. */
    synchronized void settle(User u, Ledger.Bet b, double payout) {
        if (b.settled) {
            return;
        }
        b.settled = true;
        b.profit = payout - b.stake;
        if (payout > 0) {
            move(u, "payout", b.platformName + "派奖", payout);
        }
    }

    // ---- room extras: money spent in rooms (rankings), guards, mutes ----

    /** Money spent in a live room (a gift, a bet placed in the room, a guard): the rankings add these up. */
    static final class Spend {
        final long millis = System.currentTimeMillis();
        final User user;
        final int roomId;
        final double amount;

        Spend(User user, int roomId, double amount) {
            this.user = user;
            this.roomId = roomId;
            this.amount = amount;
        }
    }

    /** A user's guard of a room's host: type 1 silver, 2 star, valid until the given time. */
    static final class Guard {
        final User user;
        final int roomId;
        int type;
        long until;
        double spent;

        Guard(User user, int roomId) {
            this.user = user;
            this.roomId = roomId;
        }

        /** Whole days left, counting a started day; 0 once expired. */
        int daysLeft() {
            long left = until - System.currentTimeMillis();
            return left <= 0 ? 0 : (int) ((left + 86400000L - 1) / 86400000L);
        }
    }

    final List<Spend> spends = new ArrayList<>();
    final List<Guard> guards = new ArrayList<>();
    /** room id -> ids of the users muted in its chat, in mute order. */
    final Map<Integer, List<String>> mutes = new HashMap<>();

    /** Records money u spent in a room (gift, bet, guard) for the rankings. */
    synchronized void spend(User u, int roomId, double amount) {
        spends.add(new Spend(u, roomId, amount));
    }

    /** u's guard of the room, or null when u has none (an expired guard counts as none). */
    synchronized Guard guard(User u, int roomId) {
        for (Guard g : guards) {
            if (g.user == u && g.roomId == roomId && g.daysLeft() > 0) {
                return g;
            }
        }
        return null;
    }

    // ---- live room: follows and room officers ----

    /** user id -> the rooms (hosts) the user follows, in follow order. */
    final Map<String, List<Integer>> follows = new HashMap<>();
    /** room id -> ids of the users who are officers (room managers) there. */
    final Map<Integer, List<String>> officers = new HashMap<>();

    /** True when u follows the room's host. */
    synchronized boolean follows(User u, int roomId) {
        return follows.getOrDefault(u.id, new ArrayList<>()).contains(roomId);
    }

    /** Follows the room's host, or unfollows it when u follows it already; true when u follows it afterwards. */
    synchronized boolean toggleFollow(User u, int roomId) {
        List<Integer> rooms = follows.computeIfAbsent(u.id, k -> new ArrayList<>());
        if (rooms.remove(Integer.valueOf(roomId))) {
            return false;
        }
        rooms.add(roomId);
        return true;
    }

    /** u's officer rank in the room: 1 when u is a room officer, else 0. */
    synchronized int officer(User u, int roomId) {
        return officers.getOrDefault(roomId, new ArrayList<>()).contains(u.id) ? 1 : 0;
    }
}
