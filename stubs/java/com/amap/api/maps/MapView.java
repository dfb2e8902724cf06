// Stand-in for AMap 3D map SDK: a plain map view — no tiles; it draws the map's lines and markers
// around the camera on a light background, and passes taps to the markers.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptorFactoryAccess;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;
import com.autonavi.amap.mapcore.DPoint;
import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.amap.mapcore.VirtualEarthProjection;

import java.util.List;

public class MapView extends FrameLayout {
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEDEBE6);
        BitmapDescriptorFactoryAccess.init(context);
        map = new AMap(this);
    }

    public AMap getMap() { return map; }

    /**
     * These lifecycle calls do nothing here. The AMap SDK's MapView needs onCreate before the map
     * is used and onDestroy to release it.
     */
    public void onCreate(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onPause() {}
    public void onDestroy() {}
    public void onLowMemory() {}
    public void onSaveInstanceState(Bundle outState) {}

    float[] toScreen(LatLng p) {
        LatLng c = map.getCameraPosition().target;
        double f = Math.pow(2, map.getCameraPosition().zoom - 20);
        IPoint a = VirtualEarthProjection.latLongToPixels(p.latitude, p.longitude, 20);
        IPoint o = VirtualEarthProjection.latLongToPixels(c.latitude, c.longitude, 20);
        return new float[]{(float) (getWidth() / 2.0 + (a.x - o.x) * f), (float) (getHeight() / 2.0 + (a.y - o.y) * f)};
    }

    LatLng fromScreen(float x, float y) {
        LatLng c = map.getCameraPosition().target;
        double f = Math.pow(2, map.getCameraPosition().zoom - 20);
        IPoint o = VirtualEarthProjection.latLongToPixels(c.latitude, c.longitude, 20);
        DPoint d = VirtualEarthProjection.pixelsToLatLong(Math.round(o.x + (x - getWidth() / 2.0) / f), Math.round(o.y + (y - getHeight() / 2.0) / f), 20);
        return new LatLng(d.y, d.x);
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : map.polylines) {
            List<LatLng> pts = line.getPoints();
            paint.setColor(line.getColor());
            paint.setStrokeWidth(line.getWidth());
            paint.setPathEffect(line.getOptions().isDottedLine() ? new DashPathEffect(new float[]{line.getWidth() * 2, line.getWidth() * 2}, 0) : null);
            for (int k = 1; k < pts.size(); k++) {
                float[] a = toScreen(pts.get(k - 1)), b = toScreen(pts.get(k));
                canvas.drawLine(a[0], a[1], b[0], b[1], paint);
            }
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : map.markers) {
            if (m.getPosition() == null || !m.isVisible()) continue;
            float[] p = toScreen(m.getPosition());
            if (m.getIcon() != null && m.getIcon().getBitmap() != null) {
                paint.setAlpha(Math.round(255 * Math.max(0f, Math.min(1f, m.getAlpha()))));
                canvas.drawBitmap(m.getIcon().getBitmap(), p[0] - m.getIcon().getWidth() * m.getAnchorU(), p[1] - m.getIcon().getHeight() * m.getAnchorV(), paint);
                paint.setAlpha(255);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(p[0], p[1], 10, paint);
            }
        }
    }

    /**
     * Only a tap (ACTION_UP) has an effect. There is no dragging, pinch zoom or fling as in the
     * AMap SDK. ACTION_DOWN is consumed so that Android goes on to deliver the matching ACTION_UP
     * to this view.
     */
    @Override public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) return map.tap(e.getX(), e.getY()) || super.onTouchEvent(e);
        return e.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(e);
    }
}
