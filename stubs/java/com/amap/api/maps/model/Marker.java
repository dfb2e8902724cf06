// Stand-in for AMap 3D map SDK: a marker on the map; removing it takes it off the map.
package com.amap.api.maps.model;

public final class Marker {
    private final Overlays owner;
    final MarkerOptions options;
    private Object object;
    private boolean infoWindowShown;

    /** The map a marker or line belongs to: it is told when one is removed or changed. */
    public interface Overlays {
        void remove(Object overlay);
        void changed();
    }

    public Marker(Overlays owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public void remove() { owner.remove(this); }
    /** The map draws no info windows; the marker only remembers that its window is open. */
    public void showInfoWindow() { infoWindowShown = true; }
    public void hideInfoWindow() { infoWindowShown = false; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void destroy() { owner.remove(this); }
    public LatLng getPosition() { return options.position; }
    public void setPosition(LatLng p) { options.position = p; owner.changed(); }
    public String getTitle() { return options.title; }
    public void setTitle(String t) { options.title = t; }
    public String getSnippet() { return options.snippet; }
    public void setIcon(BitmapDescriptor icon) { options.icon = icon; owner.changed(); }
    public BitmapDescriptor getIcon() { return options.icon; }
    public void setVisible(boolean v) { options.visible = v; owner.changed(); }
    public boolean isVisible() { return options.visible; }
    public void setAlpha(float a) { options.alpha = a; owner.changed(); }
    public float getAlpha() { return options.alpha; }
    public Object getObject() { return object; }
    public void setObject(Object o) { object = o; }
    public float getAnchorU() { return options.anchorU; }
    public float getAnchorV() { return options.anchorV; }
}
