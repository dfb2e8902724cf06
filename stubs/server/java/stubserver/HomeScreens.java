// Stub server (stand-in for the app's backend): the older home and start screens: open cities and the keyword search over lines and stops.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.Store.d;
import static stubserver.Store.obj;
import static stubserver.Store.s;

/**
 * The older home and start screens (module/home, module/firstinto, module/voice and the older
 * search it opens): the open cities of the older start, the user's home screen (get and set); the keyword
 * search over the city's lines and stops in the older beans' lower-case fields (routeid,
 * routename, endstation / stationid, name, lat, lon).
 */
final class HomeScreens {
    private final Api api;
    private final Store db;

    HomeScreens(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    void register() {
        api.on("api/baseRoute/queryRouteOrStationsByKeyword", Api.Wrap.A, this::keywordSearch);
        api.on("api/serviceIp/cities", Api.Wrap.RAW, this::openCities);
        api.on("api/serviceIp/getHomeType", Api.Wrap.A, this::homeType);
        api.on("api/serviceIp/updateHomeType", Api.Wrap.A, this::updateHomeType);
        api.on("queryRouteStation/findRouteById", Api.Wrap.RAW, this::routeById);
        api.on("travel/routeDetailByProgram", Api.Wrap.RAW, this::routeDetail);
        api.on("api/querybus/querybus", Api.Wrap.RAW, this::queryBus);
        api.on("queryRouteStation/findBusPrograms", Api.Wrap.RAW, this::busPrograms);
        api.on("queryRouteStation/findBusProgramDetail", Api.Wrap.RAW, this::busProgramDetail);
        api.on("queryRouteStation/findAllRoutesByCoordinate", Api.Wrap.RAW, this::routesNear);
        api.on("queryRouteStation/routeAndStation", Api.Wrap.RAW, this::placeSearch);
        api.on("queryRouteStation/findAllStationsByCityCode", Api.Wrap.RAW, this::cityStations);
        api.on("queryRouteStation/findRoutesWithRealTime", Api.Wrap.RAW, this::stationRoutes);
    }

    /** The city's stops with lines (one row a stop, under its first platform with lines) for the station map. */
    private Object cityStations(Req r) {
        String city = r.str("cityCode", "");
        Map<String, JsonObject> byStop = new LinkedHashMap<>();
        for (JsonObject p : db.table("platforms")) {
            if (!city.isEmpty() && !city.equals(s(p, "cityCode"))) continue;
            if (p.getAsJsonArray("routes").size() == 0) continue;
            byStop.putIfAbsent(s(p, "stopId"), obj("id", Store.i(p, "id"), "stationId", s(p, "stationId"), "name", s(p, "name"),
                    "cityCode", s(p, "cityCode"), "latitude", d(p, "lat"), "longitude", d(p, "lng")));
        }
        JsonArray list = new JsonArray();
        byStop.values().forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("stationList", list);
        return o;
    }

    /**
     * The lines and directions stopping at the stop of stationId (both platforms), each with its
     * first and last stop and the buses still coming to this stop (stops left, plate, position).
     */
    private Object stationRoutes(Req r) {
        JsonObject at = db.platform(r.str("stationId", ""));
        if (at == null) return fail("站点不存在");
        String stop = s(at, "stopId");
        JsonArray routes = new JsonArray();
        for (JsonObject p : db.where("platforms", x -> stop.equals(s(x, "stopId")))) {
            for (com.google.gson.JsonElement e : p.getAsJsonArray("routes")) {
                JsonObject ref = e.getAsJsonObject();
                routes.add(lineRow(s(ref, "routeId"), Store.i(ref, "direction"), Store.i(ref, "stationNo"), s(p, "stationId")));
            }
        }
        JsonObject o = new JsonObject();
        o.add("routeList", routes);
        o.add("stationList", new JsonArray());
        return ok(o);
    }

    /** A line and direction at its stop no (platform stationId): first and last stop, times and the buses still coming there. */
    private JsonObject lineRow(String routeId, int dir, int no, String stationId) {
        List<JsonObject> path = db.path(routeId, dir);
        JsonObject l = db.find("lines", "routeId", routeId);
        double destM = d(path.get(no - 1), "m");
        JsonArray coming = new JsonArray();
        for (JsonObject b : db.buses(routeId, dir)) {
            if (d(b, "m") > destM + 1) continue;
            coming.add(obj("leftStation", destM - d(b, "m") < 30 ? 0 : no - Store.i(b, "stationNo"), "busPlate", s(b, "plate"),
                    "busCode", s(b, "busId"), "point", obj("latitude", d(b, "lat"), "longitude", d(b, "lng"))));
        }
        JsonObject row = obj("routeName", s(l, "routeName"), "firstRouteId", routeId, "direction", String.valueOf(dir),
                "firstStationId", stationId, "firstStationNo", String.valueOf(no),
                "startName", s(db.platform(s(path.get(0), "stationId")), "name"),
                "endName", s(db.platform(s(path.get(path.size() - 1), "stationId")), "name"),
                "startTime", s(l, "firstTime"), "endTime", s(l, "lastTime"));
        row.add("allRouteLeftStations", coming);
        return row;
    }

    /** The lines and directions stopping within walking of the point (startLatitude/startLongitude), each at its nearest stop, nearest first. */
    private Object routesNear(Req r) {
        double lat = num(r, "startLatitude"), lng = num(r, "startLongitude");
        if (Double.isNaN(lat) || Double.isNaN(lng)) return fail("无法获取您的位置");
        String city = r.str("cityCode", "");
        List<JsonObject> rows = new java.util.ArrayList<>();
        List<Double> far = new java.util.ArrayList<>();
        for (JsonObject l : db.where("lines", l -> city.isEmpty() || city.equals(s(l, "cityCode")))) for (int dir = 0; dir < 2; dir++) {
            List<JsonObject> path = db.path(s(l, "routeId"), dir);
            int k = near(path, 0, lat, lng);
            if (k < 0) continue;
            JsonObject row = lineRow(s(l, "routeId"), dir, k + 1, s(path.get(k), "stationId"));
            row.addProperty("type", "2"); // a line row: the lines-near-me list fills only these
            double m = walk(path.get(k), lat, lng);
            int at = 0;
            while (at < far.size() && far.get(at) <= m) at++;
            rows.add(at, row);
            far.add(at, m);
        }
        JsonObject o = new JsonObject();
        o.add("routeList", Store.GSON.toJsonTree(rows));
        o.add("stationList", new JsonArray());
        return ok(o);
    }

    /** The charter's place search: the city's stops (one row a stop) and places whose name holds "name". */
    private Object placeSearch(Req r) {
        String kw = r.need("name").trim(), city = r.str("citycode", r.str("cityCode", ""));
        Map<String, JsonObject> byStop = new LinkedHashMap<>();
        for (JsonObject p : db.table("platforms")) {
            if ((city.isEmpty() || city.equals(s(p, "cityCode"))) && s(p, "name").contains(kw))
                byStop.putIfAbsent(s(p, "stopId"), obj("name", s(p, "name"), "stationid", s(p, "stationId"),
                        "latitude", String.valueOf(d(p, "lat")), "longitude", String.valueOf(d(p, "lng"))));
        }
        JsonArray stations = new JsonArray(), pois = new JsonArray();
        byStop.values().forEach(stations::add);
        for (JsonObject p : db.table("places")) {
            if ((city.isEmpty() || city.equals(s(p, "cityCode"))) && s(p, "name").contains(kw))
                pois.add(obj("name", s(p, "name"), "lat", String.valueOf(d(p, "lat")), "lon", String.valueOf(d(p, "lng"))));
        }
        JsonObject o = new JsonObject();
        o.add("stations", stations);
        o.add("myPois", pois);
        return ok(o);
    }

    /** Walking farther than this to or from a stop makes no plan. */
    private static final double WALK_M = 1000;

    private double walk(JsonObject at, double lat, double lng) {
        JsonObject p = db.platform(s(at, "stationId"));
        return Store.meters(lat, lng, d(p, "lat"), d(p, "lng"));
    }

    /** Index of the stop from index "from" on nearest to lat/lng within walking, or -1. */
    private int near(List<JsonObject> path, int from, double lat, double lng) {
        int best = -1;
        for (int k = Math.max(0, from); k < path.size(); k++) {
            double m = walk(path.get(k), lat, lng);
            if (m <= WALK_M && (best < 0 || m < walk(path.get(best), lat, lng))) best = k;
        }
        return best;
    }

    /**
     * Bus plans from the start to the end in the city: each line and direction boarding at its
     * stop nearest the start and leaving at a later stop nearest the end (type "1"), and, between
     * two lines that share a stop, one change there (type "3", "A 转 B"); least walking first.
     */
    private Object busPrograms(Req r) {
        double sLat = num(r, "startLatitude"), sLng = num(r, "startLongitude"), eLat = num(r, "endLatitude"), eLng = num(r, "endLongitude");
        if (Double.isNaN(sLat) || Double.isNaN(sLng) || Double.isNaN(eLat) || Double.isNaN(eLng)) return fail("请选择起点和终点");
        String city = r.str("cityCode", "");
        List<JsonObject> plans = new java.util.ArrayList<>();
        List<JsonObject> lines = db.where("lines", l -> city.isEmpty() || city.equals(s(l, "cityCode")));
        for (JsonObject a : lines) for (int da = 0; da < 2; da++) {
            List<JsonObject> pa = db.path(s(a, "routeId"), da);
            int up = near(pa, 0, sLat, sLng);
            if (up < 0) continue;
            int down = near(pa, up + 1, eLat, eLng);
            if (down > up) {
                plans.add(plan("1", s(a, "routeName"), a, da, pa, up, down, null, 0, null, 0, 0, sLat, sLng, eLat, eLng));
                continue;
            }
            for (int x = up + 1; x < pa.size(); x++) {
                String stop = s(db.platform(s(pa.get(x), "stationId")), "stopId");
                for (JsonObject b : lines) for (int dirB = 0; dirB < 2; dirB++) {
                    if (b == a) continue;
                    List<JsonObject> pb = db.path(s(b, "routeId"), dirB);
                    for (int y = 0; y < pb.size(); y++) {
                        if (!stop.equals(s(db.platform(s(pb.get(y), "stationId")), "stopId"))) continue;
                        int end = near(pb, y + 1, eLat, eLng);
                        if (end > y) plans.add(plan("3", s(a, "routeName") + " 转 " + s(b, "routeName"), a, da, pa, up, x, b, dirB, pb, y, end, sLat, sLng, eLat, eLng));
                    }
                }
            }
        }
        plans.sort(java.util.Comparator.comparingDouble((JsonObject p) -> Double.parseDouble(s(p, "allWalk"))).thenComparingInt(p -> Store.i(p, "stations")));
        JsonObject o = new JsonObject();
        o.add("routeList", Store.GSON.toJsonTree(plans));
        return ok(o);
    }

    /**
     * One plan's legs (as busPrograms made it): walk to the boarding stop, the first line to its
     * alighting stop, the walk to the second line's stop and its ride when there is one, the walk
     * to the end; with the stops ridden (names, positions) for the list and the map.
     */
    private Object busProgramDetail(Req r) {
        double sLat = num(r, "startLatitude"), sLng = num(r, "startLongitude"), eLat = num(r, "endLatitude"), eLng = num(r, "endLongitude");
        JsonObject first = leg(r.str("firstRouteId", ""), r.str("firstDirection", "0"), r.str("firstStationId", ""), r.str("firstEndStationId", ""));
        if (first == null) return fail("方案不存在");
        JsonObject second = r.str("secondRouteId", "").isEmpty() ? null
                : leg(r.str("secondRouteId", ""), r.str("secondDirection", "0"), r.str("secondStationId", ""), r.str("secondEndStationId", ""));
        JsonObject last = second == null ? first : second;
        JsonObject up = first.getAsJsonObject("up"), down = last.getAsJsonObject("down");
        double walk1 = Store.meters(sLat, sLng, d(up, "latitude"), d(up, "longitude"));
        double walk3 = Store.meters(d(down, "latitude"), d(down, "longitude"), eLat, eLng);
        JsonObject route = obj("type", second == null ? "1" : "3",
                "firstDistance", String.valueOf(Math.round(walk1)), "firstTime", String.valueOf(Math.round(walk1 / 1.2 / 60)),
                "firstStationName", s(first, "names"), "firstStations", s(first, "stations"), "firstTakesTime", s(first, "minutes"),
                "thirdDistance", String.valueOf(Math.round(walk3)), "thirdTime", String.valueOf(Math.round(walk3 / 1.2 / 60)));
        route.add("upStation", up);
        route.add("downStation", down);
        route.add("firstRoute", first.get("route"));
        // without a change, the second line's stop is where the first one is left
        route.add("firstStation", first.get("down"));
        route.add("secondStation", (second == null ? first : second).get(second == null ? "down" : "up"));
        JsonArray stops = first.getAsJsonArray("list").deepCopy();
        if (second != null) {
            double walk2 = Store.meters(d(first.getAsJsonObject("down"), "latitude"), d(first.getAsJsonObject("down"), "longitude"),
                    d(second.getAsJsonObject("up"), "latitude"), d(second.getAsJsonObject("up"), "longitude"));
            route.addProperty("secondDistance", String.valueOf(Math.round(walk2)));
            route.addProperty("secondTime", String.valueOf(Math.round(walk2 / 1.2 / 60)));
            route.addProperty("secondStationName", s(second, "names"));
            route.addProperty("secondStations", s(second, "stations"));
            route.addProperty("secondTakesTime", s(second, "minutes"));
            route.add("secondRoute", second.get("route"));
            stops.addAll(second.getAsJsonArray("list"));
        }
        JsonObject o = new JsonObject();
        o.add("transferRoute", route);
        o.add("transferStationList", stops);
        o.add("firstRouteStationList", first.get("list"));
        o.add("firstAssitList", first.get("path"));
        if (second != null) {
            o.add("secondRouteStationList", second.get("list"));
            o.add("secondAssitList", second.get("path"));
        }
        return ok(o);
    }

    /** A ride on a line and direction from one platform to a later one: its stops, the line, the minutes; null if there is none. */
    private JsonObject leg(String routeId, String direction, String fromId, String toId) {
        JsonObject l = db.find("lines", "routeId", routeId);
        List<JsonObject> path = db.path(routeId, "1".equals(direction) ? 1 : 0);
        int from = -1, to = -1;
        for (int k = 0; k < path.size(); k++) {
            if (s(path.get(k), "stationId").equals(fromId)) from = k;
            if (s(path.get(k), "stationId").equals(toId)) to = k;
        }
        if (l == null || from < 0 || to <= from) return null;
        JsonArray list = new JsonArray(), points = new JsonArray();
        StringBuilder names = new StringBuilder();
        for (int k = from; k <= to; k++) {
            JsonObject p = db.platform(s(path.get(k), "stationId"));
            list.add(obj("name", s(p, "name"), "stationName", s(p, "name"), "stationId", s(p, "stationId"), "stationNo", k + 1,
                    "latitude", d(p, "lat"), "longitude", d(p, "lng")));
            JsonArray point = new JsonArray();
            point.add(d(p, "lat"));
            point.add(d(p, "lng"));
            points.add(point);
            if (k > from) names.append(names.length() == 0 ? "" : ",").append(s(p, "name"));
        }
        double rideM = d(path.get(to), "m") - d(path.get(from), "m");
        JsonObject leg = obj("names", names.toString(), "stations", String.valueOf(to - from),
                "minutes", String.valueOf(Math.max(1, Math.round(rideM / db.speed() / 60))),
                "route", obj("routeId", routeId, "routeName", s(l, "routeName"), "direction", "1".equals(direction) ? "1" : "0",
                        "startStation", s(list.get(0).getAsJsonObject(), "name"), "endStation", end(routeId, "1".equals(direction) ? 1 : 0),
                        "price", String.format("%.1f", d(l, "price")), "cityCode", s(l, "cityCode")));
        leg.add("up", list.get(0));
        leg.add("down", list.get(list.size() - 1));
        leg.add("list", list);
        leg.add("path", points);
        return leg;
    }

    private JsonObject plan(String type, String title, JsonObject a, int da, List<JsonObject> pa, int up, int off,
                            JsonObject b, int dirB, List<JsonObject> pb, int on, int end,
                            double sLat, double sLng, double eLat, double eLng) {
        JsonObject last = b == null ? pa.get(off) : pb.get(end);
        long walkM = Math.round(walk(pa.get(up), sLat, sLng) + walk(last, eLat, eLng));
        int stations = off - up + (b == null ? 0 : end - on);
        double money = d(a, "price") + (b == null ? 0 : d(b, "price"));
        double rideM = d(pa.get(off), "m") - d(pa.get(up), "m") + (b == null ? 0 : d(pb.get(end), "m") - d(pb.get(on), "m"));
        JsonObject p = obj("type", type, "title", title, "routeName", s(a, "routeName"), "firstRouteId", s(a, "routeId"),
                "direction", String.valueOf(da), "firstStationId", s(pa.get(up), "stationId"), "firstEndStationId", s(pa.get(off), "stationId"),
                "upStation", s(db.platform(s(pa.get(up), "stationId")), "name"), "allWalk", String.valueOf(walkM),
                "stations", stations, "money", String.format("%.1f", money), "distance", String.valueOf(Math.round(rideM)),
                "time", String.valueOf(Math.round((rideM / db.speed() + walkM / 1.2) / 60)),
                "startTime", s(a, "firstTime"), "endTime", s(a, "lastTime"), "nextDirection", "0");
        if (b != null) {
            p.addProperty("secondRouteId", s(b, "routeId"));
            p.addProperty("nextDirection", String.valueOf(dirB));
            p.addProperty("secondStationId", s(pb.get(on), "stationId"));
            p.addProperty("secondEndStationId", s(pb.get(end), "stationId"));
        }
        return p;
    }

    private static JsonObject ok(Object o) {
        JsonObject out = obj("success", true, "code", 200, "msg", "操作成功");
        out.add("obj", Store.GSON.toJsonTree(o));
        return out;
    }

    private static JsonObject fail(String msg) {
        return obj("success", false, "code", 500, "msg", msg);
    }

    private static int dir(Req r) {
        return "1".equals(r.str("direction", "0")) ? 1 : 0;
    }

    /** The stop of the line's path nearest to lat/lng (index), or the first one without a position. */
    private int nearest(List<JsonObject> path, double lat, double lng) {
        int best = 0;
        if (Double.isNaN(lat) || Double.isNaN(lng)) return best;
        double bestM = Double.MAX_VALUE;
        for (int k = 0; k < path.size(); k++) {
            JsonObject p = db.platform(s(path.get(k), "stationId"));
            double m = Store.meters(lat, lng, d(p, "lat"), d(p, "lng"));
            if (m < bestM) { bestM = m; best = k; }
        }
        return best;
    }

    private static double num(Req r, String name) {
        try {
            return Double.parseDouble(r.str(name, ""));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** A line and direction for the real-time screen, boarding at its stop nearest the user. */
    private Object routeById(Req r) {
        JsonObject l = db.find("lines", "routeId", r.str("routeId", ""));
        if (l == null) return fail("线路不存在");
        int dir = dir(r);
        List<JsonObject> path = db.path(s(l, "routeId"), dir);
        if (path.isEmpty()) return fail("线路不存在");
        JsonObject at = path.get(nearest(path, num(r, "latitude"), num(r, "longitude")));
        JsonArray routes = new JsonArray();
        routes.add(obj("firstRouteId", s(l, "routeId"), "routeName", s(l, "routeName"), "direction", String.valueOf(dir),
                "firstStationId", s(at, "stationId"), "firstStationNo", s(at, "stationNo"),
                "startTime", s(l, "firstTime"), "endTime", s(l, "lastTime")));
        JsonObject o = new JsonObject();
        o.add("routeList", routes);
        o.add("stationList", new JsonArray());
        return ok(o);
    }

    /** The line's stops in the direction, its times and price, and the user's stop (firstStationId, else the nearest). */
    private Object routeDetail(Req r) {
        JsonObject l = db.find("lines", "routeId", r.str("routeId", ""));
        if (l == null) return fail("线路不存在");
        int dir = dir(r);
        List<JsonObject> path = db.path(s(l, "routeId"), dir);
        if (path.isEmpty()) return fail("线路不存在");
        JsonArray stations = new JsonArray(), mapPath = new JsonArray();
        int up = -1;
        for (int k = 0; k < path.size(); k++) {
            JsonObject p = db.platform(s(path.get(k), "stationId"));
            stations.add(obj("name", s(p, "name"), "stationId", s(p, "stationId"), "stationNo", k + 1, "latitude", d(p, "lat"), "longitude", d(p, "lng")));
            mapPath.add(obj("latitude", String.valueOf(d(p, "lat")), "longitude", String.valueOf(d(p, "lng"))));
            if (s(p, "stationId").equals(r.str("firstStationId", ""))) up = k;
        }
        if (up < 0) up = nearest(path, num(r, "startLatitude"), num(r, "startLongitude"));
        JsonObject first = new JsonObject();
        first.add("route", obj("routeId", s(l, "routeId"), "routeName", s(l, "routeName"), "citycode", s(l, "cityCode"),
                "direction", String.valueOf(dir), "startStation", stations.get(0).getAsJsonObject().get("name").getAsString(),
                "endStation", stations.get(path.size() - 1).getAsJsonObject().get("name").getAsString(),
                "price", String.format("%.1f", d(l, "price")), "startTime", s(l, "firstTime"), "endTime", s(l, "lastTime"),
                "reversal", 1, "distance", String.valueOf(Math.round(d(path.get(path.size() - 1), "m")))));
        first.add("station", stations);
        first.add("upStation", stations.get(up).deepCopy());
        first.add("mapPath", obj("path", mapPath));
        JsonObject o = new JsonObject();
        o.add("firstDetail", first);
        return ok(o);
    }

    /**
     * The buses of a line and direction now (body: [{cityCode, routeId, direction, destStationNo}]):
     * one segment a stop (location k, the buses at it) and one between each two stops (k + 0.5),
     * and the buses still coming to destStationNo, nearest first, with the stops left.
     */
    private Object queryBus(Req r) {
        JsonObject q = r.body != null && r.body.isJsonArray() && r.body.getAsJsonArray().size() > 0
                ? r.body.getAsJsonArray().get(0).getAsJsonObject() : r.json;
        String routeId = q.has("routeId") ? q.get("routeId").getAsString() : "";
        int dir = q.has("direction") && "1".equals(q.get("direction").getAsString()) ? 1 : 0;
        List<JsonObject> path = db.path(routeId, dir);
        if (path.isEmpty()) return fail("线路不存在");
        int dest;
        try {
            dest = Integer.parseInt(q.get("destStationNo").getAsString());
        } catch (RuntimeException e) {
            dest = path.size();
        }
        dest = Math.max(1, Math.min(dest, path.size()));
        List<JsonObject> buses = db.buses(routeId, dir);
        JsonArray segments = new JsonArray();
        for (int k = 0; k < path.size(); k++) {
            JsonObject a = db.platform(s(path.get(k), "stationId"));
            double am = d(path.get(k), "m");
            JsonArray at = new JsonArray(), between = new JsonArray();
            for (JsonObject b : buses) {
                if (Store.i(b, "stationNo") != k + 1) continue;
                (d(b, "m") - am < 30 ? at : between).add(obj("busType", false, "busPlate", s(b, "plate")));
            }
            segments.add(obj("location", (double) (k + 1), "center", obj("latitude", d(a, "lat"), "longitude", d(a, "lng")),
                    "showName", s(a, "name"), "busDataList", at));
            if (k + 1 < path.size()) {
                JsonObject b = db.platform(s(path.get(k + 1), "stationId"));
                segments.add(obj("location", k + 1.5, "center", obj("latitude", (d(a, "lat") + d(b, "lat")) / 2, "longitude", (d(a, "lng") + d(b, "lng")) / 2),
                        "showName", "", "busDataList", between));
            }
        }
        double destM = d(path.get(dest - 1), "m");
        List<JsonObject> coming = new java.util.ArrayList<>();
        for (JsonObject b : buses) if (d(b, "m") <= destM + 1) coming.add(b);
        coming.sort(java.util.Comparator.comparingDouble((JsonObject b) -> destM - d(b, "m")));
        JsonArray reach = new JsonArray();
        for (JsonObject b : coming) {
            int left = destM - d(b, "m") < 30 ? 0 : dest - Store.i(b, "stationNo");
            reach.add(obj("point", obj("latitude", d(b, "lat"), "longitude", d(b, "lng")), "leftStation", left,
                    "busPlate", s(b, "plate"), "busCode", s(b, "busId")));
        }
        JsonObject lineResult = new JsonObject();
        lineResult.add("routeSegments", segments);
        JsonObject current = new JsonObject();
        current.add("lineResult", lineResult);
        current.add("reachStationBuses", reach);
        JsonObject o = obj("isRecommended", 1);
        o.add("current", current);
        return ok(o);
    }

    /** The user's home screen (homeType "0" the bus tabs, "1" the custom-bus home; "0" until set); 4007 for no such user. */
    private Object homeType(Req r) {
        JsonObject u = db.find("users", "userId", r.str("userId", ""));
        if (u == null) throw new ApiError(4007, "请先登录");
        return obj("homeType", u.has("homeType") ? s(u, "homeType") : "0");
    }

    /** Sets the signed-in user's home screen (accessToken of the userId) to homeType "0" or "1"; 4007 when not signed in. */
    private Object updateHomeType(Req r) {
        String token = r.header("accessToken"), id = r.str("userId", "");
        if (token == null || id.isEmpty() || !id.equals(db.sessions.get(token))) throw new ApiError(4007, "请先登录");
        String type = r.need("homeType");
        if (!type.equals("0") && !type.equals("1")) throw ApiError.fail("首页类型不正确");
        db.find("users", "userId", id).addProperty("homeType", type);
        return obj("homeType", type);
    }

    /** The open cities for the older start screens (their server's success code is 1001). */
    private Object openCities(Req r) {
        JsonArray model = new JsonArray();
        for (JsonObject c : db.table("cities")) {
            if (Store.i(c, "is_enable") != 1) continue;
            model.add(obj("cityname", s(c, "cityName"), "citycode", s(c, "cityCode"), "serverphone", s(c, "tel"),
                    "imgurl", "", "pinYin", s(c, "pinyin"), "firstPinYin", s(c, "firstPinYin")));
        }
        JsonObject o = obj("resultCode", 1001, "resultMsg", "操作成功", "success", true);
        o.add("model", model);
        return o;
    }

    private String end(String routeId, int dir) {
        List<JsonObject> path = db.path(routeId, dir);
        return path.isEmpty() ? "" : s(db.platform(s(path.get(path.size() - 1), "stationId")), "name");
    }

    /** Lines (each direction) whose name holds the keyword, stops (one row a stop) and the city's places (myPois) whose name holds it. */
    private Object keywordSearch(Req r) {
        String kw = r.need("keyword").trim();
        String city = r.str("citycode", r.str("cityCode", ""));
        JsonArray routes = new JsonArray(), stations = new JsonArray();
        for (JsonObject l : db.table("lines")) {
            if (!city.isEmpty() && !city.equals(s(l, "cityCode"))) continue;
            if (!s(l, "routeName").contains(kw)) continue;
            for (int dir = 0; dir < 2; dir++) {
                if (db.path(s(l, "routeId"), dir).isEmpty()) continue;
                routes.add(obj("routeid", s(l, "routeId"), "routename", s(l, "routeName"), "direction", String.valueOf(dir),
                        "endstation", end(s(l, "routeId"), dir), "cityCode", s(l, "cityCode")));
            }
        }
        Map<String, JsonObject> byStop = new LinkedHashMap<>();
        for (JsonObject p : db.table("platforms")) {
            if (!city.isEmpty() && !city.equals(s(p, "cityCode"))) continue;
            // a stop whose name holds the word, or is named in it (a place picked as "丛台公园(公交站)")
            if (!(s(p, "name").contains(kw) || kw.contains(s(p, "name"))) || p.getAsJsonArray("routes").size() == 0) continue;
            String lat = String.valueOf(d(p, "lat")), lng = String.valueOf(d(p, "lng"));
            byStop.putIfAbsent(s(p, "stopId"), obj("stationid", s(p, "stationId"), "name", s(p, "name"), "lat", lat, "lon", lng,
                    "latitude", lat, "longitude", lng, "cityCode", s(p, "cityCode")));
        }
        byStop.values().forEach(stations::add);
        JsonArray pois = new JsonArray();
        for (JsonObject p : db.table("places")) {
            if ((city.isEmpty() || city.equals(s(p, "cityCode"))) && s(p, "name").contains(kw))
                pois.add(obj("name", s(p, "name"), "lat", String.valueOf(d(p, "lat")), "lon", String.valueOf(d(p, "lng")), "cityCode", s(p, "cityCode")));
        }
        JsonObject o = new JsonObject();
        o.add("routes", routes);
        o.add("stations", stations);
        o.add("myPois", pois);
        return o;
    }
}
