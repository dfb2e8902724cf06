// Stand-in for AMap 3D map SDK: camera moves (to a position, a point and zoom, around bounds, zoom steps).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newCameraPosition(CameraPosition p) {
        return new CameraUpdate(m -> p);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(m -> new CameraPosition(target, m.getCameraPosition().zoom, 0f, 0f));
    }

    public static CameraUpdate changeLatLng(LatLng target) {
        return newLatLng(target);
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(m -> new CameraPosition(target, zoom, 0f, 0f));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(m -> new CameraPosition(m.getCameraPosition().target, zoom, 0f, 0f));
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(m -> new CameraPosition(m.getCameraPosition().target, m.getCameraPosition().zoom + 1, 0f, 0f));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(m -> new CameraPosition(m.getCameraPosition().target, m.getCameraPosition().zoom - 1, 0f, 0f));
    }

    /** Centres the bounds and picks the largest zoom at which they fit in the view less padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds b, int padding) {
        return new CameraUpdate(m -> m.fit(b, padding));
    }

    /** As newLatLngBounds, keeping the largest of the four paddings on every side. */
    public static CameraUpdate newLatLngBoundsRect(LatLngBounds b, int left, int right, int top, int bottom) {
        int padding = Math.max(Math.max(left, right), Math.max(top, bottom));
        return new CameraUpdate(m -> m.fit(b, padding));
    }
}
