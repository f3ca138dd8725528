/*
 * Stand-in for the AMap map library (not served by any registry), written from the app's calls:
 * makes camera moves.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    /** Shows the whole box, keeping padding pixels free around it. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate(bounds, padding);
    }
}
