package app.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the app's own servers (cloud config, account, ...): one HTTP server on 127.0.0.1, a free
 * port, one handler per path (add yours to HANDLERS). start() sets the system property "server" + path
 * (e.g. "server/config") to that handler's URL, and "server" to the base: the app reads its server addresses from those settings.
 */
public final class LocalServer {
    public static final class Req {
        public final String method, body;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Headers headers;

        Req(String method, String rawQuery, Headers headers, String body) throws Exception {
            this.method = method;
            this.headers = headers;
            this.body = body;
            if (rawQuery != null) for (String p : rawQuery.split("&")) {
                int i = p.indexOf('=');
                if (i > 0) query.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
            }
        }
    }

    /** Answers a request with a body; throws Refused for a 4xx answer. */
    public interface Handler {
        String handle(Req req) throws Exception;
    }

    public static final class Refused extends RuntimeException {
        final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Cloud config: the values an operator set (POST a JSON object); GET answers them, or the ones named in ?keys=a,b. */
    public static final Map<String, String> CONFIG = new ConcurrentHashMap<>();
    public static final Map<String, Handler> HANDLERS = new LinkedHashMap<>();

    static {
        HANDLERS.put("/config", LocalServer::config);
        HANDLERS.put("/recognize", ScanHandlers::recognize);
        HANDLERS.put("/count", ScanHandlers::count);
        HANDLERS.put("/account", LocalServer::account);
        HANDLERS.put("/events", LocalServer::events);
        HANDLERS.put("/tags", LocalServer::tags);
    }

    /** Event upload: each batch received (POST {kind, session, events: [...]}), kept as sent. */
    public static final java.util.List<JSONObject> EVENT_BATCHES = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** User tags: an operator POSTs {version, label, message, tags}; a device GETs them. */
    public static volatile JSONObject TAGS = new JSONObject();

    private static HttpServer server;

    public static synchronized String start() throws Exception {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            for (Map.Entry<String, Handler> e : HANDLERS.entrySet()) {
                Handler h = e.getValue();
                server.createContext(e.getKey(), ex -> {
                    int status = 200;
                    String out;
                    try (InputStream in = ex.getRequestBody()) {
                        ByteArrayOutputStream buf = new ByteArrayOutputStream();
                        in.transferTo(buf);
                        out = h.handle(new Req(ex.getRequestMethod(), ex.getRequestURI().getRawQuery(),
                                ex.getRequestHeaders(), buf.toString(StandardCharsets.UTF_8)));
                    } catch (Refused r) {
                        status = r.status;
                        out = r.getMessage();
                    } catch (Exception x) {
                        status = 500;
                        out = String.valueOf(x);
                    }
                    byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
                    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                    ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
                    try (OutputStream os = ex.getResponseBody()) {
                        os.write(bytes);
                    }
                });
            }
            server.start();
        }
        String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        System.setProperty("server", base);
        for (String path : HANDLERS.keySet()) System.setProperty("server" + path, base + path);
        return base;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    static String config(Req req) throws Exception {
        if ("POST".equals(req.method)) {
            JSONObject in = new JSONObject(req.body);
            for (String k : (Iterable<String>) in::keys) CONFIG.put(k, in.getString(k));
        }
        String keys = req.query.get("keys");
        JSONObject out = new JSONObject();
        for (Map.Entry<String, String> e : CONFIG.entrySet()) {
            if (keys == null || ("," + keys + ",").contains("," + e.getKey() + ",")) out.put(e.getKey(), e.getValue());
        }
        return out.toString();
    }

    /** Accounts: id -> password ("" for one made from a sign-in code); a session token is the id signed with SECRET. */
    static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();
    static final Map<String, String> SECRETS = new ConcurrentHashMap<>();
    static final byte[] SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    /** A form post: a sign-in code (its account, made on first use), an account with or without its password, or a token. */
    static String account(Req req) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        new Req("", req.body, req.headers, "").query.forEach(form::put);
        String id;
        if (form.containsKey("token")) {
            String token = form.get("token");
            int dot = token.lastIndexOf('.');
            id = dot > 0 ? token.substring(0, dot) : "";
            if (dot < 0 || !sign(id).equals(token.substring(dot + 1)) || !ACCOUNTS.containsKey(id)) return error(40003, "bad token");
        } else if (form.containsKey("code")) {
            id = form.containsKey("account") ? form.get("account") : "c" + Integer.toHexString(form.get("code").hashCode());
            ACCOUNTS.putIfAbsent(id, "");
        } else {
            id = String.valueOf(form.get("account"));
            String password = form.get("password");
            if (password != null && !ACCOUNTS.computeIfAbsent(id, k -> password).equals(password)) return error(40001, "wrong password");
            if (!ACCOUNTS.containsKey(id)) return error(40002, "no such account");
        }
        String secret = SECRETS.computeIfAbsent(id, k -> UUID.randomUUID().toString());
        return new JSONObject().put("code", 0).put("data", new JSONObject().put("id", id)
                .put("token", id + "." + sign(id)).put("secret", secret).put("wechat", ACCOUNTS.get(id).isEmpty())).toString();
    }

    static String error(int code, String message) throws Exception {
        return new JSONObject().put("code", code).put("message", message).toString();
    }

    static String sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static String events(Req req) throws Exception {
        if (!"POST".equals(req.method)) throw new Refused(405, "POST a batch");
        JSONObject batch = new JSONObject(req.body);
        int n = batch.getJSONArray("events").length();
        EVENT_BATCHES.add(batch);
        return new JSONObject().put("stored", n).toString();
    }

    static String tags(Req req) throws Exception {
        if ("POST".equals(req.method)) TAGS = new JSONObject(req.body);
        else if (req.query.get("id") == null) throw new Refused(400, "no device id");
        return TAGS.toString();
    }
}
