// Stand-in for AMap 3D map SDK (internal): lets the map view hand its context to BitmapDescriptorFactory.
package com.amap.api.maps.model;

import android.content.Context;

public final class BitmapDescriptorFactoryAccess {
    private BitmapDescriptorFactoryAccess() {}

    public static void init(Context c) { BitmapDescriptorFactory.init(c); }
}
