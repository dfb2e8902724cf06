// Stand-in for AMap search SDK (first route API): walk, bus and drive route planning, answered by
// the stub server ("amap/route/walk" walks straight from the start to the end, "amap/route/bus"
// plans rides over its own lines, "amap/route/drive" drives through the given waypoints).
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RouteSearch {
    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int errorCode);
        void onDriveRouteSearched(DriveRouteResult result, int errorCode);
        void onWalkRouteSearched(WalkRouteResult result, int errorCode);
        /** Ride search came later than the other three; listeners written before it leave it out. */
        default void onRideRouteSearched(RideRouteResult result, int errorCode) {
        }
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

    public static class WalkRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;

        public WalkRouteQuery(FromAndTo fromAndTo, int mode) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
    }

    /** A bus query: mode 0 recommended, 1 cheapest, 2 fewest changes, 3 least walking; the city by name or code. */
    public static class BusRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final String city;
        private final int nightFlag;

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
    }

    /** A drive query through the waypoints (null: none); the areas and road to avoid are not planned around. */
    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;
        private final List<List<LatLonPoint>> avoidpolygons;
        private final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidpolygons = avoidpolygons;
            this.avoidRoad = avoidRoad;
        }

        public FromAndTo getFromAndTo() { return fromAndTo; }
        public int getMode() { return mode; }
        public List<LatLonPoint> getPassedByPoints() { return passedByPoints; }
        public List<List<LatLonPoint>> getAvoidpolygons() { return avoidpolygons; }
        public String getAvoidRoad() { return avoidRoad; }
    }

    private OnRouteSearchListener listener;

    /**
     * In this stub the context is ignored and nothing is ever thrown, though the signature allows
     * it; the SDK reads the app's key through the context.
     */
    public RouteSearch(Context context) throws AMapException {}

    public void setRouteSearchListener(OnRouteSearchListener l) { listener = l; }

    public void calculateWalkRouteAsyn(WalkRouteQuery q) {
        if (q == null || q.getFromAndTo() == null || q.getFromAndTo().getFrom() == null || q.getFromAndTo().getTo() == null) {
            if (listener != null) listener.onWalkRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        LatLonPoint f = q.getFromAndTo().getFrom(), t = q.getFromAndTo().getTo();
        p.put("origin", f.getLongitude() + "," + f.getLatitude());
        p.put("destination", t.getLongitude() + "," + t.getLatitude());
        ServiceClient.getAsync("amap/route/walk", p, (body, code) -> {
            if (listener == null) return;
            JsonObject route = body != null && body.has("route") ? body.getAsJsonObject("route") : new JsonObject();
            listener.onWalkRouteSearched(code == AMapException.CODE_AMAP_SUCCESS ? new WalkRouteResult(q, route) : null, code);
        });
    }

    public void calculateBusRouteAsyn(BusRouteQuery q) {
        if (q == null || q.getFromAndTo() == null || q.getFromAndTo().getFrom() == null || q.getFromAndTo().getTo() == null) {
            if (listener != null) listener.onBusRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        LatLonPoint f = q.getFromAndTo().getFrom(), t = q.getFromAndTo().getTo();
        p.put("origin", f.getLongitude() + "," + f.getLatitude());
        p.put("destination", t.getLongitude() + "," + t.getLatitude());
        p.put("city1", q.getCity());
        p.put("strategy", String.valueOf(q.getMode()));
        p.put("nightflag", String.valueOf(q.getNightFlag()));
        ServiceClient.getAsync("amap/route/bus", p, (body, code) -> {
            if (listener == null) return;
            JsonObject route = body != null && body.has("route") ? body.getAsJsonObject("route") : new JsonObject();
            listener.onBusRouteSearched(code == AMapException.CODE_AMAP_SUCCESS ? new BusRouteResult(q, route) : null, code);
        });
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery q) {
        if (q == null || q.getFromAndTo() == null || q.getFromAndTo().getFrom() == null || q.getFromAndTo().getTo() == null) {
            if (listener != null) listener.onDriveRouteSearched(null, AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
            return;
        }
        Map<String, String> p = new LinkedHashMap<>();
        LatLonPoint f = q.getFromAndTo().getFrom(), t = q.getFromAndTo().getTo();
        p.put("origin", f.getLongitude() + "," + f.getLatitude());
        p.put("destination", t.getLongitude() + "," + t.getLatitude());
        if (q.getPassedByPoints() != null && !q.getPassedByPoints().isEmpty()) {
            StringBuilder b = new StringBuilder();
            for (LatLonPoint w : q.getPassedByPoints()) {
                if (b.length() > 0) b.append(';');
                b.append(w.getLongitude()).append(',').append(w.getLatitude());
            }
            p.put("waypoints", b.toString());
        }
        p.put("strategy", String.valueOf(q.getMode()));
        ServiceClient.getAsync("amap/route/drive", p, (body, code) -> {
            if (listener == null) return;
            JsonObject route = body != null && body.has("route") ? body.getAsJsonObject("route") : new JsonObject();
            listener.onDriveRouteSearched(code == AMapException.CODE_AMAP_SUCCESS ? new DriveRouteResult(q, route) : null, code);
        });
    }
}
