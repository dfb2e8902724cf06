// Stand-in for AMap map core: a double point (x = longitude, y = latitude when it holds a position).
package com.autonavi.amap.mapcore;

public class DPoint {
    public double x;
    public double y;

    public DPoint() {}

    public DPoint(double x, double y) { this.x = x; this.y = y; }

    public static DPoint obtain(double x, double y) { return new DPoint(x, y); }

    /** The SDK pools points; here there is nothing to give back. */
    public void recycle() {}
}
