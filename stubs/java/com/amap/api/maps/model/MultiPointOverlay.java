// Stand-in for AMap 3D map SDK: many points with one icon; each item becomes a marker of the map
// (added on the main thread, as callers set the items from worker threads).
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class MultiPointOverlay {
    private final AMap map;
    private final MultiPointOverlayOptions options;
    private final List<Marker> markers = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public MultiPointOverlay(AMap map, MultiPointOverlayOptions options) {
        this.map = map;
        this.options = options;
    }

    public void setItems(List<MultiPointItem> items) {
        final List<MultiPointItem> copy = new ArrayList<>(items);
        main.post(() -> {
            clear();
            for (MultiPointItem item : copy) {
                Marker m = map.addMarker(new MarkerOptions().position(item.getLatLng()).title(item.getTitle())
                        .snippet(item.getSnippet()).icon(options.getIcon()).anchor(options.getAnchorU(), options.getAnchorV()));
                // a tap on it reaches the map's multi-point click listener with this item
                m.setObject(item);
                markers.add(m);
            }
        });
    }

    public void remove() {
        main.post(this::clear);
    }

    private void clear() {
        for (Marker m : markers) m.remove();
        markers.clear();
    }
}
