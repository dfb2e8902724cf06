/*
 * Plane-geometry helpers for map points: point-to-segment distance, the foot of a perpendicular,
 * bearing between two points, a latitude/longitude swap check, and GPS-to-AMap coordinate
 * conversion. Latitude and longitude are treated as flat x/y values, with no earth curvature or
 * cos(latitude) scaling.
 */
package com.landario.zuogongjiao.app.common.utils;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

/**
 * 地图工具类
 */

public class MapUtil {
    /**
     * 计算点到线段的距离
     *
     * @param startX 起始点坐标x轴数值
     * @param startY 起始点坐标y轴数值
     * @param endX   终点坐标x轴数值
     * @param endY   终点坐标y轴数值
     * @param x      位置点坐标x轴数值
     * @param y      位置点坐标y轴数值
     */
    public static double pointToLine(double startX, double startY, double endX, double endY, double x, double y) {
        double d = 0;
        // a is the segment length, b the distance from the start to the point, and c the distance
        // from the end to the point.
        double a = lineSpace(startX, startY, endX, endY);
        double b = lineSpace(startX, startY, x, y);
        double c = lineSpace(endX, endY, x, y);
        // Lengths at or below 1e-6 count as zero. A point on either endpoint gives 0, and a
        // degenerate segment gives the distance to its start.
        if (c <= 0.000001 || b <= 0.000001) {
            d = 0;
        } else if (a <= 0.000001) {
            d = b;
        } else {
            double d1 = c * c;
            double d2 = a * a;
            double d3 = b * b;

            // If the angle at the start is obtuse (c² ≥ a² + b²), the nearest point is the start
            // itself. The next test does the same for the end.
            if (d1 >= d2 + d3) {
                d = b;
            } else if (d3 >= d2 + d1) {
                d = c;
            } else {
                // Otherwise Heron's formula gives the triangle area q, and the height over base a
                // is 2q/a. For start (0,0), end (4,0) and point (2,3), q = 6 and d = 12 / 4 = 3.
                double p = (a + b + c) / 2;
                double q = Math.sqrt(p * (p - a) * (p - b) * (p - c));
                d = 2 * q / a;
            }

        }
        return d;
    }

    public static double lineSpace(double x1, double y1, double x2, double y2) {
        return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
    }

    /**
     * Projects point orthogonally onto the infinite line through startPoint and endPoint, with
     * latitude as X and longitude as Y. The line is x1·X + y1·Y + c = 0.
     */
    public static LatLng pointToLineFoot(LatLng point, LatLng startPoint, LatLng endPoint) {
        double x1 = startPoint.longitude - endPoint.longitude;
        double y1 = endPoint.latitude - startPoint.latitude;
        double c = startPoint.latitude * endPoint.longitude - endPoint.latitude * startPoint.longitude;

        double x2 = point.latitude;
        double y2 = point.longitude;
        // If start and end coincide, the numerator and denominator are both 0, so both coordinates
        // are NaN.
        return new LatLng((y1 * y1 * x2 - x1 * y1 * y2 - x1 * c) / (y1 * y1 + x1 * x1),
                (x1 * x1 * y2 - x1 * y1 * x2 - y1 * c) / (y1 * y1 + x1 * x1));
    }

    public static LatLng googleConvert(Context context, double sourceLatitude, double sourceLongitude) {
        // 将GPS坐标转换成高德地图所用坐标
        CoordinateConverter converter = new CoordinateConverter(context);
        // CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
        // sourceLatLng待转换坐标点 LatLng类型
        converter.coord(new LatLng(sourceLatitude, sourceLongitude));
        // 执行转换操作
        return converter.convert();
    }

    /**
     * If the longitude is smaller than the latitude, the two are assumed to be swapped. For
     * example, (116.4, 39.9) becomes LatLng(39.9, 116.4).
     */
    public static LatLng checkLatLngChange(double lat, double lon) {
        LatLng p;
        if (lon < lat) {
            p = new LatLng(lon, lat);
        } else {
            p = new LatLng(lat, lon);
        }
        return p;
    }

    /**
     * atan2(dLon, dLat) gives 0 for due north, 90 for due east and negative values toward the
     * west. The range is -180 to 180 degrees.
     */
    public static float getBearing(double startLat, double startLon, double endLat, double endLon) {
        return (float) Math.toDegrees(Math.atan2(endLon - startLon, endLat - startLat));
    }

}
