/*
 * Location callback for the attendance map. Each usable fix becomes the activity's current
 * location and redraws a range marker for every point in allGpsMap. While locationPending is set,
 * the fix also fills the bottom panel with the address and the start and end range status, then
 * moves the camera to the current position. The flag is cleared afterwards, so the panel and
 * camera update once per pending request, while the markers redraw on every fix.
 */
package com.bj.subway.ui.activity.clock;

import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.bj.subway.R;
import com.bj.subway.ui.fragment.maintab.ClockRangeUtil;
import com.bj.subway.utils.DateUtils2;

import java.util.Iterator;

class SearchMapLocationListener implements AMapLocationListener {
   final SearchMapActivity activity;

       SearchMapLocationListener(SearchMapActivity activity) {
              this.activity = activity;
          }

   @Override
   public void onLocationChanged(AMapLocation aMapLocation) {
              // A null fix or any non-zero error code is ignored, leaving currentLocation and
              // locationPending as they were.
              if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                  activity.currentLocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                  Iterator<LatLng> iterator = activity.allGpsMap.keySet().iterator();

                  while(iterator.hasNext()) {
                      LatLng point = iterator.next();
                      // Each point's mapped Integer is unboxed and passed to drawRangeMarker
                      // together with that point.
                      activity.drawRangeMarker(activity.aMap, point, ((Integer)activity.allGpsMap.get(point)).intValue());
                      float distanceKm = AMapUtils.calculateLineDistance(point, activity.currentLocation) / 1000.0F;
                      DateUtils2.formatNumber(distanceKm, 1, true);
                  }

                  if (activity.locationPending) {
                      activity.showMyLocation(activity.currentLocation);
                      activity.linearBottom.setVisibility(View.VISIBLE);
                      // The address line starts with a five-character label, and
                      // DateUtils2.buildColorText styles it using the colorAccent resource.
                      activity.tvAddress.setText(DateUtils2.buildColorText(0, 5, 0, activity.getResources().getColor(R.color.colorAccent), false, true, "我的位置：" + aMapLocation.getAddress(), activity));
                      // The start and end checks are separate. Inside a range shows a fixed 0.0 km
                      // text on the shape_clock_right background; outside shows the value from
                      // getMinDistanceKm on the shape_corner_ffb401 background.
                      if (!ClockRangeUtil.isWithinStrictRange(activity.startGpsMap, activity.currentLocation)) {
                          activity.tvStartRangeRemark.setText("上班考勤范围外");
                          activity.tvStartRangeRemark.setBackgroundResource(R.drawable.shape_corner_ffb401);
                          activity.tvStartRange.setText("距离上班打卡位置还有" + ClockRangeUtil.getMinDistanceKm(activity.startGpsMap, activity.currentLocation) + "公里");
                      } else {
                          activity.tvStartRangeRemark.setText("上班考勤范围内");
                          activity.tvStartRangeRemark.setBackgroundResource(R.drawable.shape_clock_right);
                          activity.tvStartRange.setText("距离上班打卡位置还有0.0公里");
                      }

                      if (!ClockRangeUtil.isWithinStrictRange(activity.endGpsMap, activity.currentLocation)) {
                          activity.tvEndRangeRemark.setText("下班考勤范围外");
                          activity.tvEndRangeRemark.setBackgroundResource(R.drawable.shape_corner_ffb401);
                          activity.tvEndRange.setText("距离下班打卡位置还有" + ClockRangeUtil.getMinDistanceKm(activity.endGpsMap, activity.currentLocation) + "公里");
                      } else {
                          activity.tvEndRangeRemark.setText("下班考勤范围内");
                          activity.tvEndRangeRemark.setBackgroundResource(R.drawable.shape_clock_right);
                          activity.tvEndRange.setText("距离下班打卡位置还有0.0公里");
                      }

                      // A new builder holding only the current location gives bounds around that
                      // single point, and the camera animates to them with 80 dp of padding
                      // converted to pixels.
                      activity.boundsBuilder = new LatLngBounds.Builder();
                      activity.boundsBuilder.include(activity.currentLocation);
                      activity.aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(activity.boundsBuilder.build(), DateUtils2.dp2px(activity, 80.0F)));
                  }

                  // The flag is cleared on every usable fix, whether or not a panel update was
                  // pending.
                  activity.locationPending = false;
              }

          }
}
