package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * State of the replacement backend (part of the StubServer stand-in): in-memory tables of JSON rows loaded
 * from seed.json, sessions, SMS captchas and uploaded files, plus the JSON, time and money helpers and the
 * views (product card, car, store row) the handlers share.
 */
final class Db {

    static final String FMT = "yyyy-MM-dd HH:mm:ss";
    static final long MINUTE = 60_000L;

    /** An SMS code "sent" to a phone: type 1 register, 2 reset password, 3 bind phone. */
    static final class Captcha {
        int type;
        String code;
        long sentAt;
        long verifiedAt;
        boolean used;
    }

    final String base;
    final JsonObject config;
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Integer> seq = new HashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, Captcha> captchas = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final Random rnd = new SecureRandom();

    Db(String seedText, String base) {
        this.base = base;
        JsonObject seed = new JsonParser().parse(expand(seedText, base)).getAsJsonObject();
        config = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = t(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        for (JsonObject u : t("users")) {   // seed passwords arrive plain and are kept hashed
            if (u.has("password")) u.addProperty("passwordHash", hash(gs(u, "password")));
            u.addProperty("existPass", u.has("password"));
            u.remove("password");
        }
    }

    /** Replaces ${base} with the server's own address and ${time:-3d} style offsets with times around now. */
    private static String expand(String text, String base) {
        text = text.replace("${base}", base);
        Matcher m = Pattern.compile("\\$\\{time:([+-]?\\d+)([smhd])}").matcher(text);
        StringBuffer sb = new StringBuffer();
        long now = System.currentTimeMillis();
        while (m.find()) {
            long n = Long.parseLong(m.group(1));
            long unit = "s".equals(m.group(2)) ? 1000L : "m".equals(m.group(2)) ? MINUTE
                    : "h".equals(m.group(2)) ? 60 * MINUTE : 24 * 60 * MINUTE;
            m.appendReplacement(sb, fmt(now + n * unit));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- tables

    List<JsonObject> t(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) tables.put(name, rows = new ArrayList<>());
        return rows;
    }

    JsonObject find(String table, String key, int id) {
        for (JsonObject r : t(table)) if (gi(r, key) == id) return r;
        return null;
    }

    List<JsonObject> where(String table, String key, int val) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : t(table)) if (gi(r, key) == val) out.add(r);
        return out;
    }

    /** The next id of a sequence: one more than the largest id the table holds or has handed out. */
    int nextId(String name, String table, String key) {
        Integer n = seq.get(name);
        if (n == null) {
            n = 0;
            for (JsonObject r : t(table)) n = Math.max(n, gi(r, key));
        }
        seq.put(name, ++n);
        return n;
    }

    JsonObject insert(String table, String key, JsonObject row) {
        row.addProperty(key, nextId(table, table, key));
        t(table).add(row);
        return row;
    }

    // ---------------------------------------------------------------- users and sessions

    JsonObject user(int id) {
        JsonObject u = find("users", "carUserId", id);
        return u == null || gb(u, "deleted") ? null : u;
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : t("users"))
            if (!gb(u, "deleted") && phone.equals(gs(u, "carUserPhone"))) return u;
        return null;
    }

    JsonObject userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        return id == null ? null : user(id);
    }

    String openSession(JsonObject u) {
        String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        sessions.put(token, gi(u, "carUserId"));
        return token;
    }

    void closeSessions(JsonObject u) {
        sessions.values().removeIf(id -> id == gi(u, "carUserId"));
    }

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(("jitu:" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    String nick(JsonObject u) {
        return u == null ? "" : gs(u, "carUserNickName");
    }

    String avatar(JsonObject u) {
        return u == null || gs(u, "carUserImg").isEmpty() ? base + "/img/avatar.png" : gs(u, "carUserImg");
    }

    void notice(int userId, String title, String content) {
        insert("notices", "noticeId", o("carUserId", userId, "title", title, "content", content,
                "createTime", now(), "isRead", 0));
    }

    // ---------------------------------------------------------------- catalogue views

    boolean sellSwitch() {
        return gb(config, "sellSwitch");
    }

    boolean onShelf(JsonObject p) {
        return p != null && gi(p, "status") == 1;
    }

    /** The kind and every kind below it. */
    Set<Integer> subtree(int kindId) {
        Set<Integer> out = new LinkedHashSet<>();
        out.add(kindId);
        for (boolean grown = true; grown; ) {
            grown = false;
            for (JsonObject k : t("productKinds"))
                if (out.contains(gi(k, "parentId")) && out.add(gi(k, "productKindId"))) grown = true;
        }
        return out;
    }

    Set<Integer> ancestors(int kindId) {
        Set<Integer> out = new HashSet<>();
        for (JsonObject k = find("productKinds", "productKindId", kindId); k != null && out.add(gi(k, "productKindId"));
             k = find("productKinds", "productKindId", gi(k, "parentId"))) { }
        return out;
    }

    /** Promotions running now that cover the product by id or by one of its kinds. */
    JsonArray activities(JsonObject p) {
        JsonArray out = new JsonArray();
        String now = now();
        Set<Integer> kinds = ancestors(gi(p, "productKindId"));
        for (JsonObject a : t("activities")) {
            boolean covers = ids(gs(a, "productIds")).contains(gi(p, "productId")) || kinds.contains(gi(a, "productKindId"));
            if (covers && gs(a, "activityStartTime").compareTo(now) <= 0 && gs(a, "activityEndTime").compareTo(now) >= 0)
                out.add(a.deepCopy());
        }
        return out;
    }

    JsonObject activity(JsonObject p, int activityId) {
        for (JsonElement a : activities(p)) if (gi(a.getAsJsonObject(), "activityId") == activityId) return a.getAsJsonObject();
        return null;
    }

    String brandName(JsonObject p) {
        JsonObject b = find("productBrands", "productBrandId", gi(p, "productBrandId"));
        return b == null ? "" : gs(b, "productBrandName");
    }

    String kindName(int kindId) {
        JsonObject k = find("productKinds", "productKindId", kindId);
        return k == null ? "" : gs(k, "productKindName");
    }

    /** The product card every product list shows (dto.base.CommodityDto). */
    JsonObject card(JsonObject p) {
        JsonObject c = pick(p, "productId", "productName", "productImgOne", "productSellPrice", "productModels",
                "productFeatures", "score", "judgeCount", "productVmi", "realSale", "isProvideService", "productPriceId",
                "productKindId", "productBrandId", "productCarsIds");
        c.addProperty("isPayCount", gi(p, "realSale"));
        c.add("activityList", activities(p));
        if (gi(p, "isProvideService") == 1 && p.has("servicePrice")) c.add("servicePrice", p.get("servicePrice").deepCopy());
        return c;
    }

    /** True when the product fits the car; products without car ids fit every car, and "" means no car. */
    boolean fits(JsonObject p, String carId) {
        List<Integer> cars = ids(gs(p, "productCarsIds"));
        return carId.isEmpty() || cars.isEmpty() || cars.contains(toInt(carId));
    }

    JsonObject car(int carId) {
        return find("cars", "carId", carId);
    }

    /** A car as the garage and login show it, with the series name and brand logo. */
    JsonObject carView(JsonObject car) {
        JsonObject v = pick(car, "carId", "carType", "style", "carDisplacement", "carDriveType", "carVersion",
                "carGearbox", "childCarBrandId");
        JsonObject series = find("childCarBrands", "childCarBrandId", gi(car, "childCarBrandId"));
        JsonObject brand = series == null ? null : find("carBrands", "carBrandId", gi(series, "carBrandId"));
        v.addProperty("childCarBrandName", series == null ? "" : gs(series, "childCarBrandName"));
        v.addProperty("carBrandName", brand == null ? "" : gs(brand, "carBrandName"));
        v.addProperty("carBrandImg", brand == null ? "" : gs(brand, "carBrandImg"));
        return v;
    }

    String carName(JsonObject car) {
        if (car == null) return "";
        JsonObject v = carView(car);
        return (gs(v, "childCarBrandName") + " " + gs(v, "carType")).trim();
    }

    /** The user's garage, default car (sign 0) first. */
    JsonArray garage(JsonObject u) {
        List<JsonObject> rows = where("userCars", "carUserId", gi(u, "carUserId"));
        rows.sort(Comparator.comparingInt((JsonObject r) -> gi(r, "sign")).thenComparing(r -> gs(r, "addTime"), Comparator.reverseOrder()));
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject car = car(gi(r, "carId"));
            if (car == null) continue;
            JsonObject v = carView(car);
            v.addProperty("sign", gi(r, "sign"));
            out.add(v);
        }
        return out;
    }

    JsonObject defaultCar(JsonObject u) {
        for (JsonObject r : where("userCars", "carUserId", gi(u, "carUserId")))
            if (gi(r, "sign") == 0) return car(gi(r, "carId"));
        return null;
    }

    /** A store as the store lists show it; distance in km from the caller's position (0 when unknown). */
    JsonObject shopRow(JsonObject s, double lat, double lng) {
        JsonObject r = pick(s, "shopId", "shopName", "shopImgOne", "shopScore", "orderCount", "judgeCount", "shopAddress",
                "province", "city", "district", "provinceId", "cityId", "districtId", "shopType", "shopLat", "shopLng", "shopPhone");
        r.addProperty("distance", distance(lat, lng, gd(s, "shopLat"), gd(s, "shopLng")));
        return r;
    }

    static double distance(double lat1, double lng1, double lat2, double lng2) {
        if (lat1 == 0 && lng1 == 0) return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return Math.round(6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 100) / 100.0;
    }

    /** True when the store installs the product: stores without product ids install every service product. */
    boolean installs(JsonObject shop, JsonObject p) {
        List<Integer> ids = ids(gs(shop, "productIds"));
        return gi(p, "isProvideService") == 1 && (ids.isEmpty() || ids.contains(gi(p, "productId")));
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (src.has(k)) o.add(k, src.get(k).deepCopy());
        return o;
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static int gi(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return 0;
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() ? (e.getAsBoolean() ? 1 : 0) : toInt(e.getAsString());
    }

    static double gd(JsonObject o, String k) {
        try {
            return has(o, k) && o.get(k).isJsonPrimitive() ? Double.parseDouble(o.get(k).getAsString()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String gs(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : "";
    }

    static boolean gb(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return false;
        JsonPrimitive p = o.get(k).getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : gi(o, k) != 0;
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) && o.get(k).isJsonObject() ? o.getAsJsonObject(k) : null;
    }

    static JsonArray arr(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonArray()) o.add(k, new JsonArray());
        return o.getAsJsonArray(k);
    }

    static List<JsonObject> rows(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    static int toInt(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Ids joined with "," or the full-width "，". */
    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        for (String s : csv.split("[,，]")) if (!s.trim().isEmpty() && toInt(s) != 0) out.add(toInt(s));
        return out;
    }

    // ---------------------------------------------------------------- money and time

    static BigDecimal m(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal m(JsonObject o, String k) {
        return m(gd(o, k));
    }

    /** Client and server amounts agree to the cent. */
    static boolean same(BigDecimal a, BigDecimal b) {
        return a.subtract(b).abs().compareTo(new BigDecimal("0.01")) < 0;
    }

    static String fmt(long millis) {
        return new SimpleDateFormat(FMT).format(millis);
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    static long parse(String time) {
        try {
            return new SimpleDateFormat(FMT).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
