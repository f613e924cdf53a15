// Stands in for the app's backend (the server behind Url.BASE_URL): an HTTP server on 127.0.0.1 serving
// every DevMvpService path under /admin.php/api/ from in-memory state (State).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

/** Run: java server.Backend PORT; the app then takes -Djnmdi.api=http://127.0.0.1:PORT/admin.php/api/ */
public class Backend {
    static final String API = "/admin.php/api/";
    static final int SIZE = 20;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Answers a request: a J is sent as JSON, a String as an HTML page. */
    interface Api { Object handle(Req r) throws Exception; }

    public final State state = new State();
    final Map<String, Api> routes = new HashMap<>();
    /** Paths whose user_id is not the caller: the parameter that names the caller (or none). */
    private static final Map<String, String> CALLER = new HashMap<>();
    static {
        CALLER.put("index/fangwen", "member_id");
        CALLER.put("room/getrommdea", "f_user_id");
        CALLER.put("room/exitRoom", "f_user_id");
        for (String p : new String[]{"room/shenqingqr", "user/usercodes", "user/getvip", "user/albumList", "user/moneyLog"})
            CALLER.put(p, "");
    }
    private HttpServer http;

    /** Starts a server on 127.0.0.1 at the port (0: any free port). */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        Accounts.register(b);
        Rooms.register(b);
        Social.register(b);
        Wallet.register(b);
        b.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        b.http.createContext("/", b::serve);
        b.http.start();
        return b;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The base URL the app takes as jnmdi.api. */
    public String api() { return "http://127.0.0.1:" + port() + API; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        Backend b = start(Integer.parseInt(args[0]));
        System.out.println("Backend at " + b.api());
    }

    void on(String path, Api h) { routes.put(API + path, h); }

    private void serve(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath();
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            Api h = routes.get(path);
            byte[] file = path.startsWith("/uploads/") ? state.files.get(path.substring(9)) : null;
            if (file != null) {
                out = file;
                type = file[0] == (byte) 0x89 ? "image/png" : file[0] == 'G' ? "image/gif" : "image/jpeg";
            } else if (h == null) {
                status = 404;
                out = GSON.toJson(fail("接口不存在")).getBytes(StandardCharsets.UTF_8);
            } else {
                Object o;
                synchronized (state) {
                    Req r = new Req(this, x);
                    String who = CALLER.get(path.replace(API, ""));
                    State.User u = state.user(r.i(who == null ? "user_id" : who));
                    if (u != null) state.touch(u);
                    o = h.handle(r);
                }
                if (o instanceof String) type = "text/html; charset=utf-8";
                out = (o instanceof String ? (String) o : GSON.toJson(o)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail("服务器错误")).getBytes(StandardCharsets.UTF_8);
        }
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        x.getResponseBody().write(out);
        x.close();
    }

    /** A JSON object under construction. */
    static class J extends LinkedHashMap<String, Object> {
        J p(String k, Object v) { put(k, v); return this; }
    }

    static J ok(String msg) { return new J().p("code", "0").p("msg", msg); }

    static J fail(String msg) { return new J().p("code", "1").p("msg", msg); }

    /** One page (from 1) of a list. */
    static <T> List<T> page(List<T> l, int page) {
        int from = Math.max(0, (page - 1) * SIZE);
        return from >= l.size() ? new ArrayList<T>() : l.subList(from, Math.min(l.size(), from + SIZE));
    }

    static int lastPage(int n) { return Math.max(1, (n + SIZE - 1) / SIZE); }

    static <T> List<T> reversed(List<T> l) {
        List<T> r = new ArrayList<>(l);
        Collections.reverse(r);
        return r;
    }

    /** An uploaded file part. */
    static class Part { String name, filename; byte[] data; }

    /** A request's parameters (query, form or multipart) and file parts. */
    static class Req {
        final State st;
        final Map<String, String> p = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        final String base;

        Req(Backend b, HttpExchange x) throws IOException {
            st = b.state;
            String host = x.getRequestHeaders().getFirst("Host");
            base = "http://" + (host == null ? "127.0.0.1:" + b.port() : host);
            form(x.getRequestURI().getRawQuery());
            byte[] body = read(x.getRequestBody());
            String ct = x.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            else form(new String(body, StandardCharsets.UTF_8));
        }

        private void form(String s) throws UnsupportedEncodingException {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        }

        private void multipart(byte[] body, String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1), d = "--" + boundary;
            for (int i = all.indexOf(d); i >= 0; ) {
                int start = i + d.length(), end = all.indexOf("\r\n" + d, start);
                if (end < 0 || all.startsWith("--", start)) break;
                String part = all.substring(start + 2, end);
                int h = part.indexOf("\r\n\r\n");
                String head = part.substring(0, h), content = part.substring(h + 4);
                String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    Part f = new Part();
                    f.name = name;
                    f.filename = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    f.data = content.getBytes(StandardCharsets.ISO_8859_1);
                    files.add(f);
                } else if (!p.containsKey(name)) {
                    p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
                i = end + 2;
            }
        }

        private static byte[] read(InputStream in) throws IOException {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
            return o.toByteArray();
        }

        boolean has(String k) { return p.containsKey(k); }

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k) { return (int) d(k); }

        double d(String k) {
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { return 0; }
        }

        int page() { return Math.max(1, i("page")); }

        Part file(String name) {
            for (Part f : files) if (f.name.equals(name)) return f;
            return null;
        }

        /** Keeps an uploaded file; answers its path. */
        String save(Part f) { return st.save(f.data, f.filename); }

        /** An absolute URL for a stored path ("" stays ""). */
        String url(String path) { return path.isEmpty() ? "" : base + path; }
    }
}
