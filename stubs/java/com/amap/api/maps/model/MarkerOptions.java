/*
 * Stand-in for the AMap map library (not served by any registry), written from the app's calls:
 * a marker to put on the map.
 */
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    String title;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }
}
