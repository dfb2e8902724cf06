// Stand-in for AMap 3D map SDK: what a new marker looks like and where it stands.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title, snippet;
    float anchorU = 0.5f, anchorV = 1f;
    boolean draggable, flat, visible = true;
    BitmapDescriptor icon;
    float zIndex;
    float alpha = 1f;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions title(String t) { title = t; return this; }
    public MarkerOptions snippet(String s) { snippet = s; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions draggable(boolean d) { draggable = d; return this; }
    public MarkerOptions icon(BitmapDescriptor i) { icon = i; return this; }
    public MarkerOptions setFlat(boolean f) { flat = f; return this; }
    public MarkerOptions visible(boolean v) { visible = v; return this; }
    public MarkerOptions zIndex(float z) { zIndex = z; return this; }
    /** Markers are drawn flat on this map; the setting is accepted and has no effect. */
    public MarkerOptions alpha(float a) { alpha = a; return this; }
    public MarkerOptions perspective(boolean p) { return this; }

    public LatLng getPosition() { return position; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public BitmapDescriptor getIcon() { return icon; }
    public boolean isFlat() { return flat; }
    public boolean isDraggable() { return draggable; }
    public boolean isVisible() { return visible; }
    public float getAlpha() { return alpha; }
}
