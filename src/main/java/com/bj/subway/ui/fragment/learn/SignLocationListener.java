/*
 * Receives map location fixes for the sign screen. A fix with error code 0 stores the position and
 * address on UnlineSignActivity. A null or failed fix sets locationReady and shows a GPS failure.
 */
package com.bj.subway.ui.fragment.learn;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

class SignLocationListener implements AMapLocationListener {
  final UnlineSignActivity activity;

  SignLocationListener(UnlineSignActivity UnlineSignActivity) {
    this.activity = UnlineSignActivity;
  }

  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
      activity.currentLocation = new LatLng(
        aMapLocation.getLatitude(),
        aMapLocation.getLongitude());
      activity.addressName = aMapLocation.getAddress();
      // The first good fix after a failure calls showLocationError, and the flag is then cleared.
      if (activity.locationReady) {
        activity.showLocationError();
      }
      activity.locationReady = false;
    } else {
      activity.locationReady = true;
      activity.showGpsFailure();
    }
  }
}
