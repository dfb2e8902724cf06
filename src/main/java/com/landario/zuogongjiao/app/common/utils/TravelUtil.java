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
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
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

import android.view.LayoutInflater;
import android.widget.TextView;

import com.landario.zuogongjiao.app.bean.BusListBean;
import com.landario.zuogongjiao.app.bean.LineDetailDataBean;
import com.landario.zuogongjiao.app.bean.StationBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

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
        final AMapLocationClient client = new AMapLocationClient(UIUtils.getContext());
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

    /** "约N分钟" (at least 1) for a duration in seconds. */
    public static void setTravelTime(TextView textView, long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        textView.setText("约" + minutes + "分钟");
    }

    /** "N米" under a kilometre, else "N.N公里", for a distance in metres. */
    public static void setTravelDistace(TextView textView, float metres) {
        if (metres < 1000) {
            textView.setText(Math.round(metres) + "米");
        } else {
            textView.setText(String.format(Locale.US, "%.1f公里", metres / 1000f));
        }
    }

    /** Puts a pin at the map's centre (the point the screen looks at). */
    public static Marker add(AMap aMap) {
        if (aMap.getCameraPosition() == null || aMap.getCameraPosition().target == null) {
            return null;
        }
        return aMap.addMarker(new MarkerOptions().position(aMap.getCameraPosition().target).title("当前位置"));
    }

    /** Centres the map on latLng at zoom. */
    public static void moveMap(LatLng latLng, int zoom, AMap aMap) {
        if (latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    /** Marks the first (isStart) or last station of a line: "起"/"终" and its name. */
    public static Marker drawStartEndPoint(AMap aMap, LatLng latLng, boolean isStart, Context context, String name) {
        return aMap.addMarker(new MarkerOptions().position(latLng).title((isStart ? "起 " : "终 ") + name).zIndex(2f));
    }

    /** A marker per station (title its name), kept in markers; selectedNo marks that station's number. */
    public static void drawStation(LayoutInflater inflater, AMap aMap, List<StationBean> stations, ArrayList<Marker> markers, String selectedNo) {
        for (Marker m : markers) {
            m.remove();
        }
        markers.clear();
        if (stations == null) {
            return;
        }
        for (StationBean station : stations) {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .position(new LatLng(station.latitude, station.longitude))
                    .title(station.name)
                    .snippet(String.valueOf(station.stationNo))
                    .zIndex(String.valueOf(station.stationNo).equals(selectedNo) ? 1.5f : 1f));
            marker.setObject(station);
            markers.add(marker);
        }
    }

    /**
     * Draws the line's path (its map path, or the stations in order when it has none); the points
     * are also kept in lineLatLngs. The colours default when empty.
     */
    public static Polyline drawLine(Context context, AMap aMap, List<LatLng> lineLatLngs, List<LineDetailDataBean.MapPathBean.PathBean> path,
                                    List<StationBean> stations, String color, String passedColor, String width, String tag) {
        lineLatLngs.clear();
        if (path != null) {
            for (LineDetailDataBean.MapPathBean.PathBean p : path) {
                try {
                    lineLatLngs.add(new LatLng(Double.parseDouble(p.latitude), Double.parseDouble(p.longitude)));
                } catch (RuntimeException ignored) {
                    // a point without coordinates is skipped
                }
            }
        }
        if (lineLatLngs.isEmpty() && stations != null) {
            for (StationBean station : stations) {
                lineLatLngs.add(new LatLng(station.latitude, station.longitude));
            }
        }
        int lineColor = Color.parseColor("#2AB650");
        if (color != null && !color.isEmpty()) {
            try {
                lineColor = Color.parseColor(color);
            } catch (IllegalArgumentException ignored) {
                // keep the default
            }
        }
        float lineWidth = 14;
        try {
            if (width != null && !width.isEmpty()) lineWidth = Float.parseFloat(width);
        } catch (NumberFormatException ignored) {
            // keep the default
        }
        return aMap.addPolyline(new PolylineOptions().addAll(lineLatLngs).width(lineWidth).color(lineColor));
    }

    /**
     * Draws the buses now on the line (replacing the ones drawn before, kept in carMarkers): the
     * buses heading to stations at their positions, and each segment's buses at its centre. Their
     * positions are kept in scope; with moveToFirst the map centres on the first bus.
     */
    public static void drawCar(Context context, AMap aMap, BusListBean.Obj.Current current, List<Marker> carMarkers,
                               ArrayList<LatLng> scope, boolean moveToFirst) {
        for (Marker m : carMarkers) {
            m.remove();
        }
        carMarkers.clear();
        scope.clear();
        if (current == null) {
            return;
        }
        if (current.reachStationBuses != null) {
            for (BusListBean.Obj.ReachStationBuses bus : current.reachStationBuses) {
                if (bus.point == null) continue;
                LatLng at = new LatLng(bus.point.latitude, bus.point.longitude);
                carMarkers.add(aMap.addMarker(new MarkerOptions().position(at).title(bus.busPlate).snippet("还有" + bus.leftStation + "站").zIndex(3f)));
                scope.add(at);
            }
        }
        if (current.lineResult != null && current.lineResult.routeSegments != null) {
            for (BusListBean.Obj.Current.LineResult.RouteSegments seg : current.lineResult.routeSegments) {
                if (seg.busDataList == null || seg.busDataList.isEmpty() || seg.center == null) continue;
                try {
                    LatLng at = new LatLng(seg.center.latitude, seg.center.longitude);
                    carMarkers.add(aMap.addMarker(new MarkerOptions().position(at).title(seg.showName).zIndex(3f)));
                    scope.add(at);
                } catch (RuntimeException ignored) {
                    // a segment without a centre is skipped
                }
            }
        }
        if (moveToFirst && !scope.isEmpty()) {
            moveMap(scope.get(0), 14, aMap);
        }
    }
}
