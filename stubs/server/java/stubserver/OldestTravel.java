package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.obj;

/**
 * The oldest travel screens (activity/travel: bus site, transfer search, list and details, walking
 * navigation) and the AMap drive route the older bus screens ask for (how far a bus is from a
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
        api.on("amap/route/drive", Api.Wrap.RAW, this::driveRoute);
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
