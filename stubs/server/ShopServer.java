/*
 * Stand-in of the shop server. The app's HTTP back end can't be had here, so this small server answers
 * every Api entry the app calls, computed from state kept in memory (Store) and seeded from
 * stubs/server/shop-data.json. No canned answers.
 *
 * Requests: the form (POST) or query (GET) params of the app's request models; "data" holds the JSON of
 * the model's Param, other fields come at the top level; a "callback" other than "0" asks for JSONP.
 * Answers: {"code","msg","obj"}: code "0" success, code "onlogin" with msg "未登录" where a call needs a
 * user and the request has no session; any other failure code "1" with a msg. No caching headers.
 *
 * Sign-in (the one-login URL, string dj_network_one_login_url = http://HOST/login):
 *   GET  /login              a form with the field "phone" (and the share link's "inviter", hidden)
 *   POST /login  phone=...   any non-empty phone signs in (the user is made on first use, the inviter's
 *                            friend when one is given): the answer sets
 *                            the cookie JSESSIONID=<token> (Path=/) and redirects (302) to
 *                            /login/success?mobile=<phone>, a page that says "已登录" (signed in).
 *   So a page whose URL path is /login/success (LOGIN_SUCCESS_PATH) means signed in, and the session is
 *   the JSESSIONID cookie, sent back as the Cookie header. Api.ExitUser ends the session.
 * Also: the update check GET /AppVersion/system/appUpgradedVersion/checkVersion.do and its APK
 * (/download/...apk), the web pages the app opens (/wap/*.html), images /o2o_img/<path> (small PNGs).
 *
 * Start: java server.ShopServer [port]; without a port, the one in src/main/res/values/hosts.xml
 * (dj_network_base_api_host), else 8086.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {

    public static final String LOGIN_PATH = "/login";
    public static final String LOGIN_SUCCESS_PATH = "/login/success";
    public static final String SESSION_COOKIE = "JSESSIONID";
    public static final String UPDATE_CHECK_PATH = "/AppVersion/system/appUpgradedVersion/checkVersion.do";
    static final Gson GSON = new Gson();

    /** A route's answer: the envelope's obj (computed from state and request). */
    interface Handler {
        Object handle(Req r);
    }

    /** Thrown by a handler to answer with another code than "0". */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this("1", msg);
        }
    }

    /** One request: its params (query and form), the parsed "data" JSON, and the signed-in user if any. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        JsonObject data = new JsonObject();
        Store.User user;
        String session;
        String host;

        /** This server's base URL as the client reached it, for links in answers. */
        String base() {
            return "http://" + host;
        }

        /** A field of "data", else a top-level param; null if absent or blank. */
        String s(String key) {
            JsonElement e = data.get(key);
            String v = e != null && !e.isJsonNull() ? (e.isJsonPrimitive() ? e.getAsString() : e.toString()) : params.get(key);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String s(String key, String def) {
            String v = s(key);
            return v == null ? def : v;
        }

        int i(String key, int def) {
            try {
                int v = (int) Double.parseDouble(s(key));
                return v > 0 ? v : def;
            } catch (RuntimeException e) {
                return def;
            }
        }

        double d(String key, double def) {
            try {
                return Double.parseDouble(s(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        Store.User user() {
            if (user == null) throw new Fail("onlogin", "未登录");
            return user;
        }

        /** The share link's inviter (a user id) as it may stand in a page; "" without one. */
        String inviter() {
            return params.getOrDefault("inviter", "").replaceAll("\\W", "");
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    Trade trade;
    private final Map<String, Handler> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        store = Store.load();
        Routes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0: a free port). */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("shop server stand-in can't start on port " + port, e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** Seeds the state afresh from the data file (users, sessions, carts and orders start empty). */
    public void reset() {
        synchronized (store) {
            store.seed();
        }
    }

    /**
     * The payment platform's notification that an order was paid. Billing answers unpaid: only test
     * code calls this. Returns false if there is no unpaid order with that number.
     */
    public boolean payNotify(String orderNo) {
        synchronized (store) {
            return trade.paid(orderNo);
        }
    }

    /**
     * The shop's side, which the app has no screen for (only test code calls these): a paid order of
     * the shop's delivery has reached the buyer, who may now confirm receipt; an after-sale
     * application is audited ("1" passed, "2" refused). False if the order is not in that state.
     */
    public boolean delivered(String orderNo) {
        synchronized (store) {
            return trade.delivered(orderNo);
        }
    }

    public boolean audit(String orderNo, String auditState) {
        synchronized (store) {
            return trade.audited(orderNo, auditState);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Req r = new Req();
            parseForm(ex.getRequestURI().getRawQuery(), r.params);
            if ("POST".equals(ex.getRequestMethod())) parseForm(readBody(ex.getRequestBody()), r.params);
            String data = r.params.get("data");
            if (data != null && data.trim().startsWith("{")) r.data = JsonParser.parseString(data).getAsJsonObject();
            r.session = cookie(ex.getRequestHeaders().getFirst("Cookie"));
            r.host = ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + getPort();
            synchronized (store) {
                r.user = store.sessions.get(r.session);
                if (path.equals(LOGIN_PATH) || path.equals(LOGIN_SUCCESS_PATH)) {
                    login(ex, r, path);
                } else if (path.startsWith("/o2o_img/")) {
                    send(ex, 200, "image/png", Pages.png(path));
                } else if (path.startsWith("/download/")) {
                    send(ex, 200, "application/vnd.android.package-archive", Pages.apk(store));
                } else if (routes.containsKey(path) || !path.startsWith("/wap/")) {
                    answer(ex, r, routes.get(path));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", Pages.html(store, path, r));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void answer(HttpExchange ex, Req r, Handler h) throws IOException {
        if (h == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> env;
        try {
            Object obj = h.handle(r);
            env = Store.map("code", "0", "msg", "成功", "obj", obj);
        } catch (Fail f) {
            env = Store.map("code", f.code, "msg", f.getMessage());
        }
        String json = GSON.toJson(env);
        String cb = r.params.get("callback");
        if (cb != null && !cb.isEmpty() && !"0".equals(cb)) json = cb + "(" + json + ")";
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private void login(HttpExchange ex, Req r, String path) throws IOException {
        String page;
        if (path.equals(LOGIN_SUCCESS_PATH)) {
            page = "<h1>已登录</h1><p>signed in: " + String.valueOf(r.params.get("mobile")).replace("<", "&lt;") + "</p>";
        } else if ("POST".equals(ex.getRequestMethod()) && r.params.get("phone") != null
                && !r.params.get("phone").trim().isEmpty()) {
            String phone = r.params.get("phone").trim();
            String token = store.signIn(phone, r.inviter());
            ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/");
            ex.getResponseHeaders().add("Location", LOGIN_SUCCESS_PATH + "?mobile=" + phone);
            send(ex, 302, "text/html; charset=utf-8", new byte[0]);
            return;
        } else {
            page = "<h1>登录</h1><form method=\"post\" action=\"" + LOGIN_PATH + "\">"
                    + "<input type=\"hidden\" name=\"inviter\" value=\"" + r.inviter() + "\"/>"
                    + "<input type=\"tel\" name=\"phone\" placeholder=\"手机号\"/><button type=\"submit\">登录</button></form>"
                    + ("POST".equals(ex.getRequestMethod()) ? "<p>请输入手机号</p>" : "");
        }
        send(ex, 200, "text/html; charset=utf-8",
                ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>登录</title></head><body>" + page
                        + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Form/query params; the first non-empty value of a repeated key wins. */
    private static void parseForm(String s, Map<String, String> into) {
        if (s == null) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (into.get(k) == null || into.get(k).isEmpty()) into.put(k, v);
        }
    }

    private static String cookie(String header) {
        if (header == null) return null;
        for (String c : header.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) return kv[1];
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = 8086;
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (Files.exists(Paths.get("src/main/res/values/hosts.xml"))) {
            Matcher m = Pattern.compile("dj_network_base_api_host\"[^>]*>[^<:]*:(\\d+)<")
                    .matcher(new String(Files.readAllBytes(Paths.get("src/main/res/values/hosts.xml")), StandardCharsets.UTF_8));
            if (m.find()) port = Integer.parseInt(m.group(1));
        }
        ShopServer s = start(port);
        System.out.println("Shop server stand-in: " + s.getUrl() + "  (sign-in: " + s.getUrl() + LOGIN_PATH + ")");
    }
}
