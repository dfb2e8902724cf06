// Stand-in for AMap search SDK (first route API): walk route planning, answered by the stub server
// ("amap/route/walk"), which walks straight from the start to the end.
package com.amap.api.services.route;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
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

    private OnRouteSearchListener listener;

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
}
