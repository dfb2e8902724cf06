// Stub server (stand-in for the app's backend): the in-memory data, seeded from stubserver/seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The server's data, in memory: every top-level array of seed.json becomes a table (a list of
 * JSON rows) that handlers filter and change; later features add tables by name. Besides the
 * tables it keeps the sessions, the SMS and picture codes, and the running buses, whose positions
 * follow the clock. All access happens under the store's lock (the dispatcher holds it).
 */
public final class Store {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    public final JsonObject config;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** accessToken (header "accessToken") -> userId. */
    public final Map<String, String> sessions = new HashMap<>();
    /** sanlian token (header "Authorization: Bearer ...") -> userId or "". */
    public final Map<String, String> sanlianTokens = new HashMap<>();
    /** phone -> [code, type, expiry millis]; the latest code sent to each phone. */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    /** phoneId -> picture code shown on the login screen. */
    private final Map<String, String> captchas = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000;
    private final long startMillis = System.currentTimeMillis();
    /** routeId + "/" + direction -> ordered platforms with cumulative metres. */
    private final Map<String, List<JsonObject>> paths = new HashMap<>();

    public Store(JsonObject seed) {
        config = seed.has("config") ? seed.getAsJsonObject("config") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement r : e.getValue().getAsJsonArray()) rows.add(r.getAsJsonObject().deepCopy());
        }
        for (JsonObject u : table("users")) {
            if (u.has("password")) u.addProperty("passwordMd5", md5(s(u, "password")));
            u.remove("password");
        }
        buildPlatforms();
    }

    public static Store fromClasspath() {
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IllegalStateException("stubserver/seed.json not on the classpath");
            return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- generic tables -------------------------------------------------------------------

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : table(table)) if (p.test(r)) out.add(r);
        return out;
    }

    public JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject r : table(table)) if (value.equals(s(r, field))) return r;
        return null;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public String nextId() {
        return String.valueOf(++nextId);
    }

    public String newToken() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    public String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    // ---- users, sessions, codes -----------------------------------------------------------

    public String openSession(String userId) {
        String token = newToken();
        sessions.put(token, userId);
        return token;
    }

    /** Makes and logs a fresh SMS code for a phone (the SMS gateway is not rebuilt). */
    public String sendSms(String phone, String type) {
        String code = digits(4);   // the older screens light their buttons at 4 digits; the current ones take any length
        long ttl = config.has("smsCodeTtlSeconds") ? config.get("smsCodeTtlSeconds").getAsLong() : 300;
        smsCodes.put(phone, new String[]{code, type, String.valueOf(System.currentTimeMillis() + ttl * 1000)});
        StubServer.log("SMS to " + phone + " (type " + type + "): verification code " + code);
        return code;
    }

    /** Checks and uses up the phone's latest SMS code. */
    public void useSms(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || !c[0].equals(code)) throw ApiError.fail("验证码错误");
        if (System.currentTimeMillis() > Long.parseLong(c[2])) {
            smsCodes.remove(phone);
            throw ApiError.fail("验证码已过期，请重新获取");
        }
        smsCodes.remove(phone);
    }

    /** The latest unused SMS code sent to a phone, for tests; null if none. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    public String newCaptcha(String phoneId) {
        String code = digits(4);
        captchas.put(phoneId, code);
        StubServer.log("picture code for phoneId '" + phoneId + "': " + code);
        return code;
    }

    /** The picture code last shown to a device, for tests; null if none. */
    public synchronized String lastCaptcha(String phoneId) {
        return captchas.get(phoneId);
    }

    /** Checks a device's picture code; it stays valid until {@link #dropCaptcha} (a login that passed). */
    public void checkCaptcha(String phoneId, String key) {
        String c = captchas.get(phoneId);
        if (c == null) throw ApiError.fail("请先获取图形验证码");
        if (!c.equalsIgnoreCase(key == null ? "" : key.trim())) throw ApiError.fail("图形验证码错误");
    }

    public void dropCaptcha(String phoneId) {
        captchas.remove(phoneId);
    }

    // ---- lines, platforms and running buses -----------------------------------------------

    /**
     * Each stop has one platform per direction: "<stop>-0" at the stop, "<stop>-1" across the road.
     * Built again (from scratch) when a handler class adds stops and lines of its own at start-up.
     */
    void buildPlatforms() {
        table("platforms").clear();
        paths.clear();
        int n = 0;
        for (JsonObject stop : table("stops")) {
            for (int dir = 0; dir < 2; dir++) {
                JsonObject p = new JsonObject();
                p.addProperty("id", ++n);
                p.addProperty("stationId", s(stop, "id") + "-" + dir);
                p.addProperty("stopId", s(stop, "id"));
                p.addProperty("name", s(stop, "name"));
                p.addProperty("cityCode", s(stop, "cityCode"));
                p.addProperty("lat", d(stop, "lat") + dir * 0.00012);
                p.addProperty("lng", d(stop, "lng"));
                p.add("routes", new JsonArray());
                insert("platforms", p);
            }
        }
        for (JsonObject line : table("lines")) {
            List<String> stops = new ArrayList<>();
            for (JsonElement e : line.getAsJsonArray("stops")) stops.add(e.getAsString());
            for (int dir = 0; dir < 2; dir++) {
                List<JsonObject> path = new ArrayList<>();
                double cum = 0;
                JsonObject prev = null;
                for (int i = 0; i < stops.size(); i++) {
                    String stop = stops.get(dir == 0 ? i : stops.size() - 1 - i);
                    JsonObject p = find("platforms", "stationId", stop + "-" + dir);
                    if (p == null) throw new IllegalStateException("line " + s(line, "routeId") + " names unknown stop " + stop);
                    if (prev != null) cum += meters(prev, p);
                    prev = p;
                    JsonObject at = new JsonObject();
                    at.addProperty("stationId", s(p, "stationId"));
                    at.addProperty("stationNo", i + 1);
                    at.addProperty("m", cum);
                    path.add(at);
                    JsonObject ref = new JsonObject();
                    ref.addProperty("routeId", s(line, "routeId"));
                    ref.addProperty("direction", dir);
                    ref.addProperty("stationNo", i + 1);
                    p.getAsJsonArray("routes").add(ref);
                }
                paths.put(s(line, "routeId") + "/" + dir, path);
            }
        }
    }

    /** Ordered stops of a line in one direction: stationId, stationNo, m (metres from the start). */
    public List<JsonObject> path(String routeId, int dir) {
        return paths.getOrDefault(routeId + "/" + dir, List.of());
    }

    public JsonObject platform(String stationId) {
        return find("platforms", "stationId", stationId);
    }

    public double speed() {
        return config.has("busSpeedMps") ? config.get("busSpeedMps").getAsDouble() : 5.5;
    }

    /**
     * Buses of a line in one direction with their position now: metres from the first stop,
     * the number of the last stop passed, and the interpolated lat/lng. Each bus drives the line
     * at the configured speed from its seeded offset and starts over at the first stop.
     */
    public List<JsonObject> buses(String routeId, int dir) {
        List<JsonObject> path = path(routeId, dir);
        List<JsonObject> out = new ArrayList<>();
        if (path.size() < 2) return out;
        double len = d(path.get(path.size() - 1), "m");
        double run = (System.currentTimeMillis() - startMillis) / 1000.0 * speed();
        for (JsonObject bus : table("buses")) {
            if (!routeId.equals(s(bus, "routeId")) || i(bus, "direction") != dir) continue;
            double pos = (d(bus, "offset") * len + run) % len;
            int k = 0;
            while (k + 1 < path.size() && d(path.get(k + 1), "m") <= pos) k++;
            JsonObject a = platform(s(path.get(k), "stationId"));
            JsonObject b = platform(s(path.get(Math.min(k + 1, path.size() - 1)), "stationId"));
            double seg = Math.max(1, d(path.get(Math.min(k + 1, path.size() - 1)), "m") - d(path.get(k), "m"));
            double f = Math.min(1, (pos - d(path.get(k), "m")) / seg);
            JsonObject o = bus.deepCopy();
            o.addProperty("m", pos);
            o.addProperty("stationNo", k + 1);
            o.addProperty("lat", d(a, "lat") + (d(b, "lat") - d(a, "lat")) * f);
            o.addProperty("lng", d(a, "lng") + (d(b, "lng") - d(a, "lng")) * f);
            out.add(o);
        }
        return out;
    }

    /**
     * The nearest bus coming to stop number stationNo: leftStation (stops still to pass),
     * distance (m), duration (s), nextTime (HH:mm of arrival) and statusName as the app reads it ("1" a bus coming, "3" none).
     */
    public JsonObject arrival(String routeId, int dir, int stationNo) {
        List<JsonObject> path = path(routeId, dir);
        JsonObject r = new JsonObject();
        if (stationNo < 1 || stationNo > path.size()) return r;
        double len = d(path.get(path.size() - 1), "m");
        double target = d(path.get(stationNo - 1), "m");
        JsonObject best = null;
        double bestGap = Double.MAX_VALUE;
        for (JsonObject bus : buses(routeId, dir)) {
            double gap = target - d(bus, "m");
            if (gap < 0) gap += len;
            if (gap < bestGap) { bestGap = gap; best = bus; }
        }
        if (best == null) {
            r.addProperty("statusName", "3"); // the app's line states: 1 a bus coming (stations left), 2 waiting to leave, 3 none coming, 4 out of service
            return r;
        }
        int last = i(best, "stationNo");
        int left = d(best, "m") <= target ? stationNo - last : (path.size() - last) + stationNo - 1;
        if (bestGap < 1) left = 0;
        long secs = Math.round(bestGap / speed());
        r.addProperty("leftStation", (float) left);
        r.addProperty("distance", (double) Math.round(bestGap));
        r.addProperty("duration", secs);
        r.addProperty("nextTime", LocalDateTime.now(ZONE).plusSeconds(secs).format(DateTimeFormatter.ofPattern("HH:mm")));
        r.addProperty("statusName", "1");
        r.addProperty("plate", s(best, "plate"));
        return r;
    }

    // ---- small helpers ----------------------------------------------------------------------

    public static String s(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double d(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    public static int i(JsonObject o, String f) {
        return (int) d(o, f);
    }

    public static boolean b(JsonObject o, String f) {
        JsonElement e = o == null ? null : o.get(f);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    /** Builds a JSON object from name/value pairs; values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) o.add((String) kv[k], GSON.toJsonTree(kv[k + 1]));
        return o;
    }

    public static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    /** Metres between two rows with lat/lng. */
    public static double meters(JsonObject a, JsonObject b) {
        return meters(d(a, "lat"), d(a, "lng"), d(b, "lat"), d(b, "lng"));
    }

    public static double meters(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
