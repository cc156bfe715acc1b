/*
 * Part of the stand-in for the app's server: its in-memory state (accounts, sessions, SMS codes,
 * invite codes, the pending app update).
 */
package standin.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class State {

    static final class User {
        final String id;
        final String phone;
        String nickName;
        String headImg;
        int vip;
        double balance = 1000;
        String inviterCode;
        String token;

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    final Map<String, User> users = new LinkedHashMap<>();          // id -> user
    final Map<String, User> guests = new HashMap<>();               // device id -> guest account
    final Map<String, User> sessions = new HashMap<>();             // token -> user
    final Map<String, String> smsCodes = new HashMap<>();           // phone -> last code issued
    final Map<String, String> inviteCodes = new HashMap<>();        // client ip -> invite code reported by api/device
    /** {latest_version, down_url, update_text, latest_fore} or null. */
    String[] update;
    private int nextId = 100001;

    User newUser(String phone) {
        User u = new User(String.valueOf(nextId++), phone);
        users.put(u.id, u);
        return u;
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
}
