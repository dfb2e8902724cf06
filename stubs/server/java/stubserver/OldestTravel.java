// Stub server (stand-in for the app's backend): the oldest travel screens: lines at a station, their next buses and the search over lines and stations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.i;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The oldest travel screens (activity/travel, conf.Config ".../ebus/query/..." URLs with ?jsonStr=):
 * the lines at a station with their next buses (route), those of them that go on to a named
 * station (route_start_end), the search over lines and stations (getRouteAndStation); and the AMap
 * drive route the older bus screens ask for (how far a bus is from a
 * stop along its line): the drive goes from the origin through the waypoints to the destination,
 * at the buses' speed.
 */
final class OldestTravel {
    private final Store db;
    private final Api api;

    OldestTravel(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    void register() {
        api.on("ebus/query/route", Api.Wrap.ONE, this::stationLines);
        api.on("ebus/query/route_start_end", Api.Wrap.ONE, this::stationLinesTo);
        api.on("ebus/query/getRouteAndStation", Api.Wrap.ONE, this::search);
        api.on("amap/route/drive", Api.Wrap.RAW, this::driveRoute);
    }

    /** The stop of the platform stationID (a platform id "<stop>-<direction>" or a stop id). */
    private String stopOf(Req r) {
        String id = r.need("stationID");
        JsonObject p = db.platform(id);
        String stop = p != null ? s(p, "stopId") : id;
        if (db.where("platforms", x -> s(x, "stopId").equals(stop)).isEmpty()) throw ApiError.fail("站点不存在");
        return stop;
    }

    /**
     * One row a line and direction stopping at the stop (both platforms), with the nearest coming
     * bus: stationNumber stations still to pass and time in minutes, or both empty (no bus).
     * With endName, only the directions that reach a later station whose name holds it.
     */
    private JsonObject lines(String stop, String endName) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : db.where("platforms", x -> s(x, "stopId").equals(stop))) {
            for (JsonElement e : p.getAsJsonArray("routes")) {
                JsonObject ref = e.getAsJsonObject();
                String routeId = s(ref, "routeId");
                int dir = i(ref, "direction"), no = i(ref, "stationNo");
                List<JsonObject> path = db.path(routeId, dir);
                if (path.isEmpty()) continue;
                if (endName != null) {
                    boolean reaches = false;
                    for (int k = no; k < path.size() && !reaches; k++)
                        reaches = s(db.platform(s(path.get(k), "stationId")), "name").contains(endName);
                    if (!reaches) continue;
                }
                JsonObject line = db.find("lines", "routeId", routeId);
                JsonObject a = db.arrival(routeId, dir, no);
                String stations = "", minutes = "";
                if (a.has("leftStation")) {
                    stations = String.valueOf((int) a.get("leftStation").getAsFloat());
                    minutes = String.valueOf((a.get("duration").getAsLong() + 59) / 60);
                }
                rows.add(obj("routeId", routeId, "routeName", s(line, "routeName"), "direction", String.valueOf(dir),
                        "endStation", s(db.platform(s(path.get(path.size() - 1), "stationId")), "name"),
                        "stationNumber", stations, "time", minutes, "type", "0", "stationId", s(p, "stationId")));
            }
        }
        JsonObject data = new JsonObject();
        data.add("route", rows);
        return data;
    }

    Object stationLines(Req r) {
        OldestGeneration.params(r);
        return lines(stopOf(r), null);
    }

    Object stationLinesTo(Req r) {
        OldestGeneration.params(r);
        String end = r.str("endStation", "").trim();
        if (end.isEmpty()) throw new ApiError(ApiError.BAD_PARAM, "缺少参数: endStation");
        return lines(stopOf(r), end);
    }

    /**
     * Lines (each direction, with its terminus) whose name holds the text, and stops whose name
     * holds it (one row a stop, under the id of its first platform with lines), in the city.
     */
    Object search(Req r) {
        OldestGeneration.params(r);
        String text = r.need("name").trim();
        String city = r.str("cityCode", "");
        JsonArray routes = new JsonArray(), stations = new JsonArray();
        for (JsonObject l : db.table("lines")) {
            if (!city.isEmpty() && !city.equals(s(l, "cityCode"))) continue;
            if (!s(l, "routeName").contains(text)) continue;
            for (int dir = 0; dir < 2; dir++) {
                List<JsonObject> path = db.path(s(l, "routeId"), dir);
                if (path.isEmpty()) continue;
                routes.add(obj("routeId", s(l, "routeId"), "routeName", s(l, "routeName"), "direction", String.valueOf(dir),
                        "endStation", s(db.platform(s(path.get(path.size() - 1), "stationId")), "name")));
            }
        }
        Map<String, JsonObject> byStop = new LinkedHashMap<>();
        for (JsonObject p : db.table("platforms")) {
            if (!city.isEmpty() && !city.equals(s(p, "cityCode"))) continue;
            if (!s(p, "name").contains(text) || p.getAsJsonArray("routes").size() == 0) continue;
            byStop.putIfAbsent(s(p, "stopId"), obj("stationId", s(p, "stationId"), "name", s(p, "name")));
        }
        byStop.values().forEach(stations::add);
        JsonObject data = new JsonObject();
        data.add("route", routes);
        data.add("station", stations);
        return data;
    }

    private static double[] lngLat(String v) {
        String[] f = v.split(",");
        if (f.length != 2) throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: " + v);
        try {
            return new double[]{Double.parseDouble(f[1].trim()), Double.parseDouble(f[0].trim())};
        } catch (NumberFormatException e) {
            throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: " + v);
        }
    }

    private static JsonObject loc(double[] p) {
        return obj("lat", p[0], "lng", p[1]);
    }

    /** A drive from origin through the waypoints ("lng,lat;lng,lat") to destination, leg by leg. */
    private Object driveRoute(Req r) {
        List<double[]> pts = new ArrayList<>();
        pts.add(lngLat(r.need("origin")));
        String way = r.str("waypoints", "").trim();
        if (!way.isEmpty()) for (String w : way.split(";")) pts.add(lngLat(w));
        pts.add(lngLat(r.need("destination")));
        double metres = 0;
        JsonArray line = new JsonArray();
        for (int k = 0; k < pts.size(); k++) {
            line.add(loc(pts.get(k)));
            if (k > 0) metres += Store.meters(pts.get(k - 1)[0], pts.get(k - 1)[1], pts.get(k)[0], pts.get(k)[1]);
        }
        JsonObject path = obj("distance", Math.round(metres), "duration", Math.round(metres / db.speed()));
        path.add("polyline", line);
        JsonArray paths = new JsonArray();
        paths.add(path);
        JsonObject route = new JsonObject();
        route.add("origin", loc(pts.get(0)));
        route.add("destination", loc(pts.get(pts.size() - 1)));
        route.add("paths", paths);
        JsonObject o = obj("status", "1", "count", 1);
        o.add("route", route);
        return o;
    }
}
