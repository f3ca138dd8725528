/*
 * Stand-in for the AMap map library (not served by any registry), written from the app's calls:
 * a marker on the map, as a plain record.
 */
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;

    public Marker(MarkerOptions options) {
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public String getTitle() {
        return options.title;
    }
}
