// Stand-in for AMap search SDK: the result type of a ride route query; the app asks only for bus
// routes, so no ride plans are made.
package com.amap.api.services.route;

public class RideRouteResultV2 {
    RideRouteResultV2() {}
}
