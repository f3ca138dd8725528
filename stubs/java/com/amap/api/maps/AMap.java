/*
 * Stand-in for the AMap map library (not served by any registry), written from the app's calls:
 * the map controller. Circles and markers come back as plain records and the camera does not
 * move: no map is drawn.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

public final class AMap {

    AMap() {
    }

    public Circle addCircle(CircleOptions options) {
        return new Circle(options);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }

    public void animateCamera(CameraUpdate update) {
    }
}
