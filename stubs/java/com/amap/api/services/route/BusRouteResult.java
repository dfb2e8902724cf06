// Stand-in for AMap search SDK (first route API): the result type of a bus route query; the app
// plans only walks with this API, so none is made.
package com.amap.api.services.route;

public class BusRouteResult {
    BusRouteResult() {}
}
