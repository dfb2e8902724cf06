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

    public MyLocationStyle interval(long ms) { interval = ms; return this; }
    public MyLocationStyle myLocationType(int t) { type = t; return this; }
    public MyLocationStyle showMyLocation(boolean s) { show = s; return this; }
    public long getInterval() { return interval; }
    public int getMyLocationType() { return type; }
    public boolean isMyLocationShowing() { return show; }
}
