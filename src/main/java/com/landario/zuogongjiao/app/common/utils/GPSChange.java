/*
 * Converts map coordinates between GCJ-02, WGS-84 and BD-09. transform applies the GCJ-02 offset
 * built by transformLat and transformLon around a reference point at longitude 105 and latitude
 * 35. Each public method takes latitude before longitude and returns {lat, lon} in the same order.
 */
package com.landario.zuogongjiao.app.common.utils;

/** Coordinate conversions between GCJ-02 (AMap), WGS-84 (GPS) and BD-09. */
public class GPSChange {
    private static final double PI = 3.1415926535897932384626;
    /**
     * These serve as the ellipsoid's semi-major axis and squared eccentricity in the
     * radius-of-curvature formulas inside transform.
     */
    private static final double A = 6378245.0;
    private static final double EE = 0.00669342162296594323;

    /** GCJ-02 to WGS-84; returns {lat, lon}. */
    public static double[] gcj02_To_Gps84(double lat, double lon) {
        double[] gps = transform(lat, lon);
        // The result mirrors the offset point back through the input: if transform moves lat by
        // +0.002, the result is lat - 0.002. This approximates the reverse offset in a single
        // step, without iterating.
        return new double[]{lat * 2 - gps[0], lon * 2 - gps[1]};
    }

    /** GCJ-02 to BD-09; returns {lat, lon}. */
    public static double[] gcj02_To_Bd09(double lat, double lon) {
        double z = Math.sqrt(lon * lon + lat * lat) + 0.00002 * Math.sin(lat * PI * 3000.0 / 180.0);
        double theta = Math.atan2(lat, lon) + 0.000003 * Math.cos(lon * PI * 3000.0 / 180.0);
        // The rotated point is turned back to {lat, lon} (sine gives latitude, because atan2 took
        // lat first), then shifted by 0.006 and 0.0065.
        return new double[]{z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }

    private static double[] transform(double lat, double lon) {
        // Both offsets use x = lon - 105 and y = lat - 35, with longitude passed first.
        double dLat = transformLat(lon - 105.0, lat - 35.0);
        double dLon = transformLon(lon - 105.0, lat - 35.0);
        double radLat = lat / 180.0 * PI;
        double magic = Math.sin(radLat);
        magic = 1 - EE * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // The raw offsets are divided by the meridian radius, A(1-EE)/magic^1.5, and converted to
        // degrees with 180/PI.
        dLat = (dLat * 180.0) / ((A * (1 - EE)) / (magic * sqrtMagic) * PI);
        // Longitude uses the parallel's radius, A/sqrt(magic)·cos(lat), so the degrees it yields
        // grow toward the poles.
        dLon = (dLon * 180.0) / (A / sqrtMagic * Math.cos(radLat) * PI);
        return new double[]{lat + dLat, lon + dLon};
    }

    /**
     * Latitude offset: a polynomial in x and y plus sine terms in x and y.
     */
    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * PI) + 40.0 * Math.sin(y / 3.0 * PI)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * PI) + 320 * Math.sin(y * PI / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * Longitude offset: a different polynomial plus sine terms that depend on x only.
     */
    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * PI) + 20.0 * Math.sin(2.0 * x * PI)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * PI) + 40.0 * Math.sin(x / 3.0 * PI)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * PI) + 300.0 * Math.sin(x / 30.0 * PI)) * 2.0 / 3.0;
        return ret;
    }
}
