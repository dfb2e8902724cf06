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
 * search it opens): the open cities of the older start; the keyword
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

    /** Lines (each direction) whose name holds the keyword, and stops (one row a stop) whose name holds it. */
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
            if (!s(p, "name").contains(kw) || p.getAsJsonArray("routes").size() == 0) continue;
            String lat = String.valueOf(d(p, "lat")), lng = String.valueOf(d(p, "lng"));
            byStop.putIfAbsent(s(p, "stopId"), obj("stationid", s(p, "stationId"), "name", s(p, "name"), "lat", lat, "lon", lng,
                    "latitude", lat, "longitude", lng, "cityCode", s(p, "cityCode")));
        }
        byStop.values().forEach(stations::add);
        JsonObject o = new JsonObject();
        o.add("routes", routes);
        o.add("stations", stations);
        o.add("myPois", new JsonArray());
        return o;
    }
}
