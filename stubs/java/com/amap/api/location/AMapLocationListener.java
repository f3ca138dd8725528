/*
 * Stand-in for the AMap location client (not served by any registry), written from the app's
 * calls: told of each fix or failure.
 */
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
