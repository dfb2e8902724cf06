// Stand-in for AMap search SDK: reverse geocoding. The stub server (path "amap/regeocode") names the
// place or bus stop nearest the point, from its own data; the answer comes on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ServiceClient;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {}

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) { listener = l; }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        Map<String, String> q = new HashMap<>();
        // Only the point and radius are sent, and the query's coordinate type is never read, so a
        // GPS point is searched as it stands; the SDK uses that type to tell GPS points from AMap
        // points.
        q.put("location", query.getPoint().getLongitude() + "," + query.getPoint().getLatitude());
        q.put("radius", String.valueOf(query.getRadius()));
        ServiceClient.getAsync("amap/regeocode", q, (body, code) -> {
            if (listener == null) return;
            RegeocodeAddress address = null;
            if (body != null && body.has("regeocode") && body.get("regeocode").isJsonObject()) {
                JsonObject r = body.getAsJsonObject("regeocode");
                address = new RegeocodeAddress(ServiceClient.str(r, "formatted_address"), ServiceClient.str(r, "township"),
                        ServiceClient.str(r, "building"), ServiceClient.str(r, "neighborhood"), ServiceClient.str(r, "district"));
            }
            listener.onRegeocodeSearched(new RegeocodeResult(query, address), code);
        });
    }
}
