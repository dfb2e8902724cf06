// Stand-in for AMap map core: Web Mercator conversions between world pixels at a zoom level and degrees.
package com.autonavi.amap.mapcore;

public final class VirtualEarthProjection {
    private VirtualEarthProjection() {}

    private static double size(int level) { return 256.0 * Math.pow(2, level); }

    /** World pixel of a position at a zoom level (x east, y south). */
    public static IPoint latLongToPixels(double lat, double lng, int level) {
        double s = size(level), sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, lat))));
        double x = (lng + 180) / 360 * s;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * s;
        return new IPoint((int) Math.round(x), (int) Math.round(y));
    }

    /** Position (x = longitude, y = latitude) of a world pixel at a zoom level. */
    public static DPoint pixelsToLatLong(long px, long py, int level) {
        double s = size(level);
        double lng = px / s * 360 - 180;
        double n = Math.PI - 2 * Math.PI * py / s;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return DPoint.obtain(lng, lat);
    }
}
