// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Backend stand-in for the app: an in-memory HTTP server on 127.0.0.1, seeded from seed.json.
 * Routes come from the classes named in AREAS (each with a static install(StubServer)), so an
 * area is added by writing its XxxRoutes class. JSON answers are {"code":1,"msg":"ok","data":...};
 * the text "{host}" in them becomes http://host:port of the request, so seeded image URLs load.
 */
public class StubServer {
    /** The code every stand-in SMS "sends". */
    public static final String SMS_CODE = "123456";
    static final String[] AREAS = {"Common", "Core", "Home", "Member", "Shop", "ShopTicket", "My", "MyOrder", "MyService"};

    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A non-JSON answer (images, uploads, pages). */
    public static class Raw {
        final String type;
        final byte[] bytes;

        public Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final Db db = new Db();
    /** Last SMS code "sent" per mobile (or per card number). */
    public final Map<String, String> codes = new HashMap<>();
    /** Uploaded files by name, served under /uploads/. */
    public final Map<String, Raw> uploads = new HashMap<>();
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final HttpServer http;
    private volatile boolean paid;

    private StubServer(int port) throws IOException {
        db.load("seed.json");
        for (String area : AREAS) {
            Class<?> c;
            try {
                c = Class.forName("com.quarono.jdt.server." + area + "Routes");
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                c.getMethod("install", StubServer.class).invoke(null, this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area + "Routes", e);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on the port (0 = any free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        String p = args.length > 0 ? args[0] : System.getProperty("stub.port", System.getenv("STUB_PORT"));
        StubServer s = start(p == null || p.isEmpty() ? 8080 : Integer.parseInt(p));
        System.out.println("Stub server on " + s.baseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Payment stand-in: orders count as paid only after a test sets this. */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isPaid() {
        return paid;
    }

    /** Method "*" matches any method; a path ending in "*" matches by prefix. Paths ignore case. */
    public void register(String method, String path, Handler h) {
        routes.put(method.toUpperCase(Locale.ROOT) + " " + path.toLowerCase(Locale.ROOT), h);
    }

    private Handler find(String method, String path) {
        String p = path.toLowerCase(Locale.ROOT);
        Handler h = routes.get(method + " " + p);
        if (h == null) h = routes.get("* " + p);
        if (h != null) return h;
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String k = e.getKey();
            int sp = k.indexOf(' ');
            if (k.endsWith("*") && (k.startsWith(method + " ") || k.startsWith("* "))
                    && p.startsWith(k.substring(sp + 1, k.length() - 1))) return e.getValue();
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200, code = 1;
        String msg = "ok";
        Object data = null;
        Req r = null;
        try {
            r = new Req(this, ex);
            Handler h = find(r.method, r.path);
            if (h == null) throw new Fail(404, "no route: " + r.method + " " + r.path);
            data = h.handle(r);
            if (r.msg != null) msg = r.msg;
        } catch (Fail f) {
            code = f.code;
            msg = f.getMessage();
            if (code >= 400) status = code;
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            code = 0;
            msg = String.valueOf(e);
        }
        if (data instanceof Raw) {
            send(ex, status, ((Raw) data).type, ((Raw) data).bytes);
            return;
        }
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        String host = ex.getRequestHeaders().getFirst("Host");
        String json = Db.GSON.toJson(body).replace("{host}", "http://" + (host != null ? host : "127.0.0.1:" + getPort()));
        send(ex, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
