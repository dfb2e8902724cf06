package com.landario.zuogongjiao.app.common.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/** Map helpers of the older travel screens: the location dot, walking legs, running hours. */
public class TravelUtil {

    /** The walking leg drawn last; screens remove it before drawing the next plan. */
    public static Polyline polyline;

    /** Shows the location dot (following the user when [follow]) and returns its style. */
    public static MyLocationStyle setUpMap(AMap aMap, boolean follow) {
        MyLocationStyle style = new MyLocationStyle()
                .myLocationType(follow ? MyLocationStyle.LOCATION_TYPE_FOLLOW : MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)
                .interval(2000)
                .showMyLocation(true);
        aMap.setMyLocationStyle(style);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        return style;
    }

    /** Centres the map on the user's position at [zoom], once the position comes in. */
    public static void locationCurrentPoint(final AMap aMap, final int zoom) {
        final AMapLocationClient client = new AMapLocationClient(null);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                client.stopLocation();
                if (location != null && location.getErrorCode() == 0) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(location.getLatitude(), location.getLongitude()), zoom));
                }
            }
        });
        client.startLocation();
    }

    /**
     * Asks for the location permission when it is missing. True when it was missing (the
     * caller stops), false when it is granted.
     */
    public static boolean startPermission(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        ActivityCompat.requestPermissions(activity, new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        return true;
    }

    /** Searches the walking route between the two points and draws it dotted on the map. */
    public static void requestTransferWolk(Context context, final AMap aMap, double startLat, double startLng,
                                           double endLat, double endLng) {
        try {
            RouteSearch search = new RouteSearch(context);
            search.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult result, int code) {
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int code) {
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult result, int code) {
                    if (code != AMapException.CODE_AMAP_SUCCESS || result == null
                            || result.getPaths() == null || result.getPaths().isEmpty()) {
                        return;
                    }
                    WalkPath path = result.getPaths().get(0);
                    List<LatLng> points = new ArrayList<>();
                    for (WalkStep step : path.getSteps()) {
                        for (LatLonPoint p : step.getPolyline()) {
                            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
                        }
                    }
                    polyline = aMap.addPolyline(new PolylineOptions().addAll(points)
                            .width(12).color(Color.parseColor("#2AB650")).setDottedLine(true));
                }

                @Override
                public void onRideRouteSearched(RideRouteResult result, int code) {
                }
            });
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                    new LatLonPoint(startLat, startLng), new LatLonPoint(endLat, endLng));
            search.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, 0));
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /** [state, minutes] of the running hours "HH:mm"-"HH:mm"; see util.TravelUtil.getTime. */
    public static int[] getTime(String startTime, String endTime) {
        return com.landario.zuogongjiao.app.util.TravelUtil.getTime(startTime, endTime);
    }

    /** True while the line runs now. */
    public static boolean isInOperationTime(String startTime, String endTime) {
        return getTime(startTime, endTime)[0] == 0;
    }
}
