// Stand-in for AMap 3D map SDK: converts other coordinate systems to the map's. The stub server,
// the location stand-in and this map keep every coordinate in one datum, so a point converts to itself.
package com.amap.api.maps;

import android.content.Context;

import com.amap.api.maps.model.LatLng;

public class CoordinateConverter {
    public enum CoordType { BAIDU, MAPBAR, GPS, MAPABC, SOSOMAP, ALIYUN, GOOGLE }

    private CoordType from = CoordType.GPS;
    private LatLng source;

    public CoordinateConverter(Context context) {}

    public CoordinateConverter from(CoordType type) {
        from = type;
        return this;
    }

    public CoordinateConverter coord(LatLng point) {
        source = point;
        return this;
    }

    public LatLng convert() {
        return source == null ? null : new LatLng(source.latitude, source.longitude);
    }
}
