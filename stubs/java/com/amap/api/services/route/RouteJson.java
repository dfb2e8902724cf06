// Stand-in for AMap search SDK (internal): reads the route answers of the stub server into the SDK's
// result objects; the objects parcel themselves as that JSON.
package com.amap.api.services.route;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class RouteJson {
    private RouteJson() {}

    static List<LatLonPoint> points(JsonObject o, String f) {
        List<LatLonPoint> out = new ArrayList<>();
        if (o == null || !o.has(f) || !o.get(f).isJsonArray()) return out;
        for (JsonElement e : o.getAsJsonArray(f)) out.add(ServiceClient.point(e.getAsJsonObject()));
        return out;
    }

    static LatLonPoint point(JsonObject o, String f) {
        return o == null || !o.has(f) || o.get(f).isJsonNull() ? null : ServiceClient.point(o.getAsJsonObject(f));
    }

    static BusStationItem station(JsonObject o) {
        BusStationItem b = new BusStationItem();
        if (o == null) return b;
        b.setBusStationId(ServiceClient.str(o, "id"));
        b.setBusStationName(ServiceClient.str(o, "name"));
        b.setCityCode(ServiceClient.str(o, "citycode"));
        b.setAdCode(ServiceClient.str(o, "adcode"));
        b.setLatLonPoint(point(o, "location"));
        return b;
    }

    static List<BusStationItem> stations(JsonObject o, String f) {
        List<BusStationItem> out = new ArrayList<>();
        if (o == null || !o.has(f) || !o.get(f).isJsonArray()) return out;
        for (JsonElement e : o.getAsJsonArray(f)) out.add(station(e.getAsJsonObject()));
        return out;
    }

    /** "HHmm" as today's time of day; null when absent. */
    static Date time(JsonObject o, String f) {
        String s = ServiceClient.str(o, f);
        if (s.isEmpty()) return null;
        try {
            return new SimpleDateFormat("HHmm", Locale.CHINA).parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    static JsonArray array(JsonObject o, String f) {
        return o != null && o.has(f) && o.get(f).isJsonArray() ? o.getAsJsonArray(f) : new JsonArray();
    }
}
