/*
 * Serves each request on a four-thread pool: paths under /api/ go to api(), and every other path
 * goes to serveFile(). api() first merges query-string fields, then either multipart parts or
 * URL-encoded body fields, into one Req. It then does all of its work inside one lock on db: it
 * finds the handler, expires unpaid orders, resolves the accessToken to a user, rejects guests on
 * routes registered with auth, and copies the handler's payload into the code/msg envelope. Fail
 * becomes its own code, and any other runtime error becomes "10005". serveFile() takes the same
 * lock and looks first at uploaded files, then at generated PNGs cached in pictures, then at the
 * APK placeholder, then at HTML built from the config's pages. Routes must be registered through
 * on() before http.start(), which is why the constructor registers them first.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static stubserver.Db.gs;
import static stubserver.Db.o;

/**
 * Stands in for the app's backend, which can't be had: the POST /api/... service behind
 * BuildConfig.HTTP_SERVICE_URL and the picture/web host behind HTTP_BASE_IMG_URL. A small working replacement
 * on the JDK HTTP server and Gson: in-memory state seeded from stubs/server/seed.json, sessions through the
 * accessToken header, SMS captchas kept per phone (no SMS is sent; lastCaptcha(phone) reads the code), uploads
 * kept in memory, and generated PNGs for every picture path it names. Every answer is HTTP 200 JSON with
 * code "10000" on success or another code and msg on failure ("10002" = not logged in).
 * Start: java -cp gson.jar:. stubserver.StubServer [port] from the project root.
 */
public class StubServer {

    static final String SEED = "stubs/server/seed.json";

    /** One endpoint: the payload fields that go beside code and msg (null for none). */
    interface H {
        JsonObject run(Req q);
    }

    /** A refused request: its code and message go back to the app. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Fail(String code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    static Fail fail(String msg) {
        return new Fail("10001", msg);
    }

    /** The request as the handlers see it: form fields, an uploaded file and the caller (null for guests). */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        byte[] file;
        String fileName = "", fileType = "";
        JsonObject user;
        String token;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k) {
            return Db.toInt(s(k));
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int uid() {
            return Db.gi(user, "carUserId");
        }

        int pageNumber() {
            return Math.max(1, i("pageNumber"));
        }

        int pageSize() {
            int n = i("pageSize");
            return n <= 0 ? 20 : Math.min(n, 100);
        }
    }

    /** One page of rows: {pageNumber, pageSize, totalRow, totalPage, firstPage, lastPage, list}. */
    static JsonObject page(Req q, List<JsonObject> rows, Function<JsonObject, JsonObject> view) {
        int n = q.pageNumber(), size = q.pageSize(), total = rows.size();
        int pages = Math.max(1, (total + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (n - 1) * size; i < Math.min(total, n * size); i++) list.add(view.apply(rows.get(i)));
        return o("pageNumber", n, "pageSize", size, "totalRow", total, "totalPage", pages,
                "firstPage", n == 1, "lastPage", n >= pages, "list", list);
    }

    private final HttpServer http;
    private final ExecutorService pool;
    final Db db;
    private final Map<String, H> routes = new HashMap<>();
    private final Set<String> authRoutes = new HashSet<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Orders orders;

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Db(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8),
                "http://127.0.0.1:" + http.getAddress().getPort());
        new Account(db).routes(this);
        new Catalog(db).routes(this);
        orders = new Orders(db);
        orders.routes(this);
        orders.seedDemoOrders();
        new Find(db).routes(this);
        on("common/uploadImg", false, q -> {
            if (q.file == null || q.file.length == 0) throw fail("请选择要上传的图片");
            return o("file", o("url", store(q), "name", q.fileName));
        });
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on the port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The SMS code last "sent" to the phone, or null. */
    public String lastCaptcha(String phone) {
        synchronized (db) {
            Db.Captcha c = db.captchas.get(phone);
            return c == null ? null : c.code;
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on http://127.0.0.1:" + s.getPort() + "/api/ (demo user 13800000000 / 123456)");
    }

    void on(String path, boolean auth, H h) {
        routes.put(path, h);
        if (auth) authRoutes.add(path);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/")) api(ex, path.substring(5));
            else serveFile(ex, path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", "error".getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Req q = new Req();
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        parseForm(ex.getRequestURI().getRawQuery(), q);
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && b.find()) parseMultipart(body, b.group(1), q);
        else parseForm(new String(body, StandardCharsets.UTF_8), q);
        q.token = ex.getRequestHeaders().getFirst("accessToken");

        JsonObject out = o("code", "10000", "msg", "操作成功");
        synchronized (db) {
            try {
                H h = routes.get(path);
                if (h == null) throw new Fail("10004", "接口不存在: " + path);
                orders.expireUnpaid();
                q.user = db.userByToken(q.token);   // a stale token on a public endpoint just means a guest
                if (q.user == null && authRoutes.contains(path)) throw new Fail("10002", "请先登录");
                JsonObject payload = h.run(q);
                if (payload != null) for (Map.Entry<String, JsonElement> e : payload.entrySet()) out.add(e.getKey(), e.getValue());
            } catch (Fail f) {
                out = o("code", f.code, "msg", f.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                out = o("code", "10005", "msg", "服务器执行错误: " + e);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void parseForm(String s, Req q) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            try {
                q.p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
                // a malformed pair is left out
            }
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req q) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) break;
            int headEnd = indexOf(body, crlf2, start);
            if (headEnd < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4, next = indexOf(body, delim, dataStart);
            if (next < 0) break;
            byte[] data = Arrays.copyOfRange(body, dataStart, next);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher ctype = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String n = name.find() ? name.group(1) : "";
            if ("file".equals(n)) {
                q.file = data;
                q.fileName = file.find() ? file.group(1) : "";
                q.fileType = ctype.find() ? ctype.group(1) : "";
            } else if (!n.isEmpty()) {
                q.p.put(n, new String(data, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // ---------------------------------------------------------------- pictures, uploads and pages

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        String type;
        synchronized (db) {
            data = db.files.get(path);
            type = db.fileTypes.get(path);
            if (data == null && path.startsWith("/img/")) {
                data = pictures.get(path);
                if (data == null) pictures.put(path, data = png(240, 240, colour(path)));
                type = "image/png";
            }
            if (data == null && path.startsWith("/download/") && path.endsWith(".apk")) {   // the update package it offers
                // This download is a short fixed text body sent under the APK content type, so
                // unlike a real update package it cannot be installed.
                data = "stand-in apk".getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.android.package-archive";
            }
            JsonObject page = path.startsWith("/page/") ? Db.obj(Db.obj(db.config, "pages"), path.substring(6).replace(".html", "")) : null;
            if (page != null) {
                data = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + gs(page, "title") + "</title></head><body><h2>"
                        + gs(page, "title") + "</h2>" + gs(page, "body") + "</body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            }
        }
        if (data == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type == null ? "application/octet-stream" : type, data);
    }

    /** A colour per picture name, from a set that tells pictures apart and keeps text on them readable. */
    private static int colour(String path) {
        int[] palette = {0x4F81BD, 0xC0504D, 0x9BBB59, 0x8064A2, 0x4BACC6, 0xF79646, 0x2C7873, 0x6B4E71, 0xD4A017, 0x5B7DB1};
        return palette[Math.abs(path.hashCode() % palette.length)];
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    /** Keeps an uploaded file and returns the URL it is served at. */
    String store(Req q) {
        String ext = q.fileName.replaceAll("^.*\\.", "").toLowerCase();
        if (!ext.matches("[a-z0-9]{1,5}") || ext.equals(q.fileName.toLowerCase())) ext = "jpg";
        String path = "/upload/" + db.nextId("upload", "uploads", "id") + "." + ext;
        db.files.put(path, q.file);
        db.fileTypes.put(path, q.fileType.isEmpty() ? (ext.equals("png") ? "image/png" : "image/jpeg") : q.fileType);
        db.t("uploads").add(o("path", path, "owner", q.uid(), "time", Db.now()));
        return db.base + path;
    }
}
