/*
 * Part of the local stand-in for the apps' backend (stubs/server): the HTTP side on the JDK's
 * server. It reads the parameters from the query string and from form, multipart and JSON
 * bodies, keeps uploaded files in a temporary folder that it also serves under /uploads/, runs the
 * job registered for the path (case-insensitive, as the apps spell paths both ways) and writes
 * the {code, msg, data} answer. Each request line is logged.
 */
package com.obrorex.stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Web {

    public interface Job {
        /** A Map is sent as JSON, a String as an HTML page, bytes as a PNG picture. */
        Object run(Req r) throws Exception;
    }

    /** Ends a job with an answer that is not a success: {code, msg, data}. */
    public static class Fail extends RuntimeException {
        final int code;
        final Object data;

        public Fail(int code, String msg) {
            this(code, msg, null);
        }

        public Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public static class Req {
        public final String path;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, Path> files = new LinkedHashMap<>();
        private final State s;

        Req(String path, State s) {
            this.path = path;
            this.s = s;
        }

        public String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        /** The first of the keys that is given. */
        public String any(String... keys) {
            for (String k : keys) {
                if (!s(k).isEmpty()) return s(k);
            }
            return "";
        }

        public int i(String k) {
            return (int) d(k);
        }

        public double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The logged-in driver, from the uid and token every request carries. */
        public State.Driver me() {
            State.Driver d = s.driver(i("uid"));
            if (d == null || d.token == null || !d.token.equals(s("token"))) {
                throw new Fail(300, "登录已过期，请重新登录");
            }
            return d;
        }
    }

    private final State state;
    private final HttpServer server;
    private final Map<String, Job> jobs = new HashMap<>();
    private final Path uploads;

    public Web(State state, InetSocketAddress address) throws IOException {
        this.state = state;
        this.uploads = Files.createTempDirectory("stub-server-uploads");
        this.server = HttpServer.create(address, 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
    }

    public void on(String path, Job job) {
        jobs.put(path.toLowerCase(), job);
    }

    /** The job registered for the path. */
    public Job job(String path) {
        return jobs.get(path.toLowerCase());
    }

    public void start() {
        server.start();
    }

    public static Map<String, Object> ok(Object data) {
        return ok("", data);
    }

    public static Map<String, Object> ok(String msg, Object data) {
        return State.m("code", 200, "msg", msg, "data", data);
    }

    /** The answer of the calls the apps read as raw text, with the code as text. */
    public static Map<String, Object> raw(String msg, Object data) {
        return State.m("code", "200", "msg", msg, "data", data);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (ex.getRequestMethod().equals("GET") && path.startsWith("uploads/")) {
                serveUpload(ex, path.substring("uploads/".length()));
                return;
            }
            Req r = new Req(path, state);
            parseQuery(ex.getRequestURI().getRawQuery(), r);
            parseBody(ex, r);
            Main.log("[http] " + ex.getRequestMethod() + " /" + path + " " + shorten(r.p.toString()));
            Job job = jobs.get(path.toLowerCase());
            if (job == null) {
                send(ex, 404, "application/json", State.m("code", 404, "msg", "接口不存在: " + path, "data", null));
                return;
            }
            Object out;
            try {
                synchronized (state) {
                    out = job.run(r);
                }
            } catch (Fail f) {
                out = State.m("code", f.code, "msg", f.getMessage(), "data", f.data);
            }
            send(ex, 200, out instanceof String ? "text/html" : out instanceof byte[] ? "image/png" : "application/json", out);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json", State.m("code", 500, "msg", String.valueOf(e), "data", null));
        }
    }

    private void send(HttpExchange ex, int status, String type, Object out) throws IOException {
        String text = out instanceof String ? (String) out : out instanceof byte[] ? type : Main.GSON.toJson(out);
        Main.log("[http]   -> " + status + " " + shorten(text));
        byte[] bytes = out instanceof byte[] ? (byte[]) out : text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String shorten(String s) {
        return s.length() > 400 ? s.substring(0, 400) + "…" : s;
    }

    private void serveUpload(HttpExchange ex, String name) throws IOException {
        Path f = uploads.resolve(name).normalize();
        if (!f.startsWith(uploads) || !Files.isRegularFile(f)) {
            send(ex, 404, "text/plain", "not found");
            return;
        }
        byte[] bytes = Files.readAllBytes(f);
        String type = Files.probeContentType(f);
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static void parseQuery(String query, Req r) {
        if (query == null || query.isEmpty()) return;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            r.p.put(k, v);
        }
    }

    private void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        if (body.length == 0) return;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (type.startsWith("multipart/form-data")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE)
                    .matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) parseMultipart(body, m.group(1), r);
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                    JsonElement v = en.getValue();
                    r.p.put(en.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.isJsonNull() ? "" : v.toString());
                }
            }
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), r);
        }
    }

    /** Text parts become parameters; a file part is stored and its URL becomes the parameter. */
    private void parseMultipart(byte[] body, String boundary, Req r) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, Math.max(headEnd, start));
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            String key = name.find() ? name.group(1) : "file";
            if (file.find()) {
                String ext = file.group(1).replaceAll(".*?(\\.[A-Za-z0-9]{1,5})?$", "$1");
                Path f = uploads.resolve(UUID.randomUUID().toString().replace("-", "") + ext);
                Files.write(f, content);
                r.files.put(key, f);
                r.p.put(key, state.httpBase + "uploads/" + f.getFileName());
            } else {
                r.p.put(key, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
