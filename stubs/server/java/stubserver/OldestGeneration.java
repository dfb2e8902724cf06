package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
 * (query/nearestStation), and the user's collected lines by tag (favorite/save, routes,
 * deleteFavRoute, tags), kept in the table "oldFavorites".
 */
final class OldestGeneration {
    private final Store db;

    OldestGeneration(Store db) {
        this.db = db;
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

    private static int parseDir(String d) {
        try { return Integer.parseInt(d); } catch (NumberFormatException e) { return 0; }
    }
}
