// Stand-in for AMap search SDK: the result type of a walk route query; the app asks only for bus
// routes, so no walk plans are made.
package com.amap.api.services.route;

public class WalkRouteResultV2 {
    WalkRouteResultV2() {}
}
