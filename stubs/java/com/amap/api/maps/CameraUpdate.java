// Stand-in for AMap 3D map SDK: a camera move, worked out against the map it is applied to.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move { CameraPosition apply(AMap map); }

    final Move move;

    CameraUpdate(Move move) { this.move = move; }
}
