/*
 * A replacement of the app's backend for local runs and tests: one HTTP server on the loopback
 * address that answers every path the app calls (under /subway, /mealorder, /trainOffline and
 * /uniform, and the face cloud's /face/*), keeps its data in memory (Store, seeded from
 * subway-server.json) and serves uploaded and seeded files under /files/.
 */
package com.bj.subway.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server and its router. Every reply is {code, msg, data}: success is 0 under /subway and 200
 * elsewhere, 15 a missing or unknown token, 300 a refused request, 301 a request already reviewed.
 * Requests may carry JSON, form-urlencoded or multipart bodies; the token header names the user.
 */
public final class SubwayServer {
    /** One endpoint: reads the request and returns the reply. */
    interface Handler {
        JsonObject handle(Req r) throws Exception;
    }

    /** An uploaded or seeded file. */
    static final class Upload {
        final String name;
        final String type;
        final byte[] bytes;

        Upload(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** One request: its path, headers, parameters (from any body kind and the query), files and user. */
    static final class Req {
        final String path;
        final Headers headers;
        final JsonObject p = new JsonObject();
        final Map<String, Upload> files = new HashMap<>();
        JsonObject user;

        Req(String path, Headers headers) {
            this.path = path;
            this.headers = headers;
        }

        String s(String key) {
            return Store.s(p, key);
        }

        String userId() {
            return Store.s(user, "userId");
        }

        int success() {
            return path.startsWith("/subway/") ? 0 : 200;
        }

        JsonObject ok(Object data) {
            return Store.o("code", success(), "msg", "成功", "data", data);
        }

        JsonObject ok() {
            return ok(null);
        }
    }

    static JsonObject fail(int code, String msg) {
        return Store.o("code", code, "msg", msg, "data", null);
    }

    final Store store;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final String url;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();

    private SubwayServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(url);
        AccountApi.register(this);
        ClockApi.register(this);
        RequestApi.register(this);
        MessageApi.register(this);
        LearnApi.register(this);
        ServiceApi.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the port (0 = a free port). */
    public static SubwayServer start(int port) {
        try {
            return new SubwayServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The server's address, e.g. http://127.0.0.1:8080 (the value for -Dsubway.server). */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Runs the server until the process ends; the one argument is the port (default 8080). */
    public static void main(String[] args) throws InterruptedException {
        SubwayServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Subway server at " + server.url());
        Thread.currentThread().join();
    }

    /** An endpoint that needs a valid token. */
    void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** An endpoint open without a token. */
    void open(String path, Handler h) {
        routes.put(path, h);
        open.add(path);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            if (path.startsWith("/files/")) {
                Upload f;
                synchronized (store) {
                    f = store.files.get(path.substring(7));
                }
                if (f == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    String type = f.type != null ? f.type : URLConnection.guessContentTypeFromName(f.name);
                    send(ex, 200, type == null ? "application/octet-stream" : type, f.bytes);
                }
                return;
            }
            Handler h = routes.get(path);
            JsonObject reply;
            if (h == null) {
                reply = fail(404, "没有这个接口: " + path);
            } else {
                Req r = new Req(path, ex.getRequestHeaders());
                parse(ex, r);
                synchronized (store) {
                    r.user = store.userByToken(ex.getRequestHeaders().getFirst("token"));
                    reply = r.user == null && !open.contains(path) ? fail(15, "登录已失效，请重新登录") : h.handle(r);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", Store.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(ex, 500, "application/json; charset=utf-8",
                    Store.GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (m.find()) {
                multipart(body, m.group(1), r);
            }
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                r.p.add(e.getKey(), e.getValue());
            }
        } else if (text.contains("=")) {
            form(text, r.p);
        }
    }

    private static void form(String text, JsonObject into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                return;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            Matcher type = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
            if (fileName != null) {
                r.files.put(name, new Upload(fileName, type.find() ? type.group(1).trim() : null, content));
            } else if (name != null) {
                r.p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
