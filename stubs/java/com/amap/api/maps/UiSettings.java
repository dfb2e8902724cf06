// Stand-in for AMap 3D map SDK: the map's control switches (kept; the plain map view draws no controls).
package com.amap.api.maps;

public final class UiSettings {
    private boolean rotate = true, zoomControls = true, scaleControls, myLocationButton, zoomGestures = true,
            scrollGestures = true, tiltGestures = true, compass, allGestures = true;
    private int logoBottomMargin, logoPosition;

    public boolean isRotateGesturesEnabled() { return rotate; }
    public void setRotateGesturesEnabled(boolean v) { rotate = v; }
    public boolean isZoomControlsEnabled() { return zoomControls; }
    public void setZoomControlsEnabled(boolean v) { zoomControls = v; }
    public boolean isScaleControlsEnabled() { return scaleControls; }
    public void setScaleControlsEnabled(boolean v) { scaleControls = v; }
    public boolean isMyLocationButtonEnabled() { return myLocationButton; }
    public void setMyLocationButtonEnabled(boolean v) { myLocationButton = v; }
    public boolean isZoomGesturesEnabled() { return zoomGestures; }
    public void setZoomGesturesEnabled(boolean v) { zoomGestures = v; }
    public boolean isScrollGesturesEnabled() { return scrollGestures; }
    public void setScrollGesturesEnabled(boolean v) { scrollGestures = v; }
    public boolean isTiltGesturesEnabled() { return tiltGestures; }
    public void setTiltGesturesEnabled(boolean v) { tiltGestures = v; }
    public boolean isCompassEnabled() { return compass; }
    public void setCompassEnabled(boolean v) { compass = v; }
    public void setAllGesturesEnabled(boolean v) { allGestures = rotate = zoomGestures = scrollGestures = tiltGestures = v; }
    public int getLogoBottomMargin() { return logoBottomMargin; }
    public void setLogoBottomMargin(int v) { logoBottomMargin = v; }
    public int getLogoPosition() { return logoPosition; }
    public void setLogoPosition(int v) { logoPosition = v; }
}
