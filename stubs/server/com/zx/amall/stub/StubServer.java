// The backend's stand-in (stubs/server): answers the app's Retrofit calls (WorkerApiStores and
// ShopApiStores) on the JDK's HTTP server. It decrypts the "key" parameter with the app's AES key,
// checks "token" on intercept/ paths and keeps its state in memory, seeded from seed.json beside it.
// Uploaded files are served back under /files/ and, by their upload names, under /imageService/uploadFiles/;
// each file that the seed names is a plain placeholder made at start.
// Run alone: java -cp target/test-classes com.zx.amall.stub.StubServer [port]
package com.zx.amall.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StubServer {
    /** The same key as the app's AesEncryptionUtil. */
    static final String AES_KEY = "amall-request-k1";
    static final String SEED = "stubs/server/seed.json";
    /** Where the work record screen shows uploaded photos, by their upload names (the app's amall.images). */
    static final String UPLOADS = "/imageService/uploadFiles/";
    /** The paths that files are served under. */
    private static final String SERVED = "(/files/|" + UPLOADS + ")";

    /** A request as the handlers see it. */
    public static class Req {
        public String path;
        public final Map<String, String> query = new HashMap<>();
        public Map<String, Object> key = new HashMap<>();
        public final Map<String, String> parts = new HashMap<>();
        public final List<String> files = new ArrayList<>();
        public Map<String, Object> user;

        public String s(String name) {
            Object v = key.containsKey(name) ? key.get(name) : query.get(name);
            return v == null ? "" : String.valueOf(v);
        }
    }

    public interface Handler {
        Object handle(Req r);
    }

    final Map<String, Object> db;
    final Map<String, Map<String, Object>> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Handler> open = new HashMap<>();
    final Map<String, Handler> intercept = new HashMap<>();
    /** The contents of uploaded and seeded files by their path, served under /files/ and UPLOADS. */
    final Map<String, byte[]> fileData = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    /** When the server last began or finished an answer (ms): tests let it settle before asserting. */
    public volatile long lastActive;

    public StubServer() throws IOException {
        String seed = new String(Files.readAllBytes(new File(System.getProperty("amall.seed", SEED)).toPath()), StandardCharsets.UTF_8);
        db = Json.parseObject(seed);
        placeholders(seed);
        AccountApi.register(this);
        ProjectApi.register(this);
        FormApi.register(this);
        RepairApi.register(this);
        StudyApi.register(this);
        ContactApi.register(this);
        WalletApi.register(this);
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/api/", s::serve);
        s.http.createContext("/files/", s::serveFile);
        s.http.createContext(UPLOADS, s::serveFile);
        s.http.createContext("/api/amall.apk", s::servePackage);
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
    }

    public String uploadsUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + UPLOADS;
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code sent to a phone: the server's log shows it too, since no SMS goes out here. */
    public synchronized String codeFor(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + s.baseUrl());
    }

    // ---- state helpers for the handlers ----

    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        List<Map<String, Object>> l = (List<Map<String, Object>>) db.get(name);
        if (l == null) db.put(name, l = new ArrayList<>());
        return l;
    }

    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (String.valueOf(row.get(field)).equals(String.valueOf(value))) return row;
        }
        return null;
    }

    public long nextId(String table) {
        long max = 0;
        for (Map<String, Object> row : table(table)) max = Math.max(max, ((Number) row.get("id")).longValue());
        return max + 1;
    }

    public String newToken(Map<String, Object> user) {
        tokens.values().removeIf(u -> u == user);
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user);
        return t;
    }

    public String newCode(String phone) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, c);
        System.out.println("stub server: code for " + phone + " is " + c);
        return c;
    }

    public static Map<String, Object> ok() {
        return fail("200", "成功");
    }

    public static Map<String, Object> fail(String message) {
        return fail("400", message);
    }

    static Map<String, Object> fail(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", message);
        return m;
    }

    public static Map<String, Object> with(Map<String, Object> m, Object... pairs) {
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    /** One page of a list: "list", "currentPage" and "totalPage", pages counted from 1. */
    public static Map<String, Object> page(List<?> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        List<Object> l = new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        return with(ok(), "list", l, "currentPage", page, "totalPage", Math.max(1, (all.size() + size - 1) / size));
    }

    // ---- HTTP ----

    /**
     * A plain placeholder for each file that the seed names: a solid block of a colour of its own for
     * an image, an empty zip for the update package.
     */
    private void placeholders(String seed) throws IOException {
        Matcher m = Pattern.compile(SERVED + "[^\",]+").matcher(seed);
        while (m.find()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (m.group().endsWith(".jpg")) {
                BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
                Graphics2D g = image.createGraphics();
                g.setColor(Color.getHSBColor(Math.floorMod(m.group().hashCode(), 360) / 360f, 0.5f, 0.8f));
                g.fillRect(0, 0, 160, 120);
                g.dispose();
                ImageIO.write(image, "jpg", out);
            } else {
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("placeholder"));
                }
            }
            fileData.put(m.group(), out.toByteArray());
        }
    }

    private void serveFile(HttpExchange ex) throws IOException {
        send(ex, fileData.get(ex.getRequestURI().getPath()));
    }

    /** UpdateService fetches "amall.apk" beside the API: the package that the version answer names. */
    private void servePackage(HttpExchange ex) throws IOException {
        send(ex, fileData.get(String.valueOf(((Map<?, ?>) db.get("version")).get("url"))));
    }

    private static void send(HttpExchange ex, byte[] data) throws IOException {
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(data);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        lastActive = System.currentTimeMillis();
        Object answer;
        try {
            Req r = read(ex);
            answer = dispatch(r);
        } catch (Exception e) {
            e.printStackTrace();
            answer = fail("500", "服务器错误: " + e);
        }
        // Files go out as full addresses on this server, as a real backend gives them, in lists too.
        String host = "$1http://" + ex.getRequestHeaders().getFirst("Host") + "$2";
        byte[] out = Json.write(answer).replaceAll("([\",])" + SERVED, host).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        // No such path (such as an update package that was never published): HTTP 404 too.
        ex.sendResponseHeaders("404".equals(((Map<?, ?>) answer).get("status")) ? 404 : 200, out.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(out);
        }
        lastActive = System.currentTimeMillis();
    }

    synchronized Object dispatch(Req r) {
        boolean guarded = r.path.startsWith("intercept/");
        String name = r.path.substring(guarded ? "intercept/".length() : 0).replace(".html", "");
        Handler h = (guarded ? intercept : open).get(name);
        if (h == null) return fail("404", "没有这个接口: " + r.path);
        if (guarded) {
            String t = r.parts.containsKey("token") ? r.parts.get("token") : r.query.get("token");
            r.user = t == null ? null : tokens.get(t);
            if (r.user == null) return fail("401", "登录已失效，请重新登录");
        }
        return h.handle(r);
    }

    private Req read(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.path = ex.getRequestURI().getPath().substring("/api/".length());
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
                r.query.merge(k, v, (a, b) -> a + "," + b);
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) readParts(r, readAll(ex.getRequestBody()), type.substring(type.indexOf("boundary=") + 9));
        String key = r.query.containsKey("key") ? r.query.get("key") : r.parts.get("key");
        // The "key" query parameter is encrypted; a multipart "key" part is the JSON itself.
        if (key != null && !key.isEmpty()) r.key = Json.parseObject(key.trim().startsWith("{") ? key : decrypt(key));
        return r;
    }

    static String decrypt(String base64) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(c.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    /**
     * Multipart: text parts go to parts, files are kept by name in the "files" list of the state
     * and their contents in fileData.
     */
    private void readParts(Req r, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name"), file = attr(headers, "filename");
            if (file != null) {
                String url = "/files/" + (table("files").size() + 1) + "-" + file;
                table("files").add(with(new LinkedHashMap<>(), "id", nextId("files"), "url", url, "size", content.length()));
                fileData.put(url, content.getBytes(StandardCharsets.ISO_8859_1));
                r.files.add(url);
            } else if (name != null) {
                r.parts.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String headers, String name) {
        int i = headers.indexOf(" " + name + "=\"");
        if (i < 0) i = headers.indexOf(";" + name + "=\"");
        if (i < 0) return null;
        int from = i + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
