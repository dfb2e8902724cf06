// Stand-in for AMap location SDK: the device position is not had, so the client reports the position
// written in the system property "zgj.location" ("lat,lng[,adcode[,city]]"), once or every interval,
// on the main thread. Without the setting it reports error 12 (no location permission / no fix).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String PROPERTY = "zgj.location";

    /** The privacy answers the app reports (kept; both the older and newer call forms are served). */
    private static boolean privacyShown, privacyAgreed;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private AMapLocation last;

    private final Runnable tick = new Runnable() {
        @Override public void run() {
            if (!started) return;
            last = fix();
            if (listener != null) listener.onLocationChanged(last);
            if (option.isOnceLocation()) started = false;
            else handler.postDelayed(this, option.getInterval());
        }
    };

    public AMapLocationClient(Context context) {
        // as the SDK, a client is refused without a context
        if (context == null) throw new IllegalArgumentException("Context参数不能为null");
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) { privacyShown = isContains && isShow; }

    public static void updatePrivacyAgree(Context context, boolean isAgree) { privacyAgreed = isAgree; }

    public void setLocationListener(AMapLocationListener l) { listener = l; }

    public void unRegisterLocationListener(AMapLocationListener l) { if (listener == l) listener = null; }

    public void setLocationOption(AMapLocationClientOption o) { if (o != null) option = o.clone(); }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public boolean isStarted() { return started; }

    public AMapLocation getLastKnownLocation() { return last; }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation fix() {
        AMapLocation l = new AMapLocation("gps");
        String v = System.getProperty(PROPERTY, "").trim();
        String[] f = v.split(",");
        try {
            if (f.length < 2) throw new NumberFormatException();
            l.setLatitude(Double.parseDouble(f[0].trim()));
            l.setLongitude(Double.parseDouble(f[1].trim()));
            if (f.length > 2) { l.setAdCode(f[2].trim()); l.setCityCode(f[2].trim()); }
            if (f.length > 3) { l.setCity(f[3].trim()); l.setAddress(f[3].trim()); }
            l.setTime(System.currentTimeMillis());
        } catch (NumberFormatException e) {
            l.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            l.setErrorInfo("缺少定位权限或无法获取位置");
        }
        return l;
    }
}
