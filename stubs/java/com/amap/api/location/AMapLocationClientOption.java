// Stand-in for AMap location SDK: how often and how the client reports fixes.
package com.amap.api.location;

public class AMapLocationClientOption implements Cloneable {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationPurpose { SignIn, Transport, Sport }

    private AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000;
    private boolean onceLocation, needAddress = true, mockEnable, onceLocationLatest, wifiScan = true, locationCacheEnable = true;
    private long httpTimeOut = 30000;

    public AMapLocationMode getLocationMode() { return mode; }
    public AMapLocationClientOption setLocationMode(AMapLocationMode m) { mode = m; return this; }
    public long getInterval() { return interval; }
    public AMapLocationClientOption setInterval(long ms) { interval = Math.max(1000, ms); return this; }
    public boolean isOnceLocation() { return onceLocation; }
    public AMapLocationClientOption setOnceLocation(boolean b) { onceLocation = b; return this; }
    public boolean isOnceLocationLatest() { return onceLocationLatest; }
    public AMapLocationClientOption setOnceLocationLatest(boolean b) { onceLocationLatest = b; return this; }
    public boolean isNeedAddress() { return needAddress; }
    public AMapLocationClientOption setNeedAddress(boolean b) { needAddress = b; return this; }
    public boolean isMockEnable() { return mockEnable; }
    public AMapLocationClientOption setMockEnable(boolean b) { mockEnable = b; return this; }
    public boolean isWifiScan() { return wifiScan; }
    public AMapLocationClientOption setWifiScan(boolean b) { wifiScan = b; return this; }
    /** The older name of setWifiScan. */
    public void setWifiActiveScan(boolean b) { wifiScan = b; }
    public boolean isLocationCacheEnable() { return locationCacheEnable; }
    public AMapLocationClientOption setLocationCacheEnable(boolean b) { locationCacheEnable = b; return this; }
    public long getHttpTimeOut() { return httpTimeOut; }
    public AMapLocationClientOption setHttpTimeOut(long ms) { httpTimeOut = ms; return this; }
    /**
     * The purpose is ignored and no other option changes with it, unlike the AMap SDK, which
     * stores the purpose for getLocationPurpose.
     */
    public AMapLocationClientOption setLocationPurpose(AMapLocationPurpose p) { return this; }

    @Override public AMapLocationClientOption clone() {
        try { return (AMapLocationClientOption) super.clone(); } catch (CloneNotSupportedException e) { throw new AssertionError(e); }
    }
}
