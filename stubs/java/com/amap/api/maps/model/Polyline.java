// Stand-in for AMap 3D map SDK: a line on the map; removing it takes it off the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final Marker.Overlays owner;
    final PolylineOptions options;

    public Polyline(Marker.Overlays owner, PolylineOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() { owner.remove(this); }
    public List<LatLng> getPoints() { return options.points; }
    public PolylineOptions getOptions() { return options; }
    public int getColor() { return options.color; }
    public float getWidth() { return options.width; }
}
