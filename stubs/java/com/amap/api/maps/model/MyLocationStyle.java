// Stand-in for AMap 3D map SDK: how the own-position dot is shown (kept, not drawn).
package com.amap.api.maps.model;

public class MyLocationStyle {
    public static final int LOCATION_TYPE_SHOW = 0;
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;
    public static final int LOCATION_TYPE_LOCATION_ROTATE = 4;
    private long interval = 1000;
    private int type = LOCATION_TYPE_LOCATION_ROTATE;
    private boolean show = true;
    private float anchorU = 0.5f, anchorV = 0.5f;

    public MyLocationStyle anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public MyLocationStyle interval(long ms) { interval = ms; return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MyLocationStyle strokeColor(int c) { strokeColor = c; return this; }
    public MyLocationStyle radiusFillColor(int c) { radiusFillColor = c; return this; }
    public MyLocationStyle strokeWidth(float w) { strokeWidth = w; return this; }
    public BitmapDescriptor getMyLocationIcon() { return icon; }
    private BitmapDescriptor icon;
    private int strokeColor, radiusFillColor;
    private float strokeWidth;
    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public MyLocationStyle showMyLocation(boolean s) { show = s; return this; }
    public long getInterval() { return interval; }
    public int getMyLocationType() { return type; }
    public boolean isMyLocationShowing() { return show; }
}
