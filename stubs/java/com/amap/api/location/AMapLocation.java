/*
 * Stand-in for the AMap location client (not served by any registry), written from the app's
 * calls: one fix (error code 0) with its address, or a failure with its error code.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /** The app may not read the location. */
    static final int ERROR_PERMISSION = 12;
    /** No location provider is on. */
    static final int ERROR_NO_PROVIDER = 13;

    private int errorCode;
    private String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    AMapLocation(String provider, int errorCode) {
        super(provider);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }

    void setAddress(String address) {
        this.address = address;
    }
}
