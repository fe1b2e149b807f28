// Stands in for the app's backend: one HTTPS server (127.0.0.1:443, any *.example Host name) with in-memory data.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The backend the app calls (routes in shared/BACKEND.md). start() once per JVM; main() starts and blocks.
 * Members are made through the routes themselves: login (code printed to stdout), verify, POST /api/profile.
 * Test hooks: codeFor(phone), profileIdFor(phone), approvePhoto(profileId), feedback(), appVersion(code).
 */
public final class BackendServer {

    // ---- data (all access under LOCK) ----
    static final Object LOCK = new Object();
    static final class User { String id, phone, password = "", code = ""; boolean email, verified; }
    static final class Prof {
        String id, user, name = "", gender = "", country = "", language = "", bio = "", imageUrl = "", imageUrlTemp = "",
                imageUrlVerify = "", referredBy = "";
        double birthday, createdAt, featuredUntil, subscriptionExpirationDate;
        int gesture, coins, viewCount;
        boolean autoAccept;
        String subscriptionPurchase = "";
    }
    /** A dated link between two profiles: like, view, block, comment (text), chat message (text). */
    static final class Rel { String id = newId(), from, to, text; double at = now(); Rel(String f, String t, String x) { from = f; to = t; text = x; } }
    static final class Acct { String id = newId(), owner, platform, username; double at = now(); }
    static final class Req { String id = newId(), from, account, status; double at = now(), updated = at; }

    static final Map<String, User> users = new HashMap<>(), usersByPhone = new HashMap<>();
    static final Map<String, String> tokens = new HashMap<>();          // token -> user id
    static final Map<String, Prof> profiles = new LinkedHashMap<>();    // profile id -> profile
    static final List<Rel> likes = new ArrayList<>(), views = new ArrayList<>(), blocks = new ArrayList<>(),
            comments = new ArrayList<>(), chats = new ArrayList<>(), reports = new ArrayList<>();
    static final List<Acct> accounts = new ArrayList<>();
    static final List<Req> requests = new ArrayList<>();
    static final Map<String, Double> chatSeen = new HashMap<>(), chatCleared = new HashMap<>(); // "me|other" -> time
    static final Map<String, byte[]> images = new HashMap<>();
    static final List<Map<String, Object>> feedback = new ArrayList<>();
    static final SecureRandom RND = new SecureRandom();

    private static volatile boolean started;
    /**
     * Robolectric loads a copy of this class in each sandbox: every entry point then goes to the copy of the JVM's
     * own class loader, so there is one server and one store per JVM. Null in that copy itself.
     */
    private static final Class<?> HOME = home();

    private static Class<?> home() {
        try {
            Class<?> c = Class.forName(BackendServer.class.getName(), false, ClassLoader.getSystemClassLoader());
            return c == BackendServer.class ? null : c;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object atHome(String method, Object... args) {
        try {
            for (java.lang.reflect.Method m : HOME.getMethods()) if (m.getName().equals(method)) return m.invoke(null, args);
            throw new NoSuchMethodException(method);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private BackendServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[backend] listening on https://127.0.0.1:443");
        Thread.currentThread().join();
    }

    /** Starts the HTTPS server (and the chat socket behind it) once per JVM, on daemon threads, and returns. */
    public static synchronized void start() {
        if (HOME != null) {
            atHome("start");
            return;
        }
        if (started) return;
        Throwable[] failure = new Throwable[1];
        // Threads made from a daemon thread are daemons: the server's dispatcher thread is made inside start().
        Thread starter = new Thread(() -> {
            try {
                ChatSocket.start();
                HttpsServer server = HttpsServer.create(new InetSocketAddress(System.getProperty("backend.address", "127.0.0.1"), 443), 64);
                server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-http"); t.setDaemon(true); return t; }));
                server.createContext("/", BackendServer::handle);
                server.start();
            } catch (Throwable e) {
                failure[0] = e;
            }
        }, "backend-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (failure[0] != null) throw new IllegalStateException("backend did not start", failure[0]);
        started = true;
    }

    static SSLContext sslContext() throws Exception {
        String path = System.getProperty("backend.keystore", "target/backend.jks");
        char[] pass = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(new File(path))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    // ---- test hooks ----

    /** The last verification code sent for this phone (or email), or null. */
    public static String codeFor(String phone) {
        if (HOME != null) return (String) atHome("codeFor", phone);
        synchronized (LOCK) {
            User u = usersByPhone.get(key(phone));
            return u == null || u.code.isEmpty() ? null : u.code;
        }
    }

    /** The profile id of the member who signed in with this phone (or email), or null. */
    public static String profileIdFor(String phone) {
        if (HOME != null) return (String) atHome("profileIdFor", phone);
        synchronized (LOCK) {
            User u = usersByPhone.get(key(phone));
            Prof p = u == null ? null : profileOfUser(u.id);
            return p == null ? null : p.id;
        }
    }

    /** The moderator's step: the photo under review (imageUrl_temp) becomes the profile photo. */
    public static boolean approvePhoto(String profileId) {
        if (HOME != null) return (Boolean) atHome("approvePhoto", profileId);
        synchronized (LOCK) {
            Prof p = profiles.get(profileId);
            if (p == null || p.imageUrlTemp.isEmpty()) return false;
            p.imageUrl = p.imageUrlTemp;
            p.imageUrlTemp = "";
            p.imageUrlVerify = "";
            return true;
        }
    }

    static int versionCode = 5;

    /** The app version the server asks for (appInfo.versionCode); above 5 makes the app ask for an update. */
    public static void appVersion(int code) {
        if (HOME != null) {
            atHome("appVersion", code);
            return;
        }
        synchronized (LOCK) {
            versionCode = code;
        }
    }

    static boolean premiumAccessWithCoins = true;

    /** Whether the server lets members who are not subscribed pay 100 coins for one profile (appInfo.premiumAccessWithCoins). */
    public static void coinAccess(boolean allowed) {
        if (HOME != null) {
            atHome("coinAccess", allowed);
            return;
        }
        synchronized (LOCK) {
            premiumAccessWithCoins = allowed;
        }
    }

    /** The feedback received so far: {type, feedback, star, profileId, createdAt}. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> feedback() {
        if (HOME != null) return (List<Map<String, Object>>) atHome("feedback");
        synchronized (LOCK) {
            return new ArrayList<>(feedback);
        }
    }

    // ---- HTTP ----

    static final class Call {
        final HttpExchange ex;
        final String method, path;
        final Map<String, String> q = new HashMap<>(), form = new HashMap<>();
        byte[] body = new byte[0];
        Prof me;
        User user;
        Call(HttpExchange ex) { this.ex = ex; method = ex.getRequestMethod(); path = ex.getRequestURI().getPath(); }
        String q(String k) { return q.getOrDefault(k, ""); }
        String f(String k) { return form.getOrDefault(k, ""); }
    }

    static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/socket.io")) {
                ChatSocket.proxy(ex);
                return;
            }
            Call c = new Call(ex);
            parse(ex.getRequestURI().getRawQuery(), c.q);
            c.body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(c.body, StandardCharsets.UTF_8), c.form);
            if (!path.startsWith("/api/")) {
                image(c);
                return;
            }
            Object reply;
            synchronized (LOCK) {
                reply = route(c);
            }
            if (reply instanceof Integer) send(ex, (Integer) reply, "application/json", json(obj("success", false)).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json", json(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", "{\"success\":false}".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Answers one /api/ request; an Integer reply is an HTTP error status. */
    static Object route(Call c) {
        String m = c.method, p = c.path.replaceAll("/+$", "");
        String[] s = p.split("/"); // "", "api", group, ...
        String last = s[s.length - 1];
        if (p.equals("/api/user/login") && m.equals("POST")) return login(c);
        if (p.equals("/api/user/verify") && m.equals("POST")) return verify(c);
        String tok = c.ex.getRequestHeaders().getFirst("Authorization");
        c.user = tok == null ? null : users.get(tokens.get(tok));
        if (c.user == null) return 401;
        c.me = profileOfUser(c.user.id);
        if (p.equals("/api/feedback") && m.equals("POST")) {
            feedback.add(obj("type", c.f("type"), "feedback", c.f("feedback"), "star", (int) num(c.f("star")),
                    "profileId", c.me == null ? "" : c.me.id, "createdAt", now()));
            return obj("success", true);
        }
        if (p.equals("/api/user/logout")) { tokens.remove(tok); return obj("success", true); }
        if (p.equals("/api/user") && m.equals("DELETE")) { deleteUser(c.user); return obj("success", true); }
        if (p.equals("/api/profile") && m.equals("GET")) return profileReply(c);
        if (p.equals("/api/profile") && (m.equals("POST") || m.equals("PUT"))) return saveProfile(c, m.equals("POST"));
        if (p.equals("/api/image/upload") || p.equals("/api/image/upload/verify")) return upload(c);
        if (c.me == null) return 403; // every route below needs my profile
        Prof me = c.me;
        if (p.equals("/api/profile/query")) return queryProfiles(c);
        if (p.equals("/api/profile/referral")) {
            if (me.referredBy.isEmpty()) me.referredBy = c.q("affiliateId");
            return obj("success", true);
        }
        if (p.equals("/api/profile/feature")) {
            if (me.coins < 200) return obj("success", false, "message", "Not enough coins");
            me.coins -= 200;
            me.featuredUntil = Math.max(me.featuredUntil, now()) + 24 * 3600 * 1000.0;
            return obj("success", true);
        }
        if (p.equals("/api/profile/charge")) {
            int n = (int) num(c.f("coins"));
            if (n <= 0 || me.coins < n) return obj("success", false, "message", "Not enough coins");
            me.coins -= n;
            return obj("success", true, "coins", me.coins);
        }
        if (p.equals("/api/profile/coins")) {
            int n = (int) num(c.f("coins"));
            if (n <= 0) return obj("success", false);
            me.coins += n;
            return obj("success", true, "coins", me.coins);
        }
        if (p.equals("/api/profile/subscription/update") || p.equals("/api/profile/subscription/remove")) {
            me.subscriptionExpirationDate = num(c.f("subscriptionExpirationDate"));
            me.subscriptionPurchase = last.equals("update") ? c.f("purchase") : "";
            return obj("success", true);
        }
        if (p.equals("/api/profile/auto_accept")) {
            me.autoAccept = Boolean.parseBoolean(c.q("autoAccept"));
            return obj("success", true, "autoAcceptRequests", me.autoAccept);
        }
        if (p.equals("/api/profile/like")) {
            Prof o = profiles.get(c.q("profileId"));
            if (o == null || blocked(me.id, o.id)) return obj("success", false);
            likes.removeIf(r -> r.from.equals(me.id) && r.to.equals(o.id));
            if (Boolean.parseBoolean(c.q("like"))) likes.add(new Rel(me.id, o.id, null));
            return obj("success", true);
        }
        if (p.startsWith("/api/profile/liked/"))
            return obj("count", count(likes, r -> r.to.equals(last) && !blocked(me.id, r.from)),
                    "liked", count(likes, r -> r.to.equals(last) && r.from.equals(me.id)) > 0);
        if (p.startsWith("/api/profile/like/")) return page(c, newest(likes, r -> r.to.equals(last) && visible(me, r.from)),
                r -> obj("createdAt", r.at, "profile", pub(profiles.get(r.from))));
        if (p.equals("/api/profile/view")) {
            Prof o = profiles.get(c.q("profileId"));
            if (o == null) return obj("success", false);
            if (o != me) {
                views.removeIf(r -> r.from.equals(me.id) && r.to.equals(o.id));
                views.add(new Rel(me.id, o.id, null));
                o.viewCount++;
            }
            return obj("success", true);
        }
        if (p.startsWith("/api/profile/view/")) return page(c, newest(views, r -> r.to.equals(last) && visible(me, r.from)),
                r -> obj("createdAt", r.at, "viewer", pub(profiles.get(r.from))));
        if (p.startsWith("/api/profile/commented/"))
            return obj("count", count(comments, r -> r.to.equals(last) && !blocked(me.id, r.from)),
                    "commented", count(comments, r -> r.to.equals(last) && r.from.equals(me.id)) > 0);
        if (p.startsWith("/api/profile/comments/")) return page(c, newest(comments, r -> r.to.equals(last) && visible(me, r.from)),
                r -> obj("_id", r.id, "comment", r.text, "createdAt", r.at, "commenterProfile", pub(profiles.get(r.from))));
        if (p.startsWith("/api/profile/comment/report/")) {
            Rel r = find(comments, x -> x.id.equals(last));
            if (r == null) return obj("success", false);
            reports.add(new Rel(me.id, r.from, "comment " + r.id + ": " + r.text));
            return obj("success", true);
        }
        if (p.startsWith("/api/profile/comment/") && m.equals("POST")) {
            Prof o = profiles.get(last);
            String text = c.f("comment").trim();
            if (o == null || text.isEmpty() || blocked(me.id, o.id)) return obj("success", false);
            comments.add(new Rel(me.id, o.id, text));
            return obj("success", true);
        }
        if (p.startsWith("/api/profile/uncomment/")) {
            Rel r = find(comments, x -> x.id.equals(last));
            if (r == null || !(r.from.equals(me.id) || r.to.equals(me.id))) return obj("success", false);
            comments.remove(r);
            return obj("success", true);
        }
        if (p.startsWith("/api/profile/report/")) {
            Prof o = profiles.get(last);
            if (o == null || o == me) return obj("success", false);
            reports.add(new Rel(me.id, o.id, "profile"));
            if (find(blocks, r -> r.from.equals(me.id) && r.to.equals(o.id)) == null) blocks.add(new Rel(me.id, o.id, null));
            return obj("success", true);
        }
        if (p.equals("/api/profile/blocked"))
            return newest(blocks, r -> r.from.equals(me.id) && profiles.containsKey(r.to)).stream()
                    .map(r -> obj("createdAt", r.at, "blockedProfile", pub(profiles.get(r.to)))).collect(Collectors.toList());
        if (p.startsWith("/api/profile/unblock/")) {
            return obj("success", blocks.removeIf(r -> r.from.equals(me.id) && r.to.equals(last)));
        }
        if (p.equals("/api/account") && m.equals("POST")) {
            String platform = c.f("platform").trim(), username = c.f("username").trim().replace("@", "");
            if (platform.isEmpty() || username.isEmpty()) return obj("success", false, "message", "Platform and username are required");
            Acct a = new Acct();
            a.owner = me.id;
            a.platform = platform;
            a.username = username;
            accounts.add(a);
            return obj("success", true, "_id", a.id);
        }
        if (p.equals("/api/account") && m.equals("GET"))
            return accounts.stream().filter(a -> a.owner.equals(me.id)).map(BackendServer::acct).collect(Collectors.toList());
        if (p.startsWith("/api/account/") && m.equals("DELETE")) {
            Acct a = find(accounts, x -> x.id.equals(last) && x.owner.equals(me.id));
            if (a == null) return obj("success", false);
            accounts.remove(a);
            requests.removeIf(r -> r.account.equals(a.id));
            return obj("success", true);
        }
        if (p.startsWith("/api/account/")) {
            if (!profiles.containsKey(last) || blocked(me.id, last)) return new ArrayList<>();
            return accounts.stream().filter(a -> a.owner.equals(last))
                    .map(a -> {
                        Req r = find(requests, x -> x.account.equals(a.id) && x.from.equals(me.id));
                        Map<String, Object> o = acct(a);
                        o.putAll(obj("requested", r != null, "status", r == null ? "" : r.status));
                        return o;
                    }).collect(Collectors.toList());
        }
        if (p.equals("/api/social_account_request") && m.equals("POST")) {
            Acct a = find(accounts, x -> x.id.equals(c.f("socialAccountId")));
            if (a == null || a.owner.equals(me.id) || blocked(me.id, a.owner)) return obj("success", false);
            Req r = find(requests, x -> x.account.equals(a.id) && x.from.equals(me.id));
            if (r == null) {
                requests.add(r = new Req());
                r.from = me.id;
                r.account = a.id;
            } else if (r.status.equals("Accepted")) {
                return obj("success", true, "status", r.status);
            }
            r.status = profiles.get(a.owner).autoAccept ? "Accepted" : "Pending";
            r.updated = now();
            return obj("success", true, "status", r.status);
        }
        if (p.equals("/api/social_account_request/query")) return queryRequests(c);
        if (p.equals("/api/social_account_request/count"))
            return obj("count", count(requests, r -> r.status.equals("Pending") && owner(r).equals(me.id) && !blocked(me.id, r.from)));
        if (s.length == 5 && s[2].equals("social_account_request")) {
            Req r = find(requests, x -> x.id.equals(last));
            if (r == null) return obj("success", false);
            boolean mine = owner(r).equals(me.id);
            switch (s[3]) {
                case "accept": case "decline":
                    if (!mine) return obj("success", false);
                    r.status = s[3].equals("accept") ? "Accepted" : "Declined";
                    r.updated = now();
                    return obj("success", true);
                case "delete":
                    if (!mine && !r.from.equals(me.id)) return obj("success", false);
                    requests.remove(r);
                    return obj("success", true);
                default:
                    return 404;
            }
        }
        if (p.equals("/api/chat_user") && m.equals("DELETE")) {
            chatCleared.put(me.id + "|" + c.q("profileId"), latest(me.id, c.q("profileId")));
            return obj("success", true);
        }
        if (p.equals("/api/chat_user/see")) {
            chatSeen.put(me.id + "|" + c.q("profileId"), latest(me.id, c.q("profileId")));
            return obj("success", true);
        }
        if (p.equals("/api/chat_user")) return chatUsers(c);
        if (p.equals("/api/chat")) {
            String o = c.q("profileId");
            double cleared = chatCleared.getOrDefault(me.id + "|" + o, -1.0);
            return page(c, newest(chats, r -> pair(r, me.id, o) && r.at > cleared),
                    r -> obj("_id", r.id, "fromProfile", r.from, "toProfile", r.to, "message", r.text, "createdAt", r.at));
        }
        return 404;
    }

    // ---- sign in ----

    /** A phone number is kept as its digits, an email address in lower case. */
    static String key(String phone) {
        return phone.contains("@") ? phone.trim().toLowerCase() : phone.replaceAll("\\D", "");
    }

    static Object login(Call c) {
        String phone = key(c.f("phone"));
        boolean email = Boolean.parseBoolean(c.f("isEmail"));
        if (email ? !phone.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") : !phone.matches("\\d{6,15}"))
            return obj("success", false, "message", email ? "Please enter a valid email address." : "Please enter a valid phone number.");
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.phone = phone;
            u.email = email;
            users.put(u.id, u);
            usersByPhone.put(phone, u);
        }
        String password = c.f("password");
        if (u.verified && !password.isEmpty() && password.equals(u.password))
            return obj("success", true, "verify", false, "message", "", "tempPassword", "", "token", token(u));
        u.password = Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
        u.code = String.format("%06d", RND.nextInt(1_000_000));
        System.out.println("[backend] verification code for " + phone + ": " + u.code);
        return obj("success", true, "verify", true, "message", "A verification code was sent to " + phone, "tempPassword", u.password, "token", "");
    }

    static Object verify(Call c) {
        User u = usersByPhone.get(key(c.f("phone")));
        if (u == null || u.code.isEmpty() || !u.code.equals(c.f("code").trim()))
            return obj("success", false, "message", "Wrong verification code.");
        u.verified = true;
        u.code = "";
        return obj("success", true, "token", token(u));
    }

    static String token(User u) {
        String t = UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RND.nextLong());
        tokens.put(t, u.id);
        return t;
    }

    /** The member behind a chat socket's {token, userId}, or null. */
    static String authenticate(String token, String userId) {
        synchronized (LOCK) {
            String uid = token == null ? null : tokens.get(token);
            Prof p = uid == null || !uid.equals(userId) ? null : profileOfUser(uid);
            return p == null ? null : p.id;
        }
    }

    static void deleteUser(User u) {
        Prof p = profileOfUser(u.id);
        tokens.values().removeIf(u.id::equals);
        users.remove(u.id);
        usersByPhone.remove(u.phone);
        if (p == null) return;
        profiles.remove(p.id);
        for (List<Rel> l : List.of(likes, views, blocks, comments, chats)) l.removeIf(r -> r.from.equals(p.id) || r.to.equals(p.id));
        List<String> gone = accounts.stream().filter(a -> a.owner.equals(p.id)).map(a -> a.id).collect(Collectors.toList());
        accounts.removeIf(a -> a.owner.equals(p.id));
        requests.removeIf(r -> r.from.equals(p.id) || gone.contains(r.account));
    }

    // ---- profiles ----

    static Prof profileOfUser(String userId) {
        for (Prof p : profiles.values()) if (p.user.equals(userId)) return p;
        return null;
    }

    static Object profileReply(Call c) {
        String id = c.q("profileId");
        Prof p = id.isEmpty() || id.equals("me") ? c.me : profiles.get(id);
        Map<String, Object> reply = obj("success", true, "exist", p != null, "appInfo", obj("versionCode", versionCode,
                "googlePlayUrl", "https://play.google.com/store/apps/details?id=com.pelvidor.app", "title", "Update available",
                "message", "Please update the app to the latest version.", "packageName", "com.pelvidor.app",
                "defaultPlan", "annually", "premiumAccessWithCoins", premiumAccessWithCoins));
        if (p != null) reply.put("profile", p == c.me ? own(p) : pub(p));
        return reply;
    }

    static Object saveProfile(Call c, boolean create) {
        Prof p = c.me;
        if (p == null) {
            if (!create) return obj("success", false, "message", "Profile not found");
            if (c.f("name").trim().isEmpty() || c.f("gender").isEmpty() || num(c.f("birthday")) == 0)
                return obj("success", false, "message", "Name, birthday and gender are required");
            p = new Prof();
            p.id = newId();
            p.user = c.user.id;
            p.createdAt = now();
            profiles.put(p.id, p);
        }
        Map<String, String> f = c.form;
        if (f.containsKey("name")) p.name = f.get("name").trim();
        if (f.containsKey("birthday")) p.birthday = num(f.get("birthday"));
        if (f.containsKey("gender")) p.gender = f.get("gender");
        if (f.containsKey("imageUrl")) p.imageUrl = f.get("imageUrl");
        if (f.containsKey("imageUrl_temp")) p.imageUrlTemp = f.get("imageUrl_temp");
        if (f.containsKey("imageUrl_verify")) p.imageUrlVerify = f.get("imageUrl_verify");
        if (f.containsKey("imageGestureNumber")) p.gesture = (int) num(f.get("imageGestureNumber"));
        if (f.containsKey("country")) p.country = f.get("country");
        if (f.containsKey("language")) p.language = f.get("language");
        if (f.containsKey("bio")) p.bio = f.get("bio");
        return obj("success", true);
    }

    static Object queryProfiles(Call c) {
        Prof me = c.me;
        // Featured members first; then order 1 (popular): views and likes, order 2 (newest): newest profile first.
        Comparator<Prof> order = c.q("order").equals("1")
                ? Comparator.comparingDouble(p -> -(p.viewCount + 5.0 * count(likes, r -> r.to.equals(p.id))))
                : Comparator.comparingDouble(p -> -p.createdAt);
        List<Prof> list = profiles.values().stream().filter(p -> p != me && visible(me, p.id) && matches(p, c))
                .sorted(Comparator.<Prof, Boolean>comparing(p -> !featured(p)).thenComparing(order)).collect(Collectors.toList());
        List<Object> items = page(c, list, BackendServer::pub);
        return obj("success", true, "profiles", items, "hasNext", Math.max(0, (int) num(c.q("skip"))) + items.size() < list.size());
    }

    /** The members filter: country, language, gender, ageFrom, ageTo ("" or "Default" = any). */
    static boolean matches(Prof p, Call c) {
        String country = c.q("country"), language = c.q("language"), gender = c.q("gender");
        int age = age(p.birthday);
        return (any(country) || country.equals(p.country)) && (any(language) || language.equals(p.language))
                && (any(gender) || gender.equalsIgnoreCase(p.gender))
                && (any(c.q("ageFrom")) || age >= num(c.q("ageFrom"))) && (any(c.q("ageTo")) || age <= num(c.q("ageTo")));
    }

    static boolean any(String v) {
        return v.isEmpty() || v.equals("Default") || v.equals("null");
    }

    static int age(double birthday) {
        return (int) ((now() - birthday) / 3.1536E10);
    }

    static boolean featured(Prof p) {
        return p.featuredUntil > now();
    }

    /** The profile{} every member may see (what ProfileApi.parseProfile reads). */
    static Map<String, Object> pub(Prof p) {
        if (p == null) return obj();
        return obj("_id", p.id, "name", p.name, "birthday", p.birthday, "gender", p.gender, "isFeatured", featured(p),
                "imageUrl", p.imageUrl, "country", p.country, "language", p.language, "bio", p.bio, "viewCount", p.viewCount,
                "autoAcceptRequests", p.autoAccept, "createdAt", p.createdAt);
    }

    /** My own profile{} (what ProfileCallback kind 2 reads). */
    static Map<String, Object> own(Prof p) {
        Map<String, Object> o = pub(p);
        o.putAll(obj("user", p.user, "imageUrl_temp", p.imageUrlTemp, "imageUrl_verify", p.imageUrlVerify,
                "imageGestureNumber", p.gesture, "likeCount", count(likes, r -> r.to.equals(p.id) && !blocked(p.id, r.from)),
                "commentCount", count(comments, r -> r.to.equals(p.id) && !blocked(p.id, r.from)), "featuredUntil", p.featuredUntil,
                "coins", p.coins, "accountsCount", count(accounts, a -> a.owner.equals(p.id)),
                "subscriptionExpirationDate", p.subscriptionExpirationDate, "referredBy", p.referredBy));
        return o;
    }

    static boolean blocked(String a, String b) {
        return find(blocks, r -> (r.from.equals(a) && r.to.equals(b)) || (r.from.equals(b) && r.to.equals(a))) != null;
    }

    /** Another member that I may see in a list: still there and not blocked either way. */
    static boolean visible(Prof me, String other) {
        return profiles.containsKey(other) && !blocked(me.id, other);
    }

    // ---- social accounts and requests ----

    static Map<String, Object> acct(Acct a) {
        return obj("_id", a.id, "platform", a.platform, "username", a.username, "createdAt", a.at);
    }

    static String owner(Req r) {
        Acct a = find(accounts, x -> x.id.equals(r.account));
        return a == null ? "" : a.owner;
    }

    static Object queryRequests(Call c) {
        Prof me = c.me;
        String type = c.q("type"), status = c.q("status");
        List<Req> list = requests.stream().filter(r -> {
            boolean received = owner(r).equals(me.id), sent = r.from.equals(me.id);
            String other = received ? r.from : owner(r);
            return (received && !type.equals("2") || sent && !type.equals("1")) && (any(status) || status.equals(r.status))
                    && visible(me, other) && matches(profiles.get(other), c);
        }).sorted(Comparator.comparingDouble(r -> c.q("order").equals("2") ? r.at : -r.at)).collect(Collectors.toList());
        return page(c, list, r -> {
            Acct a = find(accounts, x -> x.id.equals(r.account));
            boolean received = a.owner.equals(me.id);
            return obj("_id", r.id, "platform", a.platform, "username", a.username, "status", r.status, "createdAt", r.at,
                    "updatedAt", r.updated, "received", received, "profile", pub(profiles.get(received ? r.from : a.owner)));
        });
    }

    // ---- chat ----

    static boolean pair(Rel r, String a, String b) {
        return (r.from.equals(a) && r.to.equals(b)) || (r.from.equals(b) && r.to.equals(a));
    }

    /** Now, or the time of the last message between a and b if that is later (its time is the sender's clock). */
    static double latest(String a, String b) {
        return chats.stream().filter(r -> pair(r, a, b)).mapToDouble(r -> r.at).reduce(now(), Math::max);
    }

    /** Stores a chat message sent over the socket; null when it can't be delivered. */
    static Map<String, Object> chat(String from, String to, String message, double createdAt) {
        synchronized (LOCK) {
            if (!profiles.containsKey(from) || !profiles.containsKey(to) || from.equals(to) || blocked(from, to) || message.trim().isEmpty())
                return null;
            Rel r = new Rel(from, to, message);
            if (createdAt > 0) r.at = createdAt;
            chats.add(r);
            return obj("_id", r.id, "fromProfileId", from, "toProfileId", to, "message", message, "createdAt", r.at);
        }
    }

    static Object chatUsers(Call c) {
        Prof me = c.me;
        Map<String, Rel> lastByOther = new LinkedHashMap<>();
        for (Rel r : newest(chats, r -> r.from.equals(me.id) || r.to.equals(me.id))) {
            String other = r.from.equals(me.id) ? r.to : r.from;
            if (!lastByOther.containsKey(other) && visible(me, other) && r.at > chatCleared.getOrDefault(me.id + "|" + other, -1.0))
                lastByOther.put(other, r);
        }
        return page(c, new ArrayList<>(lastByOther.values()), r -> {
            String other = r.from.equals(me.id) ? r.to : r.from;
            boolean seen = r.from.equals(me.id) || chatSeen.getOrDefault(me.id + "|" + other, -1.0) >= r.at;
            return obj("_id", me.id.compareTo(other) < 0 ? me.id + "_" + other : other + "_" + me.id,
                    "fromProfile", pub(profiles.get(r.from)), "toProfile", pub(profiles.get(r.to)), "message", r.text,
                    "updatedAt", r.at, "seen", seen);
        });
    }

    // ---- images ----

    static Object upload(Call c) {
        byte[] file = MultipartFile.first(c.body, c.ex.getRequestHeaders().getFirst("Content-Type"));
        if (file == null || file.length == 0) return obj("success", false, "message", "No image");
        String path = "images/" + newId() + ".jpg";
        images.put(path, file);
        return obj("success", true, "imageUrl", path);
    }

    static void image(Call c) throws IOException {
        String path = c.path.substring(1);
        boolean small = path.startsWith("small/") || path.contains("/small/");
        String original = small ? path.replaceFirst("(^|/)small/", "$1") : path;
        byte[] data;
        synchronized (LOCK) {
            data = images.get(original);
        }
        if (data == null && original.matches("([1-9]|1[0-9]|20)\\.jpg")) data = Images.gesture(Integer.parseInt(original.replace(".jpg", "")));
        if (data == null) {
            send(c.ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(c.ex, 200, "image/jpeg", small ? Images.small(data) : data);
    }

    // ---- helpers ----

    static <T> List<T> newest(Collection<T> all, Predicate<T> keep) {
        List<T> l = all.stream().filter(keep).collect(Collectors.toList());
        java.util.Collections.reverse(l); // lists are kept in time order
        return l;
    }

    static <T> List<Object> page(Call c, List<T> list, java.util.function.Function<T, Object> map) {
        int skip = Math.max(0, (int) num(c.q("skip"))), limit = c.q("limit").isEmpty() ? Integer.MAX_VALUE : (int) num(c.q("limit"));
        return list.stream().skip(skip).limit(Math.max(0, limit)).map(map).collect(Collectors.toList());
    }

    static <T> T find(Collection<T> all, Predicate<T> p) {
        for (T t : all) if (p.test(t)) return t;
        return null;
    }

    static <T> int count(Collection<T> all, Predicate<T> p) {
        return (int) all.stream().filter(p).count();
    }

    static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double now() {
        return System.currentTimeMillis();
    }

    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 24);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Boolean || o instanceof Integer || o instanceof Long) return o.toString();
        if (o instanceof Number) {
            double d = ((Number) o).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : Double.toString(d);
        }
        if (o instanceof Map) return ((Map<?, ?>) o).entrySet().stream()
                .map(e -> json(String.valueOf(e.getKey())) + ":" + json(e.getValue())).collect(Collectors.joining(",", "{", "}"));
        if (o instanceof Collection) return ((Collection<?>) o).stream().map(BackendServer::json).collect(Collectors.joining(",", "[", "]"));
        StringBuilder b = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    /** Reads the first file part of a multipart/form-data body. */
    static final class MultipartFile {
        static byte[] first(byte[] body, String contentType) {
            if (contentType == null || !contentType.contains("boundary=")) return null;
            String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, sep, 0);
            while (at >= 0) {
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at);
                int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headEnd < 0 ? at : headEnd);
                if (headEnd < 0 || next < 0) return null;
                String head = new String(body, at, headEnd - at, StandardCharsets.ISO_8859_1).toLowerCase();
                if (head.contains("filename=") || head.contains("content-type: image/")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    out.write(body, headEnd + 4, next - headEnd - 4);
                    return out.toByteArray();
                }
                at = next + 2;
            }
            return null;
        }

        static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
