// Stand-in for the app's backend server (not available): in-memory HTTP server for tests and local runs.
package com.quarono.jdt.server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request: query, form, flat JSON body and multipart text fields merged into params; file parts in files. */
public class Req {
    public final StubServer server;
    public final Db db;
    public final String method, path;
    public final Map<String, String> params = new LinkedHashMap<>();
    /** Header names in lower case. */
    public final Map<String, String> headers = new HashMap<>();
    public final List<Part> files = new ArrayList<>();
    /** The parsed JSON body, when one was sent (for values that are not flat). */
    public Map<String, Object> json;
    /** Message of a successful answer; "ok" when left null. */
    public String msg;

    public static class Part {
        public String name, filename, type;
        public byte[] bytes;
    }

    @SuppressWarnings("unchecked")
    Req(StubServer server, HttpExchange ex) throws IOException {
        this.server = server;
        db = server.db;
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String p = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        path = p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
        }
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = headers.containsKey("content-type") ? headers.get("content-type") : "";
        if (body.length == 0) return;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.toLowerCase(Locale.ROOT).startsWith("multipart/") && b.find()) {
            multipart(body, b.group(1));
        } else if (type.toLowerCase(Locale.ROOT).contains("json") || body[0] == '{') {
            json = Db.GSON.fromJson(new String(body, StandardCharsets.UTF_8), Map.class);
            for (Map.Entry<String, Object> e : json.entrySet()) {
                Object v = e.getValue();
                if (v != null) params.put(e.getKey(), v instanceof String || v instanceof Number ? Db.s(v) : Db.GSON.toJson(v));
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    /** Trimmed parameter, "" when absent. */
    public String s(String k) {
        String v = params.get(k);
        return v == null ? "" : v.trim();
    }

    /** Required parameter. */
    public String need(String k) {
        String v = s(k);
        if (v.isEmpty()) throw new Fail(k + " 不能为空");
        return v;
    }

    public int i(String k, int def) {
        try {
            return Integer.parseInt(s(k));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public int page() {
        return Math.max(1, i("page", 1));
    }

    public int limit() {
        for (String k : new String[]{"limit", "pagesize", "pageSize", "page_size"}) {
            if (i(k, 0) > 0) return i(k, 0);
        }
        return 10;
    }

    /** Token from the "token" header, else the token or device_id parameter. */
    public String token() {
        String t = headers.get("token");
        if (t == null || t.isEmpty()) t = s("token");
        return t.isEmpty() ? s("device_id") : t;
    }

    /** The user of the token; without a known token the session has expired (401). */
    public Map<String, Object> user() {
        String t = token();
        Map<String, Object> u = t.isEmpty() ? null : db.find("users", "token", t);
        if (u == null) throw new Fail(401, "登录已失效，请重新登录");
        return u;
    }

    private void form(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            String old = params.get(k);
            params.put(k, old == null ? v : old + "," + v);
        }
    }

    private void multipart(byte[] b, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(b, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2;
            int next = indexOf(b, sep, start);
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "(?:^|[;\\s])name=\"([^\"]*)\""), file = attr(head, "filename=\"([^\"]*)\"");
            if (file == null) {
                params.put(name, new String(data, StandardCharsets.UTF_8));
            } else {
                Part part = new Part();
                part.name = name;
                part.filename = file;
                part.type = attr(head, "(?i)content-type:\\s*([^\\s;]+)");
                part.bytes = data;
                files.add(part);
            }
            pos = next;
        }
    }

    private static String attr(String head, String regex) {
        Matcher m = Pattern.compile(regex).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (b[i + j] != pat[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
