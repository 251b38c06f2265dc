/* Stand-in for AMap's marker options. */
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    String title;
    BitmapDescriptor icon;
    boolean draggable;
    boolean flat;
    int period;
    float zIndex;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions period(int period) {
        this.period = period;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /** Each marker keeps its own copy, so options reused by the app don't tie markers together. */
    MarkerOptions copy() {
        MarkerOptions c = new MarkerOptions();
        c.position = position;
        c.title = title;
        c.icon = icon;
        c.draggable = draggable;
        c.flat = flat;
        c.period = period;
        c.zIndex = zIndex;
        return c;
    }
}
