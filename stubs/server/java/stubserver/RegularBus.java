// Stub server (stand-in for the app's backend): regular bus search, live lines, notices and AMap's search and route services.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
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
 * Regular bus: keyword search over lines and stops, a line's live detail (stops in order, buses
 * on the way and how far they are from the chosen stop), a stop's lines, line notices, the
 * user's commute addresses, and the AMap search services the app's map SDK would ask
 * (input tips, POI search, bus route planning), answered from the same stops and lines.
 */
final class RegularBus {
    private static final double WALK_MPS = 1.2;
    private static final double WALK_RADIUS = 1500;

    private final Store db;
    private final Api api;

    RegularBus(Api api, Store db) {
        this.api = api;
        this.db = db;
    }

    void register() {
        api.on("api/query/queryRouteOrStationsByKeyword", Api.Wrap.A, this::keywordSearch);
        api.on("api/query/querybus", Api.Wrap.A, this::queryBus);
        api.on("api/query/queryStationNoByRoute", Api.Wrap.A, this::lineStations);
        api.on("api/query/findRoutesWithRealTimeByStation", Api.Wrap.A, this::stationLines);
        api.on("api/msg/getLineNotice", Api.Wrap.ONE, this::lineNotices);
        api.on("api/UserCommuting/query", Api.Wrap.A, this::commuteQuery);
        api.on("api/UserCommuting/add", Api.Wrap.A, this::commuteAdd);
        api.on("api/UserCommuting/edit", Api.Wrap.A, this::commuteEdit);
        api.on("api/UserCommuting/delete", Api.Wrap.A, this::commuteDelete);
        api.on("amap/inputtips", Api.Wrap.RAW, r -> places(r, "tips"));
        api.on("amap/poi", Api.Wrap.RAW, r -> places(r, "pois"));
        api.on("amap/route/bus", Api.Wrap.RAW, this::busRoute);
        api.on("amap/route/walk", Api.Wrap.RAW, this::walkRoute);
    }

    // ---- lines and stops ---------------------------------------------------------------------

    private JsonObject line(String routeId) {
        JsonObject l = db.find("lines", "routeId", routeId);
        if (l == null) throw ApiError.fail("线路不存在");
        return l;
    }

    private String stopName(List<JsonObject> path, int idx) {
        return s(db.platform(s(path.get(idx), "stationId")), "name");
    }

    private JsonObject routesBean(JsonObject l, int dir) {
        List<JsonObject> path = db.path(s(l, "routeId"), dir);
        return obj("id", Integer.parseInt(s(l, "routeId")), "routeId", s(l, "routeId"), "routeNo", s(l, "routeId"),
                "routeName", s(l, "routeName"), "shortName", s(l, "routeName"), "direction", dir, "cityCode", s(l, "cityCode"),
                "price", String.format("%.1f", d(l, "price")), "startStation", stopName(path, 0), "endStation", stopName(path, path.size() - 1),
                "winterStartTime", s(l, "firstTime"), "winterEndTime", s(l, "lastTime"), "intervals", "", "distance", 0.0,
                "reversal", 1, "routeType", 0, "status", 1);
    }

    private Object keywordSearch(Req r) {
        String kw = r.need("keyword").trim(), city = r.str("cityCode", "");
        JsonArray routes = new JsonArray(), stations = new JsonArray();
        for (JsonObject l : db.table("lines")) {
            if (!city.isEmpty() && !city.equals(s(l, "cityCode"))) continue;
            if (!s(l, "routeName").contains(kw)) continue;
            for (int dir = 0; dir < 2; dir++) routes.add(routesBean(l, dir));
        }
        for (JsonObject p : db.table("platforms")) {
            if (p.getAsJsonArray("routes").size() == 0 || !s(p, "name").contains(kw)) continue;
            if (!city.isEmpty() && !city.equals(s(p, "cityCode"))) continue;
            String sid = s(p, "stationId");
            // one row a stop: its first platform that has lines (the other is its reverse station)
            if (sid.endsWith("-1") && db.platform(sid.substring(0, sid.length() - 1) + "0").getAsJsonArray("routes").size() > 0) continue;
            stations.add(api.stationBean(p, d(p, "lat"), d(p, "lng")));
        }
        JsonObject o = new JsonObject();
        o.add("routes", routes);
        o.add("stations", stations);
        return o;
    }

    private Object lineStations(Req r) {
        JsonObject l = line(r.need("routeId"));
        int dir = r.integer("direction", 0);
        JsonArray out = new JsonArray();
        for (JsonObject at : db.path(s(l, "routeId"), dir)) {
            JsonObject p = db.platform(s(at, "stationId"));
            out.add(obj("id", i(p, "id"), "stationId", s(p, "stationId"), "name", s(p, "name"), "cityCode", s(p, "cityCode"),
                    "latitude", d(p, "lat"), "longitude", d(p, "lng"), "stationNo", i(at, "stationNo"), "direction", dir, "distance", d(at, "m")));
        }
        return out;
    }

    /** The buses coming to stop number no (nearest first) with stops left, metres and seconds. */
    private List<JsonObject> coming(String routeId, int dir, int no) {
        List<JsonObject> path = db.path(routeId, dir);
        double len = d(path.get(path.size() - 1), "m"), target = d(path.get(no - 1), "m");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject bus : db.buses(routeId, dir)) {
            double gap = target - d(bus, "m");
            if (gap < 0) gap += len;
            int last = i(bus, "stationNo");
            int left = d(bus, "m") <= target ? no - last : (path.size() - last) + no - 1;
            if (gap < 1) left = 0;
            JsonObject o = bus.deepCopy();
            o.addProperty("gap", Math.round(gap));
            o.addProperty("left", left);
            out.add(o);
        }
        out.sort(Comparator.comparingDouble(o -> d(o, "gap")));
        return out;
    }

    private JsonObject point(double lat, double lng) {
        return obj("latitude", lat, "longitude", lng, "transform", false);
    }

    private JsonObject busData(JsonObject bus, JsonObject arrival) {
        JsonObject o = obj("airBus", false, "angle", 0, "busCode", s(bus, "busId"), "busPlate", s(bus, "plate"), "gpsTime", Store.now(),
                "msgSource", 0, "onLine", 1, "person", 0, "point", point(d(bus, "lat"), d(bus, "lng")), "seat", 0,
                "speed", (int) Math.round(db.speed() * 3.6), "seatStatus", -1);
        if (arrival != null) {
            o.addProperty("leftStation", (float) i(arrival, "left"));
            o.addProperty("distance", d(arrival, "gap"));
            o.addProperty("duration", Math.round(d(arrival, "gap") / db.speed()));
            o.addProperty("statusName", "1");
            o.addProperty("nextTime", LocalDateTime.now(Store.ZONE).plusSeconds(Math.round(d(arrival, "gap") / db.speed())).format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")));
        }
        return o;
    }

    private JsonObject routeBean(JsonObject l, int dir, int no, JsonObject user, boolean withReverse) {
        List<JsonObject> path = db.path(s(l, "routeId"), dir);
        JsonObject p = db.platform(s(path.get(no - 1), "stationId"));
        JsonObject o = routesBean(l, dir);
        o.addProperty("priceStr", String.format("%.1f", d(l, "price")));
        o.addProperty("startTime", s(l, "firstTime"));
        o.addProperty("endTime", s(l, "lastTime"));
        o.addProperty("stationNo", no);
        o.addProperty("nearStationNo", no);
        o.addProperty("stationId", s(p, "stationId"));
        o.addProperty("stationName", s(p, "name"));
        o.addProperty("stationLatitude", d(p, "lat"));
        o.addProperty("stationLongitude", d(p, "lng"));
        o.addProperty("special", 0);
        JsonObject c = user == null ? null : db.where("collections", x -> s(user, "userId").equals(s(x, "userId")) && s(l, "routeId").equals(s(x, "routeId"))
                && i(x, "direction") == dir && i(x, "stationNo") == no).stream().findFirst().orElse(null);
        o.add("collectId", c == null ? JsonNull.INSTANCE : c.get("id"));
        o.addProperty("busRemind", c != null && Store.b(c, "busRemind"));
        o.addProperty("showIcon", true);
        if (withReverse) {
            List<JsonObject> back = db.path(s(l, "routeId"), 1 - dir);
            o.add("reverseRoute", back.isEmpty() ? JsonNull.INSTANCE : routeBean(l, 1 - dir, 1, null, false));
        }
        return o;
    }

    private Object queryBus(Req r) {
        JsonObject l = line(r.need("routeId"));
        int dir = r.integer("direction", 0);
        List<JsonObject> path = db.path(s(l, "routeId"), dir);
        if (path.isEmpty()) throw ApiError.fail("线路无此方向");
        int no = r.integer("destStationNo", -1);
        if (no < 1 || no > path.size()) { // no stop chosen: the one nearest to the given position
            no = 1;
            String lat = r.str("latitude", ""), lng = r.str("longitude", "");
            if (!lat.isEmpty() && !lng.isEmpty()) {
                double best = Double.MAX_VALUE;
                for (JsonObject at : path) {
                    JsonObject p = db.platform(s(at, "stationId"));
                    double m = Store.meters(Double.parseDouble(lat), Double.parseDouble(lng), d(p, "lat"), d(p, "lng"));
                    if (m < best) { best = m; no = i(at, "stationNo"); }
                }
            }
        }
        JsonObject user = r.header("accessToken") != null || !r.str("userId", "").isEmpty() ? api.user(r, false) : null;
        JsonArray current = new JsonArray();
        for (JsonObject a : coming(s(l, "routeId"), dir, no)) if (current.size() < 2) {
            JsonObject b = busData(a, a);
            b.addProperty("busPlate", s(a, "plate"));
            current.add(b);
        }
        JsonArray paths = new JsonArray(), segments = new JsonArray();
        List<JsonObject> buses = db.buses(s(l, "routeId"), dir);
        for (JsonObject at : path) {
            JsonObject p = db.platform(s(at, "stationId"));
            paths.add(obj("latitude", d(p, "lat"), "longitude", d(p, "lng")));
            JsonArray here = new JsonArray();
            for (JsonObject b : buses) if (i(b, "stationNo") == i(at, "stationNo")) here.add(busData(b, null));
            JsonObject seg = obj("showName", s(p, "name"), "center", point(d(p, "lat"), d(p, "lng")), "in", point(d(p, "lat"), d(p, "lng")),
                    "out", point(d(p, "lat"), d(p, "lng")), "location", d(at, "m"), "special", 0);
            seg.add("busDataList", here);
            segments.add(seg);
        }
        JsonObject rs = obj("key", s(l, "routeId") + "-" + dir, "version", "1");
        rs.add("routeSegments", segments);
        JsonObject o = new JsonObject();
        o.add("current", current);
        o.add("paths", paths);
        o.add("route", routeBean(l, dir, no, user, true));
        o.add("routeSegments", rs);
        return o;
    }

    private Object stationLines(Req r) {
        JsonObject p = db.platform(r.need("stationId"));
        if (p == null) throw ApiError.fail("站点不存在");
        String lat = r.str("latitude", ""), lng = r.str("longitude", "");
        return api.stationBean(p, lat.isEmpty() ? d(p, "lat") : Double.parseDouble(lat), lng.isEmpty() ? d(p, "lng") : Double.parseDouble(lng));
    }

    private Object lineNotices(Req r) {
        String city = r.str("cityCode", "");
        List<String> codes = new ArrayList<>();
        for (String c : r.str("lineCodes", "").split(",")) if (!c.isBlank()) codes.add(c.trim());
        JsonArray out = new JsonArray();
        for (JsonObject n : db.table("lineNotices")) {
            if (!city.isEmpty() && !city.equals(s(n, "cityCode"))) continue;
            boolean hit = codes.isEmpty();
            for (String c : s(n, "lineCodes").split(",")) hit |= codes.contains(c.trim());
            if (hit) out.add(n.deepCopy());
        }
        return out;
    }

    // ---- commute addresses ---------------------------------------------------------------------

    private JsonObject address(JsonObject a) {
        return obj("id", s(a, "id"), "type", i(a, "type"), "address", s(a, "address"), "locationName", s(a, "locationName"),
                "latitude", d(a, "latitude"), "longitude", d(a, "longitude"), "cityCode", s(a, "cityCode"), "createTime", s(a, "createTime"));
    }

    private Object commuteQuery(Req r) {
        String uid = s(api.user(r, true), "userId"), city = r.str("cityCode", "");
        JsonArray out = new JsonArray();
        for (JsonObject a : db.where("commuteAddresses", a -> uid.equals(s(a, "userId")) && (city.isEmpty() || city.equals(s(a, "cityCode")))))
            out.add(address(a));
        return out;
    }

    private void fill(JsonObject a, Req r) {
        a.addProperty("address", r.need("address"));
        a.addProperty("locationName", r.str("locationName", r.str("address")));
        a.addProperty("latitude", Double.parseDouble(r.need("latitude")));
        a.addProperty("longitude", Double.parseDouble(r.need("longitude")));
    }

    /** A user keeps one address of each type (1 home, 2 company, 3 other) per city. */
    private Object commuteAdd(Req r) {
        String uid = s(api.user(r, true), "userId"), city = r.str("cityCode", "");
        int type = r.integer("type", -1);
        if (type < 1 || type > 3) throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: type");
        if (!db.where("commuteAddresses", a -> uid.equals(s(a, "userId")) && city.equals(s(a, "cityCode")) && i(a, "type") == type).isEmpty())
            throw ApiError.fail("该类型地址已设置");
        JsonObject a = obj("id", db.nextId(), "userId", uid, "cityCode", city, "type", type, "createTime", Store.now());
        fill(a, r);
        db.insert("commuteAddresses", a);
        return address(a);
    }

    private JsonObject own(Req r) {
        JsonObject a = db.find("commuteAddresses", "id", r.need("id"));
        JsonObject u = r.header("accessToken") != null || !r.str("userId", "").isEmpty() ? api.user(r, false) : null;
        if (a == null || (u != null && !s(u, "userId").equals(s(a, "userId")))) throw ApiError.fail("地址不存在");
        return a;
    }

    private Object commuteEdit(Req r) {
        JsonObject a = own(r);
        fill(a, r);
        return address(a);
    }

    private Object commuteDelete(Req r) {
        db.table("commuteAddresses").remove(own(r));
        return true;
    }

    // ---- AMap search services ------------------------------------------------------------------

    private JsonObject cityOf(String city) {
        if (city == null || city.isEmpty()) return null;
        for (JsonObject c : db.table("cities"))
            if (city.equals(s(c, "cityCode")) || city.equals(s(c, "cityName")) || (s(c, "cityName") + "").startsWith(city)) return c;
        return null;
    }

    private static JsonObject loc(double lat, double lng) {
        return obj("lat", lat, "lng", lng);
    }

    /** Places and stops whose name holds the keywords, in the city when one is named. */
    private Object places(Req r, String key) {
        String kw = r.str("keywords", "").trim();
        JsonObject city = cityOf(r.str("city", ""));
        int offset = Math.max(1, r.integer("offset", 20)), page = Math.max(0, r.integer("page", 0));
        List<JsonObject> hits = new ArrayList<>();
        if (!kw.isEmpty()) {
            for (JsonObject p : db.table("places"))
                if (s(p, "name").contains(kw) && (city == null || s(city, "cityCode").equals(s(p, "cityCode")))) hits.add(p);
            for (JsonObject st : db.table("stops"))
                if (s(st, "name").contains(kw) && (city == null || s(city, "cityCode").equals(s(st, "cityCode"))))
                    hits.add(obj("id", "BS" + s(st, "id"), "name", s(st, "name") + "(公交站)", "cityCode", s(st, "cityCode"),
                            "address", "公交站", "type", "交通设施服务;公交车站", "lat", d(st, "lat"), "lng", d(st, "lng")));
        }
        JsonArray out = new JsonArray();
        for (int k = page * offset; k < Math.min(hits.size(), (page + 1) * offset); k++) {
            JsonObject p = hits.get(k);
            JsonObject c = db.find("cities", "cityCode", s(p, "cityCode"));
            // In this stub typecode is always empty, unlike AMap's POI and input-tip results,
            // which give each place its type code.
            out.add(obj("id", s(p, "id"), "name", s(p, "name"), "address", s(p, "address"), "district", s(c, "cityName"),
                    "adcode", s(p, "cityCode"), "cityname", s(c, "cityName"), "type", s(p, "type"), "typecode", "",
                    "location", loc(d(p, "lat"), d(p, "lng"))));
        }
        JsonObject o = obj("status", "1", "count", hits.size(), "pageCount", (hits.size() + offset - 1) / offset);
        o.add(key, out);
        return o;
    }

    private record Ride(JsonObject line, int dir, int from, int to) {}

    private record Plan(List<Ride> rides, double walk, double seconds, double cost, double metres) {}

    private static double[] lngLat(String v) {
        String[] f = v.split(",");
        if (f.length != 2) throw new ApiError(ApiError.BAD_PARAM, "参数格式错误: " + v);
        return new double[]{Double.parseDouble(f[1].trim()), Double.parseDouble(f[0].trim())};
    }

    private JsonObject plat(Ride ride, int idx) {
        return db.platform(s(db.path(s(ride.line, "routeId"), ride.dir).get(idx), "stationId"));
    }

    private double rideMetres(Ride ride) {
        List<JsonObject> path = db.path(s(ride.line, "routeId"), ride.dir);
        return d(path.get(ride.to), "m") - d(path.get(ride.from), "m");
    }

    private Plan plan(List<Ride> rides, double[] from, double[] to) {
        double walk = 0, metres = 0, cost = 0;
        double[] at = from;
        for (Ride ride : rides) {
            JsonObject a = plat(ride, ride.from), b = plat(ride, ride.to);
            walk += Store.meters(at[0], at[1], d(a, "lat"), d(a, "lng"));
            metres += rideMetres(ride);
            cost += d(ride.line, "price");
            at = new double[]{d(b, "lat"), d(b, "lng")};
        }
        walk += Store.meters(at[0], at[1], to[0], to[1]);
        return new Plan(rides, walk, walk / WALK_MPS + metres / db.speed(), cost, metres + walk);
    }

    /**
     * Bus plans from origin to destination: each line (and direction) that passes a stop within
     * walking reach of both ends, then each pair of lines that meet at a stop; walks join them.
     * Ranked as the strategy asks (0/8 time, 1 cost, 2 fewest changes, 3 least walking).
     */
    private Object busRoute(Req r) {
        double[] from = lngLat(r.need("origin")), to = lngLat(r.need("destination"));
        JsonObject city = cityOf(r.str("city1", ""));
        int strategy = r.integer("strategy", 0);
        List<Object[]> legs = new ArrayList<>(); // line, dir, path
        for (JsonObject l : db.table("lines")) {
            if (city != null && !s(city, "cityCode").equals(s(l, "cityCode"))) continue;
            for (int dir = 0; dir < 2; dir++) legs.add(new Object[]{l, dir, db.path(s(l, "routeId"), dir)});
        }
        Map<String, Plan> best = new LinkedHashMap<>();
        for (Object[] leg : legs) {
            JsonObject l = (JsonObject) leg[0];
            int dir = (int) leg[1];
            @SuppressWarnings("unchecked") List<JsonObject> path = (List<JsonObject>) leg[2];
            for (int a = 0; a < path.size(); a++) {
                JsonObject pa = db.platform(s(path.get(a), "stationId"));
                if (Store.meters(from[0], from[1], d(pa, "lat"), d(pa, "lng")) > WALK_RADIUS) continue;
                for (int b = a + 1; b < path.size(); b++) {
                    JsonObject pb = db.platform(s(path.get(b), "stationId"));
                    if (Store.meters(to[0], to[1], d(pb, "lat"), d(pb, "lng")) <= WALK_RADIUS)
                        keep(best, s(l, "routeId") + dir, plan(List.of(new Ride(l, dir, a, b)), from, to));
                    // change at stop b to another line
                    for (Object[] leg2 : legs) {
                        JsonObject l2 = (JsonObject) leg2[0];
                        if (l2 == l) continue;
                        int dir2 = (int) leg2[1];
                        @SuppressWarnings("unchecked") List<JsonObject> path2 = (List<JsonObject>) leg2[2];
                        for (int c = 0; c < path2.size(); c++) {
                            if (!s(db.platform(s(path2.get(c), "stationId")), "stopId").equals(s(pb, "stopId"))) continue;
                            for (int e = c + 1; e < path2.size(); e++) {
                                JsonObject pe = db.platform(s(path2.get(e), "stationId"));
                                if (Store.meters(to[0], to[1], d(pe, "lat"), d(pe, "lng")) > WALK_RADIUS) continue;
                                keep(best, s(l, "routeId") + dir + ">" + s(l2, "routeId") + dir2,
                                        plan(List.of(new Ride(l, dir, a, b), new Ride(l2, dir2, c, e)), from, to));
                            }
                        }
                    }
                }
            }
        }
        List<Plan> plans = new ArrayList<>(best.values());
        Comparator<Plan> time = Comparator.comparingDouble(Plan::seconds);
        plans.sort(switch (strategy) {
            case 1 -> Comparator.comparingDouble(Plan::cost).thenComparing(time);
            case 2 -> Comparator.comparingInt((Plan p) -> p.rides().size()).thenComparing(time);
            case 3 -> Comparator.comparingDouble(Plan::walk).thenComparing(time);
            default -> time;
        });
        JsonArray transits = new JsonArray();
        for (Plan p : plans.subList(0, Math.min(5, plans.size()))) transits.add(transit(p, from, to));
        // In this stub taxi_cost is always 0, whereas AMap's bus route service returns an
        // estimated taxi fare for the trip.
        JsonObject route = obj("origin", loc(from[0], from[1]), "destination", loc(to[0], to[1]),
                "distance", Math.round(Store.meters(from[0], from[1], to[0], to[1])), "taxi_cost", 0);
        route.add("transits", transits);
        JsonObject o = obj("status", "1", "count", transits.size());
        o.add("route", route);
        return o;
    }

    /** Of two plans over the same lines, the quicker one (boarding or leaving at another stop). */
    private static void keep(Map<String, Plan> best, String key, Plan p) {
        Plan old = best.get(key);
        if (old == null || p.seconds() < old.seconds()) best.put(key, p);
    }

    /** A walk from origin to destination: straight, at walking pace. */
    private Object walkRoute(Req r) {
        // In this stub each walk is one straight two-point line with a single step, timed at a
        // fixed pace; AMap's walking route instead follows the road network and splits the way
        // into several steps.
        double[] from = lngLat(r.need("origin")), to = lngLat(r.need("destination"));
        JsonArray paths = new JsonArray();
        paths.add(walking(from, to, "终点"));
        JsonObject route = obj("origin", loc(from[0], from[1]), "destination", loc(to[0], to[1]));
        route.add("paths", paths);
        JsonObject o = obj("status", "1", "count", 1);
        o.add("route", route);
        return o;
    }

    private JsonObject walking(double[] a, double[] b, String toName) {
        double m = Store.meters(a[0], a[1], b[0], b[1]);
        long secs = Math.round(m / WALK_MPS);
        JsonArray line = new JsonArray();
        line.add(loc(a[0], a[1]));
        line.add(loc(b[0], b[1]));
        JsonObject step = obj("instruction", "步行" + Math.round(m) + "米到达" + toName, "road", "", "orientation", "", "action", "",
                "distance", Math.round(m), "duration", secs);
        step.add("polyline", line.deepCopy());
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject w = obj("origin", loc(a[0], a[1]), "destination", loc(b[0], b[1]), "distance", Math.round(m), "duration", secs);
        w.add("polyline", line);
        w.add("steps", steps);
        return w;
    }

    private JsonObject stop(JsonObject p) {
        return obj("id", s(p, "stationId"), "name", s(p, "name"), "citycode", s(p, "cityCode"), "adcode", s(p, "cityCode"), "location", loc(d(p, "lat"), d(p, "lng")));
    }

    private JsonObject transit(Plan plan, double[] from, double[] to) {
        JsonArray segments = new JsonArray();
        double[] at = from;
        for (Ride ride : plan.rides()) {
            List<JsonObject> path = db.path(s(ride.line, "routeId"), ride.dir);
            JsonObject a = plat(ride, ride.from), b = plat(ride, ride.to);
            JsonObject seg = new JsonObject();
            seg.add("walking", walking(at, new double[]{d(a, "lat"), d(a, "lng")}, s(a, "name")));
            JsonArray via = new JsonArray(), poly = new JsonArray();
            for (int k = ride.from; k <= ride.to; k++) {
                JsonObject p = plat(ride, k);
                poly.add(loc(d(p, "lat"), d(p, "lng")));
                if (k > ride.from && k < ride.to) via.add(stop(p));
            }
            double metres = rideMetres(ride);
            String first = s(ride.line, "firstTime"), last = s(ride.line, "lastTime");
            JsonObject bus = obj("name", s(ride.line, "routeName") + "(" + stopName(path, 0) + "--" + stopName(path, path.size() - 1) + ")",
                    "id", s(ride.line, "routeName"), "type", "普通公交线路", "citycode", s(ride.line, "cityCode"),
                    "start_stop", stopName(path, 0), "end_stop", stopName(path, path.size() - 1),
                    "via_num", ride.to - ride.from - 1, "distance", Math.round(metres), "duration", Math.round(metres / db.speed()),
                    "basic_price", d(ride.line, "price"), "total_price", d(ride.line, "price"),
                    "start_time", first == null ? "" : first.replace(":", ""), "end_time", last == null ? "" : last.replace(":", ""));
            bus.add("departure_stop", stop(a));
            bus.add("arrival_stop", stop(b));
            bus.add("via_stops", via);
            bus.add("polyline", poly);
            JsonArray buses = new JsonArray();
            buses.add(bus);
            seg.add("bus", buses);
            segments.add(seg);
            at = new double[]{d(b, "lat"), d(b, "lng")};
        }
        JsonObject last = new JsonObject();
        last.add("walking", walking(at, to, "终点"));
        last.add("bus", new JsonArray());
        segments.add(last);
        JsonObject t = obj("cost", plan.cost(), "duration", Math.round(plan.seconds()), "distance", Math.round(plan.metres()),
                "walking_distance", Math.round(plan.walk()), "nightflag", "0");
        t.add("segments", segments);
        return t;
    }
}
