// Stub server (stand-in for the app's backend): the oldest screens' city, stops, lines, buses and charter orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The oldest screens (activity/, fragment/: conf.Config's ".../ebus/..." URLs). Their requests
 * carry one JSON object in the query parameter jsonStr and read {"status":200,"data":...}.
 * Handlers: the nearest station with its lines' next buses and the stations around it
 * (query/nearestStation), the stations within five and ten minutes' walk
 * (query/nearStationsFiveAndTen), a line's stations, buses and path (query/stations) and the buses
 * coming to one of its stations (query/realTime), the user's collected lines by tag (favorite/save,
 * routes, deleteFavRoute, tags), kept in the table "oldFavorites", the third-party user's profile
 * (user/update, user/logout) and the charter-bus orders (charbus/get_list.html).
 * These screens only serve 宝鸡 (conf.Config moves any longitude east of 111° to it), so
 * stubserver/oldest.json adds that city's stops, lines and buses, and the charter orders.
 */
final class OldestGeneration {
    /** Walking speed for the five/ten-minute rings (m/min). */
    private static final double WALK_M_PER_MIN = 80;
    private final Store db;

    OldestGeneration(Store db) {
        this.db = db;
        try (InputStream in = OldestGeneration.class.getResourceAsStream("/stubserver/oldest.json")) {
            if (in == null) return;
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                for (JsonElement row : e.getValue().getAsJsonArray()) db.insert(e.getKey(), row.getAsJsonObject().deepCopy());
            }
            if (seed.has("stops") || seed.has("lines")) db.buildPlatforms();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The jsonStr object's fields become the request's fields. */
    static Req params(Req r) {
        String j = r.str("jsonStr");
        if (j != null && !j.isEmpty()) {
            try {
                JsonElement e = JsonParser.parseString(j);
                if (e.isJsonObject()) r.json = e.getAsJsonObject();
            } catch (RuntimeException ex) {
                throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: jsonStr");
            }
        }
        return r;
    }

    Object nearestStation(Req r) {
        params(r);
        double lat = r.dbl("latitude", Double.NaN), lng = r.dbl("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: latitude/longitude");
        double radius = d(db.config, "nearbyRadiusMeters");
        List<JsonObject> found = db.where("platforms", p -> p.getAsJsonArray("routes").size() > 0
                && Store.meters(lat, lng, d(p, "lat"), d(p, "lng")) <= radius);
        if (found.isEmpty()) throw ApiError.fail("附近没有公交站点");
        found.sort(Comparator.comparingDouble(p -> Store.meters(lat, lng, d(p, "lat"), d(p, "lng"))));
        JsonObject head = found.get(0);
        JsonArray lines = new JsonArray();
        for (JsonElement e : head.getAsJsonArray("routes")) {
            JsonObject ref = e.getAsJsonObject();
            String routeId = s(ref, "routeId");
            int dir = i(ref, "direction"), no = i(ref, "stationNo");
            JsonObject line = db.find("lines", "routeId", routeId);
            List<JsonObject> path = db.path(routeId, dir);
            JsonObject a = db.arrival(routeId, dir, no);
            String stations = "", minutes = "", type = "0";
            if (a.has("leftStation")) {
                stations = String.valueOf((int) a.get("leftStation").getAsFloat());
                minutes = String.valueOf((a.get("duration").getAsLong() + 59) / 60);
            }
            lines.add(obj("routeId", routeId, "routeName", s(line, "routeName"), "direction", String.valueOf(dir),
                    "endStation", s(db.platform(s(path.get(path.size() - 1), "stationId")), "name"),
                    "stationNumber", stations, "time", minutes, "type", type));
        }
        JsonArray nearby = new JsonArray();
        Map<String, JsonObject> byStop = new LinkedHashMap<>();
        for (JsonObject p : found.subList(1, found.size())) {
            if (s(p, "stopId").equals(s(head, "stopId"))) continue;
            byStop.putIfAbsent(s(p, "stopId"), p);
        }
        for (JsonObject p : byStop.values()) nearby.add(station(p, lat, lng));
        JsonObject data = new JsonObject();
        data.add("currentStation", station(head, lat, lng));
        data.add("currentStationLines", lines);
        data.add("nearbyStations", nearby);
        return data;
    }

    private JsonObject station(JsonObject p, double lat, double lng) {
        return obj("stationId", s(p, "stationId"), "name", s(p, "name"),
                "distance", String.valueOf(Math.round(Store.meters(lat, lng, d(p, "lat"), d(p, "lng")))));
    }

    private JsonObject user(Req r) {
        String id = r.need("userId");
        JsonObject u = db.find("users", "userId", id);
        if (u == null) throw ApiError.fail("用户不存在");
        return u;
    }

    private boolean same(JsonObject f, String uid, Req r) {
        return uid.equals(s(f, "userId")) && r.str("routeID", "").equals(s(f, "routeId"))
                && r.str("stationID", "").equals(s(f, "stationId")) && r.str("collectionTag", "").equals(s(f, "tag"))
                && r.str("direction", "").equals(s(f, "direction"));
    }

    Object favoriteSave(Req r) {
        params(r);
        String uid = s(user(r), "userId");
        JsonObject line = db.find("lines", "routeId", r.need("routeID"));
        if (line == null) throw ApiError.fail("线路不存在");
        r.need("collectionTag");
        db.table("oldFavorites").removeIf(f -> same(f, uid, r));
        db.insert("oldFavorites", obj("id", db.nextId(), "userId", uid, "cityCode", r.str("cityCode", ""),
                "routeId", s(line, "routeId"), "routeName", s(line, "routeName"), "direction", r.str("direction", "0"),
                "stationId", r.str("stationID", ""), "stationName", r.str("stationName", ""), "tag", r.str("collectionTag"),
                "createTime", Store.now()));
        return null;
    }

    Object favoriteRoutes(Req r) {
        params(r);
        String uid = s(user(r), "userId");
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject f : db.where("oldFavorites", f -> uid.equals(s(f, "userId")))) {
            String routeId = s(f, "routeId");
            int dir = parseDir(s(f, "direction"));
            List<JsonObject> path = db.path(routeId, dir);
            JsonObject row = obj("routeId", routeId, "routeName", s(f, "routeName"), "direction", s(f, "direction"),
                    "stationId", s(f, "stationId"), "selectedStationID", s(f, "stationId"), "stationName", s(f, "stationName"),
                    "startStation", path.isEmpty() ? "" : s(db.platform(s(path.get(0), "stationId")), "name"),
                    "endStation", path.isEmpty() ? "" : s(db.platform(s(path.get(path.size() - 1), "stationId")), "name"),
                    "tag", s(f, "tag"), "cityCode", s(f, "cityCode"), "userId", uid);
            groups.computeIfAbsent(s(f, "tag"), k -> new JsonArray()).add(row);
        }
        JsonArray collection = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("name", g.getKey());
            o.add("group", g.getValue());
            collection.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("collection", collection);
        return data;
    }

    Object favoriteDelete(Req r) {
        params(r);
        String uid = s(user(r), "userId");
        if (!db.table("oldFavorites").removeIf(f -> same(f, uid, r))) throw ApiError.fail("收藏不存在");
        return null;
    }

    Object favoriteTags(Req r) {
        params(r);
        String uid = s(user(r), "userId");
        List<String> tags = new ArrayList<>();
        for (JsonObject f : db.where("oldFavorites", f -> uid.equals(s(f, "userId"))))
            if (!tags.contains(s(f, "tag"))) tags.add(s(f, "tag"));
        JsonArray a = new JsonArray();
        tags.forEach(a::add);
        JsonObject data = new JsonObject();
        data.add("collectionTypeList", a);
        return data;
    }

    // ---- near stations, line details, real time -------------------------------------------

    private static String shortName(String routeName) {
        return routeName.endsWith("路") ? routeName.substring(0, routeName.length() - 1) : routeName;
    }

    /** One row a stop (its nearest platform with lines), nearest first, within maxMeters. */
    private List<JsonObject> stopsAround(double lat, double lng, double maxMeters) {
        Map<String, JsonObject> byStop = new LinkedHashMap<>();
        List<JsonObject> found = db.where("platforms", p -> p.getAsJsonArray("routes").size() > 0
                && Store.meters(lat, lng, d(p, "lat"), d(p, "lng")) <= maxMeters);
        found.sort(Comparator.comparingDouble(p -> Store.meters(lat, lng, d(p, "lat"), d(p, "lng"))));
        for (JsonObject p : found) byStop.putIfAbsent(s(p, "stopId"), p);
        return new ArrayList<>(byStop.values());
    }

    private JsonObject stationRow(JsonObject p, double lat, double lng) {
        JsonObject station = obj("stationId", s(p, "stationId"), "name", s(p, "name"),
                "latitude", String.valueOf(d(p, "lat")), "longitude", String.valueOf(d(p, "lng")),
                "distance", String.valueOf(Math.round(Store.meters(lat, lng, d(p, "lat"), d(p, "lng")))));
        JsonArray lines = new JsonArray();
        List<String> seen = new ArrayList<>();
        // the lines of the stop, both of its platforms
        for (JsonObject q : db.where("platforms", x -> s(x, "stopId").equals(s(p, "stopId")))) {
            for (JsonElement e : q.getAsJsonArray("routes")) {
                String routeId = s(e.getAsJsonObject(), "routeId");
                if (seen.contains(routeId)) continue;
                seen.add(routeId);
                JsonObject line = db.find("lines", "routeId", routeId);
                lines.add(obj("routeId", routeId, "routeName", s(line, "routeName"), "shortName", shortName(s(line, "routeName"))));
            }
        }
        JsonObject row = new JsonObject();
        row.add("station", station);
        row.add("line", lines);
        return row;
    }

    /** Stops within five minutes' walk (walkfive) and from five to ten minutes' walk (walkten). */
    Object nearStationsFiveAndTen(Req r) {
        params(r);
        double lat = r.dbl("latitude", Double.NaN), lng = r.dbl("longitude", Double.NaN);
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: latitude/longitude");
        JsonArray five = new JsonArray(), ten = new JsonArray();
        for (JsonObject p : stopsAround(lat, lng, 10 * WALK_M_PER_MIN)) {
            double m = Store.meters(lat, lng, d(p, "lat"), d(p, "lng"));
            (m <= 5 * WALK_M_PER_MIN ? five : ten).add(stationRow(p, lat, lng));
        }
        JsonObject walkfive = new JsonObject(), walkten = new JsonObject();
        walkfive.add("stationList", five);
        walkten.add("stationList", ten);
        JsonObject data = new JsonObject();
        data.add("walkfive", walkfive);
        data.add("walkten", walkten);
        return data;
    }

    private JsonObject line(Req r) {
        JsonObject line = db.find("lines", "routeId", r.need("routeID"));
        if (line == null) throw ApiError.fail("线路不存在");
        return line;
    }

    /**
     * A line in one direction: its stations in order, the station nearest the caller, the route
     * (ends, hours, fare), the running buses (position, metres and minutes to that station) and
     * the path through the stations for the map.
     */
    Object lineStations(Req r) {
        params(r);
        JsonObject line = line(r);
        String routeId = s(line, "routeId");
        int dir = parseDir(r.str("direction", "0"));
        List<JsonObject> path = db.path(routeId, dir);
        if (path.isEmpty()) throw ApiError.fail("线路没有站点");
        double lat = r.dbl("latitude", Double.NaN), lng = r.dbl("longitude", Double.NaN);
        JsonArray stations = new JsonArray(), mapPath = new JsonArray();
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        int nearestNo = 1;
        for (JsonObject at : path) {
            JsonObject p = db.platform(s(at, "stationId"));
            stations.add(obj("name", s(p, "name"), "stationId", s(p, "stationId"),
                    "latitude", String.valueOf(d(p, "lat")), "longitude", String.valueOf(d(p, "lng"))));
            mapPath.add(obj("latitude", String.valueOf(d(p, "lat")), "longitude", String.valueOf(d(p, "lng"))));
            double m = Double.isNaN(lat) || Double.isNaN(lng) ? Double.MAX_VALUE : Store.meters(lat, lng, d(p, "lat"), d(p, "lng"));
            if (nearest == null || m < best) { nearest = p; best = m; nearestNo = i(at, "stationNo"); }
        }
        double target = d(path.get(nearestNo - 1), "m");
        JsonArray cars = new JsonArray();
        for (JsonObject bus : db.buses(routeId, dir)) {
            double gap = target - d(bus, "m");
            cars.add(obj("latitude", String.valueOf(d(bus, "lat")), "longitude", String.valueOf(d(bus, "lng")),
                    "distance", gap < 0 ? "" : String.valueOf(Math.round(gap)),
                    "time", gap < 0 ? "" : String.valueOf((long) Math.ceil(gap / db.speed() / 60))));
        }
        JsonObject data = new JsonObject();
        data.add("carList", cars);
        data.add("station", stations);
        data.add("currentStation", obj("stationId", s(nearest, "stationId"), "name", s(nearest, "name")));
        data.add("route", obj("startStation", s(db.platform(s(path.get(0), "stationId")), "name"),
                "endStation", s(db.platform(s(path.get(path.size() - 1), "stationId")), "name"),
                "startTime", s(line, "firstTime"), "endTime", s(line, "lastTime"),
                "price", String.format("%.1f", d(line, "price")), "reversal", db.path(routeId, 1 - dir).isEmpty() ? "1" : "0",
                "routeId", routeId, "routeName", s(line, "routeName"), "direction", String.valueOf(dir)));
        JsonObject map = new JsonObject();
        map.add("path", mapPath);
        data.add("mapPath", map);
        return data;
    }

    /**
     * The buses of the line relative to station number stationNo: stationNumber is how many
     * stations each still has to pass before it (0 at it, negative once past), type "0" standing
     * at a station and "1" between two; the buses already past come first, then the coming ones,
     * nearest first, with metres and minutes to the station.
     */
    Object realTime(Req r) {
        params(r);
        JsonObject line = line(r);
        String routeId = s(line, "routeId");
        int dir = parseDir(r.str("direction", "0"));
        List<JsonObject> path = db.path(routeId, dir);
        int no;
        try { no = Integer.parseInt(r.need("stationNo")); } catch (NumberFormatException e) { throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: stationNo"); }
        if (no < 1 || no > path.size()) throw ApiError.fail("站点不在线路上");
        double target = d(path.get(no - 1), "m");
        List<JsonObject> past = new ArrayList<>(), coming = new ArrayList<>();
        for (JsonObject bus : db.buses(routeId, dir)) {
            int k = i(bus, "stationNo") - 1;
            boolean atStop = d(bus, "m") - d(path.get(k), "m") < 30;
            double gap = target - d(bus, "m");
            JsonObject car = obj("type", atStop ? "0" : "1", "stationNumber", String.valueOf(no - 1 - k),
                    "licensePlate", s(bus, "plate"),
                    "distance", gap < 0 ? "" : String.valueOf(Math.round(gap)),
                    "time", gap < 0 ? "" : String.valueOf((long) Math.ceil(gap / db.speed() / 60)));
            car.addProperty("gap", gap);
            int left = no - 1 - k;
            ((atStop ? left < 0 : left <= 0) ? past : coming).add(car);
        }
        coming.sort(Comparator.comparingDouble(c -> d(c, "gap")));
        JsonArray out = new JsonArray();
        for (JsonObject c : past) { c.remove("gap"); out.add(c); }
        for (JsonObject c : coming) { c.remove("gap"); out.add(c); }
        JsonObject data = new JsonObject();
        data.add("travelCar", out);
        return data;
    }

    // ---- third-party users ----------------------------------------------------------------

    /** The user bound to the openid userCode of platform type (the older screens' sign-in). */
    private JsonObject thirdUser(Req r) {
        String code = r.need("type") + ":" + r.need("userCode");
        for (JsonObject u : db.table("users")) {
            if (!u.has("thirdCodes")) continue;
            for (JsonElement e : u.getAsJsonArray("thirdCodes")) if (code.equals(e.getAsString())) return u;
        }
        throw ApiError.fail("用户不存在");
    }

    /** Name, sex (1 男, 0 女), head picture and city of the signed-in third-party user. */
    Object userUpdate(Req r) {
        params(r);
        JsonObject u = thirdUser(r);
        String name = r.str("userName", "");
        if (!name.isEmpty()) { u.addProperty("userName", name); u.addProperty("nickName", name); }
        String sex = r.str("sex", "");
        if (sex.equals("0") || sex.equals("1")) u.addProperty("sex", sex);
        String icon = r.str("iconURL", "");
        if (icon.startsWith("http")) u.addProperty("headImg", icon);
        String city = r.str("city", "");
        if (!city.isEmpty()) u.addProperty("city", city);
        return null;
    }

    /** Ends the third-party user's sessions. */
    Object userLogout(Req r) {
        params(r);
        String uid = s(thirdUser(r), "userId");
        db.sessions.values().removeIf(uid::equals);
        return null;
    }

    // ---- charter bus ----------------------------------------------------------------------

    /** The charter orders, newest first, as {"status","message","result":[...]}. */
    Object charterOrders(Req r) {
        List<JsonObject> rows = new ArrayList<>(db.table("charterOrders"));
        rows.sort(Comparator.comparing((JsonObject o) -> s(o, "createTime")).reversed());
        JsonArray result = new JsonArray();
        for (JsonObject o : rows) {
            JsonObject c = o.deepCopy();
            c.remove("createTime");
            result.add(c);
        }
        JsonObject out = obj("status", 200, "message", "操作成功");
        out.add("result", result);
        return out;
    }

    private static int parseDir(String d) {
        try { return Integer.parseInt(d); } catch (NumberFormatException e) { return 0; }
    }
}
