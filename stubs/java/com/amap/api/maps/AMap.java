// Stand-in for AMap 3D map SDK: the map's state — camera, markers, lines, listeners — drawn by the plain MapView.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

import java.util.ArrayList;
import java.util.List;

public final class AMap implements Marker.Overlays {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng latLng);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMultiPointClickListener {
        boolean onPointClick(com.amap.api.maps.model.MultiPointItem item);
    }

    public interface InfoWindowAdapter {
        android.view.View getInfoWindow(Marker marker);
        android.view.View getInfoContents(Marker marker);
    }

    public static final int LOCATION_TYPE_SHOW = MyLocationStyle.LOCATION_TYPE_SHOW;
    public static final int LOCATION_TYPE_LOCATE = MyLocationStyle.LOCATION_TYPE_LOCATE;
    public static final int LOCATION_TYPE_MAP_FOLLOW = MyLocationStyle.LOCATION_TYPE_FOLLOW;
    public static final int LOCATION_TYPE_MAP_ROTATE = MyLocationStyle.LOCATION_TYPE_MAP_ROTATE;

    public interface CancelableCallback {
        void onFinish();
        void onCancel();
    }

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private LocationSource locationSource;
    private android.location.Location myLocation;
    /**
     * The long-click listener, the info-window click listener and the info-window adapter are only
     * stored here and never called. AMap calls them on long presses and on taps of a marker's info
     * window.
     */
    private OnMapLongClickListener mapLongClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnMultiPointClickListener multiPointClickListener;
    private float myLocationRotateAngle;

    AMap(MapView view) { this.view = view; }

    public UiSettings getUiSettings() { return uiSettings; }
    public MyLocationStyle getMyLocationStyle() { return myLocationStyle; }
    public void setMyLocationStyle(MyLocationStyle s) { myLocationStyle = s; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }
    /** Enabling my-location activates the location source (which then reports fixes to the map). */
    public void setMyLocationEnabled(boolean e) {
        boolean was = myLocationEnabled;
        myLocationEnabled = e;
        // The reported location is only kept for getMyLocation. The plain view draws no
        // my-location icon, and a follow or locate type in the style never moves the camera, as it
        // does in AMap.
        if (locationSource != null && e && !was) locationSource.activate(location -> myLocation = location);
        if (locationSource != null && !e && was) locationSource.deactivate();
    }
    public void setLocationSource(LocationSource s) { locationSource = s; }
    public android.location.Location getMyLocation() { return myLocation; }
    public void setMyLocationType(int type) { myLocationStyle.myLocationType(type); }
    public void setMyLocationRotateAngle(float angle) { myLocationRotateAngle = angle; }
    public void setOnMultiPointClickListener(OnMultiPointClickListener l) { multiPointClickListener = l; }
    public void setOnMapLongClickListener(OnMapLongClickListener l) { mapLongClickListener = l; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { infoWindowClickListener = l; }
    public void setInfoWindowAdapter(InfoWindowAdapter a) { infoWindowAdapter = a; }
    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    /**
     * The listener is not kept. It runs once from the view's message queue because no map data
     * loads here, whereas AMap calls it when the map has finished loading.
     */
    public void setOnMapLoadedListener(OnMapLoadedListener l) { if (l != null) view.post(l::onMapLoaded); }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        view.invalidate();
        return m;
    }

    /** Adds each marker; with moveToCenter the camera then shows them all. */
    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> out = new ArrayList<>();
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        boolean any = false;
        for (MarkerOptions o : options) {
            out.add(addMarker(o));
            if (o.getPosition() != null) {
                b.include(o.getPosition());
                any = true;
            }
        }
        if (moveToCenter && any) moveCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 0));
        return out;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        view.invalidate();
        return p;
    }

    /** A layer of many same-icon points; its items are drawn as markers of this map. */
    public com.amap.api.maps.model.MultiPointOverlay addMultiPointOverlay(com.amap.api.maps.model.MultiPointOverlayOptions options) {
        return new com.amap.api.maps.model.MultiPointOverlay(this, options);
    }

    /**
     * Returns every marker, including off-screen and hidden ones, whereas AMap gives only the
     * markers in the visible area.
     */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    @Override public void remove(Object overlay) {
        markers.remove(overlay);
        polylines.remove(overlay);
        view.invalidate();
    }

    @Override public void changed() { view.invalidate(); }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.apply(this);
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void animateCamera(CameraUpdate update, CancelableCallback cb) { animateCamera(update, 0L, cb); }

    /** The plain view does not animate: the camera is where it ends at once. */
    public void animateCamera(CameraUpdate update, long durationMs, CancelableCallback cb) {
        moveCamera(update);
        if (cb != null) cb.onFinish();
    }

    /** The camera target as a world pixel at zoom 20. */
    public void getP20MapCenter(IPoint out) {
        IPoint p = VirtualEarthProjection.latLongToPixels(camera.target.latitude, camera.target.longitude, 20);
        out.x = p.x;
        out.y = p.y;
    }

    public float getScalePerPixel() {
        return (float) (Math.cos(Math.toRadians(camera.target.latitude)) * 2 * Math.PI * 6378137.0 / (256 * Math.pow(2, camera.zoom)));
    }

    /** Taps on the plain view: the topmost marker under the point, else a map click. */
    boolean tap(float x, float y) {
        for (int k = markers.size() - 1; k >= 0; k--) {
            Marker m = markers.get(k);
            if (m.getPosition() == null || !m.isVisible()) continue;
            float[] p = view.toScreen(m.getPosition());
            int w = m.getIcon() == null ? 24 : m.getIcon().getWidth(), h = m.getIcon() == null ? 24 : m.getIcon().getHeight();
            float left = p[0] - w * m.getAnchorU(), top = p[1] - h * m.getAnchorV();
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                if (m.getObject() instanceof com.amap.api.maps.model.MultiPointItem && multiPointClickListener != null) {
                    multiPointClickListener.onPointClick((com.amap.api.maps.model.MultiPointItem) m.getObject());
                    return true;
                }
                // The listener's return value is ignored and the tap is always consumed. In AMap,
                // a false return lets the default action run, which centres the map on the marker
                // and shows its info window.
                if (markerClickListener != null) markerClickListener.onMarkerClick(m);
                return true;
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(view.fromScreen(x, y));
            return true;
        }
        return false;
    }

    CameraPosition fit(LatLngBounds b, int padding) {
        LatLng c = new LatLng((b.southwest.latitude + b.northeast.latitude) / 2, (b.southwest.longitude + b.northeast.longitude) / 2);
        int w = Math.max(1, view.getWidth() - 2 * padding), h = Math.max(1, view.getHeight() - 2 * padding);
        if (view.getWidth() == 0 || view.getHeight() == 0) { w = 1080 - 2 * padding; h = 1920 - 2 * padding; }
        float zoom = 20f;
        while (zoom > 3f) {
            IPoint sw = VirtualEarthProjection.latLongToPixels(b.southwest.latitude, b.southwest.longitude, 20);
            IPoint ne = VirtualEarthProjection.latLongToPixels(b.northeast.latitude, b.northeast.longitude, 20);
            double f = Math.pow(2, zoom - 20);
            if (Math.abs(ne.x - sw.x) * f <= Math.max(1, w) && Math.abs(sw.y - ne.y) * f <= Math.max(1, h)) break;
            zoom -= 0.25f;
        }
        return new CameraPosition(c, zoom, 0f, 0f);
    }
}
