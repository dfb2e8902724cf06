// Stand-in for AMap search SDK: the result type of a drive route query; the app asks only for bus
// routes, so no drive plans are made.
package com.amap.api.services.route;

public class DriveRouteResultV2 {
    DriveRouteResultV2() {}
}
