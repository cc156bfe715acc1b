/*
 * Stand-in for the app's server (not available): a plain HTTP server on 127.0.0.1 in the same JVM as
 * the Robolectric run. It answers the app's ApiService calls (POST api/<method>, JSON body = param bean,
 * JSON answer = result bean) from in-memory state, serves the five RSA-encrypted config documents, the
 * customer-service page and the connectivity probe, and pushes IM group messages through the IM stand-in.
 * Handlers are the public methods `Object name(Call)` of the API classes listed in start(); each answers
 * POST api/name.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StandInServer {

    /** Calls answered without a session token. */
    private static final List<String> OPEN = Arrays.asList("init", "getCode", "login", "loginDevice", "device");
    /** Sender id of the server's IM group pushes. */
    static final String IM_SENDER = "admin";
    /** 1x1 PNG served as every head image. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private static StandInServer instance;

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final State state = new State();
    final String base;
    final String urlKey;
    private final ConfigDocs configDocs = new ConfigDocs();
    private final Map<String, Object[]> routes = new HashMap<>();   // name -> {handler, method}
    private final HttpServer http;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        urlKey = randomKey(16);
        http.createContext("/", this::serve);
        for (Object api : new Object[]{new StartApi(this), new LiveApi(this), new RoomExtraApi(this), new WalletApi(this), new RoomApi(this), new GameApi(this), new LotteryApi(this), new ActionApi(this), new MineApi(this)}) {
            for (Method m : api.getClass().getMethods()) {
                if (Arrays.equals(m.getParameterTypes(), new Class<?>[]{Call.class})) {
                    routes.put(m.getName(), new Object[]{api, m});
                }
            }
        }
        // The dispatcher thread inherits daemon status from the thread that starts it: a daemon
        // dispatcher does not keep the JVM alive after the run.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the server once per JVM and sets the app's settings (see CONTRACT.md) as system properties. */
    public static synchronized StandInServer start() {
        if (instance == null) {
            try {
                instance = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            String port = String.valueOf(instance.http.getAddress().getPort());
            System.setProperty("app.defaultUrl", instance.base);
            System.setProperty("app.url", instance.base);
            System.setProperty("app.configUrls", String.join(",", instance.configUrls()));
            System.setProperty("app.privateKey", instance.configDocs.privateKeyBase64());
            System.setProperty("app.urlKey", instance.urlKey);
            System.setProperty("app.customerUrl", instance.base + "customer");
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", port);
        }
        return instance;
    }

    public static synchronized StandInServer get() {
        return instance;
    }

    // ---- accessors for tests ----

    /** The last SMS code issued for a phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return state.smsCodes.get(phone);
    }

    /** Balance of the user with this id or phone. */
    public synchronized double balance(String userIdOrPhone) {
        State.User u = state.users.containsKey(userIdOrPhone) ? state.users.get(userIdOrPhone) : state.userByPhone(userIdOrPhone);
        if (u == null) {
            throw new IllegalArgumentException("no user " + userIdOrPhone);
        }
        return u.balance;
    }

    /** The invite code the app reported (api/device) for a client ip, or null. */
    public synchronized String inviteCodeReported(String ip) {
        return state.inviteCodes.get(ip);
    }

    /** The inviter code that the user with this phone registered with. */
    public synchronized String inviterOf(String phone) {
        return state.userByPhone(phone).inviterCode;
    }

    /** Sets init's action_switch: "1" makes guest logins pass the captcha first. */
    public synchronized void setActionSwitch(String value) {
        state.actionSwitch = value;
    }

    /** Makes init announce an update to latestVersion (null clears it); forced = latest_fore "1". */
    public synchronized void setUpdate(String latestVersion, String downUrl, String updateText, boolean forced) {
        state.update = latestVersion == null ? null : new String[]{latestVersion, downUrl, updateText, forced ? "1" : "0"};
    }

    /** Makes the user with this phone an officer (room manager) of the room. */
    public synchronized void makeOfficer(String phone, int roomId) {
        synchronized (state) {
            state.officers.computeIfAbsent(roomId, k -> new java.util.ArrayList<>()).add(state.userByPhone(phone).id);
        }
    }

    /** How many rooms of a category (LiveApi.CATEGORIES) are on air. */
    public int roomsOnAir(int classfy) {
        int n = 0;
        synchronized (state) {
            for (State.Room r : state.rooms) {
                if (r.liveIn && r.classfy == classfy) n++;
            }
        }
        return n;
    }

    /** Puts every room of a category on air (true) or off air (false). */
    public void setOnAir(int classfy, boolean onAir) {
        synchronized (state) {
            for (State.Room r : state.rooms) {
                if (r.classfy == classfy) r.liveIn = onAir;
            }
        }
    }

    /** Puts a lobby game (an id of GameApi.GAMES) under maintenance (true) or opens it again (false). */
    public void setMaintenance(String gameId, boolean on) {
        GameApi.setMaintenance(gameId, on);
    }

    /** Ends the lottery's current issue now: draws and settles it, and opens the next issue at once. */
    public void drawNow(int lotteryId) {
        Lotteries.of(this).drawNow(lotteryId);
    }

    /** Sets the balance of the user with this phone (a money move in the ledger). */
    public synchronized void setBalance(String phone, double amount) {
        State.User u = state.userByPhone(phone);
        state.move(u, "gift", "test", amount - u.balance);
    }

    /** True when the user with this phone follows the host of the room. */
    public synchronized boolean follows(String phone, int roomId) {
        return state.follows(state.userByPhone(phone), roomId);
    }

    // ---- IM ----

    /** Sends customMsg as JSON to every member of the IM group (stand-in IM SDK hook). */
    public void pushGroup(String groupId, Object customMsg) {
        byte[] data = gson.toJson(customMsg).getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().receiveGroupCustomMessage(groupId, IM_SENDER, data);
    }

    // ---- HTTP ----

    List<String> configUrls() {
        String[] urls = new String[5];
        for (int i = 0; i < 5; i++) {
            urls[i] = base + "config/" + (i + 1);
        }
        return Arrays.asList(urls);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = uri.getPath();
            if (uri.getScheme() == null && uri.getRawAuthority() != null) {
                // "<base>/x" on a base ending in "/" asks for "//x", whose first segment parses as an authority
                path = "/" + uri.getRawAuthority() + path;
            }
            if (uri.getScheme() != null && uri.getHost() != null) {
                // absolute-form request: it came through the proxy setting for a fixed outside host
                boolean probe = "www.baidu.com".equals(uri.getHost());
                send(ex, probe ? 200 : 502, "text/html", (probe ? "<html>ok</html>" : "offline").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/") && "POST".equals(ex.getRequestMethod())) {
                api(ex, path.substring(5));
            } else if (path.matches("/config/[1-5]")) {
                String json = gson.toJson(Call.obj("yuming", base, "defaulturl", base, "defaultoss", String.join(",", configUrls())));
                send(ex, 200, "text/plain", configDocs.encrypt(json).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/platform-ns/v1.0/join_game") && "POST".equals(ex.getRequestMethod())) {
                api(ex, "joinGame");
            } else if (path.equals("/game/play")) {
                send(ex, 200, "text/html; charset=utf-8", ((GameApi) routes.get("joinGame")[0]).gamePage(uri.getRawQuery()));
            } else if (path.startsWith("/pay/")) {
                send(ex, 200, "text/html; charset=utf-8", WalletApi.payPage(state, path.substring(5)));
            } else if (path.equals("/h5/game")) {
                // a room plugin's web game: deposit.deposit() opens the app's recharge; the exit link closes it
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>H5游戏</h3><button onclick=\"deposit.deposit()\">充值</button>"
                        + "<a href=\"" + base + "h5/game?" + uri.getRawQuery() + "&quref=exit\">退出</a></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/customer")) {
                send(ex, 200, "text/html; charset=utf-8",
                        "<html><body><h3>在线客服</h3><p>您好，请问有什么可以帮您？</p></body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", new byte[200 * 1024]);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String name) throws Throwable {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        State.User user = state.byToken(ex.getRequestHeaders().getFirst("token"));
        Object[] route = routes.get(name);
        Object answer;
        int status = 200;
        if (route == null) {
            System.err.println("stand-in server: no handler for api/" + name);
            status = 404;
            answer = Call.fail(404, "no handler for api/" + name);
        } else if (user == null && !OPEN.contains(name)) {
            answer = Call.fail(401, "登录失效,请重新登录");
        } else {
            try {
                answer = ((Method) route[1]).invoke(route[0], new Call(name, body, user));
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static String randomKey(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }
}
