/*
 * Stand-in for the AMap map library (not served by any registry), written from the app's calls:
 * a circle on the map, as a plain record.
 */
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;

    public Circle(CircleOptions options) {
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }
}
