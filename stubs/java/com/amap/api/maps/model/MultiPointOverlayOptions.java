// Stand-in for AMap 3D map SDK: the icon and anchor shared by a MultiPointOverlay's points.
package com.amap.api.maps.model;

public class MultiPointOverlayOptions {
    private BitmapDescriptor icon;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MultiPointOverlayOptions icon(BitmapDescriptor i) { icon = i; return this; }
    public MultiPointOverlayOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public BitmapDescriptor getIcon() { return icon; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
}
