// Stand-in for AMap search SDK: the answer to a forward geocoding request (the app asks for none).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
