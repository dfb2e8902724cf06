/*
 * Shows a bus line on an AMap map view. On creation it pulls the line's stations, vehicle
 * positions and route path from the host BusRouteInfoActivity, places a numbered marker per
 * station and a car marker per vehicle, draws the path as a polyline, and centers the camera on
 * the first station or on fixed fallback coordinates. Tapping a station marker swaps its icon for
 * a highlight and restores the previously selected marker, tracked through markerfalg, to its
 * numbered icon. As a LocationSource it builds a location client on each activation, starts it
 * only from the second activation on, and stops it after the first good fix.
 */
package com.landario.zuogongjiao.app.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.landario.zuogongjiao.app.R;
import com.landario.zuogongjiao.app.activity.travel.transfer.BusRouteInfoActivity;
import com.landario.zuogongjiao.app.base.BaseFragment;
import com.landario.zuogongjiao.app.bean.LineDetailsBean;

import java.util.ArrayList;
import java.util.List;

public class LineMapFragment extends BaseFragment implements LocationSource, AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, AMapLocationListener {
    /**
     * Its lifecycle methods are called from this fragment's matching callbacks, and getMap is used
     * only after its onCreate.
     */
    private MapView mMapView;
    private AMap mMap;

    /**
     * Null until activate runs and again after deactivate; activate creates a new client and
     * option on every call.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Map-supplied callback that draws the location dot; while it is null, onLocationChanged drops
     * every fix.
     */
    private OnLocationChangedListener mListener;

    private int key = 0;//定位激活次数，首次激活时不启动定位
    /**
     * Line data copied from the host activity in getDirection; a null list or path skips that
     * layer of the map.
     */
    private List<LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist> mCarList;
    private LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath mMapPath;
    private List<LineDetailsBean.LineDetailsDataBean.LineDetailsStations> mStationArray;

    /**
     * Coordinates of the first station, set in getDirection; they decide where setUpMap points the
     * camera.
     */
    private double mSelectlat;
    private double mSelectlng;
    /**
     * Last successful location fix.
     */
    private double mLatitude;
    private double mLongitude;

    /**
     * Only titled station markers become this; its title prefix is parsed to rebuild its numbered
     * icon when another marker is selected.
     */
    Marker markerfalg;  //当前选中的站点标记



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_line_map, container, false);
        mMapView = (MapView) view.findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);// 此方法必须调用

        mMap = mMapView.getMap();
        setUpMap();
        return view;
    }

    private void setUpMap() {
        mMap.getUiSettings().setCompassEnabled(true);


        mMap.setOnMarkerClickListener(this);
        mMap.setOnInfoWindowClickListener(this);
        mMap.setInfoWindowAdapter(this);

        // Must run before the camera check, because it is what fills mSelectlat and mSelectlng
        // from the first station.
        getDirection();


        // Both must be nonzero; with no stations both stay 0 and the else branch centers on the
        // fixed coordinates at zoom 15.
        if (mSelectlat != 0 && mSelectlng != 0) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new LatLng(mSelectlat, mSelectlng))
                    .zoom(15)
                    .bearing(0)
                    .tilt(0)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } else {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(new com.amap.api.maps.model.LatLng(34.3642057788, 107.2338054105))
                    .zoom(15)
                    .bearing(0)
                    .tilt(0)
                    .build();
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }
    }

    @Override
    public void onMapLoaded() {
        // 高德地图加载成功后，回调方法
    }

    //生命周期
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client is destroyed only if activate created one and deactivate has not
        // already released it.
        mMapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while no listener is attached, that is before activate or after
        // deactivate.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点

                mLatitude = amapLocation.getLatitude();
                mLongitude = amapLocation.getLongitude();

                LatLng latLng = new LatLng(mLatitude, mLongitude);
                // The camera is centered on the fix first, then zoomed to level 15 as a second
                // update.
                mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                mMap.moveCamera(CameraUpdateFactory.zoomTo(15));

                // Stopping after the first good fix makes each run a one-shot locate; a new fix
                // needs startLocation again.
                mlocationClient.stopLocation();
            } else {
                // stopLocation is not called on this branch, so a failed fix leaves the client
                // running.
                String errText = amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    private void getDirection() {
        // The host must be BusRouteInfoActivity; any other activity makes these casts throw
        // ClassCastException.
        mCarList = ((BusRouteInfoActivity) getActivity()).getCarList();
        mMapPath = ((BusRouteInfoActivity) getActivity()).getMapPath();
        mStationArray = ((BusRouteInfoActivity) getActivity()).getStationArray();

        if (null != mStationArray) {
            for (int i = 0; i < mStationArray.size(); i++) {

                LineDetailsBean.LineDetailsDataBean.LineDetailsStations stations = mStationArray.get(i);
                // Coordinates arrive as strings; a null or non-numeric value makes parseDouble
                // throw, and the exception propagates out of onCreateView.
                double lat = Double.parseDouble(stations.latitude);
                double lng = Double.parseDouble(stations.longitude);
                if (0 == i) {
                    mSelectlat = lat;
                    mSelectlng = lng;
                }
                MarkerOptions marker = new MarkerOptions();
                LatLng latLng = new LatLng(lat, lng);
                marker.position(latLng);
                marker.draggable(false);
                marker.visible(true);
                // The title format is the 1-based number, a colon, then the name; index 2 named A
                // gives "3:A". onMarkerClick parses the part before the colon, so both places must
                // keep this format.
                marker.title((i + 1) + ":" + stations.name);
                // Anchor 0.5, 0.5 centers the icon on the coordinate instead of placing its bottom
                // edge there.
                marker.anchor(0.5f, 0.5f);
                Drawable drawable = initCounterResources(i + 1);
                BitmapDrawable bd = (BitmapDrawable) drawable;
                Bitmap bitmap = bd.getBitmap();
                marker.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                mMap.addMarker(marker);


            }
        }
        if (null != mCarList) {
            for (int i = 0; i < mCarList.size(); i++) {
                LineDetailsBean.LineDetailsDataBean.LineDetailsCarlist lineDetailsCarlist = mCarList.get(i);


                // Vehicle markers get no title, so onMarkerClick returns early for them and never
                // highlights them.
                Double carLat = Double.valueOf(lineDetailsCarlist.latitude);
                Double carLng = Double.valueOf(lineDetailsCarlist.longitude);
                MarkerOptions markerOptions = new MarkerOptions();
                LatLng latLng = new LatLng(carLat, carLng);
                markerOptions.position(latLng);
                markerOptions.draggable(false);
                markerOptions.visible(true);
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.car1));
                mMap.addMarker(markerOptions);
            }
        }

        if (null != mMapPath) {
            // path must be non-null whenever mMapPath is present; points are appended in list
            // order, which is the order the polyline joins them.
            List<LineDetailsBean.LineDetailsDataBean.LineDetailsMapPath.LineDetailsMapPathArray> path = mMapPath.path;
            for (int i = 0; i < path.size(); i++) {
                double mLat = Double.parseDouble(path.get(i).latitude);
                double mLng = Double.parseDouble(path.get(i).longitude);
                LatLng latLng = new LatLng(mLat, mLng);
                lineLatlngs.add(latLng);
            }
            drawRoute();
        }
    }

    /**
     * Route points collected by getDirection and read by drawRoute; the field initializer runs at
     * construction, so the list exists before onCreateView calls getDirection.
     */
    private List<LatLng> lineLatlngs = new ArrayList<LatLng>();

    // 在地图上画路线
    private void drawRoute() {
        // Any exception while building or adding the polyline is caught and discarded, leaving the
        // map without a route line.
        try {
            PolylineOptions lineOptions = new PolylineOptions();
            lineOptions.width(15);
            lineOptions.color(Color.parseColor("#F4556F"));
            //绘制直线
            for (int i = 0; i < lineLatlngs.size(); i++) {
                lineOptions.add(lineLatlngs.get(i));
            }
            mMap.addPolyline((lineOptions));
        } catch (Exception e) {
        }

    }

    // 生成带序号的站点图标
    private Drawable initCounterResources(int position) {
        Bitmap bitmapDrawable = null;

        if (bitmapDrawable == null) {
            // The circle drawable's bitmap is drawn onto a new ARGB_8888 bitmap of the same size,
            // and the number is then drawn on that copy.
            Drawable mCounterDrawable = getResources().getDrawable(R.drawable.yuan);
            Bitmap bitmapDrawables = ((BitmapDrawable) mCounterDrawable)
                    .getBitmap();
            int bitmapX = bitmapDrawables.getWidth();
            int bitmapY = bitmapDrawables.getHeight();

            bitmapDrawable = Bitmap.createBitmap(bitmapX, bitmapY,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmapDrawable);
            Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setDither(true);
            mPaint.setFilterBitmap(true);// 设置过滤

            Rect src = new Rect(0, 0, bitmapX, bitmapX);
            Rect dst = new Rect(0, 0, bitmapX, bitmapX);
            canvas.drawBitmap(((BitmapDrawable) mCounterDrawable).getBitmap(),
                    src, dst, mPaint);

            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTypeface(Typeface.DEFAULT_BOLD);
            mPaint.setColor(Color.RED);
            mPaint.setTextSize(30);

            Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
            int width = canvas.getWidth();
            int height = canvas.getHeight();
            // Text is centered horizontally at width / 2, and the baseline sits below the vertical
            // center by a quarter of the font's top-to-bottom span. For a bitmap 60 pixels high
            // and a 40-pixel span, the baseline is at 30 + 10 = 40.
            canvas.drawText(String.valueOf(position), width / 2, height / 2
                    + (fontMetrics.bottom - fontMetrics.top) / 4, mPaint);
            canvas.save();

        }
        // Callers unwrap this with getBitmap to build a BitmapDescriptor for the marker.
        return new BitmapDrawable(getResources(), bitmapDrawable);

    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        key++;
        mListener = listener;
        //初始化定位
        mlocationClient = new AMapLocationClient(getContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);

        // 仅在再次激活时启动定位
        if (key > 1) {
            // On the first activation the client is configured but stays idle, so no fix reaches
            // onLocationChanged until a later activation.
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The listener is cleared first so a late fix is ignored; the client is then stopped,
        // destroyed and dropped, so the next activate builds a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Returning null from both adapter methods leaves the map to render its default info
        // window.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        String markerTitle = marker.getTitle();
        // Untitled markers, such as the vehicles, skip the highlight logic entirely.
        if (null == markerTitle || markerTitle.equals("")) {
            return false;
        }
        if (null != markerfalg) {
            String title = markerfalg.getTitle();
            if (null != title && !title.equals("")) {
                // The text before the colon is the previous marker's 1-based station number, so
                // "3:A" redraws the circle numbered 3; a non-numeric prefix makes Integer.valueOf
                // throw.
                String[] split = title.split(":");
                String s = split[0];

                Drawable drawable = initCounterResources(Integer.valueOf(s));
                BitmapDrawable bd = (BitmapDrawable) drawable; //取得其所对应的bitmap 对象即可
                Bitmap bitmap = bd.getBitmap();
                BitmapDescriptor bitd = BitmapDescriptorFactory.fromBitmap(bitmap);

                markerfalg.setIcon(bitd);
            }
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.yuan2); // 创建BitmapDescriptor对象

        marker.setIcon(bitmapDescriptor); // 将选中站点的图标设置为高亮图标
        // Kept so the next click can restore this marker. Clicking the same marker twice first
        // restores its numbered icon, then highlights it again.
        markerfalg = marker;

        // Returning false keeps the map's default click handling, such as showing the info window,
        // after the icon swap.
        return false;
    }

    /**
     * 在marker上点击弹出的Infowindow触发的响应函数
     * @param marker
     */
    @Override
    public void onInfoWindowClick(Marker marker) {


    }
}
