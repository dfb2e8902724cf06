// Stand-in for AMap search SDK: bus route planning, answered by the stub server ("amap/route/bus"),
// which plans walks and rides (direct or with one change) over its own stations and lines.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class RouteSearchV2 {
    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResultV2 result, int errorCode);
        void onBusRouteSearched(BusRouteResultV2 result, int errorCode);
        void onWalkRouteSearched(WalkRouteResultV2 result, int errorCode);
        void onRideRouteSearched(RideRouteResultV2 result, int errorCode);
    }

    /** Bus strategies: 0 recommended, 1 cheapest, 2 fewest changes, 3 least walking, 8 fastest (as the server ranks them). */
    public static class BusMode {
        public static final int BUS_DEFAULT = 0;
        public static final int BUS_SAVE_MONEY = 1;
        public static final int BUS_LEASE_CHANGE = 2;
        public static final int BUS_LEASE_WALK = 3;
        public static final int BUS_SUBWAY_FIRST = 8;
    }

    public static class FromAndTo {
        private final LatLonPoint from, to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() { return from; }
        public LatLonPoint getTo() { return to; }
    }

    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;
        private int showFields;
        private String cityd = "", date = "", time = "";

        public BusRouteQuery(FromAndTo fromAndTo, int mode, String city, int nightFlag) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.city = city;
            this.nightFlag = nightFlag;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public String getCity() { return city; }
        public int getNightFlag() { return nightFlag; }
        public int getShowFields() { return showFields; }
        public void setShowFields(int f) { showFields = f; }
        public String getCityd() { return cityd; }
        public void setCityd(String c) { cityd = c; }
        public String getDate() { return date; }
        public void setDate(String d) { date = d; }
        public String getTime() { return time; }
        public void setTime(String t) { time = t; }
    }

    private OnRouteSearchListener listener;

    /**
     * Unlike the AMap SDK, which throws an AMapException here when the privacy agreement has not
     * been recorded, this stub ignores the context and never throws.
     */
    public RouteSearchV2(Context context) throws AMapException {}

    public void setRouteSearchListener(OnRouteSearchListener l) { listener = l; }

    public void calculateBusRouteAsyn(BusRouteQuery q) {
        Map<String, String> p;
        try {
            p = params(q);
        } catch (AMapException e) {
            if (listener != null) listener.onBusRouteSearched(null, e.getErrorCode());
            return;
        }
        ServiceClient.getAsync("amap/route/bus", p, (body, code) -> {
            if (listener == null) return;
            listener.onBusRouteSearched(code == AMapException.CODE_AMAP_SUCCESS ? result(q, body) : null, code);
        });
    }

    public BusRouteResultV2 calculateBusRoute(BusRouteQuery q) throws AMapException {
        return result(q, ServiceClient.get("amap/route/bus", params(q)));
    }

    /**
     * The query's destination city, date and show fields are not sent, unlike the AMap SDK, which
     * passes them on to the bus route service; only a non-empty time is added.
     */
    private static Map<String, String> params(BusRouteQuery q) throws AMapException {
        if (q == null || q.getFromAndTo() == null || q.getFromAndTo().getFrom() == null || q.getFromAndTo().getTo() == null)
            throw new AMapException(AMapException.AMAP_CLIENT_INVALID_PARAMETER, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        Map<String, String> m = new LinkedHashMap<>();
        LatLonPoint f = q.getFromAndTo().getFrom(), t = q.getFromAndTo().getTo();
        m.put("origin", f.getLongitude() + "," + f.getLatitude());
        m.put("destination", t.getLongitude() + "," + t.getLatitude());
        m.put("city1", q.getCity());
        m.put("strategy", String.valueOf(q.getMode()));
        m.put("nightflag", String.valueOf(q.getNightFlag()));
        if (!q.getTime().isEmpty()) m.put("time", q.getTime());
        return m;
    }

    private static BusRouteResultV2 result(BusRouteQuery q, JsonObject body) {
        JsonObject route = body != null && body.has("route") ? body.getAsJsonObject("route") : new JsonObject();
        return new BusRouteResultV2(q, route);
    }
}
