/*
 * Receives location fixes from the AMap client and stores them in the fragment. A null fix or a
 * non-zero error code sets the pending flag and shows the failure UI. A good fix stores the
 * coordinates and address, refreshes the location UI only if an earlier attempt had failed, and
 * then clears the flag.
 */
package com.bj.subway.ui.fragment.maintab;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

class ClockLocationListener implements AMapLocationListener {
    final ClockFragment fragment;

    ClockLocationListener(ClockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            fragment.locationPending = true;
            fragment.showLocationFailed();
            return;
        }

        fragment.currentLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        fragment.locationName = aMapLocation.getAddress();
        Log.e("TAG", fragment.currentLatLng.toString() + "--------" + fragment.locationName);
        if (fragment.locationPending) {
            fragment.updateLocationUi();
        }
        fragment.locationPending = false;
    }
}
